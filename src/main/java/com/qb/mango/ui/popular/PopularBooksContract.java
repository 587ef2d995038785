/*
 * Pairs the view callback, which receives a page of books and the total page count, with the
 * presenter request that takes offset, page number, page size and type.
 */
package com.qb.mango.ui.popular;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.BookDatas;

import java.util.List;

public interface PopularBooksContract {
    interface IPopularBooksView extends MvpView {
        void onRequestPopularBooks(BookDatas<List<Book>> datas, int pages);
    }

    interface IPopularBooksPresenter<V extends IPopularBooksView> extends MvpPresenter<V> {
        void requestPopularBooks(int offset, final int pageNumber, final int pageSize, final int type);

    }
}
