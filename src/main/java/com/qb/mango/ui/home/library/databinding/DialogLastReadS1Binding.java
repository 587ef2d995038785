/*
 * Binds the views of the dialog_last_read_s1 layout to typed final fields, so callers reach them
 * without doing their own lookups. A caller either inflates the layout through inflate, which
 * hands the new tree to bind, or passes an existing tree straight to bind. bind looks up six
 * children by ID in a fixed order and stops at the first one that is absent. It then turns that ID
 * into a resource name for the exception message. The style bindings in this package also call
 * bind on their included last-read block.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;

public final class DialogLastReadS1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLastReadClose;

  @NonNull
  public final ImageView ivLastReadThumb;

  @NonNull
  public final ConstraintLayout llLastReadContent;

  @NonNull
  public final TextView tvLastReadBookName;

  @NonNull
  public final TextView tvLastReadContinue;

  @NonNull
  public final TextView tvLastReadPos;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogLastReadS1Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLastReadClose, @NonNull ImageView ivLastReadThumb,
      @NonNull ConstraintLayout llLastReadContent, @NonNull TextView tvLastReadBookName,
      @NonNull TextView tvLastReadContinue, @NonNull TextView tvLastReadPos) {
    this.rootView = rootView;
    this.ivLastReadClose = ivLastReadClose;
    this.ivLastReadThumb = ivLastReadThumb;
    this.llLastReadContent = llLastReadContent;
    this.tvLastReadBookName = tvLastReadBookName;
    this.tvLastReadContinue = tvLastReadContinue;
    this.tvLastReadPos = tvLastReadPos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLastReadS1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLastReadS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attachment is kept false here and done separately below.
    View root = inflater.inflate(R.layout.dialog_last_read_s1, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLastReadS1Binding bind(@NonNull View rootView) {
    // Each missing child breaks out with its ID so the error can name it.
    int id;
    // The labeled block ends in a return when all six lookups succeed. Reaching the code after it
    // means one lookup returned null, and id still holds that view's ID. Lookups run in field
    // order, so if iv_last_read_thumb and tv_last_read_pos are both absent, the thumb's name is
    // reported.
    missingId: {
      id = R.id.iv_last_read_close;
      ImageView ivLastReadClose = rootView.findViewById(id);
      if (ivLastReadClose == null) {
        break missingId;
      }

      id = R.id.iv_last_read_thumb;
      ImageView ivLastReadThumb = rootView.findViewById(id);
      if (ivLastReadThumb == null) {
        break missingId;
      }

      id = R.id.ll_last_read_content;
      ConstraintLayout llLastReadContent = rootView.findViewById(id);
      if (llLastReadContent == null) {
        break missingId;
      }

      id = R.id.tv_last_read_book_name;
      TextView tvLastReadBookName = rootView.findViewById(id);
      if (tvLastReadBookName == null) {
        break missingId;
      }

      id = R.id.tv_last_read_continue;
      TextView tvLastReadContinue = rootView.findViewById(id);
      if (tvLastReadContinue == null) {
        break missingId;
      }

      id = R.id.tv_last_read_pos;
      TextView tvLastReadPos = rootView.findViewById(id);
      if (tvLastReadPos == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new DialogLastReadS1Binding((FrameLayout) rootView, ivLastReadClose, ivLastReadThumb,
          llLastReadContent, tvLastReadBookName, tvLastReadContinue, tvLastReadPos);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
