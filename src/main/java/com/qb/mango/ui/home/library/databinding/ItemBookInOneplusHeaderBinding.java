/*
 * Holds direct references to the views of the item_book_in_oneplus_header layout: a
 * ConstraintLayout root and six required children, each in a typed final field. The two inflate
 * overloads build the view tree from the layout resource and pass it to bind, which can also be
 * called on a tree inflated elsewhere. bind looks up each child by ID in a fixed order and throws
 * at the first one that is absent. The constructor is private and only bind calls it, so every
 * instance has all fields set.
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

public final class ItemBookInOneplusHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookCategoryTwo;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final CardView bookCoverBox;

  @NonNull
  public final TextView bookInfo;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final View vColor;

  private ItemBookInOneplusHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookCategoryTwo, @NonNull ImageView bookCover,
      @NonNull CardView bookCoverBox, @NonNull TextView bookInfo, @NonNull TextView bookName,
      @NonNull View vColor) {
    this.rootView = rootView;
    this.bookCategoryTwo = bookCategoryTwo;
    this.bookCover = bookCover;
    this.bookCoverBox = bookCoverBox;
    this.bookInfo = bookInfo;
    this.bookName = bookName;
    this.vColor = vColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookInOneplusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached root that carries no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookInOneplusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the inflated layout rather than parent,
    // while parent still supplies layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_in_oneplus_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookInOneplusHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, so breaking out leaves id naming the
    // missing view. If book_cover is absent, id ends as R.id.book_cover and the later lookups
    // never run.
    missingId: {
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

      id = R.id.book_info;
      TextView bookInfo = (TextView) rootView.findViewById(id);
      if (bookInfo == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = (TextView) rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.v_color;
      View vColor = rootView.findViewById(id);
      if (vColor == null) {
        break missingId;
      }

      return new ItemBookInOneplusHeaderBinding((ConstraintLayout) rootView, bookCategoryTwo,
          bookCover, bookCoverBox, bookInfo, bookName, vColor);
    }
    // getResourceName gives the package:type/name form of that ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
