/*
 * Drives the profile screen through its nickname, gender and avatar flows and checks both the
 * labels on screen and the account data the backend returns afterwards. Each test opens the screen
 * by registering an account, routing through ARouter and building the activity from the intent the
 * router started. Child screens are never really run: the test takes the intent each one was
 * started with and hands a result back with receiveResult, so every flow must start the child
 * before its result is delivered. The FileProvider root cache is cleared before every test so no
 * test sees roots left by an earlier one.
 */
package com.qb.mango.ui.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.bean.UserInfo;
import com.qb.mango.data.AppDataManager;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.testing.HostRule;
import com.qb.mango.testing.Session;
import com.qb.mango.testing.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

/** The profile page (route /userprofilepage/userprofilepage), nickname, gender and avatar upload. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    @Rule
    public HostRule host = new HostRule();

    /**
     * Used with shadowOf to read the activities and popup windows the app starts, and as the base
     * for the picture files in the avatar test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * FileProvider keeps its roots in a static cache per authority; one JVM runs many "processes" here, each with its
     * own data directory, so the roots of an earlier test are dropped as a new process would not have them.
     */
    @Before
    public void freshFileProviderRoots() throws Exception {
        // getDeclaredField throws if the library has no such field, which would fail every test
        // here before it starts.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // Lets the reflective read below go through whatever access modifier the field has; the
        // static field is read with a null receiver.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Registers, routes and builds the profile activity, then waits for the nickname label to
     * fill. The started intent is consumed by getNextStartedActivity, so tests that read the next
     * started activity later see only what the profile screen itself starts.
     */
    private ProfileActivity open() {
        // The account must exist before navigation, because the profile screen loads its data for
        // the current session; the same phone number is asserted on screen later.
        Session.register("13600000001", "pass1234");
        ARouter.getInstance().build("/userprofilepage/userprofilepage").navigation();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView nickname = profile.findViewById(R.id.user_profile_nickname_tv);
        // An empty nickname means the account data has not arrived yet, so the assertions that
        // follow would read blank labels.
        Screens.waitFor("profile", () -> nickname.getText().length() > 0);
        return profile;
    }

    /**
     * Asks the backend for the current session's user info and blocks for the first emission, so a
     * test can confirm a change was saved and not only shown.
     */
    private static UserInfo account() {
        return AppDataManager.INSTANCE.requestUserInfor(PrefHelper.INSTANCE.getSessionId()).blockingFirst().getData();
    }

    /**
     * Types the name and fires the save item through the toolbar menu, as a tap on that action
     * would.
     */
    private static void save(EditNameActivity page, String name) {
        ((EditText) page.findViewById(R.id.ed_userinfo_name)).setText(name);
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_save_name, 0);
    }

    @Test
    public void profileShowsTheAccountAndSavesANicknameOfThreeOrMore() {
        ProfileActivity profile = open();
        // The default nickname ends in the same four digits as the phone number the account was
        // registered with.
        assertEquals("芒果用户0001", ((TextView) profile.findViewById(R.id.user_profile_nickname_tv)).getText().toString());
        assertEquals("保密", ((TextView) profile.findViewById(R.id.user_profile_gender_tv)).getText().toString());
        assertEquals("13600000001", ((TextView) profile.findViewById(R.id.user_profile_phone_tv)).getText().toString());

        profile.findViewById(R.id.user_profile_nickname_box).performClick();
        // Kept so the editor's result can be delivered later as the answer to this exact request.
        Intent edit = shadowOf(app).getNextStartedActivity();
        EditNameActivity page = Robolectric.buildActivity(EditNameActivity.class, edit).setup().get();
        // Runs work the editor posted during setup before the test types into it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A two-character name is rejected with a toast; the three-character name saved next
        // passes, which fixes the limit at three.
        save(page, "ab");
        assertEquals("昵称不能少于3个字符", ShadowToast.getTextOfLatestToast());
        save(page, "读书人");
        // Saving is asynchronous, so the success toast is what marks the request as done.
        Screens.waitFor("saved", () -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()));
        page.finish();

        // The profile label only changes once the editor's result intent comes back to the profile
        // screen; the backend check then shows the name was stored, not just displayed.
        shadowOf(profile).receiveResult(edit, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        assertEquals("读书人", ((TextView) profile.findViewById(R.id.user_profile_nickname_tv)).getText().toString());
        assertEquals("读书人", account().getNickname());
    }

    @Test
    public void genderPickedInTheDialogIsShownAndSaved() {
        ProfileActivity profile = open();
        profile.findViewById(R.id.user_profile_gender_box).performClick();
        // The picker is a dialog, so it is found through ShadowDialog rather than the activity's
        // views.
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.dialog_gender_woman).performClick();
        picker.findViewById(R.id.dialog_gender_confirm).performClick();
        assertEquals("女", ((TextView) profile.findViewById(R.id.user_profile_gender_tv)).getText().toString());
        // The gender code saved for the picked option is 2; the save is asynchronous, so the test
        // waits for it instead of asserting once.
        Screens.waitFor("saved gender", () -> account().getSex() == 2);
    }

    @Test
    public void avatarFromTheAlbumIsCroppedUploadedAndSet() throws Exception {
        // Granted before the screen opens so the avatar flow runs with storage access already in
        // place.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileActivity profile = open();
        profile.findViewById(R.id.user_profile_avatar_box).performClick();
        // The avatar choices appear in a popup window, found as the latest one the app showed.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.local_photo).performClick();

        // the album hands back a picture, the cropper writes its square to the output it was given
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The album result only needs a readable file; its three bytes are never decoded as an
        // image.
        File picture = new File(app.getFilesDir(), "DCIM/cat.jpg");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Returning the picked file makes the profile screen start the cropper next.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The cropper's part is done by hand: a file named after the last segment of the output
        // Uri is written into the external pictures directory for the profile screen to read.
        Files.write(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), new byte[]{4, 5, 6});
        // The result intent is empty; the profile screen reads the cropped square from the output
        // it chose, not from the result.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // The photo address changes only after the upload finishes, and its file name starts with
        // crop_.
        Screens.waitFor("avatar updated", () -> account().getPhoto().startsWith("https://example-bucket.oss.example/mango/imagetotal/crop_"));
        String name = account().getPhoto().substring(account().getPhoto().lastIndexOf('/') + 1);
        // The uploaded file's name is taken from the end of the photo address and must exist under
        // the local oss directory for the same bucket path.
        assertTrue(new File(app.getFilesDir(), "oss/example-bucket/mango/imagetotal/" + name).isFile());
    }
}
