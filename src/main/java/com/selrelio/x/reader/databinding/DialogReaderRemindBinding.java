/*
 * Gives typed access to the dialog_reader_remind layout: a FrameLayout root with the TextViews
 * tv_continue_read and tv_read_remind_hint. inflate produces the tree and passes its root to bind.
 * bind either returns a binding with both views set or throws a NullPointerException naming the
 * first id it could not find.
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

public final class DialogReaderRemindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContinueRead;

  @NonNull
  public final TextView tvReadRemindHint;

  private DialogReaderRemindBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContinueRead, @NonNull TextView tvReadRemindHint) {
    this.rootView = rootView;
    this.tvContinueRead = tvContinueRead;
    this.tvReadRemindHint = tvReadRemindHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReaderRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReaderRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reader_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReaderRemindBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // findViewById searches the root and its whole subtree. This order only decides which id is
      // reported when several are absent; it does not change the result when all of them exist.
      id = R.id.tv_continue_read;
      TextView tvContinueRead = rootView.findViewById(id);
      if (tvContinueRead == null) {
        break missingId;
      }

      id = R.id.tv_read_remind_hint;
      TextView tvReadRemindHint = rootView.findViewById(id);
      if (tvReadRemindHint == null) {
        break missingId;
      }

      return new DialogReaderRemindBinding((FrameLayout) rootView, tvContinueRead,
          tvReadRemindHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
