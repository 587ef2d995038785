/*
 * Binds the item_book_mark_layout row, whose root is a SwipeMenuLayout. Inside it sit a
 * LinearLayout book_mark_root and the TextViews book_mark_summary, book_mark_title_one and
 * tv_delete. inflate creates the row and passes it to bind. bind finds the four children by id,
 * stopping at the first one missing to throw a NullPointerException with its resource name. The
 * result is a binding whose five views are all non-null.
 */
package com.selrelio.x.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.widget.SwipeMenuLayout;
import com.selrelio.x.reader.R;

public final class ItemBookMarkLayoutBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout, so getRoot returns that class and callers can use its methods
   * without a cast. bind throws a ClassCastException if the layout's root is a different class.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout bookMarkRoot;

  @NonNull
  public final TextView bookMarkSummary;

  @NonNull
  public final TextView bookMarkTitleOne;

  @NonNull
  public final TextView tvDelete;

  private ItemBookMarkLayoutBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull LinearLayout bookMarkRoot, @NonNull TextView bookMarkSummary,
      @NonNull TextView bookMarkTitleOne, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.bookMarkRoot = bookMarkRoot;
    this.bookMarkSummary = bookMarkSummary;
    this.bookMarkTitleOne = bookMarkTitleOne;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookMarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookMarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_mark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookMarkLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // book_mark_root is a child found by id and is a separate view from the SwipeMenuLayout held
      // in rootView.
      id = R.id.book_mark_root;
      LinearLayout bookMarkRoot = rootView.findViewById(id);
      if (bookMarkRoot == null) {
        break missingId;
      }

      id = R.id.book_mark_summary;
      TextView bookMarkSummary = rootView.findViewById(id);
      if (bookMarkSummary == null) {
        break missingId;
      }

      id = R.id.book_mark_title_one;
      TextView bookMarkTitleOne = rootView.findViewById(id);
      if (bookMarkTitleOne == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      return new ItemBookMarkLayoutBinding((SwipeMenuLayout) rootView, bookMarkRoot, bookMarkSummary,
          bookMarkTitleOne, tvDelete);
    }
    // Only the first absent id is reported. If book_mark_summary is missing, book_mark_title_one
    // and tv_delete are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
