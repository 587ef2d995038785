/*
 * Binds the component_layout_17 layout, giving typed access to a RelativeLayout root, two
 * TextViews and a RecyclerView. bind finds the children in the order component_layout_7_operation,
 * component_title, recycler_view and builds the binding only if all three exist. Otherwise the ID
 * held when the labeled block is left becomes the resource name in the NullPointerException.
 * inflate delegates to bind after creating the tree, so both paths share these checks.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;

public final class ComponentLayout17Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView componentLayout7Operation;

  @NonNull
  public final TextView componentTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ComponentLayout17Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView componentLayout7Operation, @NonNull TextView componentTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.componentLayout7Operation = componentLayout7Operation;
    this.componentTitle = componentTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLayout17Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLayout17Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_layout_17, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLayout17Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The field componentLayout7Operation is filled from the ID component_layout_7_operation.
      // Because it is checked first, a layout missing both it and recycler_view reports this one.
      id = R.id.component_layout_7_operation;
      TextView componentLayout7Operation = rootView.findViewById(id);
      if (componentLayout7Operation == null) {
        break missingId;
      }

      id = R.id.component_title;
      TextView componentTitle = rootView.findViewById(id);
      if (componentTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ComponentLayout17Binding((RelativeLayout) rootView, componentLayout7Operation,
          componentTitle, recyclerView);
    }
    // id is whichever of the three constants was assigned last before the break, so the message
    // names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
