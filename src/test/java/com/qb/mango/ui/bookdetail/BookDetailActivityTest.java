package com.qb.mango.ui.bookdetail;

import static com.qb.mango.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.qb.mango.bean.BookDetailOtherDataModel;
import com.qb.mango.data.AppDataManager;
import com.qb.mango.data.AppDatabaseKt;
import com.qb.mango.data.db.model.GChapter;
import com.qb.mango.data.entities.Book;
import com.qb.mango.testing.HostRule;
import com.qb.mango.testing.Session;
import com.qb.mango.utils.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The book detail page against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {
    @Rule
    public HostRule host = new HostRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsBookAndCatalogAddsToShelfAndOpensReader() throws Exception {
        BookDetailActivity a = open(3);
        // The name arrives with the detail answer, so it is polled; the local text helper gives an
        // empty string while the view is missing.
        waitFor(() -> "长安烽火录".contentEquals(text(a, R.id.tv_book_name)));
        assertTrue(text(a, R.id.tv_book_state_desc).toString().startsWith("沈砚 · 已完结 · "));
        // The rank line ends with the " 分" unit after its number.
        assertTrue(text(a, R.id.tv_detail_rank).toString().endsWith(" 分"));

        // intro tab: summary, first chapter, the author's other book, readers-also-read and 换一换
        waitFor(() -> text(a, R.id.expandable_text).length() > 0);
        RecyclerView authorBooks = a.findViewById(R.id.rv_author_other_books);
        // Book 3 is expected to have exactly one other book by its author.
        assertEquals(1, authorBooks.getAdapter().getItemCount());
        BaseQuickAdapter<?, ?> others = (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rv_reader_other_books)).getAdapter();
        waitFor(() -> others.getItemCount() == 4);
        // Remembers the first id of readers-also-read, so the refresh is seen to change the list.
        int firstBefore = ((BookDetailOtherDataModel) others.getData().get(0)).getId();
        a.findViewById(R.id.tv_refresh_other_books).performClick();
        waitFor(() -> ((BookDetailOtherDataModel) others.getData().get(0)).getId() != firstBefore);

        // first chapter: the first "read more" unfolds it, the second opens the reader at chapter index 1
        ViewGroup firstChapter = a.findViewById(R.id.tv_first_chapter_expand);
        assertEquals("第一章 边城急报", ((TextView) firstChapter.getChildAt(0)).getText().toString());
        // Clears earlier launches so the next check sees only what the first read-more click
        // starts.
        shadowOf(app).clearNextStartedActivities();
        firstChapter.getChildAt(2).performClick();
        // The first click only unfolds the chapter text and starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        firstChapter.getChildAt(2).performClick();
        // The second click opens the reader at chapter index 1.
        assertReader(shadowOf(app).getNextStartedActivity(), 1);

        // the Room row written from the detail answer
        Book row = AppDatabaseKt.getAppDb().getBookDao().getBook(3);
        assertEquals("长安烽火录", row.getName());
        // The row keeps the detail answer's name and "mango" as its origin.
        assertEquals("mango", row.getOrigin());

        // add to shelf: the button turns into the disabled 已在书架
        a.findViewById(R.id.tv_add_bookshelf).performClick();
        waitFor(() -> "已在书架".contentEquals(text(a, R.id.tv_add_bookshelf)));
        // Once the book is on the shelf the button is disabled, so the book cannot be added a
        // second time.
        assertFalse(a.findViewById(R.id.tv_add_bookshelf).isEnabled());

        // catalog tab: four chapters; 倒序 reverses them, and a row still opens the reader at its own chapter
        ((TabLayout) a.findViewById(R.id.detail_tab)).getTabAt(1).select();
        // The catalog list exists only after the tab's content is created and the chapters arrive,
        // so both the null check and the count are polled.
        waitFor(() -> {
            ListView list = a.findViewById(R.id.list_detail_catalog);
            return list != null && list.getAdapter().getCount() == 4;
        });
        ListView list = a.findViewById(R.id.list_detail_catalog);
        a.findViewById(R.id.tv_book_chapter_order).performClick();
        assertEquals("倒序", text(a, R.id.tv_book_chapter_order).toString());
        // With four chapters reversed, position 1 holds the third chapter, 第三章.
        assertEquals("第三章 粮道", ((GChapter) list.getAdapter().getItem(1)).getChapterName());
        shadowOf(app).clearNextStartedActivities();
        // Position 1 of the reversed list is chapter index 2 (of 0 to 3), so the reader must get
        // the chapter's own index, not the row position.
        list.performItemClick(null, 1, 1);
        assertReader(shadowOf(app).getNextStartedActivity(), 2);

        // 开始阅读: the reader for the book, no chapter given
        a.findViewById(R.id.tv_detail_begin_read).performClick();
        // -1 is assertReader's default, so no chapter extra may be passed here.
        assertReader(shadowOf(app).getNextStartedActivity(), -1);
    }

    /** /bookreader/bookreader for book 3, at the given chapter index (-1: none passed). */
    private static void assertReader(Intent reader, int chapterPos) {
        // The route opens the reader module's activity class.
        assertEquals("com.selrelio.x.reader.XReaderActivity", reader.getComponent().getClassName());
        assertEquals(3, reader.getIntExtra("bookId", -1));
        // getIntExtra's default of -1 stands for an absent extra.
        assertEquals(chapterPos, reader.getIntExtra("extra_supply_chapter_pos", -1));
    }

    @Test
    public void bookOnTheShelfOpensWithTheButtonDone() throws Exception {
        // joinBookshelf == 1 in the detail answer decides the button
        AppDataManager.INSTANCE.requestAddToShelf(6, DeviceUtils.getIMEI(app), "").blockingFirst();
        BookDetailActivity a = open(6);
        waitFor(() -> "已在书架".contentEquals(text(a, R.id.tv_add_bookshelf)));
        assertFalse(a.findViewById(R.id.tv_add_bookshelf).isEnabled());
    }

    @Test
    public void refreshBeforeTheIntroAnswerAsksWithoutCategory() throws Exception {
        // The fragment is hosted in a bare activity, with no detail page around it to supply a
        // category.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IntroductionFragment intro = IntroductionFragment.newInstance(3);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, intro).commitNow();
        // the intro answer (which gives the category) cannot have been handled yet: 换一换 sends none
        intro.requireView().findViewById(R.id.tv_refresh_other_books).performClick();
        BaseQuickAdapter<?, ?> others = (BaseQuickAdapter<?, ?>) ((RecyclerView) intro.requireView().findViewById(R.id.rv_reader_other_books)).getAdapter();
        // Even without a category, the refresh still fills the list with four books.
        waitFor(() -> others.getItemCount() == 4);
    }

    @Test
    public void bookWithVideoShowsTheVideoHeader() throws Exception {
        BookDetailActivity a = open(1);
        // Book 1 has a video, so its name appears in the video header's own view.
        waitFor(() -> "星河剑途".contentEquals(text(a, R.id.tv_dv_book_name)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.detail_video_header).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.detail_header).getVisibility());
        // The author line is the name followed by 著.
        assertEquals("墨川 著", text(a, R.id.tv_dv_book_author).toString());
    }

    @Test
    public void shareOfALoggedInUserIsSentForPoints() throws Exception {
        // Registers a user whose session id is used at the end to read the points.
        String session = Session.register("13800000000", "123456");
        BookDetailActivity a = open(3);
        waitFor(() -> "长安烽火录".contentEquals(text(a, R.id.tv_book_name)));

        a.findViewById(R.id.iv_detail_share).performClick();
        // The WeChat option of the share dialog starts a chooser that wraps the share intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The shared text ends with the web details link for book 3 with share=1.
        assertTrue(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("/web/#/details?id=3&share=1"));
        // point/v1.1/sendShare awards the share
        waitFor(() -> AppDataManager.INSTANCE.requestCurrentPoints(session).blockingFirst().getData() > 0);
    }

    @Test
    public void aBookIdThatIsNoNumberOnlyClosesThePage() {
        // Passes bookId as a string that is no number, unlike the int the route passes.
        Intent intent = new Intent(app, BookDetailActivity.class).putExtra("bookId", "abc");
        BookDetailActivity a = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        // The page finishes during setup and shows the invalid-id toast.
        assertTrue(a.isFinishing());
        assertEquals("无效的书籍ID", ShadowToast.getTextOfLatestToast());
    }

    private BookDetailActivity open(int bookId) {
        // The id goes in as an int extra named bookId, the same extra assertReader reads back from
        // the reader intent.
        ARouter.getInstance().build("/bookdetailpage/bookdetailpage").withInt("bookId", bookId).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
    }

    private static CharSequence text(BookDetailActivity a, int id) {
        TextView view = a.findViewById(id);
        // Gives an empty string when the layout lacks the view, so a polled check can run before
        // the view exists or on a header variant without it.
        return view == null ? "" : view.getText();
    }
}
