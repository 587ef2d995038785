/*
 * Connects the login screen to the data layer. Each request method subscribes to a dataManager
 * call, switches threads with RxScheduler.io_main(), and reports the result to the view through
 * LoginContract callbacks. Every subscription goes into compositeDisposable, which BasePresenter
 * provides. The handlers dereference mvpView with !!, so the view must still be attached when a
 * response or error arrives.
 */
package com.qb.mango.ui.login

import com.qb.mango.R
import com.qb.mango.base.BasePresenter
import com.qb.mango.bean.LoginModel
import com.qb.mango.helper.PrefHelper
import com.qb.mango.rx.RxScheduler

class LoginPresenter<V : LoginContract.ILoginView>(
    view: V
) : BasePresenter<V>(view), LoginContract.ILoginPresenter<V> {
    override fun login(loginModel: LoginModel) {

        compositeDisposable.add(
            dataManager.requestLoginWithPassword(loginModel)
                .compose(RxScheduler.io_main())
                .subscribe({ userInfoResponseBean ->
                    if (userInfoResponseBean.status == 1) {
                        // Status 1 means success. Only this branch calls hideLoading, so on a
                        // failure status the view must clear its own loading state in
                        // onRequestLoginFail.
                        mvpView!!.hideLoading()
                        // The mobile number is stored under KEY_PHONE only after a successful login.
                        PrefHelper.putString(PrefHelper.KEY_PHONE, loginModel.mobile)
                        // data is force-unwrapped, which relies on the server always including
                        // data when status is 1.
                        mvpView!!.onRequestLogin(userInfoResponseBean.data!!)
                    } else {
                        mvpView!!.onRequestLoginFail(userInfoResponseBean.message.toString())
                    }
                }, {

                    // Any stream error, such as a network or parsing failure, ends up here. A
                    // fixed message string goes to the view instead of the throwable's own text.
                    mvpView!!.onError("登录失败")
                })
        )
    }

    override fun sendInviteCode(inviteCode: String, sessionId: String) {
    }

    override fun changePassword(loginModel: LoginModel) {
        compositeDisposable.add(
            dataManager.requestChangePassword(loginModel)
                .compose(RxScheduler.io_main())
                .subscribe({ userInfoResponseBean ->
                    mvpView!!.hideLoading()
                    if (userInfoResponseBean.status == 1) {
                        mvpView!!.hideLoading()
                        // The view learns the outcome in two ways: a boolean callback, plus
                        // onError with the server message when the status is not 1.
                        mvpView!!.onChangePassword(true)
                    } else {
                        mvpView!!.onError(userInfoResponseBean.message)
                        mvpView!!.onChangePassword(false)
                    }
                }, {
                    // On a stream error onChangePassword is never called, so only onError tells
                    // the view that the request ended.
                    mvpView!!.onError("修改失败")
                })

        )
    }

    override fun getSmsCode(mobile: String) {
        compositeDisposable.add(
            dataManager.requestSmsCode(mobile)
                .compose(RxScheduler.io_main())
                .subscribe({ responseBean ->
                    mvpView!!.onRequestGetSmsCode(responseBean.status)
                }, {
                    // The raw status goes to the view on every response, so the view decides what
                    // counts as success. Only stream errors use the string resource.
                    mvpView!!.onError(R.string.send_verify_code_failed)
                })
        )

    }
}
