/*
 * Binds the item_book_in_leaderboard_s3 layout, whose FrameLayout root contains one image, four
 * text views and two container layouts, all kept as final fields. inflate produces the tree and
 * passes it to bind. bind resolves the seven ids in a fixed order and either builds the binding or
 * throws, naming the first id that is absent. Unlike the s1 and s2 bindings, it has no CardView
 * field.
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
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;

public final class ItemBookInLeaderboardS3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookFever;

  @NonNull
  public final TextView bookName;

  /**
   * Found under its own id, book_name1, so it is a different view from bookName even though both
   * are text views.
   */
  @NonNull
  public final TextView bookName1;

  @NonNull
  public final TextView itemIndex;

  /**
   * The two container fields share a prefix but are looked up under separate ids and hold
   * different layout types.
   */
  @NonNull
  public final LinearLayout llBookType;

  @NonNull
  public final RelativeLayout rlBookType;

  private ItemBookInLeaderboardS3Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView bookCover, @NonNull TextView bookFever, @NonNull TextView bookName,
      @NonNull TextView bookName1, @NonNull TextView itemIndex,
      @NonNull LinearLayout llBookType, @NonNull RelativeLayout rlBookType) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookFever = bookFever;
    this.bookName = bookName;
    this.bookName1 = bookName1;
    this.itemIndex = itemIndex;
    this.llBookType = llBookType;
    this.rlBookType = rlBookType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookInLeaderboardS3Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so no container-derived layout parameters are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookInLeaderboardS3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives correct layout parameters and
    // still returns the layout root itself. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_book_in_leaderboard_s3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookInLeaderboardS3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.book_cover;
      ImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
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

      id = R.id.book_name1;
      TextView bookName1 = rootView.findViewById(id);
      if (bookName1 == null) {
        break missingId;
      }

      id = R.id.item_index;
      TextView itemIndex = rootView.findViewById(id);
      if (itemIndex == null) {
        break missingId;
      }

      id = R.id.ll_book_type;
      // findViewById is generic, so a view under ll_book_type that is not a LinearLayout fails the
      // cast on this assignment rather than reaching the null check.
      LinearLayout llBookType = rootView.findViewById(id);
      if (llBookType == null) {
        break missingId;
      }

      id = R.id.rl_book_type;
      RelativeLayout rlBookType = rootView.findViewById(id);
      if (rlBookType == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the root of the tree to be
      // a FrameLayout.
      return new ItemBookInLeaderboardS3Binding((FrameLayout) rootView, bookCover, bookFever,
          bookName, bookName1, itemIndex, llBookType, rlBookType);
    }
    // id holds the first missing id in lookup order; for example, if only rl_book_type is absent,
    // all six earlier lookups pass and rl_book_type is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
