/*
 * Drives the bookshelf screen: it loads the shelf, deletes books, and fetches hot recommendations,
 * sign state and points, then reports each result to the view. Every request follows one pattern:
 * a dataManager call moved onto RxScheduler.io_main, with its subscription collected in
 * compositeDisposable. A response status of 1 means success; other statuses go first to
 * onErrorStatus, and the presenter shows or logs its own error only when that returns false. Most
 * calls send the device identifier from DeviceUtils.getIMEI together with the session id.
 */
package com.qb.mango.ui.home.bookshelf

import android.text.TextUtils

import com.qb.mango.R
import com.qb.mango.base.BasePresenter
import com.qb.mango.bean.BookShelfData
import com.qb.mango.helper.PrefHelper
import com.qb.mango.rx.RxScheduler
import com.qb.mango.utils.DeviceUtils
import com.qb.mango.utils.LogTool
import com.qb.mango.utils.NetworkUtils

import io.reactivex.Observable

class ShelfPresenter<V : ShelfContract.IShelfView>(view: V) : BasePresenter<V>(view), ShelfContract.IShelfPresenter<V> {

    fun getSessionId(): String {
        return dataManager.getSessionId()
    }

    /**
     * Loads the shelf even without a session. The loading indicator is hidden on any response, and
     * on a stream error the view gets both onError with the throwable message and showError.
     */
    override fun requestBookShelfData() {
        mvpView?.showLoading()

        val imsi = DeviceUtils.getIMEI(mvpView?.context)
        var sesionId = dataManager.getSessionId()
        // TextUtils.isEmpty is true for both null and an empty value, so a missing session id is
        // still sent as an empty string rather than as null.
        if (TextUtils.isEmpty(sesionId)) {
            sesionId = ""
        }
        compositeDisposable.add(
                dataManager.requestBookShelf(imsi, sesionId)
                        .compose(RxScheduler.io_main())
                        .subscribe({ bean ->
                            mvpView?.hideLoading()
                            if (bean.status === 1) {
                                mvpView?.onRequestBookShelfData(bean.data)
                            } else {
                                if (!onErrorStatus(bean.status)) {
                                    mvpView?.showError()
                                }
                            }
                        },  { throwable ->
                            mvpView?.onError(throwable.message)
                            mvpView?.showError()
                        }))
    }

    /**
     * Connectivity is checked before the ids, so an empty list while offline still shows the
     * toast, while an empty list while connected returns with no request and no callback.
     */
    override fun requestDeleteBookshelf(ids: List<Int>) {
        if (!NetworkUtils.isConnected()) {
            mvpView?.toast("网络未连接，删除失败！")
            return
        }
        if (ids.isEmpty()) return

        // The single-id overload passes intArrayOf(id), so the request takes an IntArray; the list
        // is converted to match.
        val books = ids.toIntArray()

        val imsi = DeviceUtils.getIMEI(mvpView?.context)
        compositeDisposable.add(
                dataManager.requestDeleteBookFromShelf(imsi, dataManager.getSessionId(), books)
                        .compose(RxScheduler.io_main())
                        .subscribe({ bean ->
                            if (bean.status === 1) {
                                // Success always reports true; a failed status is at most logged,
                                // so the view gets no callback in that case, and no loading state
                                // is shown or hidden here.
                                mvpView?.onRequestDeleteBookshelf(true)
                            } else {
                                if (!onErrorStatus(bean.status)) {
                                    LogTool.e("error:" + bean.message)
                                }
                            }
                        },  { _ ->
                            mvpView?.onError(R.string.network_error_toast)
                        }))
    }

    /**
     * Same flow as the list overload for one id, without the empty check; it has no override, so
     * it is reachable only through this class.
     */
    fun requestDeleteBookshelf(id: Int) {
        if (!NetworkUtils.isConnected()) {
            mvpView?.toast("网络未连接，删除失败！")
            return
        }

        val imsi = DeviceUtils.getIMEI(mvpView?.context)
        compositeDisposable.add(
                dataManager.requestDeleteBookFromShelf(imsi, dataManager.getSessionId(), intArrayOf(id))
                        .compose(RxScheduler.io_main())
                        .subscribe({ bean ->
                            if (bean.status === 1) {
                                mvpView?.onRequestDeleteBookshelf(true)
                            } else {
                                if (!onErrorStatus(bean.status)) {
                                    LogTool.e("error:" + bean.message)
                                }
                            }
                        },  { _ ->
                            mvpView?.onError(R.string.network_error_toast)
                        }))
    }

    /**
     * The request uses pageNo and pageSize with the session id from PrefHelper; a failing status
     * and a stream error both give the view the same fixed message.
     */
    override fun requestRecommendBooks(offset: Int, pageNo: Int, pageSize: Int, type: Int) {
        val imsi = DeviceUtils.getIMEI(mvpView?.context)
        compositeDisposable.add(
                dataManager.requestHotRecommend(imsi, pageNo, pageSize, PrefHelper.getSessionId())
                        .compose(RxScheduler.io_main())
                        .subscribe({ datas ->
                            if (datas.status === 1) {
                                mvpView?.onRequestRecommendBooks(datas)
                            } else {
                                mvpView?.onError("获取热门推荐书籍失败！")
                            }
                        },  { _ ->
                            mvpView?.onError("获取热门推荐书籍失败！")
                        }))
    }

    /**
     * Reading this Unit property starts a load instead of returning data. Without a session it
     * falls back to requestBookShelfData; with one it requests sign state and shelf data together.
     */
    val shelfData: Unit
        get() {
            mvpView?.showLoading()

            val imsi = DeviceUtils.getIMEI(mvpView?.context)
            val sessionId = dataManager.getSessionId()
            if (TextUtils.isEmpty(sessionId)) {
                requestBookShelfData()
                return
            }

            // mergeDelayError holds back an error from one request until the other has finished,
            // so a shelf response still reaches the view when the sign state call fails; the error
            // handler then runs once.
            val signStateObservable = dataManager.requestSignState(sessionId)
            val bookShelfDateObservalbe = dataManager.requestBookShelf(imsi, if (TextUtils.isEmpty(sessionId)) "" else sessionId)

            // Sign state and shelf data arrive through one subscriber; only shelf data is delivered to the view
            compositeDisposable.add(
                    Observable.mergeDelayError(signStateObservable, bookShelfDateObservalbe)
                    .compose(RxScheduler.io_main())
                    .subscribe({ tResponse ->
                        if(tResponse.status == 1) {
                            // Loading is cleared by the first successful response of either kind,
                            // and is never cleared on a failed status or an error.
                            mvpView?.hideLoading()
                            mvpView?.showContent()

                            // Responses whose data is not BookShelfData are not forwarded, but
                            // they have already cleared the loading state and shown the content.
                            if (tResponse.data is BookShelfData) {
                                mvpView?.onRequestBookShelfData(tResponse.data as BookShelfData)
                            }
                        } else {
                            if(!onErrorStatus(tResponse.status)){
                                LogTool.e("error:" + tResponse.message)
                            }
                        }
                    }, {
                        mvpView?.onError(R.string.network_error_toast)
                    }))
        }

    /**
     * Needs both an available network and a non-empty session id; otherwise it reports false at
     * once with no request. The user counts as signed only when the data equals "1". A stream
     * error also reports false after the toast, but a failed status does not call
     * onRequestSignState.
     */
    override fun requestSignState() {
        val sessionId = dataManager.getSessionId()
        if (NetworkUtils.isAvailable() && !TextUtils.isEmpty(sessionId)) {
            compositeDisposable.add(
                    dataManager.requestSignState(sessionId)
                            .compose(RxScheduler.io_main())
                            .subscribe({ bean ->
                                mvpView.hideLoading()
                                if (bean.status === 1) {
                                    mvpView.onRequestSignState("1" == bean.data)
                                } else {
                                    if (!onErrorStatus(bean.status)) {
                                        mvpView.onError(R.string.get_sign_state_failed)
                                    }
                                }
                            },  { _ ->
                                mvpView.onError(R.string.network_error_toast)
                                mvpView.onRequestSignState(false)
                            }))
        } else {
            mvpView.onRequestSignState(false)
        }
    }

    /**
     * Uses the session id passed in rather than reading one from dataManager. Other statuses show
     * the server's message unless onErrorStatus handles them, and hideLoading runs only when a
     * response arrives, not on a stream error.
     */
    override fun requestPointsData(sessionId: String) {
        compositeDisposable.add(
                dataManager.requestPointsData(sessionId)
                .compose(RxScheduler.io_main())
                        .subscribe({ pointsDataResponseBean ->
                            mvpView.hideLoading()
                            if (pointsDataResponseBean.status == 1) {
                                mvpView.onRequestPointsData(pointsDataResponseBean.data)
                            } else {
                                if (!onErrorStatus(pointsDataResponseBean.status)) {
                                    mvpView.onError(pointsDataResponseBean.message)
                                }
                            }
                        },  { _ ->
                                    mvpView.onError(R.string.network_error_toast)
                                }))
    }
}
