/*
 * Holds typed references to every view of the search container layout: the history, popular,
 * in-search and result lists, their boxes, the refresh layout and the empty-result text. inflate
 * creates the layout and passes it to bind. bind looks up each required view in a fixed order and
 * builds the holder only when all of them are found; otherwise it throws, naming the first absent
 * id. The root view is also exposed as the search content box.
 */
package com.qb.mango.ui.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.search.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutInSearch;

  @NonNull
  public final LinearLayout layoutSearchHint;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RecyclerView rvInSearch;

  @NonNull
  public final RecyclerView rvPopularSearch;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final LinearLayout rvSearchHistoryBox;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final LinearLayout searchContentBox;

  /**
   * Pull-to-refresh wrapper from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout smartlayout;

  @NonNull
  public final TextView tvEmptySearchData;

  private ActivitySearchContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutInSearch, @NonNull LinearLayout layoutSearchHint,
      @NonNull LinearLayout llHistory, @NonNull RecyclerView rvInSearch,
      @NonNull RecyclerView rvPopularSearch, @NonNull RecyclerView rvSearchHistory,
      @NonNull LinearLayout rvSearchHistoryBox, @NonNull RecyclerView rvSearchResult,
      @NonNull LinearLayout searchContentBox, @NonNull SmartRefreshLayout smartlayout,
      @NonNull TextView tvEmptySearchData) {
    this.rootView = rootView;
    this.layoutInSearch = layoutInSearch;
    this.layoutSearchHint = layoutSearchHint;
    this.llHistory = llHistory;
    this.rvInSearch = rvInSearch;
    this.rvPopularSearch = rvPopularSearch;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchHistoryBox = rvSearchHistoryBox;
    this.rvSearchResult = rvSearchResult;
    this.searchContentBox = searchContentBox;
    this.smartlayout = smartlayout;
    this.tvEmptySearchData = tvEmptySearchData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that is also exposed as searchContentBox.
    return rootView;
  }

  @NonNull
  public static ActivitySearchContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only lends layout params; the view is added
    // below when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it still holds the id of the view that was
    // not found. Lookups run in the order written, so when several views are missing only the
    // first is reported, e.g. if both rv_in_search and smartlayout are absent the message names
    // rv_in_search.
    missingId: {
      id = R.id.layout_in_search;
      FrameLayout layoutInSearch = rootView.findViewById(id);
      if (layoutInSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_hint;
      LinearLayout layoutSearchHint = rootView.findViewById(id);
      if (layoutSearchHint == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.rv_in_search;
      RecyclerView rvInSearch = rootView.findViewById(id);
      if (rvInSearch == null) {
        break missingId;
      }

      id = R.id.rv_popular_search;
      RecyclerView rvPopularSearch = rootView.findViewById(id);
      if (rvPopularSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = rootView.findViewById(id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_history_box;
      LinearLayout rvSearchHistoryBox = rootView.findViewById(id);
      if (rvSearchHistoryBox == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      // Taken from the root directly rather than looked up by id; this cast and the root cast
      // below throw ClassCastException if the layout root is not a LinearLayout.
      LinearLayout searchContentBox = (LinearLayout) rootView;

      id = R.id.smartlayout;
      SmartRefreshLayout smartlayout = rootView.findViewById(id);
      if (smartlayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_search_data;
      TextView tvEmptySearchData = rootView.findViewById(id);
      if (tvEmptySearchData == null) {
        break missingId;
      }

      // Reached only when every lookup above has found its view.
      return new ActivitySearchContainerBinding((LinearLayout) rootView, layoutInSearch,
          layoutSearchHint, llHistory, rvInSearch, rvPopularSearch, rvSearchHistory,
          rvSearchHistoryBox, rvSearchResult, searchContentBox, smartlayout, tvEmptySearchData);
    }
    // Converts the id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
