/*
 * Exposes the views of the activity_recently_read layout: the root FrameLayout and the
 * PullLoadRecyclerView rv_weekly_read. The root is exposed both as the root and as
 * activityWeekRecordPullRefreshBox. Both inflate overloads end in bind, which performs the single
 * id lookup.
 */
package com.qb.mango.ui.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.record.R;
import com.qb.mango.widget.PullLoadRecyclerView;

public final class ActivityRecentlyReadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityWeekRecordPullRefreshBox;

  @NonNull
  public final PullLoadRecyclerView rvWeeklyRead;

  private ActivityRecentlyReadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityWeekRecordPullRefreshBox,
      @NonNull PullLoadRecyclerView rvWeeklyRead) {
    this.rootView = rootView;
    this.activityWeekRecordPullRefreshBox = activityWeekRecordPullRefreshBox;
    this.rvWeeklyRead = rvWeeklyRead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentlyReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentlyReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from that parent.
    // Attaching is then done by addView, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.activity_recently_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentlyReadBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout rootLayout = (FrameLayout) rootView;
    PullLoadRecyclerView rvWeeklyRead = rootView.findViewById(R.id.rv_weekly_read);
    // A layout without rv_weekly_read fails at once, with the missing resource name in the
    // message.
    if (rvWeeklyRead == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rv_weekly_read);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The pull-refresh box is the root itself, not a child, so both fields hold the same view.
    FrameLayout activityWeekRecordPullRefreshBox = rootLayout;

    return new ActivityRecentlyReadBinding((FrameLayout) rootView,
        activityWeekRecordPullRefreshBox, rvWeeklyRead);
  }
}
