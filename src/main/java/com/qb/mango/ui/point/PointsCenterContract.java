/*
 * Declares the points center MVP pair. The presenter loads points data, binds an invite code,
 * claims points by type and reports a share, each using a session id. The view receives the
 * matching results plus a login-status error; requestSendShare has no result callback here.
 */
package com.qb.mango.ui.point;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.EarnPoints;
import com.qb.mango.bean.PointsData;
import com.qb.mango.bean.ResponseBean;

public interface PointsCenterContract {

    interface IPointsCenterView extends MvpView {

        void onLoginStatusError();

        void onRequestPointsData(PointsData bean);

        void onRequestBindInviteCode(ResponseBean bean);

        void onRequestEarnPoints(EarnPoints bean);

    }

    /**
     * V is bounded only by MvpView, so a presenter cannot call the points callbacks through it
     * without a cast.
     */
    interface IPointsCenterPresenter<V extends MvpView> extends MvpPresenter<V> {

        void  requestPointsData(String sessionId);

        void bindInviteCode(String inviteCode,String sessionId);

        /**
         * The type chooses which reward is claimed; the activity passes 2 for ten books and 4 for
         * thirty books.
         */
        void requestEarnPoints(String sessionId, int type);

        void requestSendShare(String sessionId);
    }

}
