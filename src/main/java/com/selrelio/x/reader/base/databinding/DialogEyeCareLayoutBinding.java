/*
 * Wraps the dialog_eye_care_layout view tree in a typed holder whose only bound view is its
 * FrameLayout root, offered both through getRoot and as overlayBox. Callers either inflate the
 * layout here or pass an already inflated root to bind, which checks it and builds the holder.
 */
package com.selrelio.x.reader.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelio.x.reader.base.R;

public final class DialogEyeCareLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView, because bind passes the root in for both.
   */
  @NonNull
  public final FrameLayout overlayBox;

  private DialogEyeCareLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout overlayBox) {
    this.rootView = rootView;
    this.overlayBox = overlayBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEyeCareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEyeCareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout parameters. The attaching
    // is done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_eye_care_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEyeCareLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout overlayBox = (FrameLayout) rootView;

    return new DialogEyeCareLayoutBinding((FrameLayout) rootView, overlayBox);
  }
}
