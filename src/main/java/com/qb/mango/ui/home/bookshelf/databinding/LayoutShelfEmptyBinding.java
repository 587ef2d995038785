/*
 * Holds typed references for layout_shelf_empty, a PullRefreshLayout root containing a
 * NestedScrollView, a header, the hot-recommend block with its RecyclerView, and a go-library
 * TextView. bind takes the refresh layout from the root itself and finds the other views by id in
 * a fixed order. It throws a NullPointerException naming the first id not found.
 */
package com.qb.mango.ui.home.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.bookshelf.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public final class LayoutShelfEmptyBinding implements ViewBinding {
  @NonNull
  private final PullRefreshLayout rootView;

  /**
   * The same instance as rootView: this view is the root itself, not a child found by id.
   */
  @NonNull
  public final PullRefreshLayout emptyShelfRefreshLayout;

  @NonNull
  public final NestedScrollView emptyShelfScroll;

  @NonNull
  public final LinearLayout llEmptyShelfHeader;

  @NonNull
  public final LinearLayout llHotRecommend;

  @NonNull
  public final RecyclerView rvHotRecommend;

  @NonNull
  public final TextView tvGoLibrary;

  private LayoutShelfEmptyBinding(@NonNull PullRefreshLayout rootView,
      @NonNull PullRefreshLayout emptyShelfRefreshLayout,
      @NonNull NestedScrollView emptyShelfScroll, @NonNull LinearLayout llEmptyShelfHeader,
      @NonNull LinearLayout llHotRecommend, @NonNull RecyclerView rvHotRecommend,
      @NonNull TextView tvGoLibrary) {
    this.rootView = rootView;
    this.emptyShelfRefreshLayout = emptyShelfRefreshLayout;
    this.emptyShelfScroll = emptyShelfScroll;
    this.llEmptyShelfHeader = llEmptyShelfHeader;
    this.llHotRecommend = llHotRecommend;
    this.rvHotRecommend = rvHotRecommend;
    this.tvGoLibrary = tvGoLibrary;
  }

  @Override
  @NonNull
  public PullRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShelfEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShelfEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.layout_shelf_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShelfEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast rather than searched for, so a root of another type fails here with a
      // ClassCastException before any lookup runs.
      PullRefreshLayout emptyShelfRefreshLayout = (PullRefreshLayout) rootView;

      // Each id is stored before its lookup, so a break leaves the failing id for the error
      // message.
      id = R.id.empty_shelf_scroll;
      NestedScrollView emptyShelfScroll = rootView.findViewById(id);
      if (emptyShelfScroll == null) {
        break missingId;
      }

      id = R.id.ll_empty_shelf_header;
      LinearLayout llEmptyShelfHeader = rootView.findViewById(id);
      if (llEmptyShelfHeader == null) {
        break missingId;
      }

      id = R.id.ll_hot_recommend;
      LinearLayout llHotRecommend = rootView.findViewById(id);
      if (llHotRecommend == null) {
        break missingId;
      }

      id = R.id.rv_hot_recommend;
      RecyclerView rvHotRecommend = rootView.findViewById(id);
      if (rvHotRecommend == null) {
        break missingId;
      }

      id = R.id.tv_go_library;
      TextView tvGoLibrary = rootView.findViewById(id);
      if (tvGoLibrary == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded.
      return new LayoutShelfEmptyBinding((PullRefreshLayout) rootView, emptyShelfRefreshLayout,
          emptyShelfScroll, llEmptyShelfHeader, llHotRecommend, rvHotRecommend, tvGoLibrary);
    }
    // getResourceName converts the stored id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
