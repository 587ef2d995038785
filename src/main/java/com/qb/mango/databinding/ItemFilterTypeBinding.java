/*
 * Wraps the item_filter_type layout, whose root is itself a CheckBox; the single public field is
 * that same root. bind does no id lookup. It fails only on a null view or on a root that is not a
 * CheckBox.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.R;

public final class ItemFilterTypeBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox itemFilterTypeNameCb;

  private ItemFilterTypeBinding(@NonNull CheckBox rootView, @NonNull CheckBox itemFilterTypeNameCb) {
    this.rootView = rootView;
    this.itemFilterTypeNameCb = itemFilterTypeNameCb;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here. addView attaches when requested and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTypeBinding bind(@NonNull View rootView) {
    // This explicit null check replaces the id lookup used by the other bind methods. The message
    // names the parameter, not a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view is not a CheckBox. Both fields then refer
    // to the same CheckBox.
    CheckBox itemFilterTypeNameCb = (CheckBox) rootView;

    return new ItemFilterTypeBinding((CheckBox) rootView, itemFilterTypeNameCb);
  }
}
