/*
 * Fetches one page of finished books for the view and returns the list with the page number, page
 * count and total count that the server reports. The subscription is kept in the base presenter's
 * composite disposable. A response with status 1 goes to onRequestFinishedData; any other status
 * goes to onErrorStatus and then to showError if it is not handled there; a thrown error shows the
 * network toast.
 */
package com.qb.mango.ui.finished;

import com.qb.mango.R;
import com.qb.mango.base.BasePresenter;
import com.qb.mango.bean.Book;
import com.qb.mango.rx.RxScheduler;

import java.util.List;

/**
 * 完本 Presenter
 */
public class FinishedPresenter<V extends FinishedContract.IFinishedView> extends BasePresenter<V> implements FinishedContract.IFinishedPresenter<V> {

    /**
     * Fixed page size sent with every request.
     */
    private static final int PAGE_SIZE = 10;

    public FinishedPresenter(V mvpView) {
        super(mvpView);
    }

    @Override
    public void requestFinishedData(Integer bookNum, String category, Integer gender, int pageNo) {
        getCompositeDisposable().add(getDataManager().requestFinishedBooks(0, bookNum, category, gender, pageNo, PAGE_SIZE)
                .compose(RxScheduler.io_main()).subscribe(datas -> {
                    // hideLoading runs for every response that reaches this handler, whatever its
                    // status.
                    getMvpView().hideLoading();
                    if (datas.getStatus() == 1) {
                        List<Book> books = datas.getData();
                        // Only page one gets the extra footer item, with bean type 3, so the
                        // footer is added once each time the list is rebuilt.
                        if (pageNo == 1) {
                            // footer item appended to the first page
                            Book footerBook = new Book();
                            footerBook.setBeanType(3);
                            books.add(footerBook);
                        }

                        getMvpView().onRequestFinishedData(books, datas.getPageNo(), datas.getPages(), datas.getCounts());
                    } else {
                        if (!onErrorStatus(datas.getStatus())) {
                            getMvpView().showError();
                        }
                    }
                }, throwable -> getMvpView().onError(R.string.network_error_toast)));
    }
}
