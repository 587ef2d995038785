/*
 * Gives typed access to the five views of the bookdetail_header layout, whose root is a
 * ConstraintLayout. ActivityBookdetailBinding.bind calls bind here on the view it finds under
 * detail_header. The inflate methods serve when this layout is inflated on its own. Both paths end
 * in bind, which checks each id and builds the object.
 */
package com.qb.mango.ui.bookdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.bookdetail.R;
import com.qb.mango.widget.ForegroundImageView;

public final class BookdetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ForegroundImageView ivBlurCover;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookCategory;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookStateDesc;

  private BookdetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ForegroundImageView ivBlurCover, @NonNull ImageView ivBookCover,
      @NonNull TextView tvBookCategory, @NonNull TextView tvBookName,
      @NonNull TextView tvBookStateDesc) {
    this.rootView = rootView;
    this.ivBlurCover = ivBlurCover;
    this.ivBookCover = ivBookCover;
    this.tvBookCategory = tvBookCategory;
    this.tvBookName = tvBookName;
    this.tvBookStateDesc = tvBookStateDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookdetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root, not parent, comes back, then adds it by hand;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static BookdetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookdetail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookdetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null ends the block with id naming that view.
    missingId: {
      id = R.id.iv_blur_cover;
      // findViewById is generic, so if the view with this id is not a ForegroundImageView the
      // assignment throws ClassCastException rather than reaching the null check.
      ForegroundImageView ivBlurCover = rootView.findViewById(id);
      if (ivBlurCover == null) {
        break missingId;
      }

      id = R.id.iv_book_cover;
      ImageView ivBookCover = rootView.findViewById(id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tv_book_category;
      TextView tvBookCategory = rootView.findViewById(id);
      if (tvBookCategory == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_state_desc;
      TextView tvBookStateDesc = rootView.findViewById(id);
      if (tvBookStateDesc == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, so this binding accepts only a tree whose root is of that type.
      return new BookdetailHeaderBinding((ConstraintLayout) rootView, ivBlurCover, ivBookCover,
          tvBookCategory, tvBookName, tvBookStateDesc);
    }
    // Reached only after a break; getResourceName turns the stored id back into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
