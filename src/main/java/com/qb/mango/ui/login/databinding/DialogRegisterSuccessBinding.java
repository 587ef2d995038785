/*
 * Binds the dialog_register_success layout, a FrameLayout root holding one confirm TextView.
 * inflate builds the tree and calls bind. With a single view to check, bind tests it directly and
 * throws at once instead of using a labeled block, and the message format matches the other
 * bindings.
 */
package com.qb.mango.ui.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.login.R;

public final class DialogRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvRegisterConfirm;

  private DialogRegisterSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvRegisterConfirm) {
    this.rootView = rootView;
    this.tvRegisterConfirm = tvRegisterConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a true attachToParent adds the root through addView, so it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterSuccessBinding bind(@NonNull View rootView) {
    // The lookup is cast to TextView by inference, so the element must be a TextView or subclass.
    // A missing id throws a NullPointerException that carries its resource name.
    int id = R.id.tv_register_confirm;
    TextView tvRegisterConfirm = rootView.findViewById(id);
    if (tvRegisterConfirm == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast comes after the child check, so a missing confirm view is reported
    // before a wrong root type.
    return new DialogRegisterSuccessBinding((FrameLayout) rootView, tvRegisterConfirm);
  }
}
