/*
 * Binds a layout holding one TextView under a FrameLayout root. inflate builds the tree, and bind
 * looks up that single text view, throwing with its resource name if it is absent.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.R;

public final class MenuFinishedFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView finishedFilter;

  private MenuFinishedFilterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView finishedFilter) {
    this.rootView = rootView;
    this.finishedFilter = finishedFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFinishedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFinishedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_finished_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFinishedFilterBinding bind(@NonNull View rootView) {
    // Set before the lookup so the code after the block can name it; with a single view,
    // finished_filter is the only ID that can be reported.
    int id;
    missingId: {
      id = R.id.finished_filter;
      TextView finishedFilter = (TextView) rootView.findViewById(id);
      if (finishedFilter == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root class throws
      // ClassCastException.
      return new MenuFinishedFilterBinding((FrameLayout) rootView, finishedFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
