/*
 * Loads a book's chapter list through the data manager and passes it to the catalog view wrapped
 * in a new CatalogInfo. Each callback first checks for a null view and drops the result if there
 * is none. A status of 1 counts as success, and other statuses go to onErrorStatus.
 */
package com.qb.mango.ui.bookdetail;

import com.qb.mango.base.BasePresenter;
import com.qb.mango.bean.CatalogInfo;
import com.qb.mango.rx.RxScheduler;
import com.qb.mango.utils.DeviceUtils;

public class CatalogPresenter<V extends CatalogContract.ICatalogView> extends BasePresenter<V> implements CatalogContract.ICatalogPresenter<V> {

    public static final int PAGE_SIZE = 500;

    public CatalogPresenter(V mvpView) {
        super(mvpView);
    }

    @Override
    public void requestCatalogInfo(int id) {
        getCompositeDisposable().add(getDataManager().requestChapterInfo(id, DeviceUtils.getIMEI(getMvpView().getContext()),
                getDataManager().getSessionId()).compose(RxScheduler.io_main())
                .subscribe(bean -> {
                    // The view can be null by the time the response arrives, so the result is
                    // discarded then.
                    if (getMvpView() == null) {
                        return;
                    }
                    if (bean.getStatus() == 1 && getMvpView() != null) {
                        // Only the chapters of the response data are kept in the new CatalogInfo.
                        CatalogInfo catalogInfo = new CatalogInfo(bean.getData().getChapters());
                        getMvpView().onRequestCatalogInfo(catalogInfo);
                    } else if (!onErrorStatus(bean.getStatus()) && getMvpView() != null) {
                        getMvpView().onError(R.string.get_data_failed);
                    }
                }, throwable -> {
                    if (getMvpView() != null) {
                        getMvpView().onError(R.string.network_error_toast);
                    }
                }));
    }
}
