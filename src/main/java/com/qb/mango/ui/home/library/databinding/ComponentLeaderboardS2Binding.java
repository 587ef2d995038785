/*
 * Gives typed access to the component_leaderboard_s2 layout: a CommonTabLayout, an ImageView, a
 * RecyclerView and an option TextView under a RelativeLayout root. inflate turns the layout
 * resource into a view tree and delegates to bind; bind can also be called directly on a tree
 * inflated elsewhere, and either way every listed view must be present or no binding is returned.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.qb.mango.ui.home.library.R;

public final class ComponentLeaderboardS2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTabLayout commonTab;

  @NonNull
  public final ImageView ivBlurCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOption;

  private ComponentLeaderboardS2Binding(@NonNull RelativeLayout rootView,
      @NonNull CommonTabLayout commonTab, @NonNull ImageView ivBlurCover,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.commonTab = commonTab;
    this.ivBlurCover = ivBlurCover;
    this.recyclerView = recyclerView;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLeaderboardS2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLeaderboardS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the addView below controls attachment; it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.component_leaderboard_s2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLeaderboardS2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Lookups run in the order common_tab, iv_blur_cover, recycler_view, tv_option; when several
    // are absent only the first is reported, since later IDs are not reached.
    missingId: {
      id = R.id.common_tab;
      CommonTabLayout commonTab = rootView.findViewById(id);
      if (commonTab == null) {
        break missingId;
      }

      id = R.id.iv_blur_cover;
      ImageView ivBlurCover = rootView.findViewById(id);
      if (ivBlurCover == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      return new ComponentLeaderboardS2Binding((RelativeLayout) rootView, commonTab, ivBlurCover,
          recyclerView, tvOption);
    }
    // getResourceName gives the full package:type/entry name, so the NullPointerException message
    // points at the exact ID in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
