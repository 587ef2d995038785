/*
 * Opens the ranking page by route and checks that the vertical tabs list four ranking names and
 * that the title follows the selected ranking. It also checks that the right-hand list labels its
 * first rows TOP and the fourth row with a plain number. Switching to the third tab is confirmed
 * by the first row's book name changing, so the two rankings must start with different books.
 */
package com.qb.mango.ui.ranking;

import static com.qb.mango.testing.Screens.find;
import static com.qb.mango.testing.Screens.texts;
import static com.qb.mango.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.testing.HostRule;
import com.qb.mango.widget.tab.VerticalTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankingInfoTest {
    @Rule
    public HostRule host = new HostRule();

    /** Ranking names on the left, the selected ranking's books on the right, TOP1..TOP3 first. */
    @Test
    public void rankingNamesAndTheirBooks() throws Exception {
        ARouter.getInstance().build("/bookrankingdetail/bookrankingdetail").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(RankingInfoActivity.class, intent).setup().get();
        VerticalTabLayout tabs = activity.findViewById(R.id.ranking_tab_layout);
        TextView title = activity.findViewById(com.qb.mango.R.id.tv_title);
        RecyclerView list = find(activity.findViewById(R.id.rv_rank_book), RecyclerView.class).get(0);
        // Compares all tab texts in order, retrying until the names have arrived.
        waitFor("rankings", () -> texts(tabs).equals(List.of("好评榜", "热销榜", "在读榜", "完本榜")));
        waitFor("books", () -> list.getChildCount() > 2);
        assertEquals("好评榜", title.getText().toString());
        // In a row's texts, index 0 is the rank label and index 1 the book name, which is kept to
        // detect the switch later.
        assertEquals("TOP1", texts(list.getChildAt(0)).get(0));
        String firstOfBest = texts(list.getChildAt(0)).get(1);
        list.scrollToPosition(3);
        waitFor("row 4", () -> list.findViewHolderForAdapterPosition(3) != null);
        // Position 3, the fourth book, shows the number 4 instead of a TOP label.
        assertEquals("4", texts(list.findViewHolderForAdapterPosition(3).itemView).get(0));

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        // Scrolls back so position 0 is bound again before its book is compared.
        list.scrollToPosition(0);
        waitFor("books of 在读榜", () -> list.findViewHolderForAdapterPosition(0) != null
                && !texts(list.findViewHolderForAdapterPosition(0).itemView).get(1).equals(firstOfBest));
        assertEquals("在读榜", title.getText().toString());
    }
}
