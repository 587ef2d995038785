/*
 * Declares the video playback contract: the presenter loads video details by conditions and id and
 * keeps a first-view flag, and the view receives the loaded models.
 */
package com.qb.mango.ui.video

import com.qb.mango.base.mvp.MvpPresenter
import com.qb.mango.base.mvp.MvpView
import com.qb.mango.bean.VideoListDetailModel

interface IVideoPlayerContract {

    interface IVideoPlayerView : MvpView {

        fun onRequestVideoData(models:List<@JvmSuppressWildcards VideoListDetailModel>)
    }

    interface IVideoPlayerPresenter<V : IVideoPlayerView> : MvpPresenter<V> {

        fun requestVideoData(conditions:String, videoId:Int)

        fun firstView():Boolean

        fun disableFirstView()
    }
}
