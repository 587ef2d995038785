/*
 * Opens the finished-books page with an int gender extra, checks its title and its first list,
 * then uses the filter popup twice. The first pass picks one boys' category. The second adds a
 * girls' category while the boys' choice is still set, and the books of both genders come back.
 * names reads the adapter's data, so each list check compares the order the server returned
 * without depending on what is laid out. check and count reach into the popup through the
 * activity's decor view.
 */
package com.qb.mango.ui.finished;

import static com.qb.mango.testing.Screens.settle;
import static com.qb.mango.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qb.mango.R;
import com.qb.mango.adapter.CommonBookAdapter;
import com.qb.mango.bean.Book;
import com.qb.mango.testing.HostRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** 完本 lists finished books and narrows them through its filter popup. */
@RunWith(RobolectricTestRunner.class)
public class FinishedActivityTest {
    @Rule
    public HostRule host = new HostRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsFinishedBooksAndFiltersThem() {
        // As a banner's "mango://bookfinished?gender=1" opens it (RouterUtil types gender as an Int).
        Intent intent = new Intent(app, FinishedActivity.class).putExtra(FinishedActivity.GENDER, 1);
        FinishedActivity activity = Robolectric.buildActivity(FinishedActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_finished_rv);
        // Gender 1 gives the 男生 title.
        assertEquals("男生完本", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> names(list).equals(List.of("都市夜行人", "长安烽火录", "青云官道")));

        TextView filter = activity.findViewById(R.id.finished_filter);
        filter.performClick();
        // The popup's views are looked up from the window's decor view, which is not under the
        // activity's content view.
        View panel = activity.getWindow().getDecorView();
        // count returns 0 until a list exists, so this wait also covers the panel being built.
        // Each gender offers 10 categories.
        waitFor(() -> count(panel, R.id.filter_male_rv) == 10 && count(panel, R.id.filter_female_rv) == 10);
        panel.findViewById(R.id.filter_option_3).performClick();
        check(panel, R.id.filter_male_rv, 5);  // 历史架空
        panel.findViewById(R.id.filter_option_confirm).performClick();
        waitFor(() -> names(list).equals(List.of("长安烽火录")));
        // The filter label turns primaryOrange once a filter is applied.
        assertEquals(ContextCompat.getColor(app, R.color.primaryOrange), filter.getCurrentTextColor());

        // Girls' and boys' categories together drop the page's gender: both genders' books come.
        filter.performClick();
        // settle lets the reopened popup lay out its lists before any child is clicked.
        settle();
        panel.findViewById(R.id.filter_option_all).performClick();
        // The boys' category at position 5 stays checked from the first pass, so the confirm sends
        // categories of both genders.
        check(panel, R.id.filter_female_rv, 3);  // 古代言情
        panel.findViewById(R.id.filter_option_confirm).performClick();
        waitFor(() -> names(list).equals(List.of("凤栖梧桐", "长安烽火录", "月下听风")));
    }

    /**
     * position is the index among the list's laid-out children, not an adapter position. The child
     * there is assumed to be a CheckBox.
     */
    private static void check(View panel, int listId, int position) {
        RecyclerView types = panel.findViewById(listId);
        ((CheckBox) types.getChildAt(position)).performClick();
    }

    private static int count(View panel, int listId) {
        RecyclerView types = panel.findViewById(listId);
        // A missing list counts as 0 rather than throwing, so waitFor can poll while the panel is
        // not yet built.
        return types == null ? 0 : types.getAdapter().getItemCount();
    }

    /** The books the list holds, in order (the footer row left out). */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Book book : ((CommonBookAdapter) list.getAdapter()).getDatas()) {
            // Rows with bean type 1 are books. Other types, such as the footer, are skipped.
            if (book.getBeanType() == 1) names.add(book.getBookName());
        }
        return names;
    }
}
