/*
 * Wraps the inflated ranking-charts layout, a LinearLayout root holding a vertical tab strip and a
 * pull-to-load list. The inflate overloads build the view tree and hand it to bind. bind looks up
 * both children by id and fails fast if either is absent, so callers get a binding whose public
 * fields are all non-null.
 */
package com.qb.mango.ui.ranking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.ranking.R;
import com.qb.mango.widget.PullLoadRecyclerView;
import com.qb.mango.widget.tab.VerticalTabLayout;

public final class ActivityRankingChartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalTabLayout rankingTabLayout;

  @NonNull
  public final PullLoadRecyclerView rvRankBook;

  private ActivityRankingChartsBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalTabLayout rankingTabLayout, @NonNull PullLoadRecyclerView rvRankBook) {
    this.rootView = rootView;
    this.rankingTabLayout = rankingTabLayout;
    this.rvRankBook = rvRankBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and, when asked, added to the parent afterwards. A
    // true attachToParent therefore needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_ranking_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingChartsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last id tried, so breaking out of this block lets the code below name exactly
    // the view that was missing.
    missingId: {
      id = R.id.ranking_tab_layout;
      VerticalTabLayout rankingTabLayout = rootView.findViewById(id);
      if (rankingTabLayout == null) {
        break missingId;
      }

      id = R.id.rv_rank_book;
      PullLoadRecyclerView rvRankBook = rootView.findViewById(id);
      if (rvRankBook == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRankingChartsBinding((LinearLayout) rootView, rankingTabLayout,
          rvRankBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
