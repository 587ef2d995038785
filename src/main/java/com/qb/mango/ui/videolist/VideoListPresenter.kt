/*
 * Presenter that runs paged video searches through the data manager on the IO scheduler, then
 * passes each page and the page count to the view on the main thread.
 */
package com.qb.mango.ui.videolist

import com.qb.mango.R
import com.qb.mango.base.BasePresenter
import com.qb.mango.rx.RxScheduler

class VideoListPresenter<V : IVideoListContract.IVideoListView> : BasePresenter<V>,
    IVideoListContract.IVideoListPresenter<V> {

    /**
     * Every request asks for 10 items per page.
     */
    private val PAGE_SIZE = 10

    constructor(view: V):super(view)

    override fun requestSearchVideoList(conditions: String, orderType: String, pageNo: Int) {
        compositeDisposable.add(dataManager.requestSearchVideoList(conditions, orderType, pageNo, PAGE_SIZE)
            .compose(RxScheduler.io_main())
            .subscribe({bean->
            mvpView?.hideLoading()
            if (bean.status == 1){
                mvpView?.onRequestSearchVideoList(bean.data, bean.pages)
            }else if (!onErrorStatus(bean.status)){
                mvpView?.onError(R.string.network_error_toast)
            }
        },{throwable->
            mvpView?.onError(R.string.network_error_toast)
        }))
    }

    override fun requestSearchVideoList(orderType: String, currentPageNo: Int) {
        // Searches with empty conditions and relies on the three-argument overload to send the
        // request.
        requestSearchVideoList("", orderType, currentPageNo)
    }
}
