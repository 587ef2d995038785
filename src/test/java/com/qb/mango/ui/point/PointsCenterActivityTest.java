/*
 * Walks the points center from a fresh registration. Reading progress is first saved for ten books
 * through the backend. The test then opens the page by route, dismisses the sign-in dialog, checks
 * the seven-day strip and the novice card, claims the ten-book reward and opens the points detail.
 * The balance is 10 from signing in plus 100 from the claim, and that 110 is checked on both
 * screens. The second test opens the page twice on one day and expects the dialog only the first
 * time.
 */
package com.qb.mango.ui.point;

import static com.qb.mango.testing.Screens.text;
import static com.qb.mango.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.testing.HostRule;
import com.qb.mango.testing.Backend;
import com.qb.mango.testing.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The points center signs the user in with its dialog, shows the strip and the cards, claims a task; the detail lists the points. */
@RunWith(RobolectricTestRunner.class)
public class PointsCenterActivityTest {
    @Rule
    public HostRule host = new HostRule();

    /**
     * Static so both tests share it; assertNotNull fails here with the route in its message if
     * navigation started nothing.
     */
    private static PointsCenterActivity open() {
        ARouter.getInstance().build("/pointcenterpage/pointcenterpage").navigation();
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("route /pointcenterpage/pointcenterpage", intent);
        return Robolectric.buildActivity(PointsCenterActivity.class, intent).setup().get();
    }

    @Test
    public void signInStripNoviceClaimAndDetail() throws Exception {
        String session = Session.register("13800000011", "123456");
        // Saves progress at chapter book*100+1 for books 1 to 10 (book 3 at chapter 301, say), so
        // the ten-book task is already met when the page opens.
        for (int book = 1; book <= 10; book++) {
            Backend.get("book/v1.5/saveBookReadingProgress?bookId=" + book + "&chapterId=" + (book * 100 + 1)
                    + "&chapterPos=0&pagePos=0&whetherRemind=1&imei=x&sessionId=" + session);
        }
        PointsCenterActivity a = open();
        // First visit today: the server signs the user in, day 1 is worth 10 points.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得10积分", text(dialog.getWindow().getDecorView(), R.id.tv_get_score_hint));
        // Balance and streak are read straight after confirming, with no wait, so they must
        // already be set once the dialog has shown.
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("10", text(a.getWindow().getDecorView(), R.id.tv_current_points));
        assertEquals("已连续签到 1天", text(a.getWindow().getDecorView(), R.id.tv_sign_in_hint));

        // The strip starts today and marks it signed: its score gives way to the sign icon.
        GridView strip = (GridView) ((ViewGroup) a.findViewById(R.id.layout_signIn)).getChildAt(0);
        assertEquals(7, strip.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row for position 0, today.
        View today = strip.getAdapter().getView(0, null, strip);
        assertEquals("", text(today, com.qb.mango.common.R.id.tv_sign_in_score));
        assertEquals(new SimpleDateFormat("MM.dd").format(new Date()), text(today, com.qb.mango.common.R.id.tv_sign_in_date));
        // Day 2 is not yet signed, so its score text, 20 points, is still shown.
        assertEquals("+20", text(strip.getAdapter().getView(1, null, strip), com.qb.mango.common.R.id.tv_sign_in_score));

        // Novice card: ten books read -> claim the reward; thirty not reached -> go read.
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_new_user).getVisibility());
        assertEquals("领取", text(a.getWindow().getDecorView(), R.id.tv_go_read_10));
        assertEquals("去阅读", text(a.getWindow().getDecorView(), R.id.tv_go_read_30));
        assertEquals("今日已获得10积分", text(a.getWindow().getDecorView(), R.id.tv_daily_read_task_sub));
        // The claim updates the button asynchronously; once it shows as claimed, the balance is 10
        // + 100 = 110.
        a.findViewById(R.id.tv_go_read_10).performClick();
        waitFor(() -> "已领取".equals(text(a.getWindow().getDecorView(), R.id.tv_go_read_10)));
        assertEquals("110", text(a.getWindow().getDecorView(), R.id.tv_current_points));

        // Points detail: the total and one row per award, newest first.
        a.findViewById(R.id.tv_base_summary).performClick();
        // The summary click passes the current total to the detail as an int extra.
        Intent detailIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(110, detailIntent.getIntExtra(PointsDetailActivity.KEY_SCORES, 0));
        PointsDetailActivity detail = Robolectric.buildActivity(PointsDetailActivity.class, detailIntent).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rv_pointsdetail);
        // Both the item count and the bound child count are awaited because rows are read by child
        // index: 0 is the newer 100-point reading award, 1 the 10-point sign-in.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        assertEquals("110", text(detail.getWindow().getDecorView(), R.id.tv_score));
        assertEquals("阅读10本书", text(rows.getChildAt(0), R.id.tv_get_score_type));
        assertEquals("+100", text(rows.getChildAt(0), R.id.tv_score_num));
        assertEquals("+10", text(rows.getChildAt(1), R.id.tv_score_num));
    }

    @Test
    public void signsInOnlyOnceADay() throws Exception {
        Session.register("13800000012", "123456");
        open();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Clears the recorded dialogs, so any dialog seen afterwards must come from the second
        // open.
        ShadowDialog.reset();
        PointsCenterActivity again = open();
        // The second open shows the same balance and streak with no dialog recorded, so no second
        // sign-in was granted.
        waitFor(() -> "10".equals(text(again.getWindow().getDecorView(), R.id.tv_current_points))
                && "已连续签到 1天".equals(text(again.getWindow().getDecorView(), R.id.tv_sign_in_hint)));
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertFalse(again.isFinishing());
    }
}
