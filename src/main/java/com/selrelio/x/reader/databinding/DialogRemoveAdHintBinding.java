/*
 * Binds the dialog_remove_ad_hint layout: a FrameLayout root, the LinearLayout ll_hint_content and
 * three TextViews. Both inflate overloads end in bind. bind resolves the four ids in order and
 * constructs the binding only once all of them are found. As a result, a returned instance always
 * holds five non-null views, and any missing id surfaces at once as a NullPointerException rather
 * than later when a field is used.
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

public final class DialogRemoveAdHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llHintContent;

  @NonNull
  public final TextView tvAdRemoveConfirm;

  @NonNull
  public final TextView tvAdRemoveHint;

  @NonNull
  public final TextView tvAdRemoveHint1;

  private DialogRemoveAdHintBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llHintContent, @NonNull TextView tvAdRemoveConfirm,
      @NonNull TextView tvAdRemoveHint, @NonNull TextView tvAdRemoveHint1) {
    this.rootView = rootView;
    this.llHintContent = llHintContent;
    this.tvAdRemoveConfirm = tvAdRemoveConfirm;
    this.tvAdRemoveHint = tvAdRemoveHint;
    this.tvAdRemoveHint1 = tvAdRemoveHint1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveAdHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveAdHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root instead of the parent.
    // The parent's layout params still apply during inflation, and the root is added afterwards
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_remove_ad_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveAdHintBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.ll_hint_content;
      LinearLayout llHintContent = rootView.findViewById(id);
      if (llHintContent == null) {
        break missingId;
      }

      id = R.id.tv_ad_remove_confirm;
      TextView tvAdRemoveConfirm = rootView.findViewById(id);
      if (tvAdRemoveConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ad_remove_hint;
      TextView tvAdRemoveHint = rootView.findViewById(id);
      if (tvAdRemoveHint == null) {
        break missingId;
      }

      // tv_ad_remove_hint1 is a separate id from tv_ad_remove_hint. Both must be present, and this
      // check runs only after the earlier three lookups succeeded.
      id = R.id.tv_ad_remove_hint1;
      TextView tvAdRemoveHint1 = rootView.findViewById(id);
      if (tvAdRemoveHint1 == null) {
        break missingId;
      }

      return new DialogRemoveAdHintBinding((FrameLayout) rootView, llHintContent, tvAdRemoveConfirm,
          tvAdRemoveHint, tvAdRemoveHint1);
    }
    // Example: if ll_hint_content and tv_ad_remove_confirm exist but tv_ad_remove_hint does not,
    // id is R.id.tv_ad_remove_hint here. tv_ad_remove_hint1 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
