/*
 * Defines the contract for the ranking page: the presenter fetches the list of rankings and the
 * books of one ranking, and the view receives both lists.
 */
package com.qb.mango.ui.ranking;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.RankingDataModel;

import java.util.List;

public interface IRankingInfoContract {

    interface IRankingInforView extends MvpView {
        void onRequestRankingInfo(List<RankingDataModel> list);
        /**
         * The rank id arrives here as a String, although requestRankingBooks takes an int.
         */
        void onRequestRankingBooks(List<Book> books, String rankId);
    }

    interface IRankingInforPresenter<V extends IRankingInforView> extends MvpPresenter<V> {
        void requestRankingInfo();
        void requestRankingBooks(int rankId);
    }
}
