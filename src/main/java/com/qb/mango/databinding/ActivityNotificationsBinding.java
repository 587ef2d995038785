/*
 * Wraps the activity_notifications layout, which holds two matching groups of views: one under the
 * sys_msg ids and one under the reward_msg ids. Each group has an avatar frame, an icon, a prompt
 * image, a description, a time and a container. The inflate overloads produce the root view and
 * pass it to bind, which resolves all twelve child views by id in a fixed order. A binding is
 * built only when every view is found, so each public field is non-null afterwards.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view that bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRewardMsgAvatar;

  @NonNull
  public final FrameLayout flSysMsgAvatar;

  @NonNull
  public final TextView rewardMsgDesc;

  @NonNull
  public final ImageView rewardMsgIcon;

  @NonNull
  public final RelativeLayout rewardMsgLayout;

  @NonNull
  public final ImageView rewardMsgPrompt;

  @NonNull
  public final TextView rewardMsgTime;

  @NonNull
  public final TextView sysMsgDesc;

  @NonNull
  public final ImageView sysMsgIcon;

  @NonNull
  public final RelativeLayout sysMsgLayout;

  @NonNull
  public final ImageView sysMsgPrompt;

  @NonNull
  public final TextView sysMsgTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRewardMsgAvatar, @NonNull FrameLayout flSysMsgAvatar,
      @NonNull TextView rewardMsgDesc, @NonNull ImageView rewardMsgIcon,
      @NonNull RelativeLayout rewardMsgLayout, @NonNull ImageView rewardMsgPrompt,
      @NonNull TextView rewardMsgTime, @NonNull TextView sysMsgDesc, @NonNull ImageView sysMsgIcon,
      @NonNull RelativeLayout sysMsgLayout, @NonNull ImageView sysMsgPrompt,
      @NonNull TextView sysMsgTime) {
    this.rootView = rootView;
    this.flRewardMsgAvatar = flRewardMsgAvatar;
    this.flSysMsgAvatar = flSysMsgAvatar;
    this.rewardMsgDesc = rewardMsgDesc;
    this.rewardMsgIcon = rewardMsgIcon;
    this.rewardMsgLayout = rewardMsgLayout;
    this.rewardMsgPrompt = rewardMsgPrompt;
    this.rewardMsgTime = rewardMsgTime;
    this.sysMsgDesc = sysMsgDesc;
    this.sysMsgIcon = sysMsgIcon;
    this.sysMsgLayout = sysMsgLayout;
    this.sysMsgPrompt = sysMsgPrompt;
    this.sysMsgTime = sysMsgTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. Attaching is done by addView, so bind always
    // receives the inflated root itself. Passing attachToParent as true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a search returns null the break leaves id
    // naming exactly that view. For example, if reward_msg_layout is absent, the first four
    // lookups succeed, the fifth breaks out, and the exception names reward_msg_layout.
    missingId: {
      id = R.id.fl_reward_msg_avatar;
      // findViewById checks the root and all of its descendants, so a matching id anywhere under
      // the root is accepted, and only one view is returned if an id repeats.
      FrameLayout flRewardMsgAvatar = rootView.findViewById(id);
      if (flRewardMsgAvatar == null) {
        break missingId;
      }

      id = R.id.fl_sys_msg_avatar;
      FrameLayout flSysMsgAvatar = rootView.findViewById(id);
      if (flSysMsgAvatar == null) {
        break missingId;
      }

      id = R.id.reward_msg_desc;
      TextView rewardMsgDesc = rootView.findViewById(id);
      if (rewardMsgDesc == null) {
        break missingId;
      }

      id = R.id.reward_msg_icon;
      ImageView rewardMsgIcon = rootView.findViewById(id);
      if (rewardMsgIcon == null) {
        break missingId;
      }

      id = R.id.reward_msg_layout;
      RelativeLayout rewardMsgLayout = rootView.findViewById(id);
      if (rewardMsgLayout == null) {
        break missingId;
      }

      id = R.id.reward_msg_prompt;
      ImageView rewardMsgPrompt = rootView.findViewById(id);
      if (rewardMsgPrompt == null) {
        break missingId;
      }

      id = R.id.reward_msg_time;
      TextView rewardMsgTime = rootView.findViewById(id);
      if (rewardMsgTime == null) {
        break missingId;
      }

      id = R.id.sys_msg_desc;
      TextView sysMsgDesc = rootView.findViewById(id);
      if (sysMsgDesc == null) {
        break missingId;
      }

      id = R.id.sys_msg_icon;
      ImageView sysMsgIcon = rootView.findViewById(id);
      if (sysMsgIcon == null) {
        break missingId;
      }

      id = R.id.sys_msg_layout;
      RelativeLayout sysMsgLayout = rootView.findViewById(id);
      if (sysMsgLayout == null) {
        break missingId;
      }

      id = R.id.sys_msg_prompt;
      ImageView sysMsgPrompt = rootView.findViewById(id);
      if (sysMsgPrompt == null) {
        break missingId;
      }

      id = R.id.sys_msg_time;
      TextView sysMsgTime = rootView.findViewById(id);
      if (sysMsgTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ActivityNotificationsBinding((FrameLayout) rootView, flRewardMsgAvatar,
          flSysMsgAvatar, rewardMsgDesc, rewardMsgIcon, rewardMsgLayout, rewardMsgPrompt,
          rewardMsgTime, sysMsgDesc, sysMsgIcon, sysMsgLayout, sysMsgPrompt, sysMsgTime);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // failure is reported as a NullPointerException, not as a layout-specific error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
