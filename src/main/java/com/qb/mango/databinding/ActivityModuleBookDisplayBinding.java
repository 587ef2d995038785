/*
 * Wraps the activity_module_book_display layout and hands out its single PullLoadRecyclerView.
 * Both inflate overloads lead to bind, which checks that the list exists before building the
 * binding. Callers therefore get either a complete binding or an exception.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.R;
import com.qb.mango.widget.PullLoadRecyclerView;

public final class ActivityModuleBookDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullLoadRecyclerView rvBookDisplay;

  private ActivityModuleBookDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull PullLoadRecyclerView rvBookDisplay) {
    this.rootView = rootView;
    this.rvBookDisplay = rvBookDisplay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleBookDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleBookDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply layout parameters
    // for the root. Attaching happens only below, and then parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_module_book_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleBookDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_book_display;
      PullLoadRecyclerView rvBookDisplay = rootView.findViewById(id);
      if (rvBookDisplay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout, even when
      // the list was found.
      return new ActivityModuleBookDisplayBinding((FrameLayout) rootView, rvBookDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
