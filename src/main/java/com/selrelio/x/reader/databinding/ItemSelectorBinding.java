/*
 * Binds the item_selector layout, whose root is itself the TextView that fills selectorTvType. The
 * binding therefore stores one view under two fields, and no lookup by id is needed.
 */
package com.selrelio.x.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelio.x.reader.R;

public final class ItemSelectorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView selectorTvType;

  private ItemSelectorBinding(@NonNull TextView rootView, @NonNull TextView selectorTvType) {
    this.rootView = rootView;
    this.selectorTvType = selectorTvType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is that view, so selectorTvType and rootView refer to the same object. Changes made
    // through either field show in both, and a root that is not a TextView fails this cast.
    TextView selectorTvType = (TextView) rootView;
    return new ItemSelectorBinding((TextView) rootView, selectorTvType);
  }
}
