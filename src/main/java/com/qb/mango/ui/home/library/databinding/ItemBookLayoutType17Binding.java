/*
 * Binds the item_book_layout_type_17 layout, whose root is a FrameLayout, to thirteen typed fields
 * for its child views: seven TextViews, two LinearLayouts, a RelativeLayout, a CardView and two
 * ImageViews. Callers either go through one of the two inflate methods, which both end in bind, or
 * pass an existing tree straight to bind. bind resolves the children one by one in a fixed order.
 * It either returns a fully populated binding or throws for the first ID it cannot find, so no
 * field of an instance is ever null.
 */
package com.qb.mango.ui.home.library.databinding;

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

import com.qb.mango.ui.home.library.R;

public final class ItemBookLayoutType17Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bookBrief;

  @NonNull
  public final LinearLayout bookBriefBox;

  @NonNull
  public final TextView bookCategoryOne;

  @NonNull
  public final TextView bookCategoryTwo;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final CardView bookCoverBox;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookScore;

  @NonNull
  public final TextView bookStatus;

  @NonNull
  public final TextView bookSummary;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final RelativeLayout rlItemBook;

  @NonNull
  public final ImageView triangleUp;

  /**
   * Private, so bind is the only place that creates an instance, and it passes only views it has
   * found.
   */
  private ItemBookLayoutType17Binding(@NonNull FrameLayout rootView, @NonNull TextView bookBrief,
      @NonNull LinearLayout bookBriefBox, @NonNull TextView bookCategoryOne,
      @NonNull TextView bookCategoryTwo, @NonNull ImageView bookCover,
      @NonNull CardView bookCoverBox, @NonNull TextView bookName, @NonNull TextView bookScore,
      @NonNull TextView bookStatus, @NonNull TextView bookSummary, @NonNull LinearLayout llAd,
      @NonNull RelativeLayout rlItemBook, @NonNull ImageView triangleUp) {
    this.rootView = rootView;
    this.bookBrief = bookBrief;
    this.bookBriefBox = bookBriefBox;
    this.bookCategoryOne = bookCategoryOne;
    this.bookCategoryTwo = bookCategoryTwo;
    this.bookCover = bookCover;
    this.bookCoverBox = bookCoverBox;
    this.bookName = bookName;
    this.bookScore = bookScore;
    this.bookStatus = bookStatus;
    this.bookSummary = bookSummary;
    this.llAd = llAd;
    this.rlItemBook = rlItemBook;
    this.triangleUp = triangleUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookLayoutType17Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone item: with no parent, the root has no container layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookLayoutType17Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout root instead of
    // parent. A given parent only supplies layout params until the explicit addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_layout_type_17, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookLayoutType17Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID being searched. The message therefore names the first missing view, and later
    // ones are not checked.
    missingId: {
      id = R.id.book_brief;
      // The cast assumes the view found under this ID is a TextView; a view of another class gives
      // a ClassCastException instead of the missing-view error.
      TextView bookBrief = (TextView) rootView.findViewById(id);
      if (bookBrief == null) {
        break missingId;
      }

      id = R.id.book_brief_box;
      LinearLayout bookBriefBox = (LinearLayout) rootView.findViewById(id);
      if (bookBriefBox == null) {
        break missingId;
      }

      id = R.id.book_category_one;
      TextView bookCategoryOne = (TextView) rootView.findViewById(id);
      if (bookCategoryOne == null) {
        break missingId;
      }

      id = R.id.book_category_two;
      TextView bookCategoryTwo = (TextView) rootView.findViewById(id);
      if (bookCategoryTwo == null) {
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

      id = R.id.book_score;
      TextView bookScore = (TextView) rootView.findViewById(id);
      if (bookScore == null) {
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

      id = R.id.ll_ad;
      LinearLayout llAd = (LinearLayout) rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.rl_item_book;
      RelativeLayout rlItemBook = (RelativeLayout) rootView.findViewById(id);
      if (rlItemBook == null) {
        break missingId;
      }

      id = R.id.triangle_up;
      ImageView triangleUp = (ImageView) rootView.findViewById(id);
      if (triangleUp == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found a view; the cast throws ClassCastException
      // if bind was given a root that is not a FrameLayout.
      return new ItemBookLayoutType17Binding((FrameLayout) rootView, bookBrief, bookBriefBox,
          bookCategoryOne, bookCategoryTwo, bookCover, bookCoverBox, bookName, bookScore,
          bookStatus, bookSummary, llAd, rlItemBook, triangleUp);
    }
    // For example, a tree missing ll_ad passes the first ten checks and breaks with id equal to
    // R.id.ll_ad, so the message ends with that ID's package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
