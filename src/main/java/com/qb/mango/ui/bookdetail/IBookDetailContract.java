/*
 * Declares the book detail presenter's five requests and the view callbacks that receive their
 * results, with presenter and view generically bound to each other.
 */
package com.qb.mango.ui.bookdetail;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.BookDetailDataModel;
import com.qb.mango.bean.LeaderboardTop;
import com.qb.mango.bean.VideoListDetailModel;

/**
 * All bookdetail related api going through this interface
 */
public interface IBookDetailContract {

    interface IBookDetailPresenter<V extends IBookDetailView> extends MvpPresenter<V> {

        void requestBookDetail(int id);

        void requestAddToShelf(int id);

        void requestSendShare(String sessionId);

        void requestLeaderboardTop10(int bookId);

        void requestVideoDetail(int videoId);
    }

    interface IBookDetailView extends MvpView {

        void onRequestBookDetail(BookDetailDataModel data);

        /**
         * BookDetailPresenter passes true only when the server's data flag is 1.
         */
        void onRequestAddToShelf(boolean isAdd);

        void onRequestLeaderboardTop10(LeaderboardTop data);

        void onRequestVideoDetail(VideoListDetailModel data);
    }
}
