/*
 * Binds the activity_finished layout, keeping a FrameLayout root, a RecyclerView, an empty-result
 * TextView and a PullRefreshLayout from the pullrefreshlayout library. inflate builds the view
 * tree and passes its root to bind. bind finds the three children by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public final class ActivityFinishedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView activityFinishedRv;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final PullRefreshLayout finishedRefreshLayout;

  private ActivityFinishedBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView activityFinishedRv, @NonNull TextView emptyResult,
      @NonNull PullRefreshLayout finishedRefreshLayout) {
    this.rootView = rootView;
    this.activityFinishedRv = activityFinishedRv;
    this.emptyResult = emptyResult;
    this.finishedRefreshLayout = finishedRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the layout's root; the parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.activity_finished_rv;
      RecyclerView activityFinishedRv = rootView.findViewById(id);
      if (activityFinishedRv == null) {
        break missingId;
      }

      id = R.id.empty_result;
      TextView emptyResult = rootView.findViewById(id);
      if (emptyResult == null) {
        break missingId;
      }

      // The refresh layout is found by id like any other child, so it may sit anywhere inside the
      // root, not only at the top.
      id = R.id.finished_refresh_layout;
      PullRefreshLayout finishedRefreshLayout = rootView.findViewById(id);
      if (finishedRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws a
      // ClassCastException.
      return new ActivityFinishedBinding((FrameLayout) rootView, activityFinishedRv, emptyResult,
          finishedRefreshLayout);
    }
    // Runs only after a break, with id still set to the failed lookup, and turns that id into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
