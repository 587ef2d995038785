/*
 * Wraps the item_shelf_top layout, whose only exposed view is its ConstraintLayout root, so bind
 * finds no children and just casts the root.
 */
package com.qb.mango.ui.home.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.bookshelf.R;

public final class ItemShelfTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout rlShelfZoomHeader;

  private ItemShelfTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlShelfZoomHeader) {
    this.rootView = rootView;
    this.rlShelfZoomHeader = rlShelfZoomHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_shelf_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfTopBinding bind(@NonNull View rootView) {
    // An explicit check, because bind does no lookups that would otherwise fail on a null root.
    // The cast below also needs a ConstraintLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout rlShelfZoomHeader = (ConstraintLayout) rootView;

    return new ItemShelfTopBinding((ConstraintLayout) rootView, rlShelfZoomHeader);
  }
}
