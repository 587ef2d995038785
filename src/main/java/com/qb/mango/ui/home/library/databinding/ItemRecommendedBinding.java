/*
 * Wraps the item_recommended layout in a holder that exposes its operation and title text views
 * and the XGrideView, under a RelativeLayout root. Both inflate overloads lead into bind. bind
 * resolves each child by id in a fixed order and either returns a complete holder or throws as
 * soon as one is missing.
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

public final class ItemRecommendedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView componentOperation;

  @NonNull
  public final TextView componentTitle;

  @NonNull
  public final XGrideView gridView;

  private ItemRecommendedBinding(@NonNull RelativeLayout rootView,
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
  public static ItemRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing resource. For example, if component_title is absent, the message carries
    // its name and grid_view is never searched.
    missingId: {
      id = R.id.component_operation;
      TextView componentOperation = (TextView) rootView.findViewById(id);
      if (componentOperation == null) {
        break missingId;
      }

      id = R.id.component_title;
      TextView componentTitle = (TextView) rootView.findViewById(id);
      if (componentTitle == null) {
        break missingId;
      }

      id = R.id.grid_view;
      XGrideView gridView = (XGrideView) rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      return new ItemRecommendedBinding((RelativeLayout) rootView, componentOperation,
          componentTitle, gridView);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
