/*
 * Binds the item_book_layout_type_2 layout, whose root is a RelativeLayout, to seven typed fields
 * for its children: mostly TextViews and ImageViews, plus a CardView and a FrameLayout. inflate
 * builds the tree from the layout resource and passes it to bind, and bind can also wrap a tree
 * inflated elsewhere. Lookups run in a fixed order and stop at the first missing ID with a
 * NullPointerException, so a returned binding never has a null field.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;

public final class ItemBookLayoutType2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final CardView bookCoverBox;

  @NonNull
  public final TextView bookFever;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final ImageView bookRank;

  @NonNull
  public final FrameLayout bookRankBox;

  @NonNull
  public final TextView bookRankTv;

  /**
   * Private and called only from bind, after every view has been found.
   */
  private ItemBookLayoutType2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView bookCover,
      @NonNull CardView bookCoverBox, @NonNull TextView bookFever, @NonNull TextView bookName,
      @NonNull ImageView bookRank, @NonNull FrameLayout bookRankBox,
      @NonNull TextView bookRankTv) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookCoverBox = bookCoverBox;
    this.bookFever = bookFever;
    this.bookName = bookName;
    this.bookRank = bookRank;
    this.bookRankBox = bookRankBox;
    this.bookRankTv = bookRankTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookLayoutType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookLayoutType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here keeps the return value as the layout root. Parent contributes layout
    // params, and the explicit addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_layout_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookLayoutType2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that leaving the block via break keeps the ID of the view
    // that was not found. If book_rank is missing, four views are found first and the error names
    // book_rank.
    missingId: {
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

      id = R.id.book_fever;
      TextView bookFever = (TextView) rootView.findViewById(id);
      if (bookFever == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = (TextView) rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_rank;
      ImageView bookRank = (ImageView) rootView.findViewById(id);
      if (bookRank == null) {
        break missingId;
      }

      id = R.id.book_rank_box;
      FrameLayout bookRankBox = (FrameLayout) rootView.findViewById(id);
      if (bookRankBox == null) {
        break missingId;
      }

      id = R.id.book_rank_tv;
      TextView bookRankTv = (TextView) rootView.findViewById(id);
      if (bookRankTv == null) {
        break missingId;
      }

      return new ItemBookLayoutType2Binding((RelativeLayout) rootView, bookCover, bookCoverBox,
          bookFever, bookName, bookRank, bookRankBox, bookRankTv);
    }
    // getResourceName maps the numeric ID back to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
