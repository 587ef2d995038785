/*
 * Wraps the item_feedback_img layout: a FrameLayout root with two ImageViews, found as the delete
 * view and the image view. bind looks up the delete view first and the image second, and returns a
 * binding only if both exist. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.R;

public final class ItemFeedbackImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteFeedbackImg;

  @NonNull
  public final ImageView feedbackImg;

  private ItemFeedbackImgBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView deleteFeedbackImg, @NonNull ImageView feedbackImg) {
    this.rootView = rootView;
    this.deleteFeedbackImg = deleteFeedbackImg;
    this.feedbackImg = feedbackImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters without being attached to. addView attaches only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackImgBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks sets which id is reported. If both images are missing, only
    // delete_feedback_img is named, because the first failure breaks out immediately.
    missingId: {
      id = R.id.delete_feedback_img;
      ImageView deleteFeedbackImg = rootView.findViewById(id);
      if (deleteFeedbackImg == null) {
        break missingId;
      }

      id = R.id.feedback_img;
      ImageView feedbackImg = rootView.findViewById(id);
      if (feedbackImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemFeedbackImgBinding((FrameLayout) rootView, deleteFeedbackImg, feedbackImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
