/*
 * Declares the video list contract: the presenter runs paged searches with or without search
 * conditions, and the view receives each page of models plus a page count.
 */
package com.qb.mango.ui.videolist

import com.qb.mango.base.mvp.MvpPresenter
import com.qb.mango.base.mvp.MvpView
import com.qb.mango.bean.VideoListDetailModel

interface IVideoListContract {

    interface IVideoListView : MvpView {

        fun onRequestSearchVideoList(
            videoListDetailModels: List<@JvmSuppressWildcards VideoListDetailModel>, pageCount: Int
        )
    }

    interface IVideoListPresenter<V : IVideoListView> : MvpPresenter<V> {

        fun requestSearchVideoList(conditions: String, orderType: String, currentPageNo: Int)

        fun requestSearchVideoList(orderType: String, currentPageNo: Int)
    }
}
