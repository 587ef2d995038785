/*
 * Opens the popular books page directly with type 3 and checks its title and the rank badges of
 * the first four rows. It then cycles the activity through stop and restart to check that page 1
 * is not loaded again, and scrolls to the end to load page 2. Each row is reached by scrolling to
 * it and waiting for its view holder, since only bound rows can be inspected.
 */
package com.qb.mango.ui.popular;

import static com.qb.mango.testing.Screens.find;
import static com.qb.mango.testing.Screens.pump;
import static com.qb.mango.ui.home.library.LibraryTestSupport.scrollToEnd;
import static com.qb.mango.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qb.mango.R;
import com.qb.mango.testing.HostRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PopularBooksTest {
    @Rule
    public HostRule host = new HostRule();

    /** The weekly popular list with rank badges 1-3; coming back to it does not repeat page 1. */
    @Test
    public void popularListWithRankBadges() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopularBooksActivity.class).putExtra("type", 3);
        ActivityController<PopularBooksActivity> controller = Robolectric.buildActivity(PopularBooksActivity.class, intent).setup();
        PopularBooksActivity activity = controller.get();
        assertEquals("本周热门", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // rv_popular_books wraps the list, so find takes the first RecyclerView inside it.
        RecyclerView list = find(activity.findViewById(R.id.rv_popular_books), RecyclerView.class).get(0);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 2);
        for (int i = 0; i < 4; i++) {
            list.scrollToPosition(i);
            final int position = i;
            waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(position) != null);
            TextView badge = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.book_tag_top);
            // Positions 0 to 2 show badges 1 to 3 (position + 1); position 3 hides its badge.
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, badge.getVisibility());
            if (i < 3) {
                assertEquals(String.valueOf(i + 1), badge.getText().toString());
            }
        }

        // Stops and restarts the same activity instance; a repeat page-1 load appended to the list
        // would push the count past 10.
        controller.pause().stop().restart().start().resume();
        // About a second (40 × 25 ms) of pumped looper and wall time gives any repeat request room
        // to land, since waitFor cannot prove that nothing arrives.
        for (int i = 0; i < 40; i++) {
            pump();
            Thread.sleep(25);
        }
        assertEquals("page 1 once", 10, list.getAdapter().getItemCount());

        scrollToEnd(list);
        // The second page adds 2 rows, 10 + 2 = 12.
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);
    }
}
