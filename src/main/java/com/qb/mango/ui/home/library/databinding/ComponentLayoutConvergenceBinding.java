/*
 * Binds the component_layout_convergence layout, exposing an operation TextView, a title TextView
 * and a RecyclerView under a RelativeLayout root. inflate creates the tree and hands it to bind,
 * which checks component_layout_2_operation, component_layout_convergence_title and recycler_view
 * in that order. The binding is built only when every lookup succeeds. The first failure leaves
 * the labeled block with id pointing at that view, and its resource name goes into the
 * NullPointerException.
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

public final class ComponentLayoutConvergenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView componentLayout2Operation;

  @NonNull
  public final TextView componentLayoutConvergenceTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ComponentLayoutConvergenceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView componentLayout2Operation,
      @NonNull TextView componentLayoutConvergenceTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.componentLayout2Operation = componentLayout2Operation;
    this.componentLayoutConvergenceTitle = componentLayoutConvergenceTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLayoutConvergenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLayoutConvergenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only. The addView below is what attaches, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_layout_convergence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLayoutConvergenceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // This binding reads the ID component_layout_2_operation into componentLayout2Operation.
      // Since it is checked first, a layout lacking both it and recycler_view reports this ID.
      id = R.id.component_layout_2_operation;
      TextView componentLayout2Operation = rootView.findViewById(id);
      if (componentLayout2Operation == null) {
        break missingId;
      }

      id = R.id.component_layout_convergence_title;
      TextView componentLayoutConvergenceTitle = rootView.findViewById(id);
      if (componentLayoutConvergenceTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Every argument here is non-null, matching the @NonNull fields, because each null result
      // already broke out above.
      return new ComponentLayoutConvergenceBinding((RelativeLayout) rootView,
          componentLayout2Operation, componentLayoutConvergenceTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
