/*
 * Wraps the empty_data_layout, whose root view is itself a PullLoadRecyclerView. That one view is
 * exposed as both the root and emptyViewRecyclerView, so bind does no id lookups.
 */
package com.qb.mango.ui.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.record.R;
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
    // The root is attached through addView only when asked. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.empty_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDataLayoutBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so this check turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with ClassCastException.
    PullLoadRecyclerView emptyViewRecyclerView = (PullLoadRecyclerView) rootView;

    return new EmptyDataLayoutBinding((PullLoadRecyclerView) rootView, emptyViewRecyclerView);
  }
}
