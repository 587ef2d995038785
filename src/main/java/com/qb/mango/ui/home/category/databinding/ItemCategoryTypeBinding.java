/*
 * Wraps a row layout holding a divider view and a name TextView, and gives typed access to both
 * through public fields. Both inflate overloads build the view tree and pass it to bind, which
 * looks up each child by id and throws if one is absent, so a binding is only created when every
 * child was found.
 */
package com.qb.mango.ui.home.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.category.R;

public final class ItemCategoryTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvTypeName;

  private ItemCategoryTypeBinding(@NonNull LinearLayout rootView, @NonNull View tvLine,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.tvLine = tvLine;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so that bind always receives the layout's own root; when
   * attachToParent is true the root is then added by hand, which needs a non-null parent.
   */
  @NonNull
  public static ItemCategoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTypeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found, and the exception message reports that view's resource name.
    int id;
    missingId: {
      id = R.id.tv_line;
      View tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCategoryTypeBinding((LinearLayout) rootView, tvLine, tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
