/*
 * Declares the two sides of the weekly-reading screen's MVP pair. The presenter requests reading
 * records, deletion, shelf additions and popular books, and the view receives each result through
 * a matching onRequest callback.
 */
package com.qb.mango.ui.record;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.BookDatas;
import com.qb.mango.bean.WeeklyReadBook;
import com.qb.mango.bean.WeeklyReadInfo;

import java.util.List;

public interface WeeklyReadContract {

    /**
     * requestPopularBooks takes the page number first, and WeeklyReadActivity passes its pageNo
     * there. bookPosition is carried with the shelf request so the view's callback can update that
     * row.
     */
    interface IWeeklyReadPresenter<V extends IWeeklyReadView> extends MvpPresenter<V> {

        /**
         * 请求本周阅读列表
         */
        void requestWeeklyReadBooks(int pageNo, int pageSize);

        /**
         * 删除阅读记录
         */
        void requestDeleteReadRecordItem(List<WeeklyReadBook> books);

        /**
         * 请求加入书架
         */
        void requestAddBookInShelf(int bookId, int bookPosition);

        /**
         * 请求热门图书
         */
        void requestPopularBooks(int pages, int page_size);

        /**
         * 获取登录ID
         */
        String getSessionId();

    }

    /**
     * Callbacks report success as booleans or hand over response data; WeeklyReadActivity treats a
     * null or empty weekly result as having no records.
     */
    interface IWeeklyReadView extends MvpView {

        /**
         * 获取每周阅读列表
         */
        void onRequestWeeklyReadBooks(WeeklyReadInfo result);

        /**
         * 删除阅读记录
         */
        void onRequestDeleteReadRecordItem(boolean isRemoveSuccess);

        /**
         * 加入书
         */
        void onRequestAddBookInShelf(boolean isSuccess, int bookPosition);

        /**
         * 热门图书
         */
        void onRequestPopularBooks(BookDatas<List<Book>> bookDatas, int pages);


    }
}
