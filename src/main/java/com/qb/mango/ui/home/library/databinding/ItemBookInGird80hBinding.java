/*
 * Binds the item_book_in_gird_80h layout, keeping its cover image, the card holding it, a name
 * text view and a score text view in final fields. Both inflate overloads pass the inflated item
 * to bind, which resolves the four children by ID in order and either returns a complete binding
 * or throws naming the first absent ID.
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

public final class ItemBookInGird80hBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before building the binding, so the layout's root
   * must be one or a ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final CardView bookCoverBox;

  @NonNull
  public final TextView bookName;

  /**
   * Unlike the other grid items, this layout has a book_score view and no book_fever view.
   */
  @NonNull
  public final TextView bookScore;

  private ItemBookInGird80hBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookCover, @NonNull CardView bookCoverBox, @NonNull TextView bookName,
      @NonNull TextView bookScore) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookCoverBox = bookCoverBox;
    this.bookName = bookName;
    this.bookScore = bookScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookInGird80hBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookInGird80hBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand when requested, so bind receives the item
    // itself; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_book_in_gird_80h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookInGird80hBinding bind(@NonNull View rootView) {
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

      return new ItemBookInGird80hBinding((ConstraintLayout) rootView, bookCover, bookCoverBox,
          bookName, bookScore);
    }
    // Example: if book_score is missing, the first three lookups succeed, the fourth breaks out
    // with id set to R.id.book_score, and that ID's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
