/*
 * Presents message notifications. Each of the three request methods fetches one result from the
 * data manager using the session id, passes it through RxScheduler.io_main, and adds the
 * subscription to the base class's composite disposable. A status of 1 hands the payload to the
 * matching view callback. Any other status goes to onErrorStatus first. A failed stream shows the
 * network error toast.
 */
package com.qb.mango.ui.message;

import com.qb.mango.R;
import com.qb.mango.base.BasePresenter;
import com.qb.mango.rx.RxScheduler;

public class MsgNotificationPresenter<V extends MsgNotificationContract.IMsgNotificationView>
        extends BasePresenter<V> implements MsgNotificationContract.IMsgNotificationPresenter<V>{

    public MsgNotificationPresenter(V mvpView) {
        super(mvpView);
}

    /**
     * Exposes the data manager's session id so the view can pass it back into the request methods.
     */
    public String getSessionId(){
        return getDataManager().getSessionId();
    }

    @Override
    public void requestMsgNotifications(String sessionId) {
        getCompositeDisposable().add(getDataManager().requestMsgNotifications(sessionId)
                .compose(RxScheduler.io_main())
                .subscribe(bean ->{
                   // Status 1 means success, and the payload from getData goes straight to the
                   // view.
                   if (bean.getStatus() == 1){
                       getMvpView().onRequestMsgNotifications(bean.getData());
                   }else{
                       // The generic error is shown only when onErrorStatus returns false, that
                       // is, when it did not handle the status itself.
                       if (!onErrorStatus(bean.getStatus())){
                           getMvpView().showError();
                       }
                   }
                },(Throwable throwable) ->{
                    // A stream error calls onError with the network error string instead of
                    // showError.
                    getMvpView().onError( R.string.network_error_toast);
                }));
    }

    @Override
    public void requestSystemMessagePre(String sessionId) {
        getCompositeDisposable().add(getDataManager().requestSystemMessagePre(sessionId)
                .compose(RxScheduler.io_main())
                .subscribe(bean ->{
                    // A null bean ends the callback with no view call, neither data nor error.
                    if (bean != null){
                        if (bean.getStatus() == 1){
                            getMvpView().onRequestSystemMessagePre(bean.getData());
                        }else{
                            if (!onErrorStatus(bean.getStatus())){
                                getMvpView().showError();
                            }
                        }
                    }
                },(Throwable throwable) ->{
                    getMvpView().onError( R.string.network_error_toast);
                }));
    }

    @Override
    public void requestRewardMessagePre(String sessionId) {
        getCompositeDisposable().add(getDataManager().requestRewardMessagePre(sessionId)
                .compose(RxScheduler.io_main())
                .subscribe(bean ->{
                    if (bean != null){
                        if (bean.getStatus() == 1){
                            getMvpView().onRequestRewardMessagePre(bean.getData());
                        }else{
                            if (!onErrorStatus(bean.getStatus())){
                                getMvpView().showError();
                            }
                        }
                    }
                },(Throwable throwable) ->{
                    getMvpView().onError( R.string.network_error_toast);
                }));
    }

}
