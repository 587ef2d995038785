/*
 * A table-driven check of ComponentSeizeAdapter's mapping from module type and style type to a row
 * view type and holder class. One Module is built for each table row and the whole list goes to
 * the adapter. Each position's view type is then read and a holder is created for it, compared by
 * simple class name. A real activity provides the context for the FrameLayout that the holders are
 * inflated into.
 */
package com.qb.mango.ui.home.library;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qb.mango.bean.Module;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The view-type table of ComponentSeizeAdapter: model and style type pick the row's type and holder. */
@RunWith(RobolectricTestRunner.class)
public class ComponentViewTypeTest {

    @Test
    public void modelAndStyleTypePickTheRowHolder() {
        // The columns are module type, style type, expected view type and holder name. For module
        // 1, a small style adds 10 (7→17, 3→13, 0→10), while three-digit styles pass unchanged
        // (131→131). Other modules with style 0 keep the module type (2→2, 5→5), and module 4 with
        // style 9 gives 4.
        Object[][] table = {
                {1, 7, 17, "HighScoreSelectedViewHolder"}, {1, 3, 13, "RecommendedViewHolder"},
                {1, 6, 16, "RecommendedViewHolder"}, {1, 131, 131, "RecommendedViewHolder"},
                {1, 8, 18, "ConvergenceViewHolder"}, {1, 4, 14, "TodayMustReadViewHolder"},
                {1, 151, 151, "TodayMustReadViewHolder"}, {1, 133, 133, "GalleryBookViewHolder"},
                {1, 134, 134, "GalleryBookBlurViewHolder"}, {1, 135, 135, "RecommendedBlurViewHolder"},
                {1, 162, 162, "RecommendedBlurViewHolder2"}, {1, 142, 142, "ComponentCommonViewHolder"},
                {6, 601, 601, "ComponentCommonViewHolder"}, {1, 602, 602, "HorizontalBookViewHolder"},
                {6, 604, 604, "ComponentCommonCardViewHolder"}, {1, 181, 181, "ComponentCommonCardViewHolder"},
                {1, 0, 10, "HighScoreSelectedLinearLayoutViewHolder"}, {2, 0, 2, "HighScoreSelectedLinearLayoutViewHolder"},
                {3, 0, 3, "LeaderBoardMultiViewHolder"}, {3, 301, 301, "LeaderBoardViewHolderS1"},
                {3, 302, 302, "LeaderBoardViewHolderS2"}, {3, 303, 303, "LeaderBoardViewHolderS3"},
                {3, 304, 304, "LeaderBoardViewHolderS4"}, {4, 9, 4, "VideoViewHolder"},
                {5, 0, 5, "ReadPrefViewHolder"}, {6, 0, 6, "UserLikesViewHolder"}, {7, 0, 7, "AdViewHolder"},
        };
        // Holders are inflated, so they need a themed context from a created activity.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        ComponentSeizeAdapter adapter = new ComponentSeizeAdapter(null);
        List<Module> modules = new ArrayList<>();
        for (Object[] row : table) {
            Module module = new Module((int) row[0]);
            module.setStyleType((int) row[1]);
            modules.add(module);
        }
        // The list must be set before getSourceItemViewType, which reads the module at the given
        // position.
        adapter.setList(modules);
        for (int i = 0; i < table.length; i++) {
            int viewType = adapter.getSourceItemViewType(i);
            // The message names the row's module and style type, so a failure shows which row is
            // wrong.
            assertEquals("view type of " + table[i][0] + "/" + table[i][1], table[i][2], viewType);
            assertEquals("holder of " + viewType, table[i][3], adapter.onCreateTypeViewHolder(parent, viewType).getClass().getSimpleName());
        }
    }
}
