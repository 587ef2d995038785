/*
 * Defines the contract between the bookshelf presenter and its view: each request method on
 * IShelfPresenter has a matching onRequest callback on IShelfView that delivers its result.
 */
package com.qb.mango.ui.home.bookshelf;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.BookDatas;
import com.qb.mango.bean.BookShelfData;
import com.qb.mango.bean.PointsData;

import java.util.List;

public class ShelfContract {
    public interface IShelfPresenter<V extends IShelfView> extends MvpPresenter< V > {

        void requestBookShelfData();

        /**
         * The fragment sends the ids selected in edit mode; the result arrives as
         * onRequestDeleteBookshelf with a success flag.
         */
        void requestDeleteBookshelf(List< Integer > bookIds);

        /**
         * BookshelfFragment passes offset 0, pageSize 10 and type 3.
         */
        void requestRecommendBooks(int offset, int pageNo, int pageSize, int type);

        void requestSignState();

        /**
         * BookshelfFragment passes the stored session id as the token.
         */
        void requestPointsData(String token);
    }

    public interface IShelfView extends MvpView {

        void onRequestBookShelfData(BookShelfData data);

        void onRequestDeleteBookshelf(boolean isSuccess);

        void onRequestRecommendBooks(BookDatas< List< Book > > data);

        void onRequestSignState(boolean isSigned);

        void onRequestPointsData(PointsData pointsData);
    }
}
