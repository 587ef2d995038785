package com.qb.mango.ui.lottery;

import com.qb.mango.base.BasePresenter;
import com.qb.mango.rx.RxScheduler;

public class LotteryPresenter<V extends LotteryContract.ILotteryView> extends BasePresenter<V>
        implements LotteryContract.ILotteryPresenter<V> {

    public LotteryPresenter(V view) {
        super(view);
    }

    @Override
    public void requestSendShare(String mobile) {
        getCompositeDisposable().add(getDataManager()
                .requestSendShare(mobile)
                .compose(RxScheduler.io_main())
                .subscribe(responseBean -> onErrorStatus(responseBean.getStatus()),
                        Throwable::printStackTrace));
    }

}
