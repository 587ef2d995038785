/*
 * Wraps a layout whose root is itself the pull-load list, so binding needs no id lookups. The root
 * is cast once and exposed both as the root and as the list field.
 */
package com.qb.mango.ui.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.search.R;
import com.qb.mango.widget.PullLoadRecyclerView;

public final class EmptyDataLayoutBinding implements ViewBinding {
  @NonNull
  private final PullLoadRecyclerView rootView;

  @NonNull
  public final PullLoadRecyclerView emptyViewRecyclerView;

  private EmptyDataLayoutBinding(@NonNull PullLoadRecyclerView rootView,
      @NonNull PullLoadRecyclerView emptyViewRecyclerView) {
    this.rootView = rootView;
    this.emptyViewRecyclerView = emptyViewRecyclerView;
  }

  @Override
  @NonNull
  public PullLoadRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the parent only supplies layout params; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.empty_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDataLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a named failure, because the annotation alone does not stop a null
    // at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to this same object; a root of any other type fails here with a class cast
    // error.
    PullLoadRecyclerView emptyViewRecyclerView = (PullLoadRecyclerView) rootView;

    return new EmptyDataLayoutBinding((PullLoadRecyclerView) rootView, emptyViewRecyclerView);
  }
}
