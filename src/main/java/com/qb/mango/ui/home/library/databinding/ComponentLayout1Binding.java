/*
 * Binds the component_layout_1 layout, a RelativeLayout root with an operation TextView, a title
 * TextView and a RecyclerView held in the field gridView. Both inflate overloads build the tree
 * and call bind, which resolves component_layout_1_operation, component_layout_1_title and
 * grid_view in that order. Only when all three are found does the private constructor run. A null
 * lookup instead exits the labeled block, and the last assigned ID is reported.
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

public final class ComponentLayout1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView componentLayout1Operation;

  @NonNull
  public final TextView componentLayout1Title;

  @NonNull
  public final RecyclerView gridView;

  private ComponentLayout1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView componentLayout1Operation, @NonNull TextView componentLayout1Title,
      @NonNull RecyclerView gridView) {
    this.rootView = rootView;
    this.componentLayout1Operation = componentLayout1Operation;
    this.componentLayout1Title = componentLayout1Title;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only shapes layout params. The addView below is the only place
    // the root joins the parent, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.component_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLayout1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.component_layout_1_operation;
      TextView componentLayout1Operation = rootView.findViewById(id);
      if (componentLayout1Operation == null) {
        break missingId;
      }

      id = R.id.component_layout_1_title;
      TextView componentLayout1Title = rootView.findViewById(id);
      if (componentLayout1Title == null) {
        break missingId;
      }

      id = R.id.grid_view;
      // grid_view is read as a RecyclerView here, so the layout must declare that ID on a
      // RecyclerView or subclass; otherwise this assignment throws ClassCastException.
      RecyclerView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      return new ComponentLayout1Binding((RelativeLayout) rootView, componentLayout1Operation,
          componentLayout1Title, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
