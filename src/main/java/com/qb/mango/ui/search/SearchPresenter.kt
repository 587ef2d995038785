/*
 * Implements the search presenter. Each request goes through dataManager, runs via
 * RxScheduler.io_main() and is kept in compositeDisposable. Every success handler first hides
 * loading and treats status 1 as success. Other statuses go to onErrorStatus, and a generic error
 * is shown only when that returns false. View calls use ?., so responses that arrive after the
 * view is gone are dropped quietly.
 */
package com.qb.mango.ui.search

import com.qb.mango.R
import com.qb.mango.base.BasePresenter
import com.qb.mango.bean.LocalSearchHistoryItemBean
import com.qb.mango.helper.PrefHelper
import com.qb.mango.rx.RxScheduler
import com.qb.mango.utils.DeviceUtils

class SearchPresenter<V : SearchContract.ISearchView>(
        view: V
) : BasePresenter<V>(view), SearchContract.ISearchPresenter<V> {

    /**
     * Each read builds a new set from dataManager, so edits to the returned set are not stored.
     */
    override val popularSearchNames: MutableSet<String>
        get() = dataManager.getPopularSearchNames().toMutableSet()

    /**
     * Each read returns a new list copy; callers edit it and then hand it to putHistorySearchName
     * to save it.
     */
    override val historySearchNames: MutableList<LocalSearchHistoryItemBean>
        get() = dataManager.getHistorySearchNames().toMutableList()

    override fun requestPopularSearchBooks(offset: Int, pageNo: Int, pageSize: Int, type: Int) {
        compositeDisposable.add(dataManager.requestChosenBooks(offset, pageNo, pageSize, type)
                .compose(RxScheduler.io_main())
                .subscribe({ datas ->
                    mvpView?.hideLoading()
                    // When onErrorStatus returns true it has already dealt with the status, so the
                    // generic message is skipped.
                    if (datas.status == 1) {
                        mvpView?.onRequestPopularSearchBooks(datas.data!!)
                    } else if (!onErrorStatus(datas.status)) {
                        mvpView?.onError(R.string.get_data_failed)
                    }
                }, {
                    mvpView?.onError(R.string.network_error_toast)
                })
        )
    }

    override fun requestPopularBooks(pageNo: Int, pageSize: Int) {
        // The IMEI is read with the view's context, which is null if the view is detached. The
        // session id comes from PrefHelper at the moment of the call.
        compositeDisposable.add(dataManager.requestHotRecommend(DeviceUtils.getIMEI(mvpView?.context), pageNo, pageSize, PrefHelper.getSessionId())
                .compose(RxScheduler.io_main())
                .subscribe({ datas ->
                    mvpView?.hideLoading()
                    if (datas.status == 1) {
                        // The whole response goes to the view, with its pages value passed
                        // separately as pageCount for paging.
                        mvpView?.onRequestPopularBooks(datas, datas.pages)
                    } else if (!onErrorStatus(datas.status)) {
                        // Unlike the other requests, failures here call showError instead of a
                        // toast-style message, for both a bad status and a stream error.
                        mvpView?.showError()
                    }
                }, {
                    mvpView?.showError()
                })
        )
    }

    override fun putHistorySearchName(names: MutableList<LocalSearchHistoryItemBean>) {
        dataManager.putHistorySearchNames(names)
    }

    override fun requestSearchContent(key: String) {
        compositeDisposable.add(dataManager.requestSearchContent_v1_5(key)
                .compose(RxScheduler.io_main())
                .subscribe({ data ->
                    mvpView?.hideLoading()
                    if (data.status == 1) {
                        mvpView?.onRequestSearchContent(data.data!!)
                    } else if (!onErrorStatus(data.status)) {
                        mvpView?.onError(R.string.get_data_failed)
                    }
                }, {
                    mvpView?.onError(R.string.network_error_toast)
                })
        )
    }

    override fun requestSearchBooks(pageNo: Int, pageSize: Int, content: String) {
        compositeDisposable.add(dataManager.requestSearchBooks(pageNo, pageSize, content)
                .compose(RxScheduler.io_main())
                .subscribe({ datas ->
                    mvpView?.hideLoading()
                    if (datas.status == 1) {
                        mvpView?.onRequestSearchBooks(datas, content)
                    } else if (!onErrorStatus(datas.status)) {
                        mvpView?.onError(R.string.get_data_failed)
                    }
                }, {
                    mvpView?.onError(R.string.network_error_toast)
                })
        )
    }
}
