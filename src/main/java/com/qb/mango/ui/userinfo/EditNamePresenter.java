/*
 * Sends the edited UserInfo to the data manager and reports the outcome to the view. With no
 * network it calls onError and sends nothing; otherwise the request runs through
 * RxScheduler.io_main and its subscription is added to the composite disposable.
 */
package com.qb.mango.ui.userinfo;

import com.qb.mango.base.BasePresenter;
import com.qb.mango.bean.UserInfo;
import com.qb.mango.rx.RxScheduler;
import com.qb.mango.utils.NetworkUtils;

public class EditNamePresenter<V extends IEditNameContract.IEditNameView> extends BasePresenter<V>
        implements IEditNameContract.IEditNamePresenter<V> {

    public EditNamePresenter(V view) {
        super(view);
    }

    @Override
    public void requestSaveUserInfo(UserInfo userInfo) {
        if (!NetworkUtils.isAvailable()) {
            getMvpView().onError(R.string.network_error_toast);
            return;
        }

        getCompositeDisposable().add(getDataManager().requestModifyUserInfoEx(userInfo)
                .compose(RxScheduler.io_main())
                .subscribe(resp -> {
                    getMvpView().hideLoading();
                    // Only status 1 counts as saved; any other status reports false.
                    getMvpView().onRequestSaveNickName(resp.getStatus() == 1);
                }, error -> getMvpView().onError(error != null ? error.getMessage(): "修改昵称失败"
                )));
    }
}
