/*
 * Book-list MVP pair: requestBooks loads one page from a url, and onRequestBooks delivers that
 * page's books with the total page count, or a null list on failure.
 */
package com.qb.mango.ui.display;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.Book;

import java.util.List;

public interface IModuleBookDisplayContract {

    interface IModuleBookDisplayViewer extends MvpView {
        void onRequestBooks(List<Book> bookList, int pages);
    }

    interface IModuleBookDisplayPresenter<V extends IModuleBookDisplayViewer> extends MvpPresenter<V> {
        void requestBooks(String url);
    }

}
