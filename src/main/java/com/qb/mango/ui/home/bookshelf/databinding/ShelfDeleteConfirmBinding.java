/*
 * Holds the cancel and confirm TextViews of the shelf_delete_confirm layout, under a LinearLayout
 * root. inflate builds the view, and bind finds both children by id, cancel first. bind throws a
 * NullPointerException naming the id when either is missing, so a returned binding always has both
 * fields set.
 */
package com.qb.mango.ui.home.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.bookshelf.R;

public final class ShelfDeleteConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelDelBooks;

  @NonNull
  public final TextView tvConfirmDelBooks;

  private ShelfDeleteConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancelDelBooks, @NonNull TextView tvConfirmDelBooks) {
    this.rootView = rootView;
    this.tvCancelDelBooks = tvCancelDelBooks;
    this.tvConfirmDelBooks = tvConfirmDelBooks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelfDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelfDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when requested; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.shelf_delete_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelfDeleteConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so the message after the block names the missing view.
    missingId: {
      id = R.id.tv_cancel_del_books;
      TextView tvCancelDelBooks = rootView.findViewById(id);
      if (tvCancelDelBooks == null) {
        break missingId;
      }

      id = R.id.tv_confirm_del_books;
      TextView tvConfirmDelBooks = rootView.findViewById(id);
      if (tvConfirmDelBooks == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ShelfDeleteConfirmBinding((LinearLayout) rootView, tvCancelDelBooks,
          tvConfirmDelBooks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
