/*
 * Fetches one page of chosen books through the data manager and reports the result to the view.
 * RxScheduler.io_main sets the threading for the request and its callbacks. The subscription is
 * kept in the presenter's composite disposable.
 */
package com.qb.mango.ui.popular;

import com.qb.mango.R;
import com.qb.mango.base.BasePresenter;
import com.qb.mango.rx.RxScheduler;

public class PopularBooksPresenter<V extends PopularBooksContract.IPopularBooksView> extends BasePresenter<V>
        implements PopularBooksContract.IPopularBooksPresenter<V> {

    public PopularBooksPresenter(V view) {
        super(view);
    }

    @Override
    public void requestPopularBooks(int offset,final int pageNumber, final int pageSize, final int type) {
        getCompositeDisposable().add(
                getDataManager().requestChosenBooks(offset,pageNumber, pageSize, type)
                        .compose(RxScheduler.io_main())
                        .subscribe(rs -> {
                            getMvpView().hideLoading();
                            // Status 1 counts as success and passes the response with its page
                            // total to the view. Any other status goes to onErrorStatus first, and
                            // the generic failure message is shown only when onErrorStatus returns
                            // false.
                            if (rs.getStatus() == 1) {
                                getMvpView().onRequestPopularBooks(rs, rs.getPages());
                            } else if (!onErrorStatus(rs.getStatus())) {
                                getMvpView().onError(R.string.get_data_failed);
                            }
                        }, throwable -> getMvpView().onError(R.string.network_error_toast)));
    }
}
