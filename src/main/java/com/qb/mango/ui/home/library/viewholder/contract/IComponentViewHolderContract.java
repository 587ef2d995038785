/*
 * Declares the two halves of an MVP pair for a component list. The presenter takes a time value or
 * a component id and starts a request. The view receives the resulting book or video list through
 * the matching callback. Load-more also reports a total page count.
 */
package com.qb.mango.ui.home.library.viewholder.contract;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.VideoListDetailModel;

import java.util.List;

public interface IComponentViewHolderContract {

    /**
     * view
     */
    interface IComponentViewHolderViewer extends MvpView {

        void onRequestRefresh(List<Book> books);

        void onRequestLoadMore(List<Book> books,int totalPage);

        void onRequestModuleData(List<Book> books);

        void onRequestVideoModuleData(List<VideoListDetailModel> videoListDetailModels);
    }

    /**
     * presenter
     */
    interface IComponentViewHolderPresenter<V extends IComponentViewHolderViewer> extends MvpPresenter<V> {

        void requestRefresh(String time);

        void requestLoadMore(String time);

        void requestModuleData(String componentId);

        void requestVideoModuleData(String componentId);
    }
}
