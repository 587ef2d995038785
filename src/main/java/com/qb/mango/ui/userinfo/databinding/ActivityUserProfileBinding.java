/*
 * Holds typed references to the user profile screen's four rows: avatar, gender, nickname and
 * phone, each a FrameLayout box paired with an image or text view. inflate builds the tree
 * unattached and adds it to the parent itself when asked. It then passes the root to bind, which
 * looks up the eight children by id and throws naming the first one missing.
 */
package com.qb.mango.ui.userinfo.databinding;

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

import com.qb.mango.ui.userinfo.R;

/**
 * View binding for the activity_user_profile layout.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind stores the root view itself here, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout activityUserProfileBox;

  /**
   * The four boxes and their views come in row pairs: avatar, gender, nickname and phone.
   */
  @NonNull
  public final FrameLayout userProfileAvatarBox;

  @NonNull
  public final ImageView userProfileAvatarImg;

  @NonNull
  public final FrameLayout userProfileGenderBox;

  @NonNull
  public final TextView userProfileGenderTv;

  @NonNull
  public final FrameLayout userProfileNicknameBox;

  @NonNull
  public final TextView userProfileNicknameTv;

  @NonNull
  public final FrameLayout userProfilePhoneBox;

  @NonNull
  public final TextView userProfilePhoneTv;

  private ActivityUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityUserProfileBox, @NonNull FrameLayout userProfileAvatarBox,
      @NonNull ImageView userProfileAvatarImg, @NonNull FrameLayout userProfileGenderBox,
      @NonNull TextView userProfileGenderTv, @NonNull FrameLayout userProfileNicknameBox,
      @NonNull TextView userProfileNicknameTv, @NonNull FrameLayout userProfilePhoneBox,
      @NonNull TextView userProfilePhoneTv) {
    this.rootView = rootView;
    this.activityUserProfileBox = activityUserProfileBox;
    this.userProfileAvatarBox = userProfileAvatarBox;
    this.userProfileAvatarImg = userProfileAvatarImg;
    this.userProfileGenderBox = userProfileGenderBox;
    this.userProfileGenderTv = userProfileGenderTv;
    this.userProfileNicknameBox = userProfileNicknameBox;
    this.userProfileNicknameTv = userProfileNicknameTv;
    this.userProfilePhoneBox = userProfilePhoneBox;
    this.userProfilePhoneTv = userProfilePhoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout's own root; attaching here would make
    // inflate return the parent.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    missingId: {
      // The root doubles as activityUserProfileBox and must be a LinearLayout, or this cast throws
      // ClassCastException.
      LinearLayout activityUserProfileBox = (LinearLayout) rootView;

      // Lookups run in field order, so when several views are missing the exception names the
      // earliest one in this sequence.
      id = R.id.user_profile_avatar_box;
      FrameLayout userProfileAvatarBox = rootView.findViewById(id);
      if (userProfileAvatarBox == null) {
        break missingId;
      }

      id = R.id.user_profile_avatar_img;
      ImageView userProfileAvatarImg = rootView.findViewById(id);
      if (userProfileAvatarImg == null) {
        break missingId;
      }

      id = R.id.user_profile_gender_box;
      FrameLayout userProfileGenderBox = rootView.findViewById(id);
      if (userProfileGenderBox == null) {
        break missingId;
      }

      id = R.id.user_profile_gender_tv;
      TextView userProfileGenderTv = rootView.findViewById(id);
      if (userProfileGenderTv == null) {
        break missingId;
      }

      id = R.id.user_profile_nickname_box;
      FrameLayout userProfileNicknameBox = rootView.findViewById(id);
      if (userProfileNicknameBox == null) {
        break missingId;
      }

      id = R.id.user_profile_nickname_tv;
      TextView userProfileNicknameTv = rootView.findViewById(id);
      if (userProfileNicknameTv == null) {
        break missingId;
      }

      id = R.id.user_profile_phone_box;
      FrameLayout userProfilePhoneBox = rootView.findViewById(id);
      if (userProfilePhoneBox == null) {
        break missingId;
      }

      id = R.id.user_profile_phone_tv;
      TextView userProfilePhoneTv = rootView.findViewById(id);
      if (userProfilePhoneTv == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root is passed twice, as rootView and as
      // activityUserProfileBox.
      return new ActivityUserProfileBinding((LinearLayout) rootView, activityUserProfileBox,
          userProfileAvatarBox, userProfileAvatarImg, userProfileGenderBox, userProfileGenderTv,
          userProfileNicknameBox, userProfileNicknameTv, userProfilePhoneBox, userProfilePhoneTv);
    }
    // id still holds the failed lookup's id, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
