/*
 * Binds the item_book_layout_type_1 layout, a FrameLayout root with four required children, to
 * typed final fields. Both inflate overloads create the tree and delegate to bind, which finds the
 * children by ID in order and throws on the first one that is missing, so any returned binding has
 * every field set.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;

public final class ItemBookLayoutType1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookScore;

  @NonNull
  public final CardView layoutType1CoverBox;

  private ItemBookLayoutType1Binding(@NonNull FrameLayout rootView, @NonNull ImageView bookCover,
      @NonNull TextView bookName, @NonNull TextView bookScore,
      @NonNull CardView layoutType1CoverBox) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.bookScore = bookScore;
    this.layoutType1CoverBox = layoutType1CoverBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookLayoutType1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookLayoutType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not parent, is returned. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_layout_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookLayoutType1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the view that was searched for. With
    // book_score absent, for example, book_cover and book_name are found, then id stays
    // R.id.book_score.
    missingId: {
      id = R.id.book_cover;
      ImageView bookCover = (ImageView) rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = (TextView) rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_score;
      TextView bookScore = (TextView) rootView.findViewById(id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.layout_type_1_cover_box;
      CardView layoutType1CoverBox = (CardView) rootView.findViewById(id);
      if (layoutType1CoverBox == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the view given to bind is of another
      // class.
      return new ItemBookLayoutType1Binding((FrameLayout) rootView, bookCover, bookName, bookScore,
          layoutType1CoverBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
