/*
 * Drives the module "更多" book list in a Robolectric activity against the server held by HostRule.
 * It opens the list with the extras a library row sends and checks the title and the first page.
 * It then stops the server so a load-more fails, restarts it on the same port, and checks that
 * paging resumes at page 2 and that a pull-down goes back to page 1. Every step works on one
 * RecyclerView and must run in this order, because each expected item count comes from the page
 * loaded just before it.
 */
package com.qb.mango.ui.display;

import static com.qb.mango.testing.Screens.find;
import static com.qb.mango.ui.home.library.LibraryTestSupport.pullDown;
import static com.qb.mango.ui.home.library.LibraryTestSupport.scrollToEnd;
import static com.qb.mango.ui.home.library.LibraryTestSupport.showsBook;
import static com.qb.mango.testing.Screens.texts;
import static com.qb.mango.testing.Screens.waitFor;
import static com.qb.mango.testing.Screens.waitForWorkToLand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qb.mango.R;
import com.qb.mango.testing.HostRule;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ModuleBookDisplayTest {
    @Rule
    public HostRule host = new HostRule();

    /** A module's "更多" list pages by 10; a pull on a later page reloads page 1. */
    @Test
    public void moreListPagesTheModuleBooks() throws Exception {
        // the extras the library row's "更多" sends
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleBookDisplayActivity.class)
                .putExtra("url", "book/v1.6/getBookList?orderType=2&pageNo=1&pageSize=7")
                .putExtra("title", "主编力荐");
        // setup() takes the activity through create, start and resume, so its first page request
        // is already on its way when the asserts begin.
        ModuleBookDisplayActivity activity = Robolectric.buildActivity(ModuleBookDisplayActivity.class, intent).setup().get();
        assertEquals("主编力荐", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // rv_book_display names a container rather than the list itself: find searches it for the
        // RecyclerView here and for the PullRefreshLayout further down.
        RecyclerView list = find(activity.findViewById(R.id.rv_book_display), RecyclerView.class).get(0);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        waitFor("rows", () -> list.getChildCount() > 0 && showsBook(list.getChildAt(0)));
        // A text ending in 分 shows that the first row carries its score line.
        assertTrue(texts(list.getChildAt(0)).stream().anyMatch(t -> t.endsWith("分")));

        // a load-more that fails ends the loading, and the next pull asks for page 2 again
        host.server.stop();
        scrollToEnd(list);
        waitForWorkToLand();
        // The new server must use HostRule.PORT, because the app keeps sending its requests to
        // that address.
        host.server = StubServer.start(HostRule.PORT);
        // Going back to the top and pumping lets the next scrollToEnd count as a new pull-up
        // rather than the one that just failed.
        list.scrollToPosition(0);
        com.qb.mango.testing.Screens.pump();

        scrollToEnd(list);
        // 12 is the 10 rows of page 1 plus 2 rows on page 2, so page 2 is the last page.
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);
        // a pull-up past the last page asks for nothing, and the refresh below still starts at page 1
        scrollToEnd(list);
        com.qb.mango.testing.Screens.pump();

        // The pull-down needs the list scrolled back to its top before it can start a refresh.
        list.scrollToPosition(0);
        com.qb.mango.testing.Screens.pump();
        pullDown(find(activity.findViewById(R.id.rv_book_display), PullRefreshLayout.class).get(0));
        // A count of 10 rather than 12 shows the refresh replaced the rows instead of adding page
        // 1 again.
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 10);
    }
}
