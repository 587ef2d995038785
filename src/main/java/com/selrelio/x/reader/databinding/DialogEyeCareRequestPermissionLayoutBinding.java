/*
 * Binds the views of the dialog_eye_care_request_permission_layout layout to typed fields. inflate
 * creates the view tree and hands its root to bind. bind looks up two TextViews by id and stores
 * them together with the LinearLayout root. A caller can either inflate through this class or pass
 * an already inflated root to bind. Either way the object it gets back has no null fields, because
 * bind throws rather than build one with a missing view.
 */
package com.selrelio.x.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelio.x.reader.R;

public final class DialogEyeCareRequestPermissionLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so a layout with a different root class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBindPhoneCancel;

  @NonNull
  public final TextView tvBindPhoneForward;

  private DialogEyeCareRequestPermissionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBindPhoneCancel, @NonNull TextView tvBindPhoneForward) {
    this.rootView = rootView;
    this.tvBindPhoneCancel = tvBindPhoneCancel;
    this.tvBindPhoneForward = tvBindPhoneForward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEyeCareRequestPermissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is created detached and without layout params taken from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEyeCareRequestPermissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_eye_care_request_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEyeCareRequestPermissionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.tv_bind_phone_cancel;
      TextView tvBindPhoneCancel = rootView.findViewById(id);
      if (tvBindPhoneCancel == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone_forward;
      TextView tvBindPhoneForward = rootView.findViewById(id);
      if (tvBindPhoneForward == null) {
        break missingId;
      }

      return new DialogEyeCareRequestPermissionLayoutBinding((LinearLayout) rootView,
          tvBindPhoneCancel, tvBindPhoneForward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
