/*
 * Wraps layout_bookshelf_content, whose root is itself the RecyclerView rvBookshelf, so binding
 * needs only a null check and a cast.
 */
package com.qb.mango.ui.home.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.bookshelf.R;

public final class LayoutBookshelfContentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same instance as rootView.
   */
  @NonNull
  public final RecyclerView rvBookshelf;

  private LayoutBookshelfContentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvBookshelf) {
    this.rootView = rootView;
    this.rvBookshelf = rvBookshelf;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookshelfContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookshelfContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_bookshelf_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookshelfContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a RecyclerView fails here with a ClassCastException.
    RecyclerView rvBookshelf = (RecyclerView) rootView;

    return new LayoutBookshelfContentBinding((RecyclerView) rootView, rvBookshelf);
  }
}
