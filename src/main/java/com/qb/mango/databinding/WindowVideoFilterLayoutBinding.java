/*
 * Binds a video filter window, a RelativeLayout root holding a LinearLayout container, two
 * RecyclerViews and four text views, to final fields. Both inflate overloads end in bind, which
 * finds the seven views in order and builds the binding only when none is null. It holds
 * references only: no adapters, listeners or text are set here, so callers configure the lists and
 * buttons after bind returns.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.R;

public final class WindowVideoFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up as a LinearLayout; a view of another class under this ID throws ClassCastException
   * in bind instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout videoFilterBottomContainer;

  @NonNull
  public final RecyclerView videoFilterFemaleRv;

  @NonNull
  public final RecyclerView videoFilterMaleRv;

  @NonNull
  public final TextView videoFilterOptionConfirm;

  @NonNull
  public final TextView videoFilterOptionReset;

  @NonNull
  public final TextView videoFilterTagFemaleLikes;

  @NonNull
  public final TextView videoFilterTagMaleLikes;

  private WindowVideoFilterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout videoFilterBottomContainer, @NonNull RecyclerView videoFilterFemaleRv,
      @NonNull RecyclerView videoFilterMaleRv, @NonNull TextView videoFilterOptionConfirm,
      @NonNull TextView videoFilterOptionReset, @NonNull TextView videoFilterTagFemaleLikes,
      @NonNull TextView videoFilterTagMaleLikes) {
    this.rootView = rootView;
    this.videoFilterBottomContainer = videoFilterBottomContainer;
    this.videoFilterFemaleRv = videoFilterFemaleRv;
    this.videoFilterMaleRv = videoFilterMaleRv;
    this.videoFilterOptionConfirm = videoFilterOptionConfirm;
    this.videoFilterOptionReset = videoFilterOptionReset;
    this.videoFilterTagFemaleLikes = videoFilterTagFemaleLikes;
    this.videoFilterTagMaleLikes = videoFilterTagMaleLikes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowVideoFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowVideoFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; the parent, if any, only
    // supplies layout params, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.window_video_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowVideoFilterLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this block. For example, with the male list missing, two
    // lookups succeed and the message names video_filter_male_rv; confirm, reset and the tag views
    // are never searched.
    missingId: {
      id = R.id.video_filter_bottom_container;
      LinearLayout videoFilterBottomContainer = (LinearLayout) rootView.findViewById(id);
      if (videoFilterBottomContainer == null) {
        break missingId;
      }

      id = R.id.video_filter_female_rv;
      RecyclerView videoFilterFemaleRv = (RecyclerView) rootView.findViewById(id);
      if (videoFilterFemaleRv == null) {
        break missingId;
      }

      id = R.id.video_filter_male_rv;
      RecyclerView videoFilterMaleRv = (RecyclerView) rootView.findViewById(id);
      if (videoFilterMaleRv == null) {
        break missingId;
      }

      id = R.id.video_filter_option_confirm;
      TextView videoFilterOptionConfirm = (TextView) rootView.findViewById(id);
      if (videoFilterOptionConfirm == null) {
        break missingId;
      }

      id = R.id.video_filter_option_reset;
      TextView videoFilterOptionReset = (TextView) rootView.findViewById(id);
      if (videoFilterOptionReset == null) {
        break missingId;
      }

      id = R.id.video_filter_tag_female_likes;
      TextView videoFilterTagFemaleLikes = (TextView) rootView.findViewById(id);
      if (videoFilterTagFemaleLikes == null) {
        break missingId;
      }

      id = R.id.video_filter_tag_male_likes;
      TextView videoFilterTagMaleLikes = (TextView) rootView.findViewById(id);
      if (videoFilterTagMaleLikes == null) {
        break missingId;
      }

      // All seven children exist by this point; the root cast to RelativeLayout is the last check.
      return new WindowVideoFilterLayoutBinding((RelativeLayout) rootView,
          videoFilterBottomContainer, videoFilterFemaleRv, videoFilterMaleRv,
          videoFilterOptionConfirm, videoFilterOptionReset, videoFilterTagFemaleLikes,
          videoFilterTagMaleLikes);
    }
    // Reached only through a break, so id is the failed lookup's ID; getResourceName expands it to
    // its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
