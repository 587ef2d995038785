/*
 * Opens the video grid through its route and checks the three order tabs, that switching to the
 * second tab reloads the grid in a different order, and that tapping the first video starts the
 * player with its id and a flag for where it was entered from.
 */
package com.qb.mango.ui.videolist;

import static com.qb.mango.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.qb.mango.R;
import com.qb.mango.testing.HostRule;
import com.qb.mango.ui.video.VideoPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The video grid loads from the backend for each order tab, and a tap opens the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    @Rule
    public HostRule host = new HostRule();

    /**
     * Reads the title of the first laid-out item; it needs at least one child, which the waits
     * before each call check.
     */
    private static String firstTitle(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.item_video_list_video_main_title)).getText().toString();
    }

    @Test
    public void gridPerOrderTypeAndTapOpensPlayer() throws Exception {
        ARouter.getInstance().build("/videolistpage/videolistpage").navigation();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("route /videolistpage/videolistpage", intent);
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout_video_list);
        // Three tabs, and the second of them holds the most_hot string.
        assertEquals(3, tabs.getTabCount());
        assertEquals(activity.getString(R.string.most_hot), tabs.getTabAt(1).getText().toString());

        // The stand-in has four videos: one page, in data-set order for "推荐".
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                activity.findViewById(R.id.rv_video_list)).getChildAt(0)).getChildAt(0);
        waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
        String recommendedFirst = firstTitle(list);
        assertEquals("星河剑途", recommendedFirst);

        // "最热" reloads from page 1 ordered by plays: the most played video (2, book 7) comes first.
        tabs.getTabAt(1).select();
        // The item count is four on both tabs, so the count alone cannot show that new data
        // arrived; the changed first title is what proves the reload.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0
                && !firstTitle(list).equals(recommendedFirst));
        assertEquals("总裁的契约新娘", firstTitle(list));

        list.getChildAt(0).performClick();
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // A missing extra would read as -1; the first video on this tab has id 2.
        assertEquals(2, player.getIntExtra(VideoPlayerActivity.KEY_VIDEO_ID, -1));
        assertTrue(player.getBooleanExtra(VideoPlayerActivity.EXTRA_ENTRANCE_FROM_VIDEO_LIST, false));
    }
}
