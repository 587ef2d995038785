/*
 * Binds the fragment_mine layout, whose root must be a PullRefreshLayout, to seventeen public view
 * fields. inflate builds the tree and hands it to bind, and bind can also be called on a view that
 * is already inflated. bind searches ids in a fixed order and stops at the first one missing,
 * throwing a NullPointerException that carries its resource name. Every found view is cast to its
 * declared type, so a layout element of another type fails with ClassCastException instead.
 */
package com.qb.mango.ui.home.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.mine.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The same object as refreshLayout, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  private final PullRefreshLayout rootView;

  /**
   * Declared as ImageView, so the element with id fl_login_status_card must be an ImageView or a
   * subclass of it for the cast in bind to succeed. The same requirement applies to ll_settings
   * and tv_sing_point.
   */
  @NonNull
  public final ImageView flLoginStatusCard;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCheckUpgradeDot;

  @NonNull
  public final LinearLayout llCheckUpgrade;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llNotifications;

  @NonNull
  public final LinearLayout llReadHabit;

  @NonNull
  public final LinearLayout llRecentlyRead;

  @NonNull
  public final ImageView llSettings;

  /**
   * Not found by id: this is the root view itself, so getRoot and this field return one and the
   * same layout.
   */
  @NonNull
  public final PullRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlLogined;

  @NonNull
  public final LinearLayout rlMineHeader;

  @NonNull
  public final TextView tvLoginPoint;

  @NonNull
  public final TextView tvLoginRegister;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ImageView tvSingPoint;

  private FragmentMineBinding(@NonNull PullRefreshLayout rootView, @NonNull ImageView flLoginStatusCard,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCheckUpgradeDot,
      @NonNull LinearLayout llCheckUpgrade, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llNotifications,
      @NonNull LinearLayout llReadHabit, @NonNull LinearLayout llRecentlyRead,
      @NonNull ImageView llSettings, @NonNull PullRefreshLayout refreshLayout,
      @NonNull LinearLayout rlLogined, @NonNull LinearLayout rlMineHeader,
      @NonNull TextView tvLoginPoint, @NonNull TextView tvLoginRegister, @NonNull TextView tvNickname,
      @NonNull ImageView tvSingPoint) {
    this.rootView = rootView;
    this.flLoginStatusCard = flLoginStatusCard;
    this.ivAvatar = ivAvatar;
    this.ivCheckUpgradeDot = ivCheckUpgradeDot;
    this.llCheckUpgrade = llCheckUpgrade;
    this.llFeedback = llFeedback;
    this.llLogin = llLogin;
    this.llNotifications = llNotifications;
    this.llReadHabit = llReadHabit;
    this.llRecentlyRead = llRecentlyRead;
    this.llSettings = llSettings;
    this.refreshLayout = refreshLayout;
    this.rlLogined = rlLogined;
    this.rlMineHeader = rlMineHeader;
    this.tvLoginPoint = tvLoginPoint;
    this.tvLoginRegister = tvLoginRegister;
    this.tvNickname = tvNickname;
    this.tvSingPoint = tvSingPoint;
  }

  @Override
  @NonNull
  public PullRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the view is added afterwards through
    // addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that yields null breaks out to the throw after this block, with id left at the
    // failed lookup. For example, if iv_avatar is missing, fl_login_status_card has already been
    // found, id equals R.id.iv_avatar at the break, and no later id is checked.
    missingId: {
      id = R.id.fl_login_status_card;
      ImageView flLoginStatusCard = (ImageView) rootView.findViewById(id);
      if (flLoginStatusCard == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check_upgrade_dot;
      ImageView ivCheckUpgradeDot = (ImageView) rootView.findViewById(id);
      if (ivCheckUpgradeDot == null) {
        break missingId;
      }

      id = R.id.ll_check_upgrade;
      LinearLayout llCheckUpgrade = (LinearLayout) rootView.findViewById(id);
      if (llCheckUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = (LinearLayout) rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = (LinearLayout) rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_notifications;
      LinearLayout llNotifications = (LinearLayout) rootView.findViewById(id);
      if (llNotifications == null) {
        break missingId;
      }

      id = R.id.ll_read_habit;
      LinearLayout llReadHabit = (LinearLayout) rootView.findViewById(id);
      if (llReadHabit == null) {
        break missingId;
      }

      id = R.id.ll_recently_read;
      LinearLayout llRecentlyRead = (LinearLayout) rootView.findViewById(id);
      if (llRecentlyRead == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      ImageView llSettings = (ImageView) rootView.findViewById(id);
      if (llSettings == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a PullRefreshLayout, before any of
      // the lookups that follow.
      PullRefreshLayout refreshLayout = (PullRefreshLayout) rootView;

      id = R.id.rl_logined;
      LinearLayout rlLogined = (LinearLayout) rootView.findViewById(id);
      if (rlLogined == null) {
        break missingId;
      }

      id = R.id.rl_mine_header;
      LinearLayout rlMineHeader = (LinearLayout) rootView.findViewById(id);
      if (rlMineHeader == null) {
        break missingId;
      }

      id = R.id.tv_login_point;
      TextView tvLoginPoint = (TextView) rootView.findViewById(id);
      if (tvLoginPoint == null) {
        break missingId;
      }

      id = R.id.tv_login_register;
      TextView tvLoginRegister = (TextView) rootView.findViewById(id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sing_point;
      ImageView tvSingPoint = (ImageView) rootView.findViewById(id);
      if (tvSingPoint == null) {
        break missingId;
      }

      // The root is cast a second time here only to fill the typed rootView field; it refers to
      // the same instance as refreshLayout.
      return new FragmentMineBinding((PullRefreshLayout) rootView, flLoginStatusCard, ivAvatar,
          ivCheckUpgradeDot, llCheckUpgrade, llFeedback, llLogin, llNotifications, llReadHabit,
          llRecentlyRead, llSettings, refreshLayout, rlLogined, rlMineHeader, tvLoginPoint,
          tvLoginRegister, tvNickname, tvSingPoint);
    }
    // getResourceName returns the full "package:type/entry" form, so the message identifies the
    // missing view by its layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
