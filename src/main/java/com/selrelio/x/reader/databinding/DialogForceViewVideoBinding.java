/*
 * Wraps the dialog_force_view_video layout in a binding with a FrameLayout root and two TextViews,
 * clickToView and forceViewTip. inflate builds the tree and delegates to bind. bind resolves both
 * views by id in a fixed order and only then calls the private constructor, so each field is set
 * once and is non-null.
 */
package com.selrelio.x.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelio.x.reader.R;

public final class DialogForceViewVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clickToView;

  @NonNull
  public final TextView forceViewTip;

  private DialogForceViewVideoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView clickToView, @NonNull TextView forceViewTip) {
    this.rootView = rootView;
    this.clickToView = clickToView;
    this.forceViewTip = forceViewTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // bind needs that root. Attaching is then done by hand with addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_force_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceViewVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.click_to_view;
      TextView clickToView = rootView.findViewById(id);
      if (clickToView == null) {
        break missingId;
      }

      id = R.id.force_view_tip;
      TextView forceViewTip = rootView.findViewById(id);
      if (forceViewTip == null) {
        break missingId;
      }

      return new DialogForceViewVideoBinding((FrameLayout) rootView, clickToView, forceViewTip);
    }
    // id still holds the lookup that failed, so the exception names that view. For example, if
    // click_to_view was found but force_view_tip was not, the message carries the force_view_tip
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
