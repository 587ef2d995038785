/*
 * Binds the cover image, name, score and CardView cover box of item_author_other_book under a
 * FrameLayout root. Each call to inflate or bind makes a new object for one view tree, so every
 * inflated item gets its own binding. bind rejects any tree that lacks one of the four ids.
 */
package com.qb.mango.ui.bookdetail.databinding;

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

import com.qb.mango.ui.bookdetail.R;

public final class ItemAuthorOtherBookBinding implements ViewBinding {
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

  private ItemAuthorOtherBookBinding(@NonNull FrameLayout rootView, @NonNull ImageView bookCover,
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
  public static ItemAuthorOtherBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false keeps the parent's layout params on the item while
   * leaving attachment to the caller; RecyclerView adapters must use false, since RecyclerView
   * adds item views itself.
   */
  @NonNull
  public static ItemAuthorOtherBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_author_other_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorOtherBookBinding bind(@NonNull View rootView) {
    int id;
    // The first id whose lookup returns null breaks out of this block, skipping the return below.
    missingId: {
      id = R.id.book_cover;
      ImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_score;
      TextView bookScore = rootView.findViewById(id);
      if (bookScore == null) {
        break missingId;
      }

      // The resource id is layout_type_1_cover_box, and the field is its camel-case form,
      // layoutType1CoverBox.
      id = R.id.layout_type_1_cover_box;
      CardView layoutType1CoverBox = rootView.findViewById(id);
      if (layoutType1CoverBox == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemAuthorOtherBookBinding((FrameLayout) rootView, bookCover, bookName, bookScore,
          layoutType1CoverBox);
    }
    // Example: if book_score is missing, id holds R.id.book_score at the break, its resource name
    // is looked up, and layout_type_1_cover_box is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
