/*
 * Holds typed references for the component_recommended_blur2 layout: an ImageView, a RecyclerView
 * and a title TextView under a RelativeLayout root. inflate creates the tree and calls bind, which
 * finds the three views by ID; callers holding an already inflated tree may call bind directly and
 * get the same checks.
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

import com.qb.mango.ui.home.library.R;

public final class ComponentRecommendedBlur2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once in bind and never reassigned, so it keeps pointing at the view found then even if the
   * tree changes later.
   */
  @NonNull
  public final ImageView ivBlurCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private ComponentRecommendedBlur2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBlurCover, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBlurCover = ivBlurCover;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRecommendedBlur2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRecommendedBlur2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root, while attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.component_recommended_blur2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRecommendedBlur2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // The lookup order iv_blur_cover, recycler_view, tv_title decides which missing ID gets
      // reported when several are absent.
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ComponentRecommendedBlur2Binding((RelativeLayout) rootView, ivBlurCover,
          recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the ID held in id when the block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
