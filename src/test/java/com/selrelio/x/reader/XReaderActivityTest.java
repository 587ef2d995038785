/*
 * Runs the reader activity for book 1, started with the bookId extra, on a small screen with
 * native graphics so drawn frames hold real pixels. Helpers send synthetic touch sequences and
 * open the overflow menu; the tests cover turning pages and chapters, font size against page
 * count, bookmarks, back handling, saving progress, the drag threshold of two turn animations, and
 * a reminder dialog surviving recreation.
 */
package com.selrelio.x.reader;

import static com.qb.mango.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;

import com.qb.mango.bean.BookDetailDataModel;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.testing.HostRule;
import com.selrelio.x.reader.model.remote.RemoteRepository;
import com.selrelio.x.reader.ui.dialog.RemindDialog;
import com.selrelio.x.reader.widget.page.PageLoader;
import com.selrelio.x.reader.widget.page.PageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The reader against the stand-in backend, started with the book id as the app starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XReaderActivityTest {
    @Rule
    public HostRule host = new HostRule();

    /**
     * Down and up at the same point 5 px from the right edge, 50 ms apart, so the page sees a tap
     * and not a drag.
     */
    private static void tapRight(XReaderActivity activity) {
        PageView page = activity.findViewById(R.id.read_pv_page);
        float x = page.getWidth() - 5;
        float y = page.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Drags leftwards across the page by dx from its lower right part, and returns the frame the
     * page view draws there before the drag ends with endAction (lifting the finger or a cancel).
     */
    private static Bitmap dragLeft(PageView page, float dx, int endAction) {
        float x = page.getWidth() - 5;
        float y = page.getHeight() * 0.75f;
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves, each a quarter of dx further left and 10 px higher; with dx of 120 the
        // finger passes 30, 60, 90 and 120 px left of the start and ends 40 px up.
        for (int i = 1; i <= 4; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - dx * i / 4, y - i * 10, 0));
        }
        // The frame is drawn after the last move and before the end event, so it shows the page
        // mid-drag.
        Bitmap frame = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(frame));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, endAction, x - dx, y - 40, 0));
        return frame;
    }

    /**
     * Opens the more menu through its toolbar action, then clicks the item with the given id in
     * the popup that appears.
     */
    private static void tapMoreMenuItem(XReaderActivity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.reader_toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_more, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
    }

    @Test
    public void readsTurnsIntoTheNextChapterBookmarksAndSavesProgress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XReaderActivity.class).putExtra("bookId", 1);
        ActivityController<XReaderActivity> controller = Robolectric.buildActivity(XReaderActivity.class, intent).setup();
        XReaderActivity activity = controller.get();
        PageLoader loader = activity.mPageLoader;
        // The bookmark adapter is waited for as well, because the bookmark steps read it.
        waitFor(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH && activity.mBookmarkAdapter != null);

        // no saved progress: the book opens on its cover, the next page starts the first chapter
        assertEquals(0, loader.getChapterPos());
        // With no saved progress, the first page of chapter 0 has no lines.
        assertTrue(loader.getCurPageList().get(0).getLines().isEmpty());
        activity.findViewById(R.id.read_mask_layout).performClick();
        tapRight(activity);
        assertEquals(1, loader.getPagePos());
        assertEquals("第一章 少年与剑", loader.getCurPageList().get(1).getLines().get(0));
        // The second line of the page begins with two ideographic spaces, the paragraph indent.
        assertTrue(loader.getCurPageList().get(1).getLines().get(1).startsWith("\u3000\u3000青石镇的清晨"));

        // turning past the chapter's last page opens the next chapter
        while (loader.getChapterPos() == 0) {
            tapRight(activity);
            waitFor(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH);
        }
        assertEquals(1, loader.getChapterPos());
        assertEquals(0, loader.getPagePos());
        assertEquals("第二章 星纹初醒", loader.getCurPageList().get(0).getLines().get(0));

        // a larger font needs more pages
        View settings = activity.mReadSettingPopup.getContentView();
        for (int i = 0; i < 3; i++) {
            settings.findViewById(R.id.tv_reduce_fontsize).performClick();
        }
        int smallFontPages = loader.getCurPageList().size();
        for (int i = 0; i < 6; i++) {
            settings.findViewById(R.id.tv_increase_fontsize).performClick();
        }
        // The failure message reads the two sizes as 14sp after three steps down and 26sp after
        // six steps up.
        assertTrue(smallFontPages + " pages at 14sp, " + loader.getCurPageList().size() + " at 26sp",
                loader.getCurPageList().size() > smallFontPages);

        // add a bookmark on this page, then delete it
        View bookmarkIcon = activity.findViewById(R.id.iv_bookmark_icon);
        // The same item adds a bookmark on a page without one and removes it on a page that has
        // one; the icon follows.
        tapMoreMenuItem(activity, R.id.tv_pop_add_bookmark);
        waitFor(() -> activity.mBookmarkAdapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, bookmarkIcon.getVisibility());
        // The bookmark records chapter 1, the chapter reached above.
        assertEquals(1, activity.mBookmarkAdapter.getData().get(0).getChapterPos());
        tapMoreMenuItem(activity, R.id.tv_pop_add_bookmark);
        waitFor(() -> activity.mBookmarkAdapter.getItemCount() == 0);
        assertEquals(View.GONE, bookmarkIcon.getVisibility());

        // back with the menu open closes the menu only: no add-to-shelf dialog, the reader stays
        View menu = activity.findViewById(R.id.read_abl_top_menu);
        activity.toggleMenu();
        assertEquals(View.VISIBLE, menu.getVisibility());
        // With the menu shown, back only hides the menu to INVISIBLE: no dialog appears and the
        // activity keeps running.
        activity.onBackPressed();
        assertEquals(View.INVISIBLE, menu.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());

        // leaving saves the progress: the server now opens the book at the second chapter
        controller.pause().stop();
        assertEquals(1, PrefHelper.INSTANCE.getInt(PrefHelper.KEY_LAST_READ_BOOKID, -1));
        waitFor(() -> {
            BookDetailDataModel detail = RemoteRepository.getInstance().requestBookDetail(1).blockingGet();
            return detail.getBookReadingProgress() != null && detail.getBookReadingProgress().getChapterPos() == 1;
        });
    }

    @Test
    public void coverAndSimulationTurnWithTheDragOnlyPastTheThreshold() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XReaderActivity.class).putExtra("bookId", 1);
        XReaderActivity activity = Robolectric.buildActivity(XReaderActivity.class, intent).setup().get();
        PageLoader loader = activity.mPageLoader;
        waitFor(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH);
        activity.findViewById(R.id.read_mask_layout).performClick();
        PageView page = activity.findViewById(R.id.read_pv_page);
        View settings = activity.mReadSettingPopup.getContentView();
        // Each pass compares against a frame from the no-animation mode; that drag is cancelled,
        // so it does not move the page position recorded before it.
        for (int mode : new int[]{R.id.flip_type_cover, R.id.flip_type_simulation}) {
            int pos = loader.getPagePos();
            settings.findViewById(R.id.flip_type_none).performClick();
            Bitmap none = dragLeft(page, page.getWidth() / 2f, MotionEvent.ACTION_CANCEL);
            settings.findViewById(mode).performClick();
            // A drag of an eighth of the width is released without turning, while half the width
            // turns one page and draws a frame unlike the no-animation one.
            dragLeft(page, page.getWidth() / 8f, MotionEvent.ACTION_UP);
            assertEquals(pos, loader.getPagePos());
            assertFalse(dragLeft(page, page.getWidth() / 2f, MotionEvent.ACTION_UP).sameAs(none));
            assertEquals(pos + 1, loader.getPagePos());
        }
    }

    @Test
    public void theReadingReminderRestoredAfterARotationStillCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XReaderActivity.class).putExtra("bookId", 1);
        ActivityController<XReaderActivity> controller = Robolectric.buildActivity(XReaderActivity.class, intent).setup();
        waitFor(() -> controller.get().mPageLoader.getPageStatus() == PageLoader.STATUS_FINISH);
        controller.get().showRemindDialog();
        // Lets the dialog's fragment transaction run so it is part of the state saved on recreate.
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        // The restored dialog is found among the new activity's fragments; get throws if none was
        // restored.
        RemindDialog restored = (RemindDialog) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RemindDialog).findFirst().get();
        restored.requireView().findViewById(R.id.tv_continue_read).performClick();
        // Runs the dismissal posted by the click before the check that the dialog was removed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(restored.isAdded());
    }
}
