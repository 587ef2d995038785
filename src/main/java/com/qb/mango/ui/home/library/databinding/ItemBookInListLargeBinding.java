/*
 * Binds the item_book_in_list_large layout, a ConstraintLayout root with a cover image in a
 * CardView, three text views and one plain view. Its fields are close to those of the list
 * binding, but it has book_info where that binding has book_status and tv_book_info. inflate
 * builds the tree and defers to bind. bind checks the six ids in a fixed order and returns a
 * binding only when all are present, otherwise throwing with the first missing resource name.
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

public final class ItemBookInListLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookCategoryTwo;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final CardView bookCoverBox;

  @NonNull
  public final TextView bookInfo;

  @NonNull
  public final TextView bookName;

  /**
   * Any view type is accepted here because the field and lookup use the base View type.
   */
  @NonNull
  public final View vColor;

  private ItemBookInListLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookCategoryTwo, @NonNull ImageView bookCover,
      @NonNull CardView bookCoverBox, @NonNull TextView bookInfo, @NonNull TextView bookName,
      @NonNull View vColor) {
    this.rootView = rootView;
    this.bookCategoryTwo = bookCategoryTwo;
    this.bookCover = bookCover;
    this.bookCoverBox = bookCoverBox;
    this.bookInfo = bookInfo;
    this.bookName = bookName;
    this.vColor = vColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookInListLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookInListLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root passed on to bind.
    // Attachment happens only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book_in_list_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookInListLargeBinding bind(@NonNull View rootView) {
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

      id = R.id.v_color;
      View vColor = rootView.findViewById(id);
      if (vColor == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast requires the root of the tree to be a
      // ConstraintLayout.
      return new ItemBookInListLargeBinding((ConstraintLayout) rootView, bookCategoryTwo, bookCover,
          bookCoverBox, bookInfo, bookName, vColor);
    }
    // id holds the first id in lookup order that was absent; if only book_info is missing, the
    // first three lookups pass and book_info is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
