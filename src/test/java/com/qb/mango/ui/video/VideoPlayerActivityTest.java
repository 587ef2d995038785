/*
 * Opens the paged video player through ARouter with a video id and checks which video it shows
 * first, that a tap pauses and resumes it, that sharing pauses it and shows a share dialog, and
 * that reading opens the book reader. MediaPlayer is given a fixed duration before each test so
 * playback can start. The guide dialog test relies on state kept between two openings within one
 * test.
 */
package com.qb.mango.ui.video;

import static com.qb.mango.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.R;
import com.qb.mango.ijkplayer.IjkVideoView;
import com.qb.mango.testing.HostRule;
import com.qb.mango.ui.video.guide.GuideDialog;
import com.qb.mango.widget.dialog.ShareDialog;
import com.selrelio.x.reader.XReaderActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The paged player plays the requested video first, pauses on a tap, shares, shows the guide once. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @Rule
    public HostRule host = new HostRule();

    @Before
    public void media() {
        // Robolectric's MediaPlayer plays any address as a one-minute video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    /**
     * Routes with the id as the videoId extra and builds the player from the started intent; the
     * assertion names the route when the router started nothing.
     */
    private static VideoPlayerActivity open(int videoId) {
        ARouter.getInstance().build("/videoplayer/videoplayer").withInt("videoId", videoId).navigation();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("route /videoplayer/videoplayer", intent);
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }

    @Test
    public void playsRequestedVideoPausesOnTapAndShares() throws Exception {
        VideoPlayerActivity activity = open(3);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof GuideDialog && guide.isShowing());
        // The guide is closed first so the later taps reach the video page and not the dialog.
        guide.findViewById(R.id.guide_center_got_it).performClick();

        RecyclerView pages = activity.findViewById(R.id.activity_video_player_rv);
        // The adapter holds all four videos and at least one page is laid out before the first
        // page is read.
        waitFor(() -> pages.getChildCount() > 0 && pages.getAdapter().getItemCount() == 4);
        View page = pages.getChildAt(0);
        IjkVideoView video = page.findViewById(R.id.video_player);
        // Playback starts asynchronously after the page binds.
        waitFor(video::isPlaying);
        // The requested video comes first: the stand-in's video 3 is of book 8, 凤栖梧桐.
        assertEquals("凤栖梧桐", ((TextView) page.findViewById(R.id.activity_video_title_1)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.activity_video_tag_1).getVisibility());

        // A tap on the page toggles playback: the first pauses and shows the controller icon, the
        // second resumes.
        page.performClick();
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, page.findViewById(R.id.video_player_controller_icon).getVisibility());
        page.performClick();
        assertTrue(video.isPlaying());

        page.findViewById(R.id.activity_video_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // Opening the share dialog also pauses the video.
        assertFalse(video.isPlaying());

        // "Read" opens the reader at the video's book (video 3 is of book 8).
        page.findViewById(R.id.activity_video_read).performClick();
        Intent reader = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(XReaderActivity.class.getName(), reader.getComponent().getClassName());
        // A missing bookId extra would read as -1 and fail against the expected book.
        assertEquals(8, reader.getIntExtra("bookId", -1));
    }

    @Test
    public void guideOnlyOnFirstView() {
        open(1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuideDialog);
        ShadowDialog.reset();
        open(1);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
