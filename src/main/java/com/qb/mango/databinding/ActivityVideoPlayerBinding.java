/*
 * Wraps the activity_video_player layout: a FrameLayout root, which is also exposed as
 * activityVideoBox, plus a RecyclerView found by id. bind does one lookup and throws if the
 * RecyclerView is absent. Otherwise both frame fields point at the same root object.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, so anything done to one, such as adding children, is seen through the
   * other.
   */
  @NonNull
  public final FrameLayout activityVideoBox;

  @NonNull
  public final RecyclerView activityVideoPlayerRv;

  private ActivityVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityVideoBox, @NonNull RecyclerView activityVideoPlayerRv) {
    this.rootView = rootView;
    this.activityVideoBox = activityVideoBox;
    this.activityVideoPlayerRv = activityVideoPlayerRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attachment is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_video_player_rv;
      RecyclerView activityVideoPlayerRv = rootView.findViewById(id);
      if (activityVideoPlayerRv == null) {
        break missingId;
      }

      // No lookup here: the box is the root view itself, so it cannot be missing and needs no null
      // check.
      FrameLayout activityVideoBox = (FrameLayout) rootView;

      return new ActivityVideoPlayerBinding((FrameLayout) rootView, activityVideoBox, activityVideoPlayerRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
