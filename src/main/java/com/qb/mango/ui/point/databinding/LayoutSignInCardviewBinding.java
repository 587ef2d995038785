/*
 * Gives typed access to the layout_sign_in_cardview layout: a SignInLayout and a text view under a
 * LinearLayout root. Both inflate overloads pass the inflated view to bind. bind finds the two
 * children by id in order and returns the holder only when both exist. If either is absent, it
 * throws a NullPointerException naming the first missing id.
 */
package com.qb.mango.ui.point.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.point.R;
import com.qb.mango.widget.SignInLayout;

public final class LayoutSignInCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SignInLayout layoutSignIn;

  @NonNull
  public final TextView tvSignInHint;

  private LayoutSignInCardviewBinding(@NonNull LinearLayout rootView,
      @NonNull SignInLayout layoutSignIn, @NonNull TextView tvSignInHint) {
    this.rootView = rootView;
    this.layoutSignIn = layoutSignIn;
    this.tvSignInHint = tvSignInHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignInCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignInCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only through addView. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_sign_in_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignInCardviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_signIn;
      // findViewById infers SignInLayout as its return type. If the view with this id is of
      // another class, the assignment throws ClassCastException instead of reaching the null
      // check.
      SignInLayout layoutSignIn = rootView.findViewById(id);
      if (layoutSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_hint;
      TextView tvSignInHint = rootView.findViewById(id);
      if (tvSignInHint == null) {
        break missingId;
      }

      // Casting the root happens last, so a non-LinearLayout root fails here only after both
      // children were found.
      return new LayoutSignInCardviewBinding((LinearLayout) rootView, layoutSignIn, tvSignInHint);
    }
    // Reached only via break with id set to the absent child, for example tv_sign_in_hint when the
    // SignInLayout was found but the hint was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
