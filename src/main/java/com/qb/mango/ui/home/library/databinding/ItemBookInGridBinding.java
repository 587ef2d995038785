/*
 * Holds the root and three child views of the item_book_in_grid layout, looked up once by id and
 * exposed as final fields. Creation always ends in bind, whether the caller inflates through one
 * of the two inflate overloads or already has a view tree. bind checks the ids in a fixed order
 * and stops at the first one absent from the tree.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;

public final class ItemBookInGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chosenBookCover;

  @NonNull
  public final TextView chosenBookName;

  @NonNull
  public final TextView itemInGrideBookTagTop;

  private ItemBookInGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView chosenBookCover,
      @NonNull TextView chosenBookName, @NonNull TextView itemInGrideBookTagTop) {
    this.rootView = rootView;
    this.chosenBookCover = chosenBookCover;
    this.chosenBookName = chosenBookName;
    this.itemInGrideBookTagTop = itemInGrideBookTagTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookInGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so the root gets no layout parameters from a
    // container; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookInGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; adding it by hand
    // afterward keeps that return value while still honoring attachToParent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_in_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookInGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chosen_book_cover;
      ImageView chosenBookCover = rootView.findViewById(id);
      if (chosenBookCover == null) {
        break missingId;
      }

      id = R.id.chosen_book_name;
      TextView chosenBookName = rootView.findViewById(id);
      if (chosenBookName == null) {
        break missingId;
      }

      id = R.id.item_in_gride_book_tag_top;
      TextView itemInGrideBookTagTop = rootView.findViewById(id);
      if (itemInGrideBookTagTop == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so all three fields are non-null; the cast fails if
      // the layout root is not a LinearLayout.
      return new ItemBookInGridBinding((LinearLayout) rootView, chosenBookCover, chosenBookName,
          itemInGrideBookTagTop);
    }
    // The labeled break lands here with id set to the missing view, e.g.
    // item_in_gride_book_tag_top when the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
