/*
 * Fetches the current points balance and pages of point records for the detail screen. Each stream
 * is scheduled with io_main, and its subscription is added to the shared composite disposable.
 * Results go to the view's callbacks, and failures go to onError.
 */
package com.qb.mango.ui.point;

import com.qb.mango.base.BasePresenter;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.rx.RxScheduler;

public class PointsDetailPresenter<V extends PointsDetailContract.IPointsDetailView> extends BasePresenter<V>
        implements PointsDetailContract.IPointsDetailPresenter<V>{

    public PointsDetailPresenter(V mvpView) {
        super(mvpView);
    }

    public String getSessionId(){
        return getDataManager().getSessionId();
    }

    @Override
    public void requestCurrentPoints() {
        // Loading is hidden before the request is sent, not when its result comes back.
        getMvpView().hideLoading();
        // The session ID comes from PrefHelper rather than a parameter. The data is passed on
        // without checking the status, so the view may get null, which the activity ignores.
        getCompositeDisposable().add(getDataManager().requestCurrentPoints(PrefHelper.INSTANCE.getSessionId())
        .compose(RxScheduler.io_main())
                .subscribe(currentPoints -> {
                    getMvpView().onRequestCurrentPoints(currentPoints.getData());
                }, throwable -> {
                    getMvpView().onError("获取积分失败!");
                }));
    }

    @Override
    public void requestPointsDetail(int currentPage, int pageSize,String sessionId) {
        getCompositeDisposable().add(getDataManager().requestPointsDetail(currentPage, pageSize,sessionId)
                .compose(RxScheduler.io_main())
                .subscribe(response -> {
                    getMvpView().hideLoading();
                    // On status 1 the whole response goes to the view, which reads both the
                    // records and the page count from it. Otherwise the generic failure text is
                    // shown only when onErrorStatus returns false.
                    if(response.getStatus() == 1){
                        getMvpView().onRequestPointsDetail(response);
                    }else if(!onErrorStatus(response.getStatus())){
                        getMvpView().onError(R.string.get_data_failed);
                    }
                }, throwable -> {
                    getMvpView().onError(R.string.network_error_toast);
                }));
    }
}
