/*
 * Binds the dialog_logout_confirm layout, a LinearLayout root with two required text views held as
 * final fields. inflate creates the tree and hands it to bind, which finds tv_cancel_logout and
 * then tv_confirm_logout. It returns a binding only when both exist, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.qb.mango.ui.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.setting.R;

public final class DialogLogoutConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelLogout;

  @NonNull
  public final TextView tvConfirmLogout;

  private DialogLogoutConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancelLogout, @NonNull TextView tvConfirmLogout) {
    this.rootView = rootView;
    this.tvCancelLogout = tvCancelLogout;
    this.tvConfirmLogout = tvConfirmLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches nor supplies a parent, so the root is returned detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, because addView is called on it; the
    // inflater is always told not to attach.
    View root = inflater.inflate(R.layout.dialog_logout_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutConfirmBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancel_logout;
      TextView tvCancelLogout = rootView.findViewById(id);
      if (tvCancelLogout == null) {
        break missingId;
      }

      id = R.id.tv_confirm_logout;
      TextView tvConfirmLogout = rootView.findViewById(id);
      if (tvConfirmLogout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogLogoutConfirmBinding((LinearLayout) rootView, tvCancelLogout,
          tvConfirmLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
