/*
 * Pairs the nickname view, which receives whether a save succeeded, with the presenter that saves
 * a UserInfo.
 */
package com.qb.mango.ui.userinfo;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.UserInfo;

public interface IEditNameContract {
    interface IEditNameView extends MvpView {

        void onRequestSaveNickName(boolean result);

    }

    interface IEditNamePresenter<V extends IEditNameView> extends MvpPresenter<V> {


        void requestSaveUserInfo(UserInfo userInfo);
    }
}
