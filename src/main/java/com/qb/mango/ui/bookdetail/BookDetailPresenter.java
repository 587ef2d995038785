/*
 * Loads book detail, shelf addition, share, leaderboard and video data through the data manager
 * and passes the results to the book detail view. Each request is held in the composite
 * disposable, composed with RxScheduler.io_main, and treats a status of 1 as success. Any other
 * status goes to onErrorStatus, and the view is told of an error only when that call returns
 * false. requestBookDetail also stores a Book record built from the response in the app database,
 * with reading progress when the response carries it.
 */
package com.qb.mango.ui.bookdetail;

import android.text.TextUtils;

import com.qb.mango.base.BasePresenter;
import com.qb.mango.bean.BookDetailDataModel;
import com.qb.mango.data.AppDatabaseKt;
import com.qb.mango.data.entities.Book;
import com.qb.mango.rx.RxScheduler;
import com.qb.mango.utils.DeviceUtils;
import com.qb.mango.utils.LogTool;

public class BookDetailPresenter<V extends IBookDetailContract.IBookDetailView> extends BasePresenter<V> implements IBookDetailContract.IBookDetailPresenter<V> {


    public BookDetailPresenter(V mvpView) {
        super(mvpView);
    }

    @Override
    public void requestBookDetail(final int id) {
        // The success consumer calls hideLoading, while the error consumer calls showError
        // instead.
        getMvpView().showLoading();
        // The request carries the book id, the value of DeviceUtils.getIMEI for the view's
        // context, and the data manager's current session id; the subscription is kept in the
        // composite disposable.
        getCompositeDisposable().add(getDataManager().requestBookDetail(id, DeviceUtils.getIMEI(getMvpView().getContext()),
                getDataManager().getSessionId())
                .compose(RxScheduler.io_main())
                .subscribe(bean -> {
                    getMvpView().hideLoading();
                    if (bean.getStatus() == 1) {
                        BookDetailDataModel bookDetailDataModel = bean.getData();
                        // The view receives the model first; the Book built below is only for
                        // local storage.
                        getMvpView().onRequestBookDetail(bookDetailDataModel);

                        // The local record uses a fixed origin and takes bookId from the requested
                        // id, while id comes from the response's book info.
                        Book book = new Book();
                        book.setOrigin("mango");
                        book.setBookId(id);
                        book.setId(bookDetailDataModel.getBookInfoDTO().getId());
                        book.setName(bookDetailDataModel.getBookInfoDTO().getBookName());
                        book.setCoverUrl(bookDetailDataModel.getBookInfoDTO().getBookLogoUrl());
                        // Progress fields are copied only when the response has reading progress,
                        // otherwise the Book keeps its defaults; the status becomes a String by
                        // concatenation, e.g. status 2 becomes "2".
                        if (bookDetailDataModel.getBookReadingProgress() != null) {
                            book.setBookStatus("" + bookDetailDataModel.getBookReadingProgress().getStatus());
                            book.setChapterPos(bookDetailDataModel.getBookReadingProgress().getChapterPos());
                            book.setChaptersId(bookDetailDataModel.getBookReadingProgress().getChaptersId());
                            book.setPagePos(bookDetailDataModel.getBookReadingProgress().getPagePos());
                        }
                        AppDatabaseKt.getAppDb().getBookDao().insert(book);
                    } else if (!onErrorStatus(bean.getStatus())) {
                        getMvpView().showError();
                    }
                }, throwable -> {
                    // Request or parsing failures are logged with the throwable's message and
                    // shown as a generic error.
                    LogTool.e("request bookdetail error" + throwable.getMessage());
                    getMvpView().showError();
                }));
    }

    @Override
    public void requestAddToShelf(final int id) {
        // TextUtils.isEmpty is true for null as well as for "", so a null session id is sent as an
        // empty string.
        getCompositeDisposable().add(getDataManager().requestAddToShelf(id, DeviceUtils.getIMEI(getMvpView().getContext()),
                TextUtils.isEmpty(getDataManager().getSessionId()) ? "" : getDataManager().getSessionId())
                .compose(RxScheduler.io_main())
                .subscribe(bean -> {
                    if (bean.getStatus() == 1) {
                        // The response data is an integer flag: only 1 maps to true, and any other
                        // value maps to false.
                        getMvpView().onRequestAddToShelf(bean.getData() == 1 ? true : false);
                    } else if (!onErrorStatus(bean.getStatus())) {
                        getMvpView().onError(R.string.get_data_failed);
                    }
                }, throwable -> getMvpView().onError(R.string.network_error_toast)));
    }

    @Override
    public void requestSendShare(String sessionId) {
        // The session id comes from the caller rather than from the data manager, and nothing is
        // passed to the view on success.
        getCompositeDisposable().add(getDataManager().requestSendShare(sessionId).compose(RxScheduler.io_main())
                .subscribe(bean -> {
                    // Only the status is checked.
                    onErrorStatus(bean.getStatus());
                }, throwable -> getMvpView().onError(R.string.network_error_toast)));
    }

    @Override
    public void requestLeaderboardTop10(final int bookId) {
        getCompositeDisposable().add(getDataManager().requestLeaderboardTop10(bookId).compose(RxScheduler.io_main())
                .subscribe(bean -> {
                    if (bean.getStatus() == 1) {
                        // On success the leaderboard data goes to the view unchanged; other
                        // statuses follow the same onErrorStatus rule.
                        getMvpView().onRequestLeaderboardTop10(bean.getData());
                    } else if (!onErrorStatus(bean.getStatus())) {
                        getMvpView().onError(R.string.get_data_failed);
                    }
                }, throwable -> getMvpView().onError(R.string.network_error_toast)));
    }

    @Override
    public void requestVideoDetail(final int videoNo) {
        getCompositeDisposable().add(getDataManager().requestVideoDetail(videoNo).compose(RxScheduler.io_main())
                .subscribe(bean -> {
                    if (bean.getStatus() == 1) {
                        getMvpView().onRequestVideoDetail(bean.getData());
                    } else if (!onErrorStatus(bean.getStatus())) {
                        getMvpView().onError(R.string.get_data_failed);
                    }
                }, throwable -> {
                    LogTool.e("requestVideoDetail error:" + throwable.getMessage());
                    getMvpView().onError(R.string.network_error_toast);
                }));
    }

}
