/*
 * Binds the item_book_in_leaderboard_s2 layout. It uses the same four child ids and view types as
 * the s1 binding but inflates a different layout resource. Each inflate path ends in bind, which
 * looks the children up in a fixed order. bind returns a binding with every field non-null, or
 * throws on the first id absent from the tree. The RelativeLayout root is stored and returned
 * unchanged by getRoot.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;

public final class ItemBookInLeaderboardS2Binding implements ViewBinding {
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

  private ItemBookInLeaderboardS2Binding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookInLeaderboardS2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookInLeaderboardS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root, which bind needs. Attachment then
    // happens by hand only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book_in_leaderboard_s2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookInLeaderboardS2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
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

      // Every lookup succeeded; the cast fails if the root passed to bind is not a RelativeLayout.
      return new ItemBookInLeaderboardS2Binding((RelativeLayout) rootView, bookCover, bookCoverBox,
          bookFever, bookName);
    }
    // id is the first absent id in lookup order; if only book_name is missing, it is the one named
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
