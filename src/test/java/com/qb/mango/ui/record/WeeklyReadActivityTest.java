/*
 * Saves reading history for two books and opens the reading record by route. It checks one row's
 * progress, adds that book to the shelf and opens the reader from the other row. It then clears
 * the record and checks the empty view's recommendations and its link to the library. Rows are
 * found by book name through Screens.row, not by position, so list order does not matter. Server
 * state is read back through blocking AppDataManager calls, so each check covers more than the
 * screen.
 */
package com.qb.mango.ui.record;

import static com.qb.mango.testing.Screens.row;
import static com.qb.mango.testing.Screens.settle;
import static com.qb.mango.testing.Screens.text;
import static com.qb.mango.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qb.mango.bean.BookShelfDataModel;
import com.qb.mango.data.AppDataManager;
import com.qb.mango.testing.HostRule;
import com.qb.mango.utils.DeviceUtils;
import com.selrelio.x.reader.XReaderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The reading record lists what was read, adds a book to the shelf, opens the reader, clears all. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyReadActivityTest {
    @Rule
    public HostRule host = new HostRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void recordAddsToShelfOpensReaderAndClearsToRecommendations() {
        AppDataManager dm = AppDataManager.INSTANCE;
        String imei = DeviceUtils.getIMEI(app);
        // Book 2 at chapter 202 and book 5 at chapter 501, both under this device's IMEI; these
        // are the two rows awaited below.
        dm.requestSaveReadHistory(2, 202, "1", imei, "", null).blockingFirst();
        dm.requestSaveReadHistory(5, 501, "1", imei, "", null).blockingFirst();

        ARouter.getInstance().build("/WeeklyRead/WeeklyRead").navigation();
        WeeklyReadActivity activity = Robolectric.buildActivity(WeeklyReadActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = recycler(activity.findViewById(R.id.rv_weekly_read));
        waitFor(() -> list.getChildCount() == 2);

        View electronic = row(list, R.id.tv_bookname, "电竞之王");
        assertEquals("已读33.33%", text(electronic, R.id.record_book_pos));
        assertEquals(View.VISIBLE, electronic.findViewById(R.id.record_item_add_shelf).getVisibility());
        electronic.findViewById(R.id.record_item_add_shelf).performClick();
        waitFor(() -> "成功加入书架".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // Once added, the button becomes INVISIBLE, not GONE; settle lets the list rebind before
        // the row is looked up again.
        assertEquals(View.INVISIBLE, row(list, R.id.tv_bookname, "电竞之王").findViewById(R.id.record_item_add_shelf).getVisibility());
        List<Integer> shelf = new ArrayList<>();
        // Reads the shelf back from the server: it holds only book 5, the book just added.
        for (BookShelfDataModel m : dm.requestBookShelf(imei, "").blockingFirst().getData().getDataModels()) shelf.add(m.getBookId());
        assertEquals(List.of(5), shelf);

        row(list, R.id.tv_bookname, "都市夜行人").performClick();
        Intent reader = shadowOf(app).getNextStartedActivity();
        assertEquals(XReaderActivity.class.getName(), reader.getComponent().getClassName());
        // The row click passes the book's id, 2, to the reader in the bookId extra.
        assertEquals(2, reader.getIntExtra("bookId", 0));

        shadowOf(activity).clickMenuItem(R.id.action_clear_read_record);
        // The menu item opens a confirmation dialog, and the record is cleared only once it is
        // confirmed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_clear_record_confirm).performClick();
        waitFor(() -> "阅读记录已清空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, dm.requestFindReadRecordByMonth(imei, 1, 10, "").blockingFirst().getData().size());

        // The empty view: its header, then the hot recommendations (11 books off the shelf: 2 pages).
        RecyclerView recommended = recycler(activity.findViewById(R.id.empty_view_recycler_view));
        // One header row plus a first page of 10 recommendations; scrolling toward row 10 loads
        // the remaining one, giving 12.
        waitFor(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() == 1 + 10);
        assertEquals("暂无阅读记录", ((TextView) activity.findViewById(R.id.book_read_record_empty_title)).getText().toString());
        recommended.smoothScrollToPosition(10);
        waitFor(() -> recommended.getAdapter().getItemCount() == 1 + 11);

        List<Integer> toLibrary = new ArrayList<>();
        // observeForever records every Integer posted on key "18" without a lifecycle owner; the
        // library link must post 0 once and finish the page.
        LiveEventBus.get("18", Integer.class).observeForever(toLibrary::add);
        recommended.scrollToPosition(0);
        settle();
        activity.findViewById(R.id.book_read_record_to_library).performClick();
        settle();
        assertEquals(List.of(0), toLibrary);
        assertEquals(true, activity.isFinishing());
    }

    /**
     * Steps twice through first children, from the pull-to-load view down to its RecyclerView; a
     * different nesting throws ClassCastException.
     */
    private static RecyclerView recycler(View pullLoad) {
        for (int i = 0; i < 2; i++) pullLoad = ((android.view.ViewGroup) pullLoad).getChildAt(0);
        return (RecyclerView) pullLoad;
    }
}
