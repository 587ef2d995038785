/*
 * Binds the component_horizontal_list layout: a RelativeLayout root holding a RecyclerView, a
 * TextView tvOption and an AppCompatTextView tvTitle. Callers either inflate it, optionally
 * attaching to a parent, or bind an existing view. Both paths reach bind, which looks the three
 * children up by ID and returns a binding whose final fields point at them for the life of the
 * object.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;

public final class ComponentHorizontalListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ComponentHorizontalListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvOption,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvOption = tvOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params while
    // leaving insertion to the addView below. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.component_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHorizontalListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title must be an AppCompatTextView or subclass in the layout, unlike tv_option, which
      // accepts any TextView. Another type throws ClassCastException on this assignment.
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ComponentHorizontalListBinding((RelativeLayout) rootView, recyclerView, tvOption,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
