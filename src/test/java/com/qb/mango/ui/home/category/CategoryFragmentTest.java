/*
 * Tests the 分类 tab, whose two gender pages are child fragments of CategoryFragment, each with a
 * category grid, filter options and a book list. page finds a child page by class, and names reads
 * a list's adapter data, so the checks follow the server's order rather than the laid-out rows.
 * The tests cover narrowing by category, a chain of filter clicks, a detach and reattach of the
 * fragment, and the error page opened through MainActivity's tab bar. Each test hosts the fragment
 * and settles first so its child pages exist.
 */
package com.qb.mango.ui.home.category;

import static com.qb.mango.testing.Screens.settle;
import static com.qb.mango.testing.Screens.text;
import static com.qb.mango.testing.Screens.waitFor;
import static com.qb.mango.testing.Screens.waitForWorkToLand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.qb.mango.bean.Book;
import com.qb.mango.testing.HostRule;
import com.qb.mango.testing.Screens;
import com.qb.mango.ui.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

import java.util.ArrayList;
import java.util.List;

/** The 分类 tab, hosted as TabProvider creates it: gender tabs, category grid, filters, results. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
    @Rule
    public HostRule host = new HostRule();

    @Test
    public void boysPageListsCategoriesAndTheirBooks() {
        CategoryFragment fragment = new CategoryFragment();
        host(fragment);
        TabLayout tabs = fragment.requireView().findViewById(R.id.tablayout);
        // Exactly two tabs, boys then girls.
        assertEquals(2, tabs.getTabCount());
        assertEquals("男生", tabs.getTabAt(0).getText().toString());
        assertEquals("女生", tabs.getTabAt(1).getText().toString());

        // The page is found by its class among the child fragments, not by tab position.
        View boys = page(fragment, CategoryManFragment.class);
        RecyclerView types = boys.findViewById(R.id.rv_type);
        RecyclerView books = boys.findViewById(R.id.rv_result);
        // 10 categories and 6 books make up the page's first load.
        waitFor(() -> types.getAdapter().getItemCount() == 10 && names(books).size() == 6);
        assertEquals("现代都市", text(types.getChildAt(0), R.id.tv_type_name));
        assertEquals(List.of("星河剑途", "都市夜行人", "长安烽火录", "电竞之王", "末日方舟", "青云官道"), names(books));
        // The status line joins the category name with the heat figure, separated by "·".
        assertEquals("玄幻奇幻·9万热度", text(books.getChildAt(0), R.id.book_status));

        // A category narrows the list to its books; 全部 lifts it again.
        types.getChildAt(7).findViewById(R.id.tv_type_name).performClick();
        waitFor(() -> names(books).equals(List.of("末日方舟")));
        boys.findViewById(R.id.tvall).performClick();
        waitFor(() -> names(books).size() == 6);
    }

    @Test
    public void filtersSendWordCountSortAndStatus() {
        CategoryFragment fragment = new CategoryFragment();
        host(fragment);
        // The girls' page is already among the child fragments, so its views are used without
        // switching tabs.
        View girls = page(fragment, CategoryWoManFragment.class);
        RecyclerView books = girls.findViewById(R.id.rv_result);
        waitFor(() -> names(books).size() == 6);

        // tv_shouqi opens the ll_show filter panel.
        girls.findViewById(R.id.tv_shouqi).performClick();
        assertEquals(View.VISIBLE, girls.findViewById(R.id.ll_show).getVisibility());
        // Each click changes one filter and leaves the others set. Over 100 gives 2 books, adding
        // 连载 gives 1, all word counts with 连载 gives 2, switching to 完结 gives 4, and sorting by
        // score reorders those same 4.
        girls.findViewById(R.id.rb_num_big_100).performClick();
        waitFor(() -> names(books).equals(List.of("凤栖梧桐", "重生之锦绣农女")));
        girls.findViewById(R.id.rb_status_continue).performClick();
        waitFor(() -> names(books).equals(List.of("重生之锦绣农女")));
        girls.findViewById(R.id.rg_num_all).performClick();
        waitFor(() -> names(books).equals(List.of("重生之锦绣农女", "狐仙娘娘")));
        girls.findViewById(R.id.rb_status_finish).performClick();
        waitFor(() -> names(books).equals(List.of("凤栖梧桐", "总裁的契约新娘", "青柠味的夏天", "月下听风")));
        girls.findViewById(R.id.rb_sort_point).performClick();
        waitFor(() -> names(books).equals(List.of("凤栖梧桐", "总裁的契约新娘", "月下听风", "青柠味的夏天")));

        // a filter changed again before the last one's books came back shows only the new filter's books
        girls.findViewById(R.id.rb_status_continue).performClick();
        girls.findViewById(R.id.rb_status_finish).performClick();
        waitFor(() -> names(books).size() >= 4);
        waitForWorkToLand();
        assertEquals(List.of("凤栖梧桐", "总裁的契约新娘", "月下听风", "青柠味的夏天"), names(books));
    }

    @Test
    public void aRecreatedViewKeepsTwoTabsAndOneSetOfCategories() {
        CategoryFragment fragment = new CategoryFragment();
        AppCompatActivity activity = host(fragment);
        RecyclerView types = page(fragment, CategoryManFragment.class).findViewById(R.id.rv_type);
        waitFor(() -> types.getChildCount() == 10);

        // Detach and attach with commitNow destroy and rebuild the fragment's view synchronously
        // while keeping the same instance.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        settle();
        TabLayout tabs = fragment.requireView().findViewById(R.id.tablayout);
        // Still 2 tabs and 10 categories after the rebuild, not doubled. The second settle gives a
        // late duplicate load the time to show before the count is checked again.
        assertEquals(2, tabs.getTabCount());
        RecyclerView again = page(fragment, CategoryManFragment.class).findViewById(R.id.rv_type);
        waitFor(() -> again.getAdapter().getItemCount() == 10);
        settle();
        assertEquals(10, again.getAdapter().getItemCount());
    }

    @Test
    public void openedWithTheBackendStoppedTheErrorPageStaysAndItsRetryLoadsThePage() {
        // MainActivity loads with the server up. The server stops only before the category tab is
        // tapped, so only that page's first load fails.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        host.server.stop();
        CommonTabLayout tabs = main.findViewById(com.qb.mango.R.id.tab_layout);
        // The tab bar's first child holds the tab views, and index 2 is the category tab, matching
        // the fragment tag "f2".
        Screens.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        CategoryFragment fragment = (CategoryFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        // Waits until the fragment has a view and has created its child pages.
        waitFor(() -> fragment.getView() != null && !fragment.getChildFragmentManager().getFragments().isEmpty());
        View boys = page(fragment, CategoryManFragment.class);
        View retry = boys.findViewById(R.id.tv_refresh_request);
        waitFor(retry::isShown);
        // After another second the error page is still showing, so nothing replaces it later.
        settle(1000);
        assertTrue(retry.isShown());

        // A retry that fails again ends on the error page, not under the loading page.
        Screens.tap(retry);
        waitFor(retry::isShown);
        host.server = StubServer.start(HostRule.PORT);
        // With the server back, the same retry loads the categories and the books.
        Screens.tap(retry);
        RecyclerView types = boys.findViewById(R.id.rv_type);
        RecyclerView books = boys.findViewById(R.id.rv_result);
        waitFor(() -> types.isShown() && types.getChildCount() == 10 && names(books).size() == 6);
    }

    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Screens.host(fragment);
        settle();
        return activity;
    }

    private static View page(CategoryFragment host, Class<? extends Fragment> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.requireView();
        }
        // A page that is missing fails with its class name rather than a null view.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The names the list holds, in order (what scrolling it shows). */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // getData is the adapter's full list, including rows not yet scrolled into view.
        for (Book book : ((CategoryBookAdapter) list.getAdapter()).getData()) names.add(book.getBookName());
        return names;
    }
}
