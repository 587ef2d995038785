/*
 * Defines the profile screen's two-way contract: the presenter accepts requests to load the user's
 * info, modify it and bind an external account, and answers through view callbacks carrying the
 * user info with its status, a success flag, or an avatar string.
 */
package com.qb.mango.ui.userinfo;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.UserInfo;

public interface ProfileContract {
    public interface IProfileView extends MvpView{

        void onRequestUserInfor(UserInfo userInfo, int status);

        void onRequestModifyUserInfoResult(boolean result);

        void onRequestBindWechatResult(boolean result);
        void onRequestUpdateUserAvatar(String avator);

    }

    public interface IProfilePresenter<V extends IProfileView> extends MvpPresenter<V>{

        void requestUserInfor();

        void requestModifyUserInfo(UserInfo info);

        void requestBindWechat(String openId, String unionId, String authToken, String userName);
    }
}
