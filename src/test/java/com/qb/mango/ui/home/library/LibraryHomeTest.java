/*
 * Drives the first library style fragment against the test server's module data and checks what
 * each page shows. The first test moves the pager through its three pages. On each page it waits
 * for the module list to reach its expected size, which is position 0 plus 12, 12 or 8 rows. It
 * then scrolls each row to the top so that the row binds, and checks its books. The second test
 * pages the feed row by pull-up until it ends. The third sets the last-read preferences before
 * hosting. Every wait polls a condition, so each step hosts, waits for the data to land, and only
 * then acts.
 */
package com.qb.mango.ui.home.library;

import static com.qb.mango.testing.Screens.find;
import static com.qb.mango.testing.Screens.host;
import static com.qb.mango.ui.home.library.LibraryTestSupport.moduleList;
import static com.qb.mango.testing.Screens.pump;
import static com.qb.mango.ui.home.library.LibraryTestSupport.showsBook;
import static com.qb.mango.testing.Screens.texts;
import static com.qb.mango.testing.Screens.waitFor;
import static com.qb.mango.testing.Screens.waitForWorkToLand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.qb.mango.bean.Book;
import com.qb.mango.data.AppDataManager;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.testing.HostRule;
import com.qb.mango.ui.home.library.style1.LibraryFragmentS1;
import com.qb.mango.ui.home.library.viewholder.AdViewHolder;
import com.qb.mango.ui.home.library.viewholder.LeaderBoardViewHolderS4;
import com.qb.mango.ui.home.library.viewholder.ReadPrefViewHolder;
import com.qb.mango.ui.home.library.viewholder.UserLikesViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryHomeTest {
    @Rule
    public HostRule host = new HostRule();

    /** The three sub-tabs each show the banner and every module row with its books. */
    @Test
    public void libraryHomeShowsBannerAndEveryModuleRow() throws Exception {
        LibraryFragmentS1 fragment = new LibraryFragmentS1();
        // host returns the activity the fragment was put in; it is kept so the tab strip can be
        // checked after the loop.
        AppCompatActivity activity = host(fragment);
        View root = fragment.requireView();
        ViewPager2 pager = find(root, ViewPager2.class).get(0);
        // Expected module rows per pager page. The adapter count is one more, because position 0
        // holds the banner header, so rows are read from position 1.
        int[] rows = {12, 12, 8};
        for (int page = 0; page < 3; page++) {
            // Passing false switches pages without smooth scrolling, so there is no animation to
            // wait out before the page's fragment appears.
            pager.setCurrentItem(page, false);
            // Copied into an effectively final local so that the wait lambda can read it.
            final int p = page;
            // moduleList gives null until the page's fragment has a view, so the null check comes
            // before the adapter is read.
            waitFor("modules of page " + page, () -> moduleList(root, p) != null
                    && moduleList(root, p).getAdapter().getItemCount() == 1 + rows[p]);
            RecyclerView list = moduleList(root, page);
            Banner<?, ?> banner = find(list, Banner.class).get(0);
            // getRealCount counts the banner's own data items, so a positive count means the
            // banner data has arrived.
            waitFor("banners", () -> banner.getRealCount() > 0);
            for (int i = 1; i <= rows[page]; i++) {
                final int position = i;
                // Each row is scrolled to the top before its holder is read, because the rows
                // above it grow as their books arrive and would otherwise push it out of the
                // laid-out range.
                waitFor("row " + i, () -> scrolledTo(list, position) != null);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // Ad rows carry no books, so they are skipped.
                if (holder instanceof AdViewHolder) {
                    continue;
                }
                // The reading-preference row shows a prompt rather than books, so only its second
                // text is checked.
                if (holder instanceof ReadPrefViewHolder) {
                    assertTrue(texts(holder.itemView).get(1).startsWith("选择你的喜好"));
                    continue;
                }
                // The holder is captured once, and the wait polls its item view until a book name
                // from the server data appears.
                waitFor("books of row " + i, () -> showsBook(holder.itemView));
                // For the leaderboard row, the expected first list is fetched straight from the
                // same endpoint and compared in order with what the row shows.
                if (holder instanceof LeaderBoardViewHolderS4) {
                    // 双榜对比, bound once more: its first list keeps 热销榜 whatever order the answers come in
                    list.getAdapter().notifyItemChanged(i);
                    // pump and waitForWorkToLand let the rebind and its requests finish before the
                    // texts are read.
                    pump();
                    waitForWorkToLand();
                    List<String> hot = new ArrayList<>();
                    for (Book book : AppDataManager.INSTANCE.requestModuleData(
                            "book/v1.6/getLeaderboardBook?id=8&sex=2&pageNo=1&pageSize=5").blockingFirst().getData()) {
                        hot.add(book.getBookName());
                    }
                    List<String> shown = texts(find(holder.itemView, RecyclerView.class).get(0));
                    // retainAll keeps only the shown texts that are hot-list names, in shown
                    // order. The equality check then tests both which names appear and their
                    // order.
                    shown.retainAll(hot);
                    assertEquals(hot, shown);
                }
                // The extra checks run only on the first page's first two rows.
                if (page == 0 && i == 1) {
                    // a book tap opens its detail page (主编力荐 leads with 凤栖梧桐, id 8)
                    find(holder.itemView, RecyclerView.class).get(0).getChildAt(0).performClick();
                    // getNextStartedActivity takes the next intent from Robolectric's record of
                    // started activities, which here is the one the click started.
                    Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    assertEquals("com.qb.mango.ui.bookdetail.BookDetailActivity", detail.getComponent().getClassName());
                    // 0 is the default if the extra is missing, so a missing extra fails the
                    // check.
                    assertEquals(8, detail.getIntExtra("bookId", 0));
                }
                if (page == 0 && i == 2) {
                    // 热门推荐 acts with 换一换: another batch of books (once the rows bound again have their page 1,
                    // which would otherwise replace the batch)
                    waitForWorkToLand();
                    // Texts before the tap. The wait below needs them to change and still include
                    // a known book name.
                    List<String> before = texts(holder.itemView);
                    holder.itemView.findViewById(R.id.component_operation).performClick();
                    waitFor("another batch", () -> showsBook(holder.itemView) && !texts(holder.itemView).equals(before));
                }
            }
        }
        // the tab strip follows the pager
        assertEquals(2, ((com.flyco.tablayout.CommonTabLayout) activity.findViewById(R.id.common_tab)).getCurrentTab());
    }

    /** The guess-you-like feed pages on pull-up until its last page, then the footer says no more data. */
    @Test
    public void feedRowPagesToItsEnd() throws Exception {
        LibraryFragmentS1 fragment = new LibraryFragmentS1();
        host(fragment);
        View root = fragment.requireView();
        // 13 items are the banner position plus the 12 rows of page 0.
        waitFor("modules", () -> moduleList(root, 0) != null && moduleList(root, 0).getAdapter().getItemCount() == 13);
        RecyclerView list = moduleList(root, 0);
        // Position 12 is the last row, and it must be the user-likes feed.
        waitFor("feed row", () -> scrolledTo(list, 12) instanceof UserLikesViewHolder);
        View feed = list.findViewHolderForAdapterPosition(12).itemView;
        RecyclerView books = find(feed, RecyclerView.class).get(0);
        // The feed's first page holds 5 books.
        waitFor("page 1", () -> books.getAdapter() != null && books.getAdapter().getItemCount() == 5);
        // The module list sits directly in the refresh layout, which drives load-more.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        List<Integer> counts = new ArrayList<>();
        // There are two load-more rounds. The first gives 5 + 5 = 10 items; the second adds the
        // last 2 books plus 1 ad slot, giving 13.
        for (int more = 0; more < 2; more++) {
            pump();
            // Each round waits for RefreshState.None first, so the load-more request does not
            // overlap a load still running.
            waitFor("not loading", () -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
            // The assertion requires autoLoadMore to report that it started a load.
            assertTrue("more pages expected", refresh.autoLoadMore());
            // The count is taken before the request, so the wait can see the appended page.
            int before = books.getAdapter().getItemCount();
            waitFor("next page", () -> books.getAdapter().getItemCount() > before);
            counts.add(books.getAdapter().getItemCount());
        }
        // 12 books in pages of 5, with an ad slot after the tenth
        assertEquals(List.of(10, 13), counts);
        // One pull-up past the last page: once the layout settles back to None, autoLoadMore must
        // refuse to start another load.
        waitFor("not loading", () -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        refresh.autoLoadMore();
        waitFor("no more data", () -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        assertFalse("no page after the last", refresh.autoLoadMore());
        // The classic footer's title view must show the library's no-more-data string.
        TextView footer = refresh.getRefreshFooter().getView().findViewById(R.id.srl_classics_title);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.srl_footer_nothing), footer.getText().toString());
    }

    /** The continue-reading strip shows the last book read within 12 hours, not an older one. */
    @Test
    public void continueReadingStripOnlyWithinTwelveHours() {
        // A new fragment is hosted after each preference change, so the strip's state is decided
        // at hosting.
        PrefHelper.INSTANCE.putInt(PrefHelper.KEY_LAST_READ_BOOKID, 1);
        PrefHelper.INSTANCE.putString(PrefHelper.KEY_LAST_READ_BOOK_NAME, "星河剑途");
        // One hour in milliseconds: 3,600,000.
        long hour = 60 * 60 * 1000L;
        // One hour ago falls inside the 12-hour window, so the strip shows the stored name.
        PrefHelper.INSTANCE.putLastReadTime(System.currentTimeMillis() - hour);
        View strip = host(new LibraryFragmentS1()).findViewById(R.id.last_read_layout);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertTrue(texts(strip).contains("星河剑途"));

        // 13 hours ago falls outside the window, so a freshly hosted fragment hides the strip.
        PrefHelper.INSTANCE.putLastReadTime(System.currentTimeMillis() - 13 * hour);
        assertEquals(View.GONE, host(new LibraryFragmentS1()).findViewById(R.id.last_read_layout).getVisibility());
    }

    /** Scrolls the row to the top of the list (rows above grow as their books arrive) and gives its holder. */
    private static RecyclerView.ViewHolder scrolledTo(RecyclerView list, int position) {
        ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        // pump runs the layout pass so a holder exists at the new position; the result stays null
        // until it is laid out, which the callers' waits retry.
        pump();
        return list.findViewHolderForAdapterPosition(position);
    }
}
