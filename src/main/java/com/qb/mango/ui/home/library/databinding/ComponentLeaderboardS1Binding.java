/*
 * Turns the component_leaderboard_s1 layout into typed view references: inflate builds the tree
 * from the layout resource and passes its root to bind, which finds a RecyclerView, a
 * SegmentTabLayout and two TextViews by ID. Both entry points end in the same lookups, so a layout
 * lacking any of these IDs fails the same way whichever one is used.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.qb.mango.ui.home.library.R;

public final class ComponentLeaderboardS1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SegmentTabLayout segmentTab;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvTitle;

  private ComponentLeaderboardS1Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SegmentTabLayout segmentTab,
      @NonNull TextView tvOption, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.segmentTab = segmentTab;
    this.tvOption = tvOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLeaderboardS1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLeaderboardS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so its layout params shape the root, but attach is forced false and done
    // below only on request; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_leaderboard_s1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLeaderboardS1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.segment_tab;
      SegmentTabLayout segmentTab = rootView.findViewById(id);
      if (segmentTab == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ComponentLeaderboardS1Binding((RelativeLayout) rootView, recyclerView, segmentTab,
          tvOption, tvTitle);
    }
    // id still holds the last ID tried: if tv_option is absent the message names it, and tv_title
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
