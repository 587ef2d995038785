/*
 * Maps the component_read_pref layout, a ConstraintLayout root holding an ImageView and two
 * TextViews, to typed references. inflate builds the tree and delegates to bind, which resolves
 * imageView, textView2 and tv_desc by ID and fails on the first one missing.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;

public final class ComponentReadPrefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private so instances only come from bind, which passes arguments here only after each lookup
   * returned non-null.
   */
  private ComponentReadPrefBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView2 = textView2;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentReadPrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentReadPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent alone decides attachment: the inflater never attaches, and addView runs only
    // when the flag is true, needing a non-null parent then.
    View root = inflater.inflate(R.layout.component_read_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentReadPrefBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the top element to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ComponentReadPrefBinding((ConstraintLayout) rootView, imageView, textView2, tvDesc);
    }
    // If textView2 is missing, id is R.id.textView2 here and tv_desc was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
