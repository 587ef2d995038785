/*
 * Runs paged message requests through the data manager on IO, with results on main. It maps each
 * response status to a view callback: -1 shows the server's message, 0 shows a generic failure,
 * and any other status passes the data on. Stream errors show a network-error toast. Each
 * subscription joins the composite disposable.
 */
package com.qb.mango.ui.message;

import com.qb.mango.R;
import com.qb.mango.base.BasePresenter;
import com.qb.mango.rx.RxScheduler;

public class MessageDetailPresenter<V extends MessageDetailContract.IMessageDetailView> extends BasePresenter<V>
        implements MessageDetailContract.IMessageDetailPresenter<V> {

    public MessageDetailPresenter(V view) {
        super(view);
    }

    @Override
    public String getSessionId() {
        return getDataManager().getSessionId();
    }

    @Override
    public void requestSystemMessages(int pageNo, int pageSize, String sessionId) {
        // Example: status 1 reaches onRequestSystemMessages; status 0 shows get_data_failed and
        // leaves the list untouched.
        getCompositeDisposable().add(getDataManager().requestSystemMessages(pageNo, pageSize, sessionId)
                .compose(RxScheduler.io_main())
                .subscribe(messageInfo -> {
                    if (messageInfo.getStatus() == -1) {
                        getMvpView().onError(messageInfo.getMessage());
                    } else if (messageInfo.getStatus() == 0) {
                        getMvpView().onError(R.string.get_data_failed);
                    } else {
                        getMvpView().onRequestSystemMessages(messageInfo);
                    }
                }, throwable -> getMvpView().onError(R.string.network_error_toast)));
    }

    @Override
    public void requestRewardMessages(int pageNo, int pageSize, String sessionId) {
        getCompositeDisposable().add(getDataManager().requestRewardMessages(pageNo, pageSize, sessionId)
                .compose(RxScheduler.io_main())
                .subscribe(messageInfo -> {
                    // Unlike the system list, a -1 status is first offered to onErrorStatus, and
                    // the server's message is shown only when that returns false.
                    if (messageInfo.getStatus() == -1) {
                        if (!onErrorStatus(messageInfo.getStatus())) {
                            getMvpView().onError(messageInfo.getMessage());
                        }
                    } else if (messageInfo.getStatus() == 0) {
                        getMvpView().onError(R.string.get_data_failed);
                    } else {
                        getMvpView().onRequestRewardMessages(messageInfo);
                    }
                }, throwable -> getMvpView().onError(R.string.network_error_toast)));
    }

}
