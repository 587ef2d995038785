/*
 * Presenter that sends a share request for a session through the data manager, running it on IO
 * and delivering the result on main via RxScheduler.io_main.
 */
package com.qb.mango.ui.lottery;

import com.qb.mango.base.BasePresenter;
import com.qb.mango.rx.RxScheduler;

public class LotteryPresenter<V extends LotteryContract.ILotteryView> extends BasePresenter<V>
        implements LotteryContract.ILotteryPresenter<V> {

    public LotteryPresenter(V view) {
        super(view);
    }

    @Override
    public void requestSendShare(String sessionId) {
        // The subscription joins the composite disposable; the response status goes to
        // onErrorStatus, whose result is ignored, and failures are only printed.
        getCompositeDisposable().add(getDataManager()
                .requestSendShare(sessionId)
                .compose(RxScheduler.io_main())
                .subscribe(responseBean -> onErrorStatus(responseBean.getStatus()),
                        Throwable::printStackTrace));
    }

}
