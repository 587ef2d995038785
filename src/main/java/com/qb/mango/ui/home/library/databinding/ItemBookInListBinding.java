/*
 * Binds the item_book_in_list layout: a ConstraintLayout root with a cover image inside a
 * CardView, four text views and one untyped view, all kept as final fields. Both inflate overloads
 * create the tree and then call bind. bind looks up the seven ids in a fixed order, starting with
 * book_category_two. If every view exists it returns a binding; otherwise it throws with the
 * resource name of the first missing id.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;

public final class ItemBookInListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookCategoryTwo;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final CardView bookCoverBox;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookStatus;

  @NonNull
  public final TextView tvBookInfo;

  /**
   * Declared as a plain View, so any view type under v_color satisfies the lookup.
   */
  @NonNull
  public final View vColor;

  private ItemBookInListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookCategoryTwo, @NonNull ImageView bookCover,
      @NonNull CardView bookCoverBox, @NonNull TextView bookName, @NonNull TextView bookStatus,
      @NonNull TextView tvBookInfo, @NonNull View vColor) {
    this.rootView = rootView;
    this.bookCategoryTwo = bookCategoryTwo;
    this.bookCover = bookCover;
    this.bookCoverBox = bookCoverBox;
    this.bookName = bookName;
    this.bookStatus = bookStatus;
    this.tvBookInfo = tvBookInfo;
    this.vColor = vColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookInListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left unattached and without container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachToRoot false makes the inflater return
    // the layout root, which bind expects. attachToParent true with a null parent cannot be
    // attached.
    View root = inflater.inflate(R.layout.item_book_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookInListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.book_category_two;
      TextView bookCategoryTwo = rootView.findViewById(id);
      if (bookCategoryTwo == null) {
        break missingId;
      }

      id = R.id.book_cover;
      ImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_cover_box;
      CardView bookCoverBox = rootView.findViewById(id);
      if (bookCoverBox == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_status;
      TextView bookStatus = rootView.findViewById(id);
      if (bookStatus == null) {
        break missingId;
      }

      id = R.id.tv_book_info;
      TextView tvBookInfo = rootView.findViewById(id);
      if (tvBookInfo == null) {
        break missingId;
      }

      id = R.id.v_color;
      // The lookup is generic and the target type is View, so this step can fail only when no view
      // with the id exists at all.
      View vColor = rootView.findViewById(id);
      if (vColor == null) {
        break missingId;
      }

      // All seven ids resolved by this point, so every field is non-null; the cast requires the
      // root of the tree to be a ConstraintLayout.
      return new ItemBookInListBinding((ConstraintLayout) rootView, bookCategoryTwo, bookCover,
          bookCoverBox, bookName, bookStatus, tvBookInfo, vColor);
    }
    // The labeled break skips the constructor call, leaving id at the first missing view; for
    // example, book_cover when book_category_two was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
