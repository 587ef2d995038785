/*
 * Binds the activity_settings layout, exposing four LinearLayout rows and two text views from a
 * LinearLayout root. Both inflate overloads end in bind, which looks up the six ids in declaration
 * order and stops at the first missing one, throwing a NullPointerException with its resource
 * name. Every field is final and non-null once constructed, so callers can use them without null
 * checks for the life of the binding.
 */
package com.qb.mango.ui.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.setting.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemChangePassword;

  @NonNull
  public final LinearLayout itemClearCache;

  @NonNull
  public final LinearLayout itemPrivacy;

  @NonNull
  public final LinearLayout itemUserAgreement;

  @NonNull
  public final TextView tvCacheHint;

  @NonNull
  public final TextView tvLogout;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemChangePassword, @NonNull LinearLayout itemClearCache,
      @NonNull LinearLayout itemPrivacy, @NonNull LinearLayout itemUserAgreement,
      @NonNull TextView tvCacheHint, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.itemChangePassword = itemChangePassword;
    this.itemClearCache = itemClearCache;
    this.itemPrivacy = itemPrivacy;
    this.itemUserAgreement = itemUserAgreement;
    this.tvCacheHint = tvCacheHint;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params, and the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params suited to
    // that parent. Attaching is done by the following addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById searches the whole subtree under rootView, so these ids need not belong to
      // direct children.
      id = R.id.item_change_password;
      LinearLayout itemChangePassword = rootView.findViewById(id);
      if (itemChangePassword == null) {
        break missingId;
      }

      id = R.id.item_clear_cache;
      LinearLayout itemClearCache = rootView.findViewById(id);
      if (itemClearCache == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      LinearLayout itemPrivacy = rootView.findViewById(id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.item_user_agreement;
      LinearLayout itemUserAgreement = rootView.findViewById(id);
      if (itemUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cache_hint;
      TextView tvCacheHint = rootView.findViewById(id);
      if (tvCacheHint == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root itself must be a LinearLayout or the
      // cast throws.
      return new ActivitySettingsBinding((LinearLayout) rootView, itemChangePassword,
          itemClearCache, itemPrivacy, itemUserAgreement, tvCacheHint, tvLogout);
    }
    // id holds the failing lookup, for example item_privacy if the first two rows exist but it
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
