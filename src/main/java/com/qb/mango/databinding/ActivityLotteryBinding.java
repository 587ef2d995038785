/*
 * Binds the activity_lottery layout: a LinearLayout root, back and share ImageViews, a FrameLayout
 * container and a title TextView. inflate creates the view tree without attaching it, then calls
 * bind. bind finds the four children by id in order and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.R;

public final class ActivityLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLotteryBack;

  @NonNull
  public final ImageView ivLotteryShare;

  @NonNull
  public final FrameLayout lotteryWebContainer;

  @NonNull
  public final TextView tvLotteryTitle;

  /**
   * The constructor is private, so a binding exists only when bind has found all four children.
   */
  private ActivityLotteryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLotteryBack,
      @NonNull ImageView ivLotteryShare, @NonNull FrameLayout lotteryWebContainer,
      @NonNull TextView tvLotteryTitle) {
    this.rootView = rootView;
    this.ivLotteryBack = ivLotteryBack;
    this.ivLotteryShare = ivLotteryShare;
    this.lotteryWebContainer = lotteryWebContainer;
    this.tvLotteryTitle = tvLotteryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root reaches bind. The parent must be
    // non-null if attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLotteryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_lottery_back;
      ImageView ivLotteryBack = rootView.findViewById(id);
      if (ivLotteryBack == null) {
        break missingId;
      }

      id = R.id.iv_lottery_share;
      ImageView ivLotteryShare = rootView.findViewById(id);
      if (ivLotteryShare == null) {
        break missingId;
      }

      // lottery_web_container is a plain FrameLayout; this binding only locates it and adds
      // nothing to it.
      id = R.id.lottery_web_container;
      FrameLayout lotteryWebContainer = rootView.findViewById(id);
      if (lotteryWebContainer == null) {
        break missingId;
      }

      id = R.id.tv_lottery_title;
      TextView tvLotteryTitle = rootView.findViewById(id);
      if (tvLotteryTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ActivityLotteryBinding((LinearLayout) rootView, ivLotteryBack, ivLotteryShare,
          lotteryWebContainer, tvLotteryTitle);
    }
    // Runs only after a break, and names the first id, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
