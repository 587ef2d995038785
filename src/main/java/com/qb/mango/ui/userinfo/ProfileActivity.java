/*
 * Shows the user's profile and starts edits to its avatar, nickname and gender. requestData
 * creates the presenter and loads the user; onRequestUserInfor either treats the session as lost,
 * posting a BusEvent and finishing, or keeps the UserInfo and fills each field. The avatar comes
 * from the camera or local images through the photo selector and is uploaded by the presenter, the
 * nickname is edited in EditNameActivity and read back in onActivityResult, and gender is picked
 * in a dialog and sent straight to the presenter. Avatar and nickname changes are also posted on
 * EventBus with numeric BusEvent codes.
 */
package com.qb.mango.ui.userinfo;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.bean.UserInfo;
import com.qb.mango.constant.BusEvent;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.ui.dialog.GenderPickerDialog;
import com.qb.mango.ui.dialog.avatar.AvatarEditorialMethodWindow;
import com.qb.mango.ui.userinfo.databinding.ActivityUserProfileBinding;
import com.qb.mango.utils.ToastUtils;
import com.qb.mango.widget.dialog.PermissionAlertDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class ProfileActivity extends BaseReportActivity implements ProfileContract.IProfileView
        , View.OnClickListener {

    /**
     * Sent with EditNameActivity.startUp and matched in onActivityResult to read back the new
     * name.
     */
    public static final int REQUEST_CODE_EDIT_NICK_NAME = 21;
    public static final int REQUEST_CODE_BIND_PHONE = 22;
    public static final int REQUEST_CODE_EDIT_AVATAR = 23;
    private ProfilePresenter<ProfileActivity> mPresenter;
    /**
     * Created by AvatarEditorialMethodWindow.pop on the first avatar tap and kept; later taps show
     * the same window at the bottom of the screen.
     */
    private PopupWindow mChangeAvatarWindow;
    /**
     * Null until onRequestUserInfor succeeds; updateAvatar and the gender callback return early
     * while it is null.
     */
    private UserInfo mUserInfor;
    /**
     * Starts true and becomes false only when loading the user fails; each edit tap then opens the
     * login route instead.
     */
    private boolean isLogin = true;
    boolean isDeleOauth = false;
    ActivityUserProfileBinding binding;
    private ProfileUtils.LQRPhotoSelector photoSelector;

    @Override
    protected View getContentView() {
        binding = ActivityUserProfileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mTitleTv.setText(getString(R.string.edit_profile));
    }


    @Override
    protected void initView() {
        // The uri is ignored and the file is uploaded by its absolute path; a null file is
        // dropped.
        photoSelector = new ProfileUtils.LQRPhotoSelector(this, (photoFile, uri) -> {
            if (photoFile == null) return;
            mPresenter.uploadImageToAliyun(photoFile.getAbsolutePath());
        }, true);
        binding.userProfileAvatarBox.setOnClickListener(this);
        binding.userProfileNicknameBox.setOnClickListener(this);
        binding.userProfileGenderBox.setOnClickListener(this);
        binding.userProfilePhoneBox.setOnClickListener(this);
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The presenter is created here, and its user info result arrives in onRequestUserInfor.
        mPresenter = new ProfilePresenter<>(this);
        mPresenter.requestUserInfor();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.user_profile_avatar_box) {
            if (!isLogin) {
                toast("登录超时，请重新登录");
                ARouter.getInstance().build("/userlogin/userlogin").navigation();
                return;
            }
            if (mChangeAvatarWindow == null) {
                mChangeAvatarWindow = AvatarEditorialMethodWindow.pop(this, mode -> {
                    switch (mode) {
                        // TYPE_CAMERA takes a photo after the camera permission is granted.
                        // TYPE_PHOTO picks from local images.
                        case AvatarEditorialMethodWindow.TYPE_CAMERA:
                            requestPermissions();
                            break;
                        case AvatarEditorialMethodWindow.TYPE_PHOTO:
                            // Storage access is only checked here, not requested; without it a
                            // dialog offers to open this app's settings page.
                            if (EasyPermissions.hasPermissions(this, PERMISSIONS_STORAGE)) {
                                photoSelector.selectPhoto();
                            } else {
                                new PermissionAlertDialog.Builder()
                                        .message("在设置-应用-中开启存储权限，以正常使用本地图片功能")
                                        .negtiveTitle("取消")
                                        .positiveTitle("去设置")
                                        .setButtonClickListener(clicked -> {
                                            if (clicked) {
                                                Intent intent = new Intent();
                                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                // The package scheme with this app's package name
                                                // selects its details screen in system settings.
                                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                intent.setData(uri);
                                                startActivity(intent);
                                            }
                                        }).create(this).show();

                            }
                            break;
                    }
                });
            } else {
                // Anchored to the first child of the content view, the window opens at the bottom
                // center.
                mChangeAvatarWindow.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        } else if (id == R.id.user_profile_nickname_box) {
            if (!isLogin) {
                toast("登录超时，请重新登录");
                ARouter.getInstance().build("/userlogin/userlogin").navigation();
                return;
            }
            // mUserInfor may still be null here, in which case EditNameActivity cannot save a
            // name.
            EditNameActivity.startUp(this, REQUEST_CODE_EDIT_NICK_NAME, mUserInfor);
        } else if (id == R.id.user_profile_gender_box) {
            if (!isLogin) {
                toast("登录超时，请重新登录");
                ARouter.getInstance().build("/userlogin/userlogin").navigation();
                return;
            }
            // GENDER_UNKNOWN is passed as the current sex when no user info is loaded. The field
            // and UI change before the request, and a failed modify only toasts without rolling
            // back.
            new GenderPickerDialog(this, mUserInfor == null ? GenderPickerDialog.GENDER_UNKNOWN : mUserInfor.getSex(), sex -> {
                if (mUserInfor == null) return;
                updateGender(sex);
                mPresenter.requestModifyUserInfo(mUserInfor);
            }).show();
        }
    }

    private void requestPermissions() {
        // Asks for CAMERA through XXPermissions; a grant starts taking a photo, and a denial shows
        // a dialog whose positive button opens the permission page for CAMERA.
        XXPermissions.with(this).permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        photoSelector.takePhoto();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        new PermissionAlertDialog.Builder()
                                .message("在设置-应用-芒果小说中开启相机权限，以正常使用拍照功能")
                                .negtiveTitle("取消")
                                .positiveTitle("去设置")
                                .setButtonClickListener(clicked -> {
                                    if (clicked) {
                                        XXPermissions.startPermissionActivity(ProfileActivity.this,
                                                new String[]{Manifest.permission.CAMERA});
                                    }
                                }).create(ProfileActivity.this).show();
                    }
                });
    }

    @Override
    public void onRequestBindWechatResult(boolean result) {
        if (result) {
            ToastUtils.makeToast("微信绑定成功").show();
            // A successful bind reloads the user so every field is refreshed.
            mPresenter.requestUserInfor();
        } else {
            ToastUtils.makeToast("微信绑定失败").show();
        }
    }

    @Override
    public void onRequestModifyUserInfoResult(boolean result) {
        // Success is silent because the field and its text were already changed before the
        // request.
        if (!result) {
            ToastUtils.makeToast("修改个人信息失败").show();
        }
    }

    @Override
    public void onRequestUpdateUserAvatar(String photo) {
        Bundle bundle = new Bundle();
        bundle.putString("userAvatar", photo);
        // BusEvent code 7 carries the new avatar URL under userAvatar before the local copy and
        // image are updated.
        EventBus.getDefault().post(new BusEvent(7, bundle));
        updateAvatar(photo);
    }

    private void updateGender(int gender) {
        mUserInfor.setSex(gender);
        // The label and its color both come from ProfileUtils for the given gender value.
        String sex = ProfileUtils.getGender(gender);
        binding.userProfileGenderTv.setText(sex);
        binding.userProfileGenderTv.setTextColor(ContextCompat.getColor(this,
                ProfileUtils.getGenderTxtColor(gender)));
    }

    private void updatePhone(String phone){
        mUserInfor.setMobile(phone);
        binding.userProfilePhoneTv.setText(ProfileUtils.getPhoneTxt(phone));
        // The color is chosen from the stored mobile, and the bind state styling is then applied
        // to the same view.
        binding.userProfilePhoneTv.setTextColor(ContextCompat.getColor(this,
                ProfileUtils.getUndefinedTxtColor(mUserInfor.getMobile())));
        ProfileUtils.setBindStates(binding.userProfilePhoneTv, this);
    }

    @Override
    public void onRequestUserInfor(UserInfo user, int status) {
        // A null user or status -1 is treated as logged out: isLogin is cleared, BusEvent code 3
        // carries isLogin false, and the screen finishes.
        if (user == null || status == -1) {
            isLogin = false;
            Bundle bundle = new Bundle();
            bundle.putBoolean("isLogin", false);
            EventBus.getDefault().post(new BusEvent(3, bundle));
            finish();
        } else {
            mUserInfor = user;
            // The session id from PrefHelper is copied onto the loaded user, the same object later
            // passed to EditNameActivity and requestModifyUserInfo.
            mUserInfor.setSessionId(PrefHelper.INSTANCE.getSessionId());
            // This has to follow the assignment above, since updateAvatar returns while mUserInfor
            // is null.
            updateAvatar(mUserInfor.getPhoto());
            updateNickName(user.getNickname());
            updateGender(mUserInfor.getSex());
            updatePhone(mUserInfor.getMobile());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including the nickname one, goes to the photo selector first, and any open
        // avatar window is closed afterwards.
        photoSelector.attachToActivityForResult(requestCode, resultCode, data);
        if (mChangeAvatarWindow != null && mChangeAvatarWindow.isShowing()) {
            mChangeAvatarWindow.dismiss();
        }
        switch (requestCode) {
            case REQUEST_CODE_EDIT_NICK_NAME:
                // EditNameActivity attaches no Intent unless a save succeeded with a non-empty
                // name, so data is null otherwise and nothing changes; resultCode is not checked.
                String nickName = data == null ? null : data.getStringExtra("NICKNAME");
                if (!TextUtils.isEmpty(nickName)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userNickName", nickName);
                    // BusEvent code 16 carries the new name under userNickName.
                    EventBus.getDefault().post(new BusEvent(16, bundle));
                    updateNickName(nickName);
                }
                break;
        }

    }

    private void updateAvatar(String url) {
        if (mUserInfor == null) return;
        mUserInfor.setPhoto(url);
        // The avatar is circle-cropped, and iv_avatar is shown if loading fails.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.iv_avatar);
        Glide.with(this)
                .load(url)
                .apply(requestOptions)
                .into(binding.userProfileAvatarImg);
    }

    private void updateNickName(String name) {
        mUserInfor.setNickname(name);
        binding.userProfileNicknameTv.setText(name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before requestData created the presenter.
        if (mPresenter != null) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @Override
    public String getPageName(){
        return getString(R.string.edit_profile_page);
    }

    /**
     * Read and write external storage, checked only on the local image path.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


}
