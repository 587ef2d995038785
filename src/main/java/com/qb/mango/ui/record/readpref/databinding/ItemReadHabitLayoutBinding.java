/*
 * Binds a list-item layout whose root is itself a TextView with no child views looked up. inflate
 * loads the layout, adds it to the parent if asked, and bind wraps the root.
 */
package com.qb.mango.ui.record.readpref.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.record.readpref.R;

public final class ItemReadHabitLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemReadHabitLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadHabitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadHabitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_read_habit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadHabitLayoutBinding bind(@NonNull View rootView) {
    // bind only checks for null before casting, so a non-null root that is not a TextView throws
    // ClassCastException instead of this NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemReadHabitLayoutBinding((TextView) rootView);
  }
}
