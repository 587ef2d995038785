/*
 * Wraps the activity_video_list layout: a LinearLayout root holding a PullLoadRecyclerView and a
 * TabLayout. inflate builds the root, and bind resolves the list first and the tabs second. A
 * binding is returned only when both views are present, and the first missing one is reported by
 * name.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.qb.mango.R;
import com.qb.mango.widget.PullLoadRecyclerView;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullLoadRecyclerView rvVideoList;

  @NonNull
  public final TabLayout tabLayoutVideoList;

  private ActivityVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull PullLoadRecyclerView rvVideoList, @NonNull TabLayout tabLayoutVideoList) {
    this.rootView = rootView;
    this.rvVideoList = rvVideoList;
    this.tabLayoutVideoList = tabLayoutVideoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent can still supply layout parameters. When
    // attachToParent is true, addView attaches the root and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. If only the TabLayout is missing, the list
    // lookup passes, id is then set to tabLayout_video_list, and the break makes the exception
    // name that id.
    missingId: {
      id = R.id.rv_video_list;
      PullLoadRecyclerView rvVideoList = rootView.findViewById(id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.tabLayout_video_list;
      TabLayout tabLayoutVideoList = rootView.findViewById(id);
      if (tabLayoutVideoList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityVideoListBinding((LinearLayout) rootView, rvVideoList, tabLayoutVideoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
