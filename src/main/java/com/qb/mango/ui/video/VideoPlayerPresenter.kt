/*
 * Presenter that loads video detail lists with the stored session id on the IO scheduler, tracks
 * each request in the shared compositeDisposable, delivers results to the view on the main thread,
 * and reads or clears a stored first-view flag.
 */
package com.qb.mango.ui.video

import com.qb.mango.R
import com.qb.mango.base.BasePresenter
import com.qb.mango.helper.PrefHelper
import com.qb.mango.rx.RxScheduler

class VideoPlayerPresenter <V : IVideoPlayerContract.IVideoPlayerView> : BasePresenter<V>,
    IVideoPlayerContract.IVideoPlayerPresenter<V> {

    constructor(view: V):super(view)

    override fun requestVideoData(conditions:String, videoId:Int) {
        compositeDisposable.add(dataManager.requestVideoDetailList(
            conditions, dataManager.getSessionId(), videoId)
            .compose(RxScheduler.io_main())
            .subscribe({bean->
                mvpView?.hideLoading()
                // Status 1 means success; any other status shows a generic error toast only when
                // onErrorStatus returns false.
                if (bean.status == 1) {
                    mvpView?.onRequestVideoData(bean.data)
                } else if (!onErrorStatus(bean.status)) {
                    mvpView?.onError(R.string.network_error_toast)
                }
            },{throwable->
                mvpView?.onError(R.string.network_error_toast)
            }))
    }

    override fun firstView(): Boolean {
        // The default is true, so the flag reports a first view until disableFirstView stores
        // false.
        return dataManager.getBooleanValue(PrefHelper.KEY_FIRST_VIEW_VIDEO, true)
    }

    override fun disableFirstView() {
        dataManager.putBooleanValue(PrefHelper.KEY_FIRST_VIEW_VIDEO, false);
    }
}
