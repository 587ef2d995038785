/*
 * Shows the profile tab: avatar, nickname, points, login card, rows that route to other screens,
 * and an in-app upgrade flow. Lifecycle hooks drive the presenter: onStart checks for an upgrade
 * and onResume asks for the login state. A logged-in result loads data, and the user-info callback
 * fills mUserInfo and redraws the header. EventBus events patch the cached user and the views
 * after edits made elsewhere. The upgrade path downloads a full APK or a patch, rebuilds the
 * package from the installed APK when it gets a patch, and installs only when the package name and
 * signatures match the installed app.
 */
package com.qb.mango.ui.home.mine;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.lxj.xpopup.core.BasePopupView;
import com.qb.mango.base.BaseStateFragment;
import com.qb.mango.bean.UpgradeInfo;
import com.qb.mango.bean.UserInfo;
import com.qb.mango.constant.BusEvent;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.ui.home.mine.databinding.FragmentMineBinding;
import com.qb.mango.utils.AppUtils;
import com.qb.mango.utils.Bspatch;
import com.qb.mango.utils.LogTool;
import com.qb.mango.utils.SdCardUtils;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.utils.ToastUtils;
import com.qb.mango.widget.statelayout.StateLayoutManager;

import java.io.File;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Home page Mine tab content interface
 */
public class MineFragment extends BaseStateFragment implements MineContract.IMineView, View.OnClickListener {

    /**
     * Created in onCreate and detached in onDestroy; every view callback below answers one of its
     * requests.
     */
    private MinePresenter<MineFragment> mPresenter;
    /**
     * Last user info from the server, or null before it loads. Event handlers update it in place,
     * and the draw-card click reads it.
     */
    private UserInfo mUserInfo;
    /**
     * Set by the upgrade-check callback; decides whether the update row opens the dialog or shows
     * the already-newest toast.
     */
    private boolean mNeedUpgrade = false;
    /**
     * Built once and reused; each showUpgradeDialog call gives it a fresh content view.
     */
    private AlertDialog mUpgradeDialog;
    /**
     * Download URL from the last upgrade info; its .apk or .patch suffix picks the save path and
     * the install route.
     */
    private String mUrl;
    /**
     * Set by the login-status callback and recomputed from the stored session id on each click and
     * fragment resume.
     */
    private boolean isLogin;
    /**
     * Point-center flag taken from user info, 0 until user info loads; passed to the points screen
     * on sign-in.
     */
    private int isOpenPointCenter = 0;
    private BasePopupView mBindPhoneDialog;
    private FragmentMineBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before the base onCreate, so the presenter already exists during the base
        // class's creation steps.
        mPresenter = new MinePresenter<>(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(R.id.ll_settings)
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initStateLayout() {
        // The inflated binding becomes the state layout's content view, so it must be set here
        // before any view code uses it.
        binding = FragmentMineBinding.inflate(getLayoutInflater());

        stateLayoutManager = StateLayoutManager.newBuilder(mActivity)
                .contentView(binding.getRoot())
                .emptyDataView(R.layout.layout_empty_data)
                .errorView(R.layout.layout_error)
                .loadingView(R.layout.layout_loading)
                .netWorkErrorView(R.layout.layout_networkerror)
                .retryViewId(R.id.tv_refresh_network)
                .netWorkErrorRetryViewId(R.id.tv_refresh_network)
                .onRetryListener(() -> {
                    // The retry and network-error buttons both show the loading state and reload.
                    showLoading();
                    loadData();
                })
                .onNetworkListener(() -> {
                    showLoading();
                    loadData();
                })
                .build();
    }

    @Override
    public void initView(View rootView) {
        // Pull-to-refresh is turned off; data reloads through lifecycle calls and events instead.
        binding.refreshLayout.setRefreshEnable(false);
    }

    @Override
    public void initListener() {
        binding.rlMineHeader.setOnClickListener(this);
        binding.ivAvatar.setOnClickListener(this);
        binding.tvLoginRegister.setOnClickListener(this);
        binding.tvNickname.setOnClickListener(this);
        binding.llRecentlyRead.setOnClickListener(this);
        binding.llNotifications.setOnClickListener(this);
        binding.llFeedback.setOnClickListener(this);
        binding.llCheckUpgrade.setOnClickListener(this);
        binding.flLoginStatusCard.setOnClickListener(this);
        binding.llSettings.setOnClickListener(this);
        binding.llReadHabit.setOnClickListener(this);
        binding.tvSingPoint.setOnClickListener(this);

        // Registered once (initListener runs on every view creation) and unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    private void updateLoginView(boolean isLogin) {
        // Both branches crop the avatar to a circle.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        if (isLogin && mUserInfo != null) {
            // An empty photo falls back to the bundled avatar. The casts give both ternary arms
            // the common type Object, so either a resource id or a URL string can be passed to
            // load.
            Glide.with(mActivity).load(TextUtils.isEmpty(mUserInfo.getPhoto()) ? (Object) Integer.valueOf(R.mipmap.iv_avatar) : (Object) mUserInfo.getPhoto()).apply(requestOptions).into(binding.ivAvatar);
            binding.llLogin.setVisibility(View.GONE);
            binding.tvNickname.setVisibility(View.VISIBLE);
            binding.tvNickname.setText(mUserInfo.getNickname());
            binding.rlLogined.setVisibility(View.VISIBLE);
            // The points card appears only when the user's point-center flag is nonzero.
            binding.flLoginStatusCard.setVisibility(mUserInfo.getIsOpenPointCenter() == 0 ? View.GONE : View.VISIBLE);
        } else {
            // Logged out: default avatar and login prompt shown; nickname, logged-in row and
            // points card hidden.
            Glide.with(mActivity).load(Integer.valueOf(R.mipmap.iv_avatar)).apply(requestOptions).into(binding.ivAvatar);
            binding.tvNickname.setVisibility(View.GONE);
            binding.llLogin.setVisibility(View.VISIBLE);
            binding.rlLogined.setVisibility(View.GONE);
            binding.flLoginStatusCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //Check if there is a version update
        mPresenter.requestUpgradeInfo(AppUtils.getAppMetaData(mActivity, "UMENG_CHANNEL"), AppUtils.getVersionName());
    }

    @Override
    public void onRequestLoginStatus(boolean isLogin) {
        // This is the answer to the requestLoginStatus call made in onResume. A logged-in result
        // reloads data. A logged-out result clears the stored session and resets the header.
        this.isLogin = isLogin;
        if (isLogin) {
            loadData();
        } else {
            // Stores an empty session id so later session checks read as logged out.
            PrefHelper.INSTANCE.updateSessionId("");
            updateLoginView(false);
        }
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Points are requested here with the error toast enabled; event-driven refreshes pass
        // false.
        mPresenter.requestUserInfo();
        mPresenter.requestMsgCounts();
        mPresenter.requestCurrentPoints(true);
    }

    @Subscribe
    public void onBusEvent(BusEvent busEvent) {
        // The bundle may be null. The nickname and phone cases return on a null bundle or an empty
        // value without touching any view.
        Bundle bundle = busEvent.getData();
        switch (busEvent.getEventType()) {
            case 16: //Nickname modified
                if (bundle == null)
                    return;
                String nickname = bundle.getString("userNickName");
                if (TextUtils.isEmpty(nickname)) {
                    return;
                }
                // The cached user is updated only if it has loaded, but the label is set either
                // way.
                if (mUserInfo != null) {
                    mUserInfo.setNickname(nickname);
                }
                binding.tvNickname.setText(nickname);
                break;
            case 7: //Avatar modified
                if (bundle != null) {
                    String avatarUrl = bundle.getString("userAvatar");
                    if (!TextUtils.isEmpty(avatarUrl)) {
                        if (mUserInfo != null) {
                            mUserInfo.setPhoto(avatarUrl);
                        }
                        // Loads the new URL straight into the avatar view instead of redrawing the
                        // whole header.
                        Glide.with(this).load(avatarUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.ivAvatar);
                    }
                }
                break;
            // Both events refresh points with the toast turned off, so failures are only logged.
            case 9:
            case 19: //Points changed
                if (mPresenter != null) {
                    mPresenter.requestCurrentPoints(false);
                }
                break;
            case 8: //Message counts changed
                mPresenter.requestMsgCounts();
                break;
            case 21: //Phone bound
                if (bundle == null)
                    return;
                String mobile = bundle.getString("userPhone");
                if (TextUtils.isEmpty(mobile)) {
                    return;
                }
                // Only the cached mobile changes. The draw-card click below needs it to be
                // non-empty.
                if (mUserInfo != null) {
                    mUserInfo.setMobile(mobile);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.requestLoginStatus();
    }

    @Override
    public void onClick(View v) {
        isLogin = !TextUtils.isEmpty(PrefHelper.INSTANCE.getSessionId()); //Re-check the login status from the stored session
        if (v.getId() == R.id.iv_avatar) {//User
            // Logged-in users go to their profile and others go to login; several rows below make
            // the same choice.
            ARouter.getInstance().build(isLogin ? "/userprofilepage/userprofilepage" : "/userlogin/userlogin").navigation();
        } else if (v.getId() == R.id.tv_login_register) {//Log in/Register
            ARouter.getInstance().build("/userlogin/userlogin").navigation();
        } else if (v.getId() == R.id.tv_nickname) {//Nickname
            ARouter.getInstance().build("/userprofilepage/userprofilepage").navigation();
        } else if (v.getId() == R.id.fl_login_status_card) {//Lucky Draw
            // With user info loaded, the draw page opens only when a mobile number is on record;
            // otherwise the click does nothing. Without user info, the click goes to login.
            if (mUserInfo != null) {
                if (!TextUtils.isEmpty(mUserInfo.getMobile())) {
                    reportPresenter.reportClickEvent("\u70b9\u51fb\u53bb\u62bd\u5956", "", "");
                    ARouter.getInstance().build("/lotterypage/lotterypage").navigation();
                }
            } else {
                ARouter.getInstance().build("/userlogin/userlogin").navigation();
            }
        } else if (v.getId() == R.id.ll_recently_read) {//Recently Read
            ARouter.getInstance().build("/WeeklyRead/WeeklyRead").navigation();
        } else if (v.getId() == R.id.tv_sing_point) {//Sign In
            if (isLogin) {
                // Passes the point-center flag from the last user info, or 0 if none has loaded.
                ARouter.getInstance().build("/pointcenterpage/pointcenterpage")
                        .withInt("isOpenPointCenter", isOpenPointCenter)
                        .navigation();
            } else {
                ARouter.getInstance().build("/userlogin/userlogin").navigation();
            }
        } else if (v.getId() == R.id.ll_read_habit) {//Reading Habit
            ARouter.getInstance().build("/ReadingHabit/ReadingHabit").navigation();
        } else if (v.getId() == R.id.ll_notifications) {//Notifications
            ARouter.getInstance().build(isLogin ? "/MsgNotification/MsgNotification" : "/userlogin/userlogin").navigation();
        } else if (v.getId() == R.id.ll_feedback) { //Feedback & Complaint
            ARouter.getInstance().build(isLogin ? "/Feedback/Feedback" : "/userlogin/userlogin").navigation();
        } else if (v.getId() == R.id.ll_check_upgrade) {//Version Update
            reportPresenter.reportClickEvent("\u70b9\u51fb\u68c0\u67e5\u66f4\u65b0", "", "");
            if (mNeedUpgrade) {//If there is an update
                showUpgradeDialog();
            } else {
                ToastUtils.makeToast(R.string.newest_version_already).show();
            }
        } else if (v.getId() == R.id.ll_settings) { //Settings
            ARouter.getInstance().build(isLogin ? "/settings/setting" : "/userlogin/userlogin").navigation();
        }
    }

    private void showUpgradeDialog() {
        LogTool.v("upgrade url:" + mUrl);
        // The dialog itself is reused, but a new content view and new listeners are attached each
        // time it is shown.
        if (mUpgradeDialog == null) {
            mUpgradeDialog = new AlertDialog.Builder(mActivity).create();
        }
        View upgradeView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_upgrade, null);
        mUpgradeDialog.setView(upgradeView);
        upgradeView.findViewById(R.id.tv_confirm_upgrade).setOnClickListener(v -> {//Confirm Update
            // A URL with neither suffix leaves savePath empty.
            String savePath = "";
            if (mUrl.endsWith(".apk")) { //Download the full package
                savePath = SdCardUtils.getDownloadPath() + File.separator + "mango_new_release.apk";
            } else if (mUrl.endsWith(".patch")) {//Download the patch package to merge
                savePath = SdCardUtils.getDownloadPath() + File.separator + "upgrade.patch";
            }
            // The download is restricted to Wi-Fi. The dialog closes right after start(), and the
            // finish listener runs later on its own.
            FileDownloader.getImpl().create(mUrl)
                    .setWifiRequired(true)
                    .setPath(savePath)
                    .addFinishListener(task -> {
                        String path = task.getPath();
                        LogTool.d("save path:" + path);
                        // A download that did not complete is logged and nothing is installed.
                        if (task.getStatus() != FileDownloadStatus.completed) {
                            LogTool.e("download not completed, status:" + task.getStatus() + " cause:" + task.getErrorCause());
                            return;
                        }
                        if (!TextUtils.isEmpty(path)) {
                            if (path.endsWith(".patch")) {//Apply patch
                                // The patch is applied to the installed base APK, with arguments
                                // in the order old, new, patch. The result is written to the same
                                // file name a full download uses, then checked like a full
                                // download before install.
                                File allianceOut = new File(SdCardUtils.getDownloadPath(), "mango_new_release.apk");
                                //Create a new package file
                                Bspatch.bspatch(AppUtils.getBaseApkPath(), allianceOut.getAbsolutePath(), path);
                                //Install
                                if (isSignedLikeInstalledApp(allianceOut)) {
                                    AppUtils.installApk(mActivity, allianceOut);
                                } else {
                                    LogTool.e("package signature mismatch:" + allianceOut.getAbsolutePath());
                                }
                            } else if (path.endsWith(".apk")) {
                                File apkFile = new File(path);
                                if (isSignedLikeInstalledApp(apkFile)) {
                                    AppUtils.installApk(mActivity, apkFile);
                                } else {
                                    LogTool.e("package signature mismatch:" + path);
                                }
                            }
                        }
                    })
                    .start();
            mUpgradeDialog.dismiss();
        });
        upgradeView.findViewById(R.id.img_update_close).setOnClickListener(v -> {//Close Update Dialog
            mUpgradeDialog.dismiss();
        });
        mUpgradeDialog.show();
        // The window is sized after show(). Copying the current attributes first keeps everything
        // except width and height, which are fixed at 300 by 314 dp. The null background lets the
        // dialog layout draw its own.
        if (mUpgradeDialog.getWindow() != null) {
            mUpgradeDialog.getWindow().setBackgroundDrawable(null);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(mUpgradeDialog.getWindow().getAttributes());
            lp.width = SizeUtils.dp2px(300);
            lp.height = SizeUtils.dp2px(314);
            mUpgradeDialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * Returns true only when the archive's package name equals this app's and its signature array
     * equals the installed one element by element, in the same order. An unreadable archive, a
     * missing or empty signature array, or an unknown installed package all give false. Example:
     * an archive with the right name but one different signature gives false.
     */
    private boolean isSignedLikeInstalledApp(File apk) {
        try {
            PackageManager pm = mActivity.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(mActivity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return installed.packageName.equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onRequestUserInfo(UserInfo userInfo) {
        // A null user info draws the logged-out header without changing the stored session.
        if (userInfo != null) {
            mUserInfo = userInfo;
            // Records a bound phone whenever the mobile is non-empty.
            PrefHelper.INSTANCE.setUserBindPhone(!TextUtils.isEmpty(mUserInfo.getMobile()));
            isOpenPointCenter = userInfo.getIsOpenPointCenter();
            updateLoginView(true);
        } else {
            updateLoginView(false);
        }
    }


    @Override
    public void onRequestMsgCounts(String result) {
        // The count is only logged; no view shows it.
        LogTool.v("message count:" + result);
    }

    @Override
    public void onRequestUpgradeInfo(UpgradeInfo info) {
        // Null data counts as no update; otherwise the URL is kept for the dialog.
        if (info == null) {//No Updates
            mNeedUpgrade = false;
            binding.ivCheckUpgradeDot.setVisibility(View.INVISIBLE);
        } else {
            mNeedUpgrade = true;
            binding.ivCheckUpgradeDot.setVisibility(View.VISIBLE);
            mUrl = info.getApkUrl();
        }
    }

    @Override
    public void onRequestCurrentPoints(Integer point) {
        // A null point value leaves the label as it was.
        if (point != null)
            binding.tvLoginPoint.setText("\u79ef\u5206\uff1a" + point);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached first, then the bus is unregistered and the dialogs are
        // dismissed; the base onDestroy runs last.
        mPresenter.onDetach();
        EventBus.getDefault().unregister(this);
        if (mUpgradeDialog != null) {
            mUpgradeDialog.dismiss();
            mUpgradeDialog = null;
        }
        if (mBindPhoneDialog != null) {
            mBindPhoneDialog.dismiss();
            mBindPhoneDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onFragmentResume(boolean first, boolean isViewDestroyed) {
        super.onFragmentResume(first, isViewDestroyed);
        isLogin = !TextUtils.isEmpty(PrefHelper.INSTANCE.getSessionId()); //Re-check the login status from the stored session
        if (!first && isLogin) {
            //Re-request the unread message count when visible again (not the first time) and logged in
            mPresenter.requestMsgCounts();
        }
    }

    @Override
    public String getPageName() {
        return "\u6211\u7684\u9875\u9762";
    }
}
