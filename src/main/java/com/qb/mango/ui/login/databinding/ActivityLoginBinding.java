/*
 * Binds the activity_login layout, rooted in a FrameLayout, to eleven typed child views for the
 * login screen. inflate creates the tree and delegates to bind. bind resolves the ids in a fixed
 * order and throws a NullPointerException naming the first one that is absent. Lookups rely on the
 * generic findViewById, so the cast to each field's type happens at assignment.
 */
package com.qb.mango.ui.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.login.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbLogin;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearPhoneNumber;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivVercode;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final TextView tvLoginDesc;

  @NonNull
  public final TextView tvLoginIn;

  @NonNull
  public final TextView tvRegister;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbLogin,
      @NonNull EditText edtPhone, @NonNull EditText etPassword, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearPhoneNumber, @NonNull ImageView ivPhone,
      @NonNull ImageView ivVercode, @NonNull LinearLayout layoutLogin,
      @NonNull TextView tvLoginDesc, @NonNull TextView tvLoginIn, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.cbLogin = cbLogin;
    this.edtPhone = edtPhone;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.ivClearPhoneNumber = ivClearPhoneNumber;
    this.ivPhone = ivPhone;
    this.ivVercode = ivVercode;
    this.layoutLogin = layoutLogin;
    this.tvLoginDesc = tvLoginDesc;
    this.tvLoginIn = tvLoginIn;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to anything; the caller must add it to a window or a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, and attaching is done by addView below, which fails with
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each missing view exit with a single break, and id tells the code after the
    // block which lookup failed.
    missingId: {
      id = R.id.cb_login;
      // The element must be a CheckBox, and the two phone and password fields EditTexts, or bind
      // throws ClassCastException.
      CheckBox cbLogin = rootView.findViewById(id);
      if (cbLogin == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The ImageView, LinearLayout and TextView lookups below are cast by type inference in the
      // same way, so each id must name an element of a compatible type.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone_number;
      ImageView ivClearPhoneNumber = rootView.findViewById(id);
      if (ivClearPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_vercode;
      ImageView ivVercode = rootView.findViewById(id);
      if (ivVercode == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = rootView.findViewById(id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_desc;
      TextView tvLoginDesc = rootView.findViewById(id);
      if (tvLoginDesc == null) {
        break missingId;
      }

      id = R.id.tv_login_in;
      TextView tvLoginIn = rootView.findViewById(id);
      if (tvLoginIn == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups pass, so a missing child is reported before
      // a wrong root type would be.
      return new ActivityLoginBinding((FrameLayout) rootView, cbLogin, edtPhone, etPassword, ivBack,
          ivClearPhoneNumber, ivPhone, ivVercode, layoutLogin, tvLoginDesc, tvLoginIn, tvRegister);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
