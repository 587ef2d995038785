/*
 * Exercises the search page opened by route: hot searches, live suggestions while typing, and a
 * full search run from a suggestion or the Enter key. It also checks that result names highlight
 * the typed keyword and that recommendations appear when nothing matches. The second test seeds
 * twenty stored keywords in PrefHelper. It checks that a tapped keyword moves to the front and
 * that a new one pushes the oldest out, then clears the list. History is read from PrefHelper
 * rather than the screen, so the stored order is what gets checked.
 */
package com.qb.mango.ui.search;

import static com.qb.mango.testing.Screens.settle;
import static com.qb.mango.testing.Screens.text;
import static com.qb.mango.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.bean.LocalSearchHistoryItemBean;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.testing.HostRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Search with hot searches, history, live suggestions, highlighted results, recommendations on no result. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public HostRule host = new HostRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void suggestsSearchesHighlightsAndRecommendsOnNoResult() {
        SearchActivity activity = open();
        RecyclerView popular = activity.findViewById(R.id.rv_popular_search);
        waitFor(() -> popular.getAdapter().getItemCount() == 10);
        assertEquals("1", text(popular.getChildAt(0), R.id.tv_popular_rank));

        EditText edit = activity.findViewById(R.id.edt_search);
        // Setting the text triggers the suggestion lookup as typing does.
        edit.setText("顾");
        RecyclerView suggestions = activity.findViewById(R.id.rv_in_search);
        waitFor(() -> suggestions.getChildCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_in_search).getVisibility());
        assertEquals("顾北", text(suggestions.getChildAt(0), R.id.tv_searching_hint));
        // The visible author tag marks the single suggestion as an author.
        assertEquals(View.VISIBLE, suggestions.getChildAt(0).findViewById(R.id.tv_searching_author_tag).getVisibility());

        // An author suggestion runs the full search for it.
        suggestions.getChildAt(0).performClick();
        RecyclerView results = activity.findViewById(R.id.rv_search_result);
        waitFor(() -> results.getVisibility() == View.VISIBLE && results.getChildCount() == 2);
        assertEquals("都市夜行人", text(results.getChildAt(0), R.id.book_name));

        // Waits before the next keyword so that work from the previous search has finished.
        settle(600);
        edit.setText("星");
        // A typing user sees the suggestions before pressing Enter; a suggestion answer landing after the results covers them.
        waitFor(() -> activity.findViewById(R.id.layout_in_search).getVisibility() == View.VISIBLE);
        // A single ACTION_DOWN Enter event runs the search.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> results.getChildCount() == 1 && "星河剑途".equals(text(results.getChildAt(0), R.id.book_name)));
        // The result name is a Spanned with exactly one colour span over [0, 1), the one typed
        // character at the start of the name.
        Spanned name = (Spanned) ((TextView) results.getChildAt(0).findViewById(R.id.book_name)).getText();
        ForegroundColorSpan[] spans = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, name.getSpanStart(spans[0]));
        assertEquals(1, name.getSpanEnd(spans[0]));
        // History is newest first, and the search run from the author suggestion was saved as
        // well.
        assertEquals(List.of("星", "顾北"), history());

        settle(600);
        edit.setText("无此书");
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Two first-child steps down from the empty view reach its RecyclerView.
        RecyclerView recommended = (RecyclerView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                activity.findViewById(R.id.empty_view_recycler_view)).getChildAt(0)).getChildAt(0);
        // Header plus ten recommendations.
        waitFor(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() == 1 + 10);
        assertEquals("没有找到相关书籍", ((TextView) activity.findViewById(R.id.book_read_record_empty_title)).getText().toString());
    }

    @Test
    public void historyKeepsTheNewestTwentyAndClears() {
        List<LocalSearchHistoryItemBean> stored = new ArrayList<>();
        // Stored in insertion order, so 旧1 comes first and history() lists it as the newest.
        for (int i = 1; i <= 20; i++) stored.add(item("旧" + i));
        PrefHelper.INSTANCE.putHistorySearchNames(stored);

        SearchActivity activity = open();
        RecyclerView chips = activity.findViewById(R.id.rv_search_history);
        waitFor(() -> chips.getAdapter().getItemCount() == 20);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_history).getVisibility());

        // A stored keyword tapped again moves to the front; a new one pushes the oldest out.
        chips.getChildAt(2).performClick();
        settle(600);
        assertEquals("旧3", history().get(0));
        EditText edit = activity.findViewById(R.id.edt_search);
        edit.setText("新");
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle(600);
        List<String> kept = history();
        // With 21 distinct keywords the list stays at 20, dropping 旧20, which was last.
        assertEquals(20, kept.size());
        assertEquals(List.of("新", "旧3", "旧1"), kept.subList(0, 3));
        assertTrue(!kept.contains("旧20"));

        // Checked straight after the click with no wait, so the history and its section must clear
        // synchronously.
        activity.findViewById(R.id.search_history_del).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_history).getVisibility());
        assertEquals(List.of(), history());
    }

    private SearchActivity open() {
        ARouter.getInstance().build("/booksearchpage/booksearchpage").navigation();
        return Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Only the name is set; the other fields keep their defaults.
     */
    private static LocalSearchHistoryItemBean item(String name) {
        LocalSearchHistoryItemBean bean = new LocalSearchHistoryItemBean();
        bean.setHistoryName(name);
        return bean;
    }

    /** The stored history, newest first. */
    private static List<String> history() {
        List<String> names = new ArrayList<>();
        for (LocalSearchHistoryItemBean bean : PrefHelper.INSTANCE.getHistorySearchNames()) names.add(bean.getHistoryName());
        return names;
    }
}
