/*
 * Wraps the dialog_sign_in layout: a confirm text and two hint texts inside a FrameLayout root,
 * unlike the LinearLayout roots of the other bindings. inflate creates the views and calls bind.
 * bind checks the three IDs in order and throws on the first one missing.
 */
package com.qb.mango.ui.point.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.point.R;

public final class DialogSignInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogSignHint;

  @NonNull
  public final TextView tvGetScoreHint;

  /**
   * Private; bind builds the instance only once all three texts are found.
   */
  private DialogSignInBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDialogConfirm,
      @NonNull TextView tvDialogSignHint, @NonNull TextView tvGetScoreHint) {
    this.rootView = rootView;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogSignHint = tvDialogSignHint;
    this.tvGetScoreHint = tvGetScoreHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the dialog's own root as the return value for bind; attaching
    // comes after.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup exits the block with id naming that view; reaching the end returns the
    // binding.
    missingId: {
      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = rootView.findViewById(id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sign_hint;
      TextView tvDialogSignHint = rootView.findViewById(id);
      if (tvDialogSignHint == null) {
        break missingId;
      }

      id = R.id.tv_get_score_hint;
      TextView tvGetScoreHint = rootView.findViewById(id);
      if (tvGetScoreHint == null) {
        break missingId;
      }

      // The cast here is to FrameLayout, matching this layout's root; any other root type throws a
      // ClassCastException.
      return new DialogSignInBinding((FrameLayout) rootView, tvDialogConfirm, tvDialogSignHint,
          tvGetScoreHint);
    }
    // The message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
