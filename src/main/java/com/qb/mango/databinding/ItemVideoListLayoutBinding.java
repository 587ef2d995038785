/*
 * Wraps one inflated list-item layout in an object whose final fields point straight at its cover
 * image, its two title texts and its three tag texts, so callers skip repeated findViewById calls.
 * Both inflate overloads end in bind, which looks each child up by ID in a fixed order and stops
 * at the first one that is absent, throwing with that ID's resource name. The only constructor is
 * private, so every instance comes from bind after all six lookups succeed.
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

public final class ItemVideoListLayoutBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, and the one getRoot hands back for adding to a list row
   * or container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemVideoListVideoCover;

  @NonNull
  public final TextView itemVideoListVideoMainTitle;

  @NonNull
  public final TextView itemVideoListVideoSubTitle;

  @NonNull
  public final TextView itemVideoListVideoTagOne;

  @NonNull
  public final TextView itemVideoListVideoTagThree;

  @NonNull
  public final TextView itemVideoListVideoTagTwo;

  private ItemVideoListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemVideoListVideoCover, @NonNull TextView itemVideoListVideoMainTitle,
      @NonNull TextView itemVideoListVideoSubTitle, @NonNull TextView itemVideoListVideoTagOne,
      @NonNull TextView itemVideoListVideoTagThree, @NonNull TextView itemVideoListVideoTagTwo) {
    this.rootView = rootView;
    this.itemVideoListVideoCover = itemVideoListVideoCover;
    this.itemVideoListVideoMainTitle = itemVideoListVideoMainTitle;
    this.itemVideoListVideoSubTitle = itemVideoListVideoSubTitle;
    this.itemVideoListVideoTagOne = itemVideoListVideoTagOne;
    this.itemVideoListVideoTagThree = itemVideoListVideoTagThree;
    this.itemVideoListVideoTagTwo = itemVideoListVideoTagTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are dropped and the view
    // is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent, and the parent, when given, only supplies layout params. Attaching is then done by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of this block on null, so reaching the return means all six views
    // exist. Lookups run in the order listed: if both the tag_one and tag_two views are absent,
    // the error names the tag_one ID.
    missingId: {
      id = R.id.item_video_list_video_cover;
      ImageView itemVideoListVideoCover = (ImageView) rootView.findViewById(id);
      if (itemVideoListVideoCover == null) {
        break missingId;
      }

      id = R.id.item_video_list_video_main_title;
      TextView itemVideoListVideoMainTitle = (TextView) rootView.findViewById(id);
      if (itemVideoListVideoMainTitle == null) {
        break missingId;
      }

      id = R.id.item_video_list_video_sub_title;
      TextView itemVideoListVideoSubTitle = (TextView) rootView.findViewById(id);
      if (itemVideoListVideoSubTitle == null) {
        break missingId;
      }

      id = R.id.item_video_list_video_tag_one;
      TextView itemVideoListVideoTagOne = (TextView) rootView.findViewById(id);
      if (itemVideoListVideoTagOne == null) {
        break missingId;
      }

      id = R.id.item_video_list_video_tag_three;
      TextView itemVideoListVideoTagThree = (TextView) rootView.findViewById(id);
      if (itemVideoListVideoTagThree == null) {
        break missingId;
      }

      id = R.id.item_video_list_video_tag_two;
      TextView itemVideoListVideoTagTwo = (TextView) rootView.findViewById(id);
      if (itemVideoListVideoTagTwo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of another class fails here with
      // ClassCastException rather than with the missing-view message.
      return new ItemVideoListLayoutBinding((RelativeLayout) rootView, itemVideoListVideoCover,
          itemVideoListVideoMainTitle, itemVideoListVideoSubTitle, itemVideoListVideoTagOne,
          itemVideoListVideoTagThree, itemVideoListVideoTagTwo);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, so the message
    // names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
