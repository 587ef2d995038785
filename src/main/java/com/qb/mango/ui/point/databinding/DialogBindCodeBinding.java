/*
 * Wraps the dialog_bind_code layout: an EditText for the invite code plus cancel and confirm texts
 * under a LinearLayout root. Both inflate overloads end in bind. bind looks up the three IDs in
 * order and throws a NullPointerException naming the first absent one, so every field of a
 * returned instance is non-null.
 */
package com.qb.mango.ui.point.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.point.R;

public final class DialogBindCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInviteCode;

  @NonNull
  public final TextView tvBindCodeCancel;

  @NonNull
  public final TextView tvBindCodeConfirm;

  /**
   * Callers cannot construct this directly; bind supplies views that were all found.
   */
  private DialogBindCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText edtInviteCode,
      @NonNull TextView tvBindCodeCancel, @NonNull TextView tvBindCodeConfirm) {
    this.rootView = rootView;
    this.edtInviteCode = edtInviteCode;
    this.tvBindCodeCancel = tvBindCodeCancel;
    this.tvBindCodeConfirm = tvBindCodeConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the dialog layout and not the
    // parent; adding it to the parent is a separate step.
    View root = inflater.inflate(R.layout.dialog_bind_code, parent, false);
    // Requesting attachment requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out of the block with id still holding the ID that was searched for.
    missingId: {
      id = R.id.edt_invite_code;
      EditText edtInviteCode = rootView.findViewById(id);
      if (edtInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_bind_code_cancel;
      TextView tvBindCodeCancel = rootView.findViewById(id);
      if (tvBindCodeCancel == null) {
        break missingId;
      }

      id = R.id.tv_bind_code_confirm;
      TextView tvBindCodeConfirm = rootView.findViewById(id);
      if (tvBindCodeConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type.
      return new DialogBindCodeBinding((LinearLayout) rootView, edtInviteCode, tvBindCodeCancel,
          tvBindCodeConfirm);
    }
    // The exception carries the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
