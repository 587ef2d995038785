/*
 * Binds the item_book_layout_type_601 layout, a ConstraintLayout root with seven required
 * children, to typed final fields. The inflate overloads produce the tree and hand it to bind,
 * which also accepts a tree built elsewhere. bind finds each child by ID in a fixed order and
 * throws a NullPointerException naming the first one missing, so an instance never holds a null
 * view.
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

public final class ItemBookLayoutType601Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookCategory;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final CardView bookCoverBox;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookStatus;

  @NonNull
  public final TextView bookSummary;

  @NonNull
  public final View vColor;

  private ItemBookLayoutType601Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookCategory, @NonNull ImageView bookCover,
      @NonNull CardView bookCoverBox, @NonNull TextView bookName, @NonNull TextView bookStatus,
      @NonNull TextView bookSummary, @NonNull View vColor) {
    this.rootView = rootView;
    this.bookCategory = bookCategory;
    this.bookCover = bookCover;
    this.bookCoverBox = bookCoverBox;
    this.bookName = bookName;
    this.bookStatus = bookStatus;
    this.bookSummary = bookSummary;
    this.vColor = vColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookLayoutType601Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookLayoutType601Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is what comes back. Attaching is left to the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_layout_type_601, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookLayoutType601Binding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so after a break it holds the missing view's ID. With
    // book_summary absent, five lookups succeed and the message names book_summary.
    missingId: {
      id = R.id.book_category;
      TextView bookCategory = (TextView) rootView.findViewById(id);
      if (bookCategory == null) {
        break missingId;
      }

      id = R.id.book_cover;
      ImageView bookCover = (ImageView) rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_cover_box;
      CardView bookCoverBox = (CardView) rootView.findViewById(id);
      if (bookCoverBox == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = (TextView) rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_status;
      TextView bookStatus = (TextView) rootView.findViewById(id);
      if (bookStatus == null) {
        break missingId;
      }

      id = R.id.book_summary;
      TextView bookSummary = (TextView) rootView.findViewById(id);
      if (bookSummary == null) {
        break missingId;
      }

      id = R.id.v_color;
      // Found as a plain View with no cast, so any widget class under this ID passes; only its
      // absence fails.
      View vColor = rootView.findViewById(id);
      if (vColor == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is given a root of another
      // class.
      return new ItemBookLayoutType601Binding((ConstraintLayout) rootView, bookCategory, bookCover,
          bookCoverBox, bookName, bookStatus, bookSummary, vColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
