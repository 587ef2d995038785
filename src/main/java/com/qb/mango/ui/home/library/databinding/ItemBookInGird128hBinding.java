/*
 * Holds typed references to the cover image, its card container and two text views of the
 * item_book_in_gird_128h layout, so each cell can fill them without repeated lookups. Both inflate
 * overloads end in bind, which finds the four children by ID in a fixed order and either returns a
 * complete instance or throws naming the first absent ID.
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

public final class ItemBookInGird128hBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's root must be one or a
   * ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final CardView bookCoverBox;

  @NonNull
  public final TextView bookFever;

  @NonNull
  public final TextView bookName;

  private ItemBookInGird128hBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookCover, @NonNull CardView bookCoverBox, @NonNull TextView bookFever,
      @NonNull TextView bookName) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookCoverBox = bookCoverBox;
    this.bookFever = bookFever;
    this.bookName = bookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookInGird128hBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookInGird128hBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand when asked, so the root given
    // to bind is the item itself and not the parent; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_book_in_gird_128h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookInGird128hBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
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

      id = R.id.book_fever;
      TextView bookFever = rootView.findViewById(id);
      if (bookFever == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      return new ItemBookInGird128hBinding((ConstraintLayout) rootView, bookCover, bookCoverBox,
          bookFever, bookName);
    }
    // Example: with book_cover and book_cover_box present but book_fever absent, the third check
    // breaks out, id holds R.id.book_fever, and its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
