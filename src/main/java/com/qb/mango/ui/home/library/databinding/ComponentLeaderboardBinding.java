/*
 * Binds the component_leaderboard layout: a RelativeLayout root with three TextViews, a
 * FrameLayout container and a SegmentTabLayout. The inflate overloads create the tree and pass it
 * to bind, which resolves five IDs in a fixed order and constructs the binding only when none is
 * missing. The first null lookup exits the labeled block with id still holding that view's ID, and
 * its resource name becomes the NullPointerException message. A layout missing several views
 * therefore reports only the earliest in the order.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;
import com.qb.mango.widget.tablayout.SegmentTabLayout;

public final class ComponentLeaderboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView componentLayout2Title;

  @NonNull
  public final TextView componentTitle2;

  @NonNull
  public final FrameLayout leaderBoardContainer;

  @NonNull
  public final SegmentTabLayout leaderBoardTab;

  @NonNull
  public final TextView operationTv;

  private ComponentLeaderboardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView componentLayout2Title, @NonNull TextView componentTitle2,
      @NonNull FrameLayout leaderBoardContainer, @NonNull SegmentTabLayout leaderBoardTab,
      @NonNull TextView operationTv) {
    this.rootView = rootView;
    this.componentLayout2Title = componentLayout2Title;
    this.componentTitle2 = componentTitle2;
    this.leaderBoardContainer = leaderBoardContainer;
    this.leaderBoardTab = leaderBoardTab;
    this.operationTv = operationTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLeaderboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The title field is read from component_layout_2_title, checked first. If it and
      // operation_tv were both missing, the message would name component_layout_2_title.
      id = R.id.component_layout_2_title;
      TextView componentLayout2Title = rootView.findViewById(id);
      if (componentLayout2Title == null) {
        break missingId;
      }

      id = R.id.component_title_2;
      TextView componentTitle2 = rootView.findViewById(id);
      if (componentTitle2 == null) {
        break missingId;
      }

      id = R.id.leader_board_container;
      FrameLayout leaderBoardContainer = rootView.findViewById(id);
      if (leaderBoardContainer == null) {
        break missingId;
      }

      id = R.id.leader_board_tab;
      // leader_board_tab must be a SegmentTabLayout or subclass in this layout. A different widget
      // under that ID throws ClassCastException on this assignment rather than reaching the null
      // check.
      SegmentTabLayout leaderBoardTab = rootView.findViewById(id);
      if (leaderBoardTab == null) {
        break missingId;
      }

      id = R.id.operation_tv;
      TextView operationTv = rootView.findViewById(id);
      if (operationTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, matching the @NonNull
      // constructor parameters.
      return new ComponentLeaderboardBinding((RelativeLayout) rootView, componentLayout2Title,
          componentTitle2, leaderBoardContainer, leaderBoardTab, operationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
