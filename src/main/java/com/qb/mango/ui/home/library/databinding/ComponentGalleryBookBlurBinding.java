/*
 * Inflates the component_gallery_book_blur layout and holds typed references to a Banner, an
 * ImageView and four text views under a RelativeLayout root. Every inflate path ends in bind,
 * which checks the six required views in order and throws with the name of the first missing one.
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
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;
import com.youth.banner.Banner;

public final class ComponentGalleryBookBlurBinding implements ViewBinding {
  /**
   * Exposed through getRoot; unlike the child views, it is not a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bookBanner;

  @NonNull
  public final TextView bookCategory;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final ImageView ivBlurCover;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvTitle;

  private ComponentGalleryBookBlurBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner bookBanner, @NonNull TextView bookCategory, @NonNull TextView bookName,
      @NonNull ImageView ivBlurCover, @NonNull TextView tvOption, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bookBanner = bookBanner;
    this.bookCategory = bookCategory;
    this.bookName = bookName;
    this.ivBlurCover = ivBlurCover;
    this.tvOption = tvOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGalleryBookBlurBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGalleryBookBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root itself; adding it to parent
    // is left to the next step.
    View root = inflater.inflate(R.layout.component_gallery_book_blur, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGalleryBookBlurBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported.
    int id;
    // Control leaves this block only through break on a failed lookup, with id set to that view.
    // When all six views exist, the return inside ends the method.
    missingId: {
      id = R.id.book_banner;
      Banner bookBanner = rootView.findViewById(id);
      if (bookBanner == null) {
        break missingId;
      }

      id = R.id.book_category;
      TextView bookCategory = rootView.findViewById(id);
      if (bookCategory == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.iv_blur_cover;
      // iv_blur_cover must resolve to an ImageView or a subclass; any other view type throws
      // ClassCastException.
      ImageView ivBlurCover = rootView.findViewById(id);
      if (ivBlurCover == null) {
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

      // The root passed to bind must be a RelativeLayout, otherwise this cast throws.
      return new ComponentGalleryBookBlurBinding((RelativeLayout) rootView, bookBanner,
          bookCategory, bookName, ivBlurCover, tvOption, tvTitle);
    }
    // Resolves the id to its resource name so the message reads as a name; a missing tv_title, for
    // example, is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
