/*
 * Binds the item_book_in_gird_2 layout: a cover image in a card, two text views, and a rank area
 * made of an image, a text view and the frame holding them. Both inflate overloads funnel into
 * bind, which resolves all seven children by ID in a fixed order and returns an instance only when
 * every one exists. The first absent ID ends the lookup with a NullPointerException whose message
 * carries that ID's resource name.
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

public final class ItemBookInGird2Binding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so this layout's root has to be one;
   * otherwise construction never happens and a ClassCastException is thrown.
   */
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

  /**
   * The rank image and rank text are found from the root on their own, not through this frame, so
   * each must carry its own ID.
   */
  @NonNull
  public final FrameLayout bookRankBox;

  @NonNull
  public final TextView bookRankTv;

  private ItemBookInGird2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView bookCover,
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
  public static ItemBookInGird2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookInGird2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached so the view handed to bind is the item itself; when
    // attachToParent is true it is added afterwards, which needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_book_in_gird_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookInGird2Binding bind(@NonNull View rootView) {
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

      // The rank views are checked after the four cover and text views, so a layout lacking both
      // book_name and a rank view reports book_name.
      id = R.id.book_rank;
      ImageView bookRank = rootView.findViewById(id);
      if (bookRank == null) {
        break missingId;
      }

      id = R.id.book_rank_box;
      FrameLayout bookRankBox = rootView.findViewById(id);
      if (bookRankBox == null) {
        break missingId;
      }

      id = R.id.book_rank_tv;
      TextView bookRankTv = rootView.findViewById(id);
      if (bookRankTv == null) {
        break missingId;
      }

      return new ItemBookInGird2Binding((RelativeLayout) rootView, bookCover, bookCoverBox,
          bookFever, bookName, bookRank, bookRankBox, bookRankTv);
    }
    // Example: if book_rank_box is absent, six lookups run, the sixth breaks out with id set to
    // R.id.book_rank_box, and its package:type/entry name ends the message; book_rank_tv is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
