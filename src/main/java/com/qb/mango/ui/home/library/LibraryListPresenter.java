/*
 * Presenter for the library home page that asks the data manager for the sign-in state, banners
 * and page components, and reports each result to the attached view. Every request is subscribed
 * through RxScheduler.io_main(), and its Disposable is added to the inherited composite
 * disposable. All three handlers treat status 1 as success. Any other status goes first to
 * onErrorStatus, and the view gets a generic error string only when that returns false.
 */
package com.qb.mango.ui.home.library;

import android.text.TextUtils;

import com.qb.mango.base.BasePresenter;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.rx.RxScheduler;
import com.qb.mango.utils.DeviceUtils;
import com.qb.mango.utils.NetworkUtils;

public class LibraryListPresenter<V extends LibraryListContract.ILibraryListView> extends BasePresenter<V> implements LibraryListContract.ILibraryListPresenter<V> {

    public LibraryListPresenter(V mvpView) {
        super(mvpView);
    }

    @Override
    public boolean requestLoginStatus() {
        // Logged in means only that the stored session id is non-empty; the server is not asked.
        return !TextUtils.isEmpty(getDataManager().getSessionId());
    }

    @Override
    public void requestSignState() {
        String sessionId = getDataManager().getSessionId();
        // With no network or no session the view gets false at once and no request is made, so the
        // caller still receives an answer.
        if (!NetworkUtils.isAvailable() || TextUtils.isEmpty(sessionId)) {
            getMvpView().onRequestSignState(false);
            return;
        }
        getCompositeDisposable().add(getDataManager().requestSignState(sessionId)
                .compose(RxScheduler.io_main())
                .subscribe(responseBean -> {
                    getMvpView().hideLoading();
                    if (responseBean.getStatus() == 1) {
                        // Signed only when the data is exactly the string "1"; any other value,
                        // including null, reports false.
                        getMvpView().onRequestSignState("1".equals(responseBean.getData()));
                    } else if (!onErrorStatus(responseBean.getStatus())) {
                        getMvpView().onError(R.string.get_sign_state_failed);
                    }
                }, throwable -> {
                    getMvpView().onError(R.string.network_error_toast);
                    // A failed request reports false after showing the error, so the view's sign
                    // state still ends at a definite value.
                    getMvpView().onRequestSignState(false);
                }));
    }

    @Override
    public void requestBanner(int type) {
        // Unlike the other two requests, a thrown error here shows the throwable's own localized
        // message rather than a fixed string resource.
        getCompositeDisposable().add(getDataManager().requestBanner(type)
                .compose(RxScheduler.io_main())
                .subscribe(
                        responseBean -> {
                            getMvpView().hideLoading();
                            if (responseBean.getStatus() == 1) {
                                getMvpView().onRequestBanner(responseBean.getData());
                            } else if (!onErrorStatus(responseBean.getStatus())) {
                                getMvpView().onError(R.string.get_data_failed);
                            }
                        },
                        throwable -> getMvpView().onError(throwable.getLocalizedMessage())

                ));
    }


    @Override
    public void requestComponents(String pageType) {
        // The session id is read from PrefHelper here rather than from the data manager.
        // getMvpView() is called while building the request, so the view must be attached when
        // this runs.
        getCompositeDisposable().add(getDataManager().requestModuleIndex(pageType, PrefHelper.INSTANCE.getSessionId(), DeviceUtils.getIMEI(getMvpView().getContext()))
                .compose(RxScheduler.io_main())
                .subscribe(
                        responseBean -> {
                            getMvpView().hideLoading();
                            if (responseBean.getStatus() == 1) {
                                getMvpView().onRequestComponents(responseBean.getData());
                            } else if (!onErrorStatus(responseBean.getStatus())) {
                                getMvpView().onError(R.string.get_data_failed);
                            }
                        },

                        throwable -> getMvpView().onError(R.string.network_error_toast)
                ));
    }

}
