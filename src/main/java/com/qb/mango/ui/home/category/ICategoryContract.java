/*
 * Declares the calls between the category screen and its presenter. The presenter takes the
 * filters, page number and page size, and answers through the viewer with a page of books and a
 * page count, or with the category types.
 */
package com.qb.mango.ui.home.category;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.CateGoryTypeBean;
import com.qb.mango.bean.CategorySearchParam;

import java.util.List;

interface ICategoryContract {

    interface ICategoryViewer extends MvpView {
        /**
         * pages is the limit that the viewer's load-more compares its page number against.
         */
        void onRequestBooksOfCategories(List<Book> data, int pages);
        void onRequestCategoryType(List<CateGoryTypeBean> data);
    }

    interface ICategoryPresenter <V extends ICategoryViewer> extends MvpPresenter<V> {
        void requestBooksOfCategories(CategorySearchParam param, int pageNo, int pageSize);
        void requestCategoryType(String gender);
    }
}
