/*
 * Pairs a catalog presenter, which takes a book id, with a view that receives the loaded
 * CatalogInfo.
 */
package com.qb.mango.ui.bookdetail;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.CatalogInfo;

public interface CatalogContract {
    interface ICatalogPresenter<V extends ICatalogView> extends MvpPresenter<V> {
        void requestCatalogInfo(int bookId);
    }

    interface ICatalogView extends MvpView {
        void onRequestCatalogInfo(CatalogInfo bean);
    }
}
