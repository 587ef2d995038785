/*
 * Declares what the points-detail view receives and what its presenter can request: the current
 * balance, and one page of point records chosen by page number, page size and session ID.
 */
package com.qb.mango.ui.point;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.PointsDetail;

public interface PointsDetailContract {

    interface IPointsDetailView extends MvpView{
        //获取积分详情
        void onRequestPointsDetail(PointsDetail bean);

        //获取当前积分
        void onRequestCurrentPoints(Integer currentPoints);
    }

    interface IPointsDetailPresenter<V extends IPointsDetailView> extends MvpPresenter<V> {
        void requestCurrentPoints();
        void requestPointsDetail(int currentPage, int pageSize, String sessionId);
    }

}
