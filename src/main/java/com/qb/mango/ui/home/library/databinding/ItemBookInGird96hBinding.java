/*
 * Wraps one inflated item_book_in_gird_96h layout and keeps its four child views as public fields,
 * so callers find them once instead of searching the view tree on each use. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up each child by id and either returns a
 * binding or throws, naming the first id it could not find. getRoot hands back the same root that
 * bind received, cast to ConstraintLayout.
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

public final class ItemBookInGird96hBinding implements ViewBinding {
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

  private ItemBookInGird96hBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookCover,
      @NonNull CardView bookCoverBox, @NonNull TextView bookFever, @NonNull TextView bookName) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookCoverBox = bookCoverBox;
    this.bookFever = bookFever;
    this.bookName = bookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookInGird96hBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookInGird96hBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters.
    // attachToRoot stays false so the call returns the layout root rather than the parent, which
    // bind needs. A caller passing true for attachToParent must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_book_in_gird_96h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookInGird96hBinding bind(@NonNull View rootView) {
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

      // Reached only when all four lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemBookInGird96hBinding((ConstraintLayout) rootView, bookCover, bookCoverBox,
          bookFever, bookName);
    }
    // id now holds the first id, in lookup order, that was not found; for example book_cover_box
    // if book_cover was present but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
