/*
 * Pairs an introduction presenter, which loads a book's introduction and other readers'
 * recommendations, with a view that receives each result.
 */
package com.qb.mango.ui.bookdetail;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.BookDetailOtherDataModel;
import com.qb.mango.bean.IntroductionInfo;

import java.util.List;

/**
 * Introduction api through this interface
 */
public interface IntroductionContract {
    interface IIntroductionPresenter<V extends IIntroductionView> extends MvpPresenter<V> {
        void requestIntroductionInfo(int bookId);

        /**
         * bookCategory is sent along with bookId for the recommendation request.
         */
        void requestOtherReaderRecommend(int bookId, String bookCategory);
    }

    interface IIntroductionView extends MvpView {
        void onRequestIntroductionInfo(IntroductionInfo bean);

        /**
         * Recommendations arrive as a list with one BookDetailOtherDataModel per entry.
         */
        void onRequestOtherReaderRecommend(List<BookDetailOtherDataModel> otherDataList);
    }
}
