/*
 * Wraps the dialog_bind_phone layout, whose LinearLayout root holds a cancel text and a forward
 * text. inflate builds the view and then calls bind. bind requires both IDs to be present and
 * throws a NullPointerException naming the first one missing.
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

public final class DialogBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBindPhoneCancel;

  @NonNull
  public final TextView tvBindPhoneForward;

  /**
   * Reached only from bind after both texts were found.
   */
  private DialogBindPhoneBinding(@NonNull LinearLayout rootView,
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
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate returns the layout root only when not attaching, so attachment is deferred to
    // addView below.
    View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing text leaves the block early with id set to its ID; otherwise the binding is
    // returned.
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

      // Relies on the layout's root being a LinearLayout for this cast.
      return new DialogBindPhoneBinding((LinearLayout) rootView, tvBindPhoneCancel,
          tvBindPhoneForward);
    }
    // Reports the missing view by resource name rather than by raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
