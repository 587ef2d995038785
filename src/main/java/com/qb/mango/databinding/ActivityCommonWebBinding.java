/*
 * Binds the activity_common_web layout, whose LinearLayout root also serves as
 * activityCommonWebContainer, along with a FrameLayout found by the web_container id. inflate
 * builds the view tree without attaching it and then calls bind. bind throws a
 * NullPointerException naming the resource if the FrameLayout is missing.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.R;

public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityCommonWebContainer;

  @NonNull
  public final FrameLayout webContainer;

  private ActivityCommonWebBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityCommonWebContainer, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.activityCommonWebContainer = activityCommonWebContainer;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's root comes back. When attachToParent is true,
    // the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      // The root itself is the container, so no lookup is needed; a root that is not a
      // LinearLayout fails this cast.
      LinearLayout activityCommonWebContainer = (LinearLayout) rootView;
      id = R.id.web_container;
      FrameLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      return new ActivityCommonWebBinding((LinearLayout) rootView, activityCommonWebContainer,
          webContainer);
    }
    // Runs only when web_container was not found, and turns its id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
