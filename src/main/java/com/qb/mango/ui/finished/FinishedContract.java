/*
 * Defines the view and presenter contract for the finished-books list: the presenter requests one
 * filtered page, and the view receives its books with the page number, page count and total count.
 */
package com.qb.mango.ui.finished;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.Book;

import java.util.List;

public interface FinishedContract {
    interface IFinishedView extends MvpView {
        void onRequestFinishedData(List<Book> books, int currentPageNo, int pageCount, int counts);
    }

    interface IFinishedPresenter<V extends IFinishedView> extends MvpPresenter<V> {
        /**
         * 请求完本列表数据
         */
        void requestFinishedData(Integer bookNum, String category, Integer gender, int pageNo);
    }
}
