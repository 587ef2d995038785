/*
 * Declares the MVP contract for the user's own profile tab. The presenter fetches user info,
 * message count, upgrade info, points and login state, and can send a new avatar URL, which has no
 * matching view callback. Each fetch has one view callback, and the points request chooses whether
 * failures show a toast.
 */
package com.qb.mango.ui.home.mine;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.UpgradeInfo;
import com.qb.mango.bean.UserInfo;

public interface MineContract {

    /**
     * view
     */
    interface IMineView extends MvpView {

        void onRequestUserInfo(UserInfo userInfo);

        void onRequestMsgCounts(String msgCount);

        void onRequestUpgradeInfo(UpgradeInfo info);

        void onRequestLoginStatus(boolean isLogin);

        void onRequestCurrentPoints(Integer point);
    }

    /**
     * presenter
     */
    interface IMinePresenter<V extends IMineView> extends MvpPresenter<V> {

        void requestUserInfo();

        void requestMsgCounts();

        void requestUpgradeInfo(String channel, String version);

        void requestLoginStatus();

        void requestUpdateAvatarUrl(String url);

        void requestCurrentPoints(boolean isShowErrorToast);
    }
}
