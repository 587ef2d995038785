/*
 * Binds the views of the dialog_last_read_s6 layout to typed final fields: a close icon, a
 * thumbnail, a content container and three text views. The inflate overloads build the tree and
 * pass it to bind, and bind can also be called on a tree that already exists. bind checks each
 * child in field order and leaves its labeled block at the first null lookup. It then reports that
 * child's resource name in a NullPointerException.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;

public final class DialogLastReadS6Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLastReadClose;

  @NonNull
  public final ImageView ivLastReadThumb;

  /**
   * Typed as LinearLayout, so the view with this ID must be one.
   */
  @NonNull
  public final LinearLayout llLastReadContent;

  @NonNull
  public final TextView tvLastReadBookName;

  @NonNull
  public final TextView tvLastReadContinue;

  @NonNull
  public final TextView tvLastReadPos;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private DialogLastReadS6Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLastReadClose, @NonNull ImageView ivLastReadThumb,
      @NonNull LinearLayout llLastReadContent, @NonNull TextView tvLastReadBookName,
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
  public static DialogLastReadS6Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLastReadS6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout parameters
    // here, and adding to it happens in the next step.
    View root = inflater.inflate(R.layout.dialog_last_read_s6, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLastReadS6Binding bind(@NonNull View rootView) {
    // Each missing child breaks out with its ID so the error can name it.
    int id;
    // Only a null lookup leaves this block. A complete set returns from inside it, so the code
    // below runs only for a missing view, and id names the first one found missing.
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
      // findViewById is generic, so this assignment casts. A view with this ID that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llLastReadContent = rootView.findViewById(id);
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

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new DialogLastReadS6Binding((FrameLayout) rootView, ivLastReadClose, ivLastReadThumb,
          llLastReadContent, tvLastReadBookName, tvLastReadContinue, tvLastReadPos);
    }
    // Converts the last ID tried into its full resource name, so the message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
