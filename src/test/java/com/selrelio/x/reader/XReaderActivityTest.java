package com.selrelio.x.reader;

import static com.qb.mango.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;

import com.qb.mango.bean.BookDetailDataModel;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.testing.HostRule;
import com.selrelio.x.reader.model.remote.RemoteRepository;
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

/** R2: the reader against the stand-in backend, started with the book id as the app starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XReaderActivityTest {
    @Rule
    public HostRule host = new HostRule();

    private static void tapRight(XReaderActivity activity) {
        PageView page = activity.findViewById(R.id.read_pv_page);
        float x = page.getWidth() - 5;
        float y = page.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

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
        waitFor(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH && activity.mBookmarkAdapter != null);

        // no saved progress: the book opens on its cover, the next page starts the first chapter
        assertEquals(0, loader.getChapterPos());
        assertTrue(loader.getCurPageList().get(0).getLines().isEmpty());
        activity.findViewById(R.id.read_mask_layout).performClick();
        tapRight(activity);
        assertEquals(1, loader.getPagePos());
        assertEquals("第一章 少年与剑", loader.getCurPageList().get(1).getLines().get(0));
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
        assertTrue(smallFontPages + " pages at 14sp, " + loader.getCurPageList().size() + " at 26sp",
                loader.getCurPageList().size() > smallFontPages);

        // add a bookmark on this page, then delete it
        View bookmarkIcon = activity.findViewById(R.id.iv_bookmark_icon);
        tapMoreMenuItem(activity, R.id.tv_pop_add_bookmark);
        waitFor(() -> activity.mBookmarkAdapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, bookmarkIcon.getVisibility());
        assertEquals(1, activity.mBookmarkAdapter.getData().get(0).getChapterPos());
        tapMoreMenuItem(activity, R.id.tv_pop_add_bookmark);
        waitFor(() -> activity.mBookmarkAdapter.getItemCount() == 0);
        assertEquals(View.GONE, bookmarkIcon.getVisibility());

        // leaving saves the progress: the server now opens the book at the second chapter
        controller.pause().stop();
        assertEquals(1, PrefHelper.INSTANCE.getInt(PrefHelper.KEY_LAST_READ_BOOKID, -1));
        waitFor(() -> {
            BookDetailDataModel detail = RemoteRepository.getInstance().requestBookDetail(1).blockingGet();
            return detail.getBookReadingProgress() != null && detail.getBookReadingProgress().getChapterPos() == 1;
        });
    }
}
