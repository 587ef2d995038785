/*
 * Binds the five views of the dialog_clear_read_record layout under its FrameLayout root: cancel,
 * confirm and content text views plus two divider views. Inflation always ends in bind, which
 * looks each view up in a fixed order inside a labeled block. Any failed lookup breaks out of the
 * block. The id stored just before that lookup then names the missing view in the thrown
 * exception.
 */
package com.qb.mango.ui.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.record.R;

public final class DialogClearReadRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogClearRecordCancel;

  @NonNull
  public final TextView dialogClearRecordConfirm;

  @NonNull
  public final TextView dialogClearRecordContent;

  @NonNull
  public final View dialogClearRecordDived;

  @NonNull
  public final View dialogClearRecordDivedVertical;

  private DialogClearReadRecordBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogClearRecordCancel, @NonNull TextView dialogClearRecordConfirm,
      @NonNull TextView dialogClearRecordContent, @NonNull View dialogClearRecordDived,
      @NonNull View dialogClearRecordDivedVertical) {
    this.rootView = rootView;
    this.dialogClearRecordCancel = dialogClearRecordCancel;
    this.dialogClearRecordConfirm = dialogClearRecordConfirm;
    this.dialogClearRecordContent = dialogClearRecordContent;
    this.dialogClearRecordDived = dialogClearRecordDived;
    this.dialogClearRecordDivedVertical = dialogClearRecordDivedVertical;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearReadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearReadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached, and addView attaches it
    // only when asked. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_clear_read_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearReadRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope after a break, where the
    // exception below reads it.
    int id;
    missingId: {
      id = R.id.dialog_clear_record_cancel;
      TextView dialogClearRecordCancel = rootView.findViewById(id);
      if (dialogClearRecordCancel == null) {
        break missingId;
      }

      id = R.id.dialog_clear_record_confirm;
      TextView dialogClearRecordConfirm = rootView.findViewById(id);
      if (dialogClearRecordConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_clear_record_content;
      TextView dialogClearRecordContent = rootView.findViewById(id);
      if (dialogClearRecordContent == null) {
        break missingId;
      }

      id = R.id.dialog_clear_record_dived;
      View dialogClearRecordDived = rootView.findViewById(id);
      if (dialogClearRecordDived == null) {
        break missingId;
      }

      id = R.id.dialog_clear_record_dived_vertical;
      View dialogClearRecordDivedVertical = rootView.findViewById(id);
      if (dialogClearRecordDivedVertical == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new DialogClearReadRecordBinding((FrameLayout) rootView, dialogClearRecordCancel,
          dialogClearRecordConfirm, dialogClearRecordContent, dialogClearRecordDived,
          dialogClearRecordDivedVertical);
    }
    // For example, if the confirm view is absent, the cancel lookup passes and id still equals
    // R.id.dialog_clear_record_confirm. The message then carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
