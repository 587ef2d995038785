/*
 * Sends reading-record, bookshelf and recommendation requests through the data manager and turns
 * each response into calls on the view. Each request follows one path: build the call with the
 * device IMEI taken from the view's context, switch threads with RxScheduler.io_main, and add the
 * subscription to the composite disposable. In each success handler the loading indicator is
 * hidden first. Status 1 counts as success, and any other status goes to onErrorStatus, with a
 * fallback error shown only when that returns false. A thrown error skips hideLoading and goes
 * straight to an error callback.
 */
package com.qb.mango.ui.record;

import android.text.TextUtils;

import com.qb.mango.base.BasePresenter;
import com.qb.mango.bean.WeeklyReadBook;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.rx.RxScheduler;
import com.qb.mango.utils.DeviceUtils;

import java.util.List;

public class WeeklyReadPresenter<V extends WeeklyReadContract.IWeeklyReadView> extends BasePresenter<V>
        implements WeeklyReadContract.IWeeklyReadPresenter<V> {

    public WeeklyReadPresenter(V view) {
        super(view);
    }

    /**
     * Reads the session id from the data manager, which the add-to-shelf request also uses. The
     * list, delete and popular requests read theirs from PrefHelper instead.
     */
    @Override
    public String getSessionId() {
        return getDataManager().getSessionId();
    }

    @Override
    public void requestWeeklyReadBooks(int pageNo, int pageSize) {
        // Disposing the composite disposable cancels a request still in flight. The IMEI lookup
        // needs getMvpView to return a view with a context at the moment of the call.
        getCompositeDisposable().add(
                getDataManager().requestFindReadRecordByMonth(
                        DeviceUtils.getIMEI(getMvpView().getContext()),
                        pageNo, pageSize,
                        PrefHelper.INSTANCE.getSessionId()
                ).compose(RxScheduler.io_main())
                        .subscribe(
                                data -> {
                                    getMvpView().hideLoading();
                                    if(data.getStatus() == 1) {
                                        // The view receives the response whether the list is null,
                                        // empty or filled, so it must handle the empty case
                                        // itself.
                                        if(data.getData() != null && data.getData().size() > 0) {
                                            getMvpView().onRequestWeeklyReadBooks(data);
                                        } else {
                                            getMvpView().onRequestWeeklyReadBooks(data);
                                        }
                                    } else if(!onErrorStatus(data.getStatus())) {
                                        // A status that onErrorStatus does not handle produces
                                        // a generic message.
                                        getMvpView().onError(R.string.get_data_failed);
                                    }
                                },
                                throwable -> getMvpView().onError(R.string.network_error_toast)));
    }

    @Override
    public void requestAddBookInShelf(int bookId, int position) {
        // TextUtils.isEmpty treats null and "" alike, so a null session id is sent as an empty
        // string. A non-empty id is read a second time and sent as it is.
        getCompositeDisposable().add(getDataManager().requestAddToShelf(bookId,
                DeviceUtils.getIMEI(getMvpView().getContext()),
                TextUtils.isEmpty(getDataManager().getSessionId())?"":getDataManager().getSessionId())
                .compose(RxScheduler.io_main())
                .subscribe(data -> {
                    getMvpView().hideLoading();
                    if(data.getStatus() == 1) {
                        // The payload is an Integer. A value of 1 means the book was added,
                        // and the position is passed back so the view can update that row.
                        getMvpView().onRequestAddBookInShelf(data.getData() == 1, position);
                    } else if(!onErrorStatus(data.getStatus())) {
                        getMvpView().onError(R.string.get_data_failed);
                    }
                }, throwable -> getMvpView().onError(R.string.network_error_toast)));
    }

    @Override
    public void requestDeleteReadRecordItem(List<WeeklyReadBook> items) {
        // The request carries the session id and IMEI. On status 1 the view gets true, while an
        // unhandled status and a thrown error both show the same fixed failure text.
        getCompositeDisposable().add(getDataManager().requestDeleteReadRecord(
                PrefHelper.INSTANCE.getSessionId(),
                DeviceUtils.getIMEI(getMvpView().getContext()))
                .compose(RxScheduler.io_main())
                .subscribe(data -> {
                    getMvpView().hideLoading();
                    if(data.getStatus() == 1) {
                        getMvpView().onRequestDeleteReadRecordItem(true);
                    } else if(!onErrorStatus(data.getStatus())) {
                        getMvpView().onError("删除阅读记录失败");
                    }
                }, throwable -> getMvpView().onError("删除阅读记录失败")));
    }

    @Override
    public void requestPopularBooks(int currentPage, int pageSize) {
        // On status 1 the view receives the response together with its page count from getPages.
        // Failures here call showError rather than onError.
        getCompositeDisposable().add(
                getDataManager().requestHotRecommend(DeviceUtils.getIMEI(getMvpView().getContext()),
                currentPage, pageSize, PrefHelper.INSTANCE.getSessionId())
                .compose(RxScheduler.io_main())
                .subscribe(data -> {
                    getMvpView().hideLoading();
                    if(data.getStatus() == 1) {
                        getMvpView().onRequestPopularBooks(data, data.getPages());
                    } else if(!onErrorStatus(data.getStatus())) {
                        getMvpView().showError();
                    }
                }, throwable -> getMvpView().showError()));
    }
}
