/*
 * Runs the two ranking requests through the data manager and hands each result to the attached
 * view. Both requests are handled the same way: status 1 passes the data on, any other status goes
 * to onErrorStatus, and a thrown error shows the network error toast. Each subscription is added
 * to the composite disposable.
 */
package com.qb.mango.ui.ranking;

import com.qb.mango.base.BasePresenter;
import com.qb.mango.common.R;
import com.qb.mango.rx.RxScheduler;

public class RankingInfoPresenter<V extends IRankingInfoContract.IRankingInforView> extends BasePresenter<V>
        implements IRankingInfoContract.IRankingInforPresenter<V> {
    public static final int RANK_DETAIL_PAGE_SIZE = 10;

    public RankingInfoPresenter(V baseView) {
        super(baseView);
    }

    @Override
    public void requestRankingInfo() {
        getCompositeDisposable().add(getDataManager().requestRanking()
                .compose(RxScheduler.io_main())
                .subscribe(response -> {
                    // hideLoading runs for every response, before the status is checked.
                    getMvpView().hideLoading();
                    if (response.getStatus() == 1) {
                        getMvpView().onRequestRankingInfo(response.getData());
                    } else if (!onErrorStatus(response.getStatus())) {
                        getMvpView().showError();
                    }
                }, throwable -> {
                    getMvpView().onError(R.string.network_error_toast);
                })
        );
    }

    @Override
    public void requestRankingBooks(int rankId) {
        // Asks for page 1 with 30 books of the given ranking.
        getCompositeDisposable().add(getDataManager().requestRankingDetail(rankId, 1, 30, 0)
                .compose(RxScheduler.io_main())
                .subscribe(response -> {
                    getMvpView().hideLoading();
                    if (response.getStatus() == 1) {

                        // The rankId goes back to the view as a String, so the view can tell which
                        // ranking the books belong to when responses overlap.
                        getMvpView().onRequestRankingBooks(response.getData(), String.valueOf(rankId));
                    } else if (!onErrorStatus(response.getStatus())) {
                        getMvpView().showError();
                    }
                }, throwable -> {
                    getMvpView().onError(R.string.network_error_toast);
                })
        );
    }

}
