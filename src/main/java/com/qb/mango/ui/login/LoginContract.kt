package com.qb.mango.ui.login

import com.qb.mango.base.mvp.MvpPresenter
import com.qb.mango.base.mvp.MvpView
import com.qb.mango.bean.LoginModel
import com.qb.mango.bean.UserInfo

/**
 * Defines the MVP pair for login: ILoginPresenter takes requests for login, SMS codes, password
 * changes and invite codes, and ILoginView receives each result through a matching callback.
 */
interface LoginContract {
    interface ILoginPresenter<V: ILoginView>: MvpPresenter<V> {
        fun login(loginModel: LoginModel)
        fun getSmsCode(mobile: String)
        fun changePassword(loginModel: LoginModel)
        fun sendInviteCode(inviteCode: String, sessionId: String)
    }
    interface ILoginView: MvpView {
        fun onRequestLogin(userInfo: UserInfo)
        fun onRequestLoginFail(msg: String)
        /**
         * Implementations treat status 1 as success.
         */
        fun onRequestGetSmsCode(status: Int)
        fun onChangePassword(msg: Boolean)
    }
}
