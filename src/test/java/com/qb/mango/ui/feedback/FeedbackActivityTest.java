/*
 * Opens the feedback page by its ARouter route and builds the activity from the intent that
 * navigation records. The single test works through submit validation in order (no content, no
 * contact, a contact that is neither phone nor email). It then covers the image picker with and
 * without the storage permission, and ends with a full submission that closes the page and uploads
 * the image. Toast and started-activity checks read the latest event each time, so every click
 * must stay next to its check.
 */
package com.qb.mango.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.R;
import com.qb.mango.testing.HostRule;
import com.qb.mango.testing.Session;
import com.qb.mango.testing.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Feedback, the page opened by its route as the Mine tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Rule
    public HostRule host = new HostRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Robolectric records the intent that ARouter starts. getNextStartedActivity also takes it off
     * the queue, so later calls see only the activities the page itself starts.
     */
    private FeedbackActivity open() {
        ARouter.getInstance().build("/Feedback/Feedback").navigation();
        return Robolectric.buildActivity(FeedbackActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void feedbackWithTypeContactAndAnImageIsSubmitted() throws Exception {
        Session.register("13400000001", "pass1234");
        FeedbackActivity page = open();
        // The messages come one at a time in this order: content first, then the presence of a
        // contact, then its format.
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals(app.getString(R.string.plz_input_feedback_content), ShadowToast.getTextOfLatestToast());
        type(page, R.id.edt_feedback_content, "希望增加夜间模式");
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals(app.getString(R.string.feedback_mobile_hint), ShadowToast.getTextOfLatestToast());
        type(page, R.id.feedback_contact, "reader-at-example");
        page.findViewById(R.id.tv_submit).performClick();
        // "reader-at-example" has no @ and is not a phone number, so it reaches the format check.
        assertEquals("请输入正确的手机号或邮箱", ShadowToast.getTextOfLatestToast());
        // A feedback type is picked here so that the final submit has one.
        page.findViewById(R.id.rb_consult).performClick();

        // without the storage permission the page offers the settings instead of the album
        page.findViewById(R.id.iv_add_feedback_img).performClick();
        // Without the permission the click shows a dialog and starts nothing, which the null next
        // activity confirms.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.iv_add_feedback_img).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picture goes under the app's files directory so the test can write it without a real
        // gallery. Its three bytes are arbitrary content.
        File picture = new File(app.getFilesDir(), "DCIM/screen.png");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{7, 8, 9});
        // receiveResult hands the pick intent back with RESULT_OK and the file's Uri, as if the
        // album had returned it. The page then lists one image.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.img_list)).getAdapter().getItemCount());

        // A valid email replaces the bad contact, and this is the only change before the submit
        // that succeeds.
        type(page, R.id.feedback_contact, "reader@example.com");
        page.findViewById(R.id.tv_submit).performClick();
        // isFinishing turns true once the page closes itself after a successful send.
        Screens.waitFor("sent", page::isFinishing);
        assertEquals(app.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        // The upload writes the picked file, under its own name screen.png, to this folder inside
        // the app's files directory.
        File uploaded = new File(app.getFilesDir(), "oss/feedback-bucket/mango/imagetotal/screen.png");
        Screens.waitFor("image uploaded", uploaded::isFile);
    }
}
