/*
 * Binds the component_layout_recommended layout, a RelativeLayout root holding two TextViews and
 * an XGrideView. inflate builds the tree and calls bind, which looks up component_operation,
 * component_title and grid_view in that order. It returns a binding only when all three are
 * present; a missing one makes it throw a NullPointerException naming that ID.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;
import com.qb.mango.widget.XGrideView;

public final class ComponentLayoutRecommendedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView componentOperation;

  @NonNull
  public final TextView componentTitle;

  @NonNull
  public final XGrideView gridView;

  private ComponentLayoutRecommendedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView componentOperation, @NonNull TextView componentTitle,
      @NonNull XGrideView gridView) {
    this.rootView = rootView;
    this.componentOperation = componentOperation;
    this.componentTitle = componentTitle;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLayoutRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLayoutRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation. Attaching happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_layout_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLayoutRecommendedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.component_operation;
      TextView componentOperation = rootView.findViewById(id);
      if (componentOperation == null) {
        break missingId;
      }

      id = R.id.component_title;
      TextView componentTitle = rootView.findViewById(id);
      if (componentTitle == null) {
        break missingId;
      }

      id = R.id.grid_view;
      // grid_view is read as an XGrideView here, while ComponentLayout1Binding reads the same ID
      // as a RecyclerView. Each cast applies only to its own layout, so in this layout the ID must
      // sit on an XGrideView or subclass, or ClassCastException follows.
      XGrideView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      return new ComponentLayoutRecommendedBinding((RelativeLayout) rootView, componentOperation,
          componentTitle, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
