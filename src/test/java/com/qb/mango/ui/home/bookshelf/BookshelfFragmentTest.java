/*
 * Tests the 书架 tab by seeding the shelf and read history through AppDataManager.INSTANCE under the
 * device IMEI, then hosting a new BookshelfFragment and checking what it shows. The tests cover
 * progress rows, opening the reader, swipe delete, manage mode with select-all, paged
 * recommendations on an empty shelf, and the error page's retry. Seeding always comes before
 * hosting, so the first load already finds the books. shelfBookIds asks the same data manager for
 * the shelf, so a deletion is checked on the server and not only on screen.
 */
package com.qb.mango.ui.home.bookshelf;

import static com.qb.mango.testing.Screens.row;
import static com.qb.mango.testing.Screens.settle;
import static com.qb.mango.testing.Screens.text;
import static com.qb.mango.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qb.mango.bean.BookShelfDataModel;
import com.qb.mango.data.AppDataManager;
import com.qb.mango.testing.HostRule;
import com.qb.mango.testing.Screens;
import com.qb.mango.utils.DeviceUtils;
import com.qb.mango.widget.SwipeMenuLayout;
import com.selrelio.x.reader.XReaderActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import java.util.ArrayList;
import java.util.List;

/** The 书架 tab, hosted as TabProvider creates it, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class BookshelfFragmentTest {
    @Rule
    public HostRule host = new HostRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private AppDataManager dm;
    private String imei;

    @Before
    public void setUp() {
        // The same manager and IMEI are used for seeding and for reading back, so both refer to
        // one shelf.
        dm = AppDataManager.INSTANCE;
        imei = DeviceUtils.getIMEI(app);
    }

    @Test
    public void shelfShowsProgressAndSwipeDeleteRemovesTheBook() {
        // blockingFirst waits for each request's result, so the shelf is filled before the
        // fragment loads it.
        dm.requestAddToShelf(1, imei, "").blockingFirst();
        dm.requestAddToShelf(7, imei, "").blockingFirst();
        // The read-history record for book 1 is what gives its row a chapter line and 2/4章. Book 7
        // has no record and shows 未读.
        dm.requestSaveReadHistory(1, 102, "1", imei, "", null).blockingFirst();

        View root = host(new BookshelfFragment());
        RecyclerView list = root.findViewById(R.id.rv_bookshelf);
        waitFor(() -> list.getChildCount() == 2);

        View reading = row(list, R.id.shelf_book_name, "星河剑途");
        assertEquals("读至第二章 星纹初醒", text(reading, R.id.shelf_book_chapter));
        assertEquals("2/4章", text(reading, R.id.shelf_book_read_progress));
        View unread = row(list, R.id.shelf_book_name, "总裁的契约新娘");
        assertEquals("已完结", text(unread, R.id.shelf_book_chapter));
        assertEquals("未读", text(unread, R.id.shelf_book_read_progress));
        // The 管理 button is shown while the shelf holds books.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_manage_shelf).getVisibility());

        // Tapping a row opens the reader with that book's id and a flag saying the book is already
        // on the shelf.
        reading.findViewById(R.id.shelf_root).performClick();
        Intent reader = shadowOf(app).getNextStartedActivity();
        assertEquals(XReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(1, reader.getIntExtra("bookId", 0));
        assertTrue(reader.getBooleanExtra("book_in_shelf", false));

        // The stand-in's shelf entry id is its book id, so the book id the row sends is the entry to drop.
        assertTrue(unread instanceof SwipeMenuLayout);
        unread.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("星河剑途", text(list.getChildAt(0), R.id.shelf_book_name));
        // The server's shelf now holds only book 1, matching the one row left.
        assertEquals(List.of(1), shelfBookIds());
    }

    @Test
    public void manageDeletesTheShelfAndTheEmptyShelfPagesRecommendations() {
        dm.requestAddToShelf(3, imei, "").blockingFirst();
        List<Integer> toLibrary = new ArrayList<>();
        // observeForever needs no lifecycle owner and records every value posted on
        // "addBookToShelf" for the whole test.
        LiveEventBus.get("addBookToShelf", Integer.class).observeForever(toLibrary::add);

        View root = host(new BookshelfFragment());
        RecyclerView list = root.findViewById(R.id.rv_bookshelf);
        waitFor(() -> list.getChildCount() == 1);

        TextView manage = root.findViewById(R.id.tv_manage_shelf);
        // Manage mode changes the button's label to 取消, and back to 管理 after the delete.
        manage.performClick();
        assertEquals("取消", manage.getText().toString());
        root.findViewById(R.id.tv_select_all).performClick();
        // The delete confirmation is outside the fragment's own view, so after settle it is looked
        // up from the root view.
        settle();
        View confirm = root.getRootView().findViewById(R.id.tv_confirm_del_books);
        confirm.performClick();

        RecyclerView recommended = root.findViewById(R.id.rv_hot_recommend);
        // The adapter stays null until recommendations are set. 10 is the first page.
        waitFor(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() == 10);
        assertEquals(List.of(), shelfBookIds());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_hot_recommend).getVisibility());
        assertEquals("管理", manage.getText().toString());

        // Page 2 (the 12th book, the 11th not on the shelf) comes at the bottom of the scroll view.
        NestedScrollView scroll = root.findViewById(R.id.empty_shelf_scroll);
        // Child height minus viewport height is the largest scroll offset, for example 3000 − 1000
        // = 2000, which puts the view at its bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // 12 is page 1's 10 books plus 2 from page 2.
        waitFor(() -> recommended.getAdapter().getItemCount() == 12);

        root.findViewById(R.id.tv_go_library).performClick();
        settle();
        // The 去书城 tap posts exactly one value, 0, on the same event.
        assertEquals(List.of(0), toLibrary);
    }

    @Test
    public void theErrorPagesRetryTappedReloadsTheShelf() {
        dm.requestAddToShelf(1, imei, "").blockingFirst();
        // The server stops before hosting, so the fragment's first load fails and shows the retry
        // page.
        host.server.stop();
        View root = host(new BookshelfFragment());
        View retry = root.findViewById(R.id.tv_refresh_request);
        waitFor(retry::isShown);

        host.server = StubServer.start(HostRule.PORT);
        dm.requestAddToShelf(7, imei, "").blockingFirst();
        // Book 7 is added while the error page is up. The retry's single row shows that the
        // restarted server holds only that book and that the retry loaded it.
        Screens.tap(retry);
        RecyclerView list = root.findViewById(R.id.rv_bookshelf);
        waitFor(() -> list.isShown() && list.getChildCount() == 1);
    }

    private View host(BookshelfFragment fragment) {
        Screens.host(fragment);
        // requireView throws if the fragment has no view, so a host that fails to create one fails
        // the test here.
        return fragment.requireView();
    }

    private List<Integer> shelfBookIds() {
        List<Integer> ids = new ArrayList<>();
        // This reads the server's shelf directly, with no view involved.
        for (BookShelfDataModel m : dm.requestBookShelf(imei, "").blockingFirst().getData().getDataModels()) {
            ids.add(m.getBookId());
        }
        return ids;
    }
}
