/*
 * Wraps the dialog_privacy_layout layout: a FrameLayout root with three TextViews, found as the
 * content, the agree view and the tv_no_use view. bind checks them in that order and stops at the
 * first missing one. A returned binding therefore always has all three fields set.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.R;

public final class DialogPrivacyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogPrivacyContent;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNoUse;

  private DialogPrivacyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogPrivacyContent, @NonNull TextView tvAgree, @NonNull TextView tvNoUse) {
    this.rootView = rootView;
    this.dialogPrivacyContent = dialogPrivacyContent;
    this.tvAgree = tvAgree;
    this.tvNoUse = tvNoUse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. addView attaches afterwards
    // when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_privacy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a failure reports the right view. For example, if
    // only tv_no_use is missing, two lookups pass, the third breaks out, and the exception names
    // tv_no_use.
    missingId: {
      id = R.id.dialog_privacy_content;
      TextView dialogPrivacyContent = rootView.findViewById(id);
      if (dialogPrivacyContent == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_no_use;
      TextView tvNoUse = rootView.findViewById(id);
      if (tvNoUse == null) {
        break missingId;
      }

      // Reached only when all three TextViews were found. The FrameLayout cast fails if the root
      // has another type.
      return new DialogPrivacyLayoutBinding((FrameLayout) rootView, dialogPrivacyContent, tvAgree,
          tvNoUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
