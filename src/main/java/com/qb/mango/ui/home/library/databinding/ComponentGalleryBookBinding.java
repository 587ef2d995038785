/*
 * Inflates the component_gallery_book layout and holds typed references to a Banner and five text
 * views under a RelativeLayout root. Inflation always passes through bind, which finds each
 * required view in a fixed order and throws on the first one absent.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;
import com.youth.banner.Banner;

public final class ComponentGalleryBookBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other bound views sit below it in the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bookBanner;

  @NonNull
  public final TextView bookCategory;

  @NonNull
  public final TextView bookInfo;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvTitle;

  private ComponentGalleryBookBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner bookBanner, @NonNull TextView bookCategory, @NonNull TextView bookInfo,
      @NonNull TextView bookName, @NonNull TextView tvOption, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bookBanner = bookBanner;
    this.bookCategory = bookCategory;
    this.bookInfo = bookInfo;
    this.bookName = bookName;
    this.tvOption = tvOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGalleryBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without a parent, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGalleryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; because attach is false, the call returns the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.component_gallery_book, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGalleryBookBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported.
    int id;
    // A failed lookup breaks out with id naming that view. For example, a layout without book_info
    // stops at the third check and reports book_info, leaving later ids unchecked.
    missingId: {
      id = R.id.book_banner;
      // The view under book_banner must be a Banner; any other type throws ClassCastException on
      // assignment.
      Banner bookBanner = rootView.findViewById(id);
      if (bookBanner == null) {
        break missingId;
      }

      id = R.id.book_category;
      TextView bookCategory = rootView.findViewById(id);
      if (bookCategory == null) {
        break missingId;
      }

      id = R.id.book_info;
      TextView bookInfo = rootView.findViewById(id);
      if (bookInfo == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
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

      // The cast requires the root to be a RelativeLayout.
      return new ComponentGalleryBookBinding((RelativeLayout) rootView, bookBanner, bookCategory,
          bookInfo, bookName, tvOption, tvTitle);
    }
    // The exception message carries the resource name, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
