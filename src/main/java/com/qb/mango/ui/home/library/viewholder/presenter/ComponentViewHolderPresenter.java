/*
 * Runs the four component requests through the data manager on an IO thread and hands each result
 * to the view on the main thread. Each subscription is added to the base presenter's composite
 * disposable. Every response follows one pattern: hide loading, then deliver the data when the
 * status is 1. For any other status, a generic failure message is shown unless onErrorStatus
 * returns true for it.
 */
package com.qb.mango.ui.home.library.viewholder.presenter;

import com.qb.mango.base.BasePresenter;
import com.qb.mango.rx.RxScheduler;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.viewholder.contract.IComponentViewHolderContract;
import com.qb.mango.utils.LogTool;

public class ComponentViewHolderPresenter<V extends IComponentViewHolderContract.IComponentViewHolderViewer> extends BasePresenter<V> implements IComponentViewHolderContract.IComponentViewHolderPresenter<V> {

    public ComponentViewHolderPresenter(V mvpView) {
        super(mvpView);
    }

    @Override
    public void requestRefresh(String current) {
        // Refresh, load-more and module data all call the same data-manager request; only the view
        // callback differs. A stream error delivers null to onRequestRefresh, so the view must
        // accept a null list.
        getCompositeDisposable().add(getDataManager().requestModuleData(current).compose(RxScheduler.io_main())
                .subscribe(bookDatas -> {
                    getMvpView().hideLoading();
                    if (bookDatas.getStatus() == 1) {
                        getMvpView().onRequestRefresh(bookDatas.getData());
                    }else if (!onErrorStatus(bookDatas.getStatus())){
                        getMvpView().onError(R.string.get_data_failed);
                    }
                }, throwable -> {
                    getMvpView().onRequestRefresh(null);
                    LogTool.e(throwable.getMessage());
                }));
    }

    @Override
    public void requestLoadMore(String current) {
        getCompositeDisposable().add(getDataManager().requestModuleData(current).compose(RxScheduler.io_main())
                .subscribe(bookDatas -> {
                    getMvpView().hideLoading();
                    if (bookDatas.getStatus() == 1) {
                        // Unlike refresh, load-more forwards the response's page count along with
                        // the list. A stream error shows the failure message here instead of
                        // delivering null.
                        getMvpView().onRequestLoadMore(bookDatas.getData(), bookDatas.getPages());
                    }else if (!onErrorStatus(bookDatas.getStatus())){
                        getMvpView().onError(R.string.get_data_failed);
                    }
                }, throwable -> {
                    getMvpView().onError(R.string.get_data_failed);
                    LogTool.e(throwable.getMessage());
                }));
    }

    @Override
    public void requestModuleData(String componentId) {
        getCompositeDisposable().add(getDataManager().requestModuleData(componentId).compose(RxScheduler.io_main())
                .subscribe(bookDatas -> {
                    getMvpView().hideLoading();
                    if (bookDatas.getStatus() == 1) {
                        getMvpView().onRequestModuleData(bookDatas.getData());
                    }else if (!onErrorStatus(bookDatas.getStatus())){
                        getMvpView().onError(R.string.get_data_failed);
                    }
                }, throwable -> {
                    // A stream error still reaches the view as a null list, after the stack trace
                    // and the message are logged.
                    getMvpView().onRequestModuleData(null);
                    throwable.printStackTrace();
                    LogTool.e(throwable.getMessage());
                }));
    }

    @Override
    public void requestVideoModuleData(String componentId) {
        // Uses the separate video request, and its error path mirrors module data by delivering a
        // null video list.
        getCompositeDisposable().add(getDataManager().requestVideoModuleData(componentId).compose(RxScheduler.io_main())
                .subscribe(video -> {
                    getMvpView().hideLoading();
                    if (video.getStatus() == 1) {
                        getMvpView().onRequestVideoModuleData(video.getData());
                    }else if (!onErrorStatus(video.getStatus())){
                        getMvpView().onError(R.string.get_data_failed);
                    }
                }, throwable -> {
                    getMvpView().onRequestVideoModuleData(null);
                    LogTool.e(throwable.getMessage());
                }));
    }
}
