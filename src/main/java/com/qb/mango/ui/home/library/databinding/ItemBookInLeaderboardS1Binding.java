/*
 * Binds the item_book_in_leaderboard_s1 layout, a RelativeLayout root with a CardView-wrapped
 * cover image and two text views. inflate creates the tree and always finishes in bind, which
 * fetches the four children by id in a fixed order. bind either returns a binding whose fields are
 * all non-null or throws, naming the first id it could not find. getRoot hands back the root that
 * bind was given.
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

public final class ItemBookInLeaderboardS1Binding implements ViewBinding {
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

  private ItemBookInLeaderboardS1Binding(@NonNull RelativeLayout rootView,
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
  public static ItemBookInLeaderboardS1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without container-derived layout parameters and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookInLeaderboardS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. Manual addView then
    // attaches it when requested, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_book_in_leaderboard_s1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookInLeaderboardS1Binding bind(@NonNull View rootView) {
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

      // All four ids resolved at this point; the cast requires the given root to be a
      // RelativeLayout.
      return new ItemBookInLeaderboardS1Binding((RelativeLayout) rootView, bookCover, bookCoverBox,
          bookFever, bookName);
    }
    // id here is the first missing one in lookup order; if book_cover and book_cover_box exist but
    // book_fever does not, book_fever is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
