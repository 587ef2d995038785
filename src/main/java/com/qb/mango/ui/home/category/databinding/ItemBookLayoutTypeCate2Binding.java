/*
 * Binds one row of the book list: a cover image inside a card, name, status and summary text, an
 * ad container and the row's relative layout, all held as final fields beside a FrameLayout root.
 * inflate builds the row from its layout, and bind finds the seven children by id in a fixed
 * order. It stops at the first one that is missing and throws with that view's resource name, so a
 * row object is only ever made with every view present.
 */
package com.qb.mango.ui.home.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.category.R;

public final class ItemBookLayoutTypeCate2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The cover image, nested inside bookCoverBox.
   */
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

  /**
   * The ad container in the row; the binding only holds it and sets nothing on it.
   */
  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final RelativeLayout rlItemBook;

  /**
   * Private, so bind, after all lookups pass, is the only way to get an instance.
   */
  private ItemBookLayoutTypeCate2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView bookCover, @NonNull CardView bookCoverBox, @NonNull TextView bookName,
      @NonNull TextView bookStatus, @NonNull TextView bookSummary, @NonNull LinearLayout llAd,
      @NonNull RelativeLayout rlItemBook) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookCoverBox = bookCoverBox;
    this.bookName = bookName;
    this.bookStatus = bookStatus;
    this.bookSummary = bookSummary;
    this.llAd = llAd;
    this.rlItemBook = rlItemBook;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookLayoutTypeCate2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookLayoutTypeCate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own. A non-null parent only lends layout params, and
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_book_layout_type_cate2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookLayoutTypeCate2Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run from book_cover to rl_item_book. A break leaves id set to the first view not
    // found, and the views after it are not searched.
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

      id = R.id.ll_ad;
      LinearLayout llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.rl_item_book;
      RelativeLayout rlItemBook = rootView.findViewById(id);
      if (rlItemBook == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a row layout with another root type throws a
      // ClassCastException here.
      return new ItemBookLayoutTypeCate2Binding((FrameLayout) rootView, bookCover, bookCoverBox,
          bookName, bookStatus, bookSummary, llAd, rlItemBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing view by its resource name, taken from the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
