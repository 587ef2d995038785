/*
 * Implements the profile presenter. Each fetch sends the stored session id, or the channel and
 * version for upgrades, through the data manager. Work runs on IO with results on the main thread,
 * and every subscription joins the composite disposable. Login status is the only call with no
 * request; it is computed from the stored session and answered at once.
 */
package com.qb.mango.ui.home.mine;

import android.text.TextUtils;

import com.qb.mango.base.BasePresenter;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.rx.RxScheduler;
import com.qb.mango.utils.LogTool;

public class MinePresenter<V extends MineContract.IMineView> extends BasePresenter<V> implements MineContract.IMinePresenter<V> {

    public MinePresenter(V mvpView) {
        super(mvpView);
    }

    @Override
    public void requestUserInfo() {
        // The data, possibly null, goes straight to the view without a status check; a stream
        // error switches the view to its error state.
        getCompositeDisposable().add(getDataManager().requestUserInfor(PrefHelper.INSTANCE.getSessionId()).compose(RxScheduler.io_main()).subscribe(userInfoBean -> {
            getMvpView().hideLoading();
            getMvpView().onRequestUserInfo(userInfoBean.getData());
        }, throwable -> {
            getMvpView().showError();
        }));
    }

    @Override
    public void requestMsgCounts() {
        getCompositeDisposable().add(getDataManager().requestMsgCounts(PrefHelper.INSTANCE.getSessionId()).compose(RxScheduler.io_main()).subscribe(result -> {
            // Only status 1 is forwarded to the view and other statuses produce no callback; a
            // stream error shows the network toast.
            if (result.getStatus() == 1) {
                getMvpView().onRequestMsgCounts(result.getData());
            }
        }, throwable -> {
            getMvpView().onError(R.string.network_error_toast);
        }));
    }

    @Override
    public void requestUpgradeInfo(String channel, String appVersion) {
        // The response data is passed on unchecked; the fragment treats null as no update
        // available.
        getCompositeDisposable().add(getDataManager().requestUpgradeInfo(channel, appVersion).compose(RxScheduler.io_main()).subscribe(upgradeInfoResponseBean -> getMvpView().onRequestUpgradeInfo(upgradeInfoResponseBean.getData()), throwable -> getMvpView().onError(R.string.network_error_toast)));
    }

    @Override
    public void requestLoginStatus() {
        // A non-empty stored session id counts as logged in.
        getMvpView().onRequestLoginStatus(!TextUtils.isEmpty(PrefHelper.INSTANCE.getSessionId()));
    }

    @Override
    public void requestUpdateAvatarUrl(String url) {
        // The response is ignored; failures are logged and reported to the view.
        getCompositeDisposable().add(getDataManager().requestUpdateAvatar(PrefHelper.INSTANCE.getSessionId(), url).compose(RxScheduler.io_main()).subscribe(result -> {
        }, throwable -> {
            LogTool.e(throwable);
            getMvpView().onError(R.string.network_error_toast);
        }));
    }

    @Override
    public void requestCurrentPoints(boolean isShowErrorToast) {
        getCompositeDisposable().add(getDataManager().requestCurrentPoints(PrefHelper.INSTANCE.getSessionId())
                .compose(RxScheduler.io_main())
                .subscribe(integerResponseBean -> {
                    // Data is delivered without a status check. The flag only chooses between a
                    // toast and a log when the stream fails.
                    getMvpView().onRequestCurrentPoints(integerResponseBean.getData());
                }, throwable -> {
                    if (isShowErrorToast) {
                        getMvpView().onError("\u83b7\u53d6\u79ef\u5206\u5931\u8d25!");
                    } else {
                        LogTool.e(throwable);
                    }
                }));
    }
}
