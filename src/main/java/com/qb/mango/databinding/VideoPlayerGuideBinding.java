/*
 * Binds a guide overlay layout, a RelativeLayout root with an image and two text views, held in
 * final fields. Both inflate overloads end in bind, which finds the three views in turn and throws
 * a NullPointerException naming the first absent ID, so a returned binding has every field set.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.R;

public final class VideoPlayerGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only a reference to the view: no click handling is attached in this class, so callers wire any
   * listener themselves.
   */
  @NonNull
  public final TextView guideCenterGotIt;

  @NonNull
  public final ImageView guideCenterImg;

  @NonNull
  public final TextView guideCenterTitle1;

  private VideoPlayerGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView guideCenterGotIt, @NonNull ImageView guideCenterImg,
      @NonNull TextView guideCenterTitle1) {
    this.rootView = rootView;
    this.guideCenterGotIt = guideCenterGotIt;
    this.guideCenterImg = guideCenterImg;
    this.guideCenterTitle1 = guideCenterTitle1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; addView below runs only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.video_player_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerGuideBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order is got_it, img, title_1: if the image is missing, only two lookups run and the message
    // names the guide_center_img ID.
    missingId: {
      id = R.id.guide_center_got_it;
      TextView guideCenterGotIt = (TextView) rootView.findViewById(id);
      if (guideCenterGotIt == null) {
        break missingId;
      }

      id = R.id.guide_center_img;
      ImageView guideCenterImg = (ImageView) rootView.findViewById(id);
      if (guideCenterImg == null) {
        break missingId;
      }

      id = R.id.guide_center_title_1;
      TextView guideCenterTitle1 = (TextView) rootView.findViewById(id);
      if (guideCenterTitle1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException after all three
      // lookups have passed.
      return new VideoPlayerGuideBinding((RelativeLayout) rootView, guideCenterGotIt,
          guideCenterImg, guideCenterTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
