/*
 * Carries reading-preference requests from the view to the data manager and hands results back to
 * the view. Saving sends a UserPrefs built from the device serial, IMEI and the comma-joined tags;
 * loading asks by IMEI and passes on the first record or null. Each subscription is added to the
 * composite disposable.
 */
package com.qb.mango.ui;

import com.qb.mango.base.BasePresenter;
import com.qb.mango.bean.UserPrefs;
import com.qb.mango.common.R;
import com.qb.mango.rx.RxScheduler;
import com.qb.mango.utils.DeviceUtils;

public class ReadingHabitPresenter<V extends IReadingHabitContract.IReadingHabitViewer> extends BasePresenter<V> implements IReadingHabitContract.IReadingHabitPresenter<V> {
    public ReadingHabitPresenter(V mvpView) {
        super(mvpView);
    }

    @Override
    public void requestSetReadingPrefs(String readerPrefs) {
        // The saved record is tied to this device through its serial number and IMEI.
        String serial = DeviceUtils.getSerialNo();
        String imei = DeviceUtils.getIMEI(getMvpView().getContext());
        UserPrefs prefs = new UserPrefs(serial, imei, readerPrefs);
        getCompositeDisposable().add(getDataManager().requestSetUserPrefs(prefs)
                .compose(RxScheduler.io_main())
                .subscribe(response -> {
                    getMvpView().hideLoading();
                    // Saving counts as successful only when the response status is 1.
                    getMvpView().onRequestSetReadPrefs(response.getStatus() == 1);
                }, throwable -> {
                    // Passes the throwable's message, or a fixed text when the throwable is null.
                    getMvpView().onError(throwable == null ? "失败" : throwable.getMessage());
                }));
    }

    @Override
    public void requestGetReadingPrefs() {
        // Preferences are looked up by IMEI only.
        String imei = DeviceUtils.getIMEI(getMvpView().getContext());
        getCompositeDisposable().add(getDataManager().requestGetUserPrefs(imei)
                .compose(RxScheduler.io_main())
                .subscribe(response -> {
                    getMvpView().hideLoading();
                    // A missing or empty data list is reported to the view as null; otherwise only
                    // the first record is passed on.
                    if (response.getData() == null) {
                        getMvpView().onRequestGetReadPrefs(null);
                        return;
                    }
                    if (response.getData().size() <= 0) {
                        getMvpView().onRequestGetReadPrefs(null);
                        return;
                    }
                    getMvpView().onRequestGetReadPrefs(response.getData().get(0));
                }, throwable -> {
                    // Any load failure shows the generic network error string.
                    getMvpView().onError(R.string.network_error_toast);
                }));
    }
}
