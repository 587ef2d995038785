/*
 * Inflates the item_book_in_search layout and holds typed references to its six id-bearing child
 * views, so callers avoid repeated findViewById calls. Both inflate overloads end in bind, which
 * looks up each view under the root in a fixed order and builds the binding only when all six are
 * found. Otherwise it throws a NullPointerException naming the first missing id. The fields are
 * final and set once in the private constructor, so a binding stays tied to the view tree it was
 * created from.
 */
package com.qb.mango.ui.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.search.R;

public final class ItemBookInSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final FrameLayout bookInSearchMain;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookStatus;

  @NonNull
  public final TextView bookSummary;

  @NonNull
  public final TextView tvPoint;

  private ItemBookInSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookCover,
      @NonNull FrameLayout bookInSearchMain, @NonNull TextView bookName,
      @NonNull TextView bookStatus, @NonNull TextView bookSummary, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookInSearchMain = bookInSearchMain;
    this.bookName = bookName;
    this.bookStatus = bookStatus;
    this.bookSummary = bookSummary;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookInSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookInSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while leaving attachment to the next step. When attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_book_in_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookInSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.book_cover;
      ImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_in_search_main;
      FrameLayout bookInSearchMain = rootView.findViewById(id);
      if (bookInSearchMain == null) {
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

      id = R.id.book_summary;
      TextView bookSummary = rootView.findViewById(id);
      if (bookSummary == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all six
      // children were found.
      return new ItemBookInSearchBinding((RelativeLayout) rootView, bookCover, bookInSearchMain,
          bookName, bookStatus, bookSummary, tvPoint);
    }
    // Reached only by a break, so id holds the first lookup that returned null. For example, if
    // book_cover exists but book_in_search_main does not, the message names book_in_search_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
