/*
 * Binds the item_book_in_horizontal layout, whose ConstraintLayout root holds a cover image inside
 * a CardView, two text views and a second image view, all kept as final fields. inflate builds the
 * tree, optionally adds it to a parent, then delegates to bind. bind resolves the five ids in a
 * fixed order and returns a binding only when all of them are present; otherwise it throws with
 * the resource name of the first missing id. The fields are set once in the private constructor
 * and never reassigned.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;

public final class ItemBookInHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final CardView bookCoverBox;

  @NonNull
  public final TextView bookFever;

  @NonNull
  public final TextView bookName;

  /**
   * Looked up last in bind, so its id is reported only when the other four views were all found.
   */
  @NonNull
  public final ImageView ivRank;

  private ItemBookInHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookCover, @NonNull CardView bookCoverBox, @NonNull TextView bookFever,
      @NonNull TextView bookName, @NonNull ImageView ivRank) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookCoverBox = bookCoverBox;
    this.bookFever = bookFever;
    this.bookName = bookName;
    this.ivRank = ivRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookInHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters on the root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookInHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root, which bind expects. The
    // parent still supplies layout parameters. A caller passing true for attachToParent must also
    // pass a non-null parent.
    View root = inflater.inflate(R.layout.item_book_in_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookInHorizontalBinding bind(@NonNull View rootView) {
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

      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      // Only reached with all five views found; the cast requires the root of the tree to be a
      // ConstraintLayout.
      return new ItemBookInHorizontalBinding((ConstraintLayout) rootView, bookCover, bookCoverBox,
          bookFever, bookName, ivRank);
    }
    // getResourceName turns the stored int id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
