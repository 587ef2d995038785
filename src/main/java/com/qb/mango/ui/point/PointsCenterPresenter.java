/*
 * Connects the points-center screen to the data manager for four server calls: loading points
 * data, earning points for a task, reporting a share, and binding an invite code. Each request
 * subscribes to a data-manager stream, applies io_main scheduling, and adds the subscription to
 * the base presenter's composite disposable. Each result is then routed to a view callback. A
 * status of 1 counts as success. Other statuses go through the base class's onErrorStatus, and its
 * boolean result decides the branch in requestPointsData and requestPointsDetail-style flows.
 */
package com.qb.mango.ui.point;

import com.qb.mango.base.BasePresenter;
import com.qb.mango.rx.RxScheduler;

public class PointsCenterPresenter<V extends PointsCenterContract.IPointsCenterView> extends BasePresenter<V>
        implements PointsCenterContract.IPointsCenterPresenter<V> {

    public PointsCenterPresenter(V mvpView) {
        super(mvpView);
    }

    public String getSessionId(){
        return getDataManager().getSessionId();
    }

    @Override
    public void requestPointsData(String sessionId) {
        getCompositeDisposable().add(getDataManager().requestPointsData(sessionId).compose(RxScheduler.io_main())
                .subscribe(response -> {
                    // The loading indicator is hidden only when a response arrives; the throwable
                    // branch shows a network error without calling hideLoading.
                    getMvpView().hideLoading();
                    // Status 1 delivers the data. If onErrorStatus returns false, the server's
                    // message is shown. If it returns true, the view is told the login state is
                    // invalid.
                    if(response.getStatus() == 1){
                        getMvpView().onRequestPointsData(response.getData());
                    }else if(!onErrorStatus(response.getStatus())){
                        getMvpView().onError(response.getMessage());
                    }else {
                        getMvpView().onLoginStatusError();
                    }

                }, throwable -> {
                    getMvpView().onError(R.string.network_error_toast);
                }));
    }

    @Override
    public void requestEarnPoints(String sessionId, int taskId) {
        getCompositeDisposable().add(getDataManager().requestEarnPoints(sessionId, taskId).compose(RxScheduler.io_main())
                .subscribe(response -> {
                    if(response.getStatus() == 1){
                        getMvpView().onRequestEarnPoints(response.getData());
                    }else {
                        // Non-success statuses go only to onErrorStatus; this path sends nothing
                        // else to the view.
                        onErrorStatus(response.getStatus());
                    }
                }, throwable -> {
                    getMvpView().onError(R.string.network_error_toast);
                }));
    }

    @Override
    public void requestSendShare(String sessionId) {
        getCompositeDisposable().add(getDataManager().requestSendShare(sessionId).compose(RxScheduler.io_main())
                .subscribe(response -> {
                    // The status goes to onErrorStatus whatever its value, 1 included, and the
                    // view gets no success callback from this request.
                    onErrorStatus(response.getStatus());
                }, throwable -> {
                    getMvpView().onError(R.string.network_error_toast);
                }));
    }

    @Override
    public void bindInviteCode(String inviteCode, String sessionId) {
        getCompositeDisposable().add(getDataManager().requestBindInviteCode(inviteCode, sessionId)
                .compose(RxScheduler.io_main())
                .subscribe(response -> {
                    // The whole response is handed over with its status unchecked, so the view
                    // must tell success from failure itself; transport errors use a bind-specific
                    // message instead.
                    getMvpView().onRequestBindInviteCode(response);
                }, throwable -> {
                    getMvpView().onError(R.string.send_invite_code_error);
                }));
    }
}
