/*
 * Exposes the views of the add-to-shelf dialog under a FrameLayout root: title and hint texts,
 * cancel and confirm texts, a divider and two LinearLayout containers. inflate creates the
 * dialog_addshelf tree and passes it to bind. bind looks up the seven views by id in a fixed order
 * and throws, naming the first one missing. It can also wrap a tree inflated elsewhere.
 */
package com.selrelio.x.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelio.x.reader.R;

public final class DialogAddshelfBinding implements ViewBinding {
  /**
   * The root of the tree and the value of getRoot. bind casts the passed view to FrameLayout only
   * when building the result, after all lookups have succeeded, so a missing id is reported before
   * a wrong root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout box1;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llDialogAddShelf;

  @NonNull
  public final TextView tvAddBookHint;

  @NonNull
  public final TextView tvAddShelfTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogAddshelfBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout box1,
      @NonNull View divider, @NonNull LinearLayout llDialogAddShelf, @NonNull TextView tvAddBookHint,
      @NonNull TextView tvAddShelfTitle, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.box1 = box1;
    this.divider = divider;
    this.llDialogAddShelf = llDialogAddShelf;
    this.tvAddBookHint = tvAddBookHint;
    this.tvAddShelfTitle = tvAddShelfTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, when given, only shapes the root's layout parameters. If
    // attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_addshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddshelfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so that the error path after the block knows which view
      // was missing. With box1 present but divider absent, id still holds R.id.divider when the
      // break runs.
      id = R.id.box1;
      LinearLayout box1 = rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is kept as a plain View, so any view class is accepted at this id.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_dialog_add_shelf;
      LinearLayout llDialogAddShelf = rootView.findViewById(id);
      if (llDialogAddShelf == null) {
        break missingId;
      }

      id = R.id.tv_add_book_hint;
      TextView tvAddBookHint = rootView.findViewById(id);
      if (tvAddBookHint == null) {
        break missingId;
      }

      id = R.id.tv_add_shelf_title;
      TextView tvAddShelfTitle = rootView.findViewById(id);
      if (tvAddShelfTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogAddshelfBinding((FrameLayout) rootView, box1, divider, llDialogAddShelf,
          tvAddBookHint, tvAddShelfTitle, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
