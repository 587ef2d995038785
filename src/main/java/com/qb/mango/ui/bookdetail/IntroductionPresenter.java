/*
 * Loads the data for the introduction page and hands it to the view. requestIntroductionInfo
 * fetches the book detail with the device IMEI and session id, copies the needed fields into an
 * IntroductionInfo and passes it to onRequestIntroductionInfo. requestOtherReaderRecommend fetches
 * a fresh reader list by id and category. Status 1 means success; any other status first goes to
 * onErrorStatus, and the view shows its own error only when that returns false. Both subscriptions
 * are added to the composite disposable from BasePresenter.
 */
package com.qb.mango.ui.bookdetail;

import com.qb.mango.base.BasePresenter;
import com.qb.mango.bean.BookDetailDataModel;
import com.qb.mango.bean.BookDetailOtherDataModel;
import com.qb.mango.bean.IntroductionInfo;
import com.qb.mango.R;
import com.qb.mango.rx.RxScheduler;
import com.qb.mango.utils.DeviceUtils;

import java.util.List;

public class IntroductionPresenter<V extends IntroductionContract.IIntroductionView> extends BasePresenter<V> implements IntroductionContract.IIntroductionPresenter<V> {
    public IntroductionPresenter(V mvpView) {
        super(mvpView);
    }

    @Override
    public void requestIntroductionInfo(int bookId) {
        // The IMEI lookup uses the view's context, so getContext must return a usable context when
        // this is called.
        getCompositeDisposable().add(getDataManager().requestBookDetail(bookId, DeviceUtils.getIMEI(getMvpView().getContext()), getDataManager().getSessionId())
                .compose(RxScheduler.io_main())
                .subscribe(response -> {
                    // Loading is hidden only when a response arrives; the throwable branch only
                    // shows an error.
                    getMvpView().hideLoading();
                    if (response.getStatus() == 1) {
                        BookDetailDataModel model = response.getData();
                        String bookSummary = model.getBookInfoDTO().getBookSummary();
                        String bookCategory = model.getBookInfoDTO().getCategory();
                        String firstChapterTitle = model.getFirstCcName();
                        String firstChapterTContent = model.getFirstCc();
                        List<BookDetailOtherDataModel> authorOtherBooks = model.getAuthorOtherBooks();
                        List<BookDetailOtherDataModel> readerOtherBooks = model.getBookReadByOther();
                        String bookSource = model.getBookInfoDTO().getThirdAccount();
                        // Any non-zero joinBookshelf counts as in the bookshelf, so 1 or 2 gives
                        // true and 0 gives false.
                        boolean isInBookShelf = model.getBookInfoDTO().getJoinBookshelf() != 0;

                        IntroductionInfo info = new IntroductionInfo(bookSummary, bookCategory, firstChapterTitle, firstChapterTContent,
                                authorOtherBooks, readerOtherBooks, bookSource, isInBookShelf);
                        getMvpView().onRequestIntroductionInfo(info);
                    } else {
                        // When onErrorStatus returns true, the status was already handled and
                        // showError is skipped.
                        if (!onErrorStatus(response.getStatus())) {
                            getMvpView().showError();
                        }
                    }
                }, throwable -> {
                    getMvpView().showError();
                }));
    }

    @Override
    public void requestOtherReaderRecommend(int bookId, String bookCategory) {
        getCompositeDisposable().add(getDataManager().requestOtherReaderRecommend(bookId, bookCategory)
                .compose(RxScheduler.io_main())
                .subscribe(response -> {
                    if (response.getStatus() == 1) {
                        getMvpView().onRequestOtherReaderRecommend(response.getData());
                    } else {
                        if (!onErrorStatus(response.getStatus())) {
                            // Unhandled bad statuses and network failures use different messages:
                            // get_data_failed here and network_error_toast below.
                            getMvpView().onError(R.string.get_data_failed);
                        }
                    }
                }, throwable -> {
                    getMvpView().onError(R.string.network_error_toast);
                }));
    }
}
