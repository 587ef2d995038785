/*
 * Binds the activity_register layout, whose root is a ConstraintLayout, to nineteen child views.
 * These are three CheckBoxes, three EditTexts, one ImageView, five plain View dividers, one
 * RelativeLayout and six TextViews. inflate builds the view tree and passes it to bind. bind
 * checks every id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Each successful lookup is cast to its field type through the generic findViewById.
 */
package com.qb.mango.ui.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.login.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind casts the root to that type only after every
   * child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbConfirmLookPassword;

  @NonNull
  public final CheckBox cbLogin;

  @NonNull
  public final CheckBox cbLookPassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  /**
   * The five divider fields are typed as View, so whatever widget the layout puts under these ids
   * is accepted without a cast failing.
   */
  @NonNull
  public final View lineConfirmPassword;

  @NonNull
  public final View linePassword;

  @NonNull
  public final View linePhone;

  @NonNull
  public final View lineToolbar;

  @NonNull
  public final View lineTop;

  /**
   * Must be a RelativeLayout or a subclass of it in the layout, since the lookup in bind assigns
   * it to that type.
   */
  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final TextView tvConfirmPassword;

  @NonNull
  public final TextView tvLoginDesc;

  @NonNull
  public final TextView tvLoginIn;

  @NonNull
  public final TextView tvTipPassword;

  @NonNull
  public final TextView tvTipPhone;

  @NonNull
  public final TextView tvTitle;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbConfirmLookPassword, @NonNull CheckBox cbLogin,
      @NonNull CheckBox cbLookPassword, @NonNull EditText etConfirmPassword,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull View lineConfirmPassword, @NonNull View linePassword, @NonNull View linePhone,
      @NonNull View lineToolbar, @NonNull View lineTop, @NonNull RelativeLayout llTitle,
      @NonNull TextView tvConfirmPassword, @NonNull TextView tvLoginDesc,
      @NonNull TextView tvLoginIn, @NonNull TextView tvTipPassword,
      @NonNull TextView tvTipPhone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbConfirmLookPassword = cbConfirmLookPassword;
    this.cbLogin = cbLogin;
    this.cbLookPassword = cbLookPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.lineConfirmPassword = lineConfirmPassword;
    this.linePassword = linePassword;
    this.linePhone = linePhone;
    this.lineToolbar = lineToolbar;
    this.lineTop = lineTop;
    this.llTitle = llTitle;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvLoginDesc = tvLoginDesc;
    this.tvLoginIn = tvLoginIn;
    this.tvTipPassword = tvTipPassword;
    this.tvTipPhone = tvTipPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // LayoutParams until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true, the root is added through
    // addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields. The first null result breaks out, and later ids are
    // not checked, so a layout missing several views reports only one of them per call.
    missingId: {
      id = R.id.cb_confirm_look_password;
      // The three password toggles must be CheckBoxes and the three inputs EditTexts, or bind
      // throws ClassCastException.
      CheckBox cbConfirmLookPassword = rootView.findViewById(id);
      if (cbConfirmLookPassword == null) {
        break missingId;
      }

      id = R.id.cb_login;
      CheckBox cbLogin = rootView.findViewById(id);
      if (cbLogin == null) {
        break missingId;
      }

      id = R.id.cb_look_password;
      CheckBox cbLookPassword = rootView.findViewById(id);
      if (cbLookPassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_confirm_password;
      // The divider lines are kept as plain View, so the layout may use any widget type for them
      // without breaking bind.
      View lineConfirmPassword = rootView.findViewById(id);
      if (lineConfirmPassword == null) {
        break missingId;
      }

      id = R.id.line_password;
      View linePassword = rootView.findViewById(id);
      if (linePassword == null) {
        break missingId;
      }

      id = R.id.line_phone;
      View linePhone = rootView.findViewById(id);
      if (linePhone == null) {
        break missingId;
      }

      id = R.id.line_toolbar;
      View lineToolbar = rootView.findViewById(id);
      if (lineToolbar == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      // Unlike the dividers, this lookup is typed, so a non-RelativeLayout element under ll_title
      // makes bind throw ClassCastException.
      id = R.id.ll_title;
      RelativeLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm_password;
      TextView tvConfirmPassword = rootView.findViewById(id);
      if (tvConfirmPassword == null) {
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

      id = R.id.tv_tip_password;
      TextView tvTipPassword = rootView.findViewById(id);
      if (tvTipPassword == null) {
        break missingId;
      }

      id = R.id.tv_tip_phone;
      TextView tvTipPhone = rootView.findViewById(id);
      if (tvTipPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nineteen lookups have succeeded here; the ConstraintLayout cast on the root is the
      // last check that can fail.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, cbConfirmLookPassword,
          cbLogin, cbLookPassword, etConfirmPassword, etPassword, etPhone, ivBack,
          lineConfirmPassword, linePassword, linePhone, lineToolbar, lineTop, llTitle,
          tvConfirmPassword, tvLoginDesc, tvLoginIn, tvTipPassword, tvTipPhone, tvTitle);
    }
    // id still holds the lookup that failed, and getResourceName expands it to "package:id/name"
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
