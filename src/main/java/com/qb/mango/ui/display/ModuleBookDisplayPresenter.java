/*
 * Loads one page of books for the display view. The response from requestModuleData passes through
 * RxScheduler.io_main and, on status 1, its data and page count go to onRequestBooks. Any other
 * status, or a thrown error, sends a null list with 0 pages so the view can end loading and roll
 * its paging back.
 */
package com.qb.mango.ui.display;

import com.qb.mango.R;
import com.qb.mango.base.BasePresenter;
import com.qb.mango.rx.RxScheduler;
import com.qb.mango.utils.LogTool;

public class ModuleBookDisplayPresenter<V extends IModuleBookDisplayContract.IModuleBookDisplayViewer>
        extends BasePresenter<V> implements IModuleBookDisplayContract.IModuleBookDisplayPresenter<V> {

    public ModuleBookDisplayPresenter(V mvpView) {
        super(mvpView);
    }

    @Override
    public void requestBooks(String url) {
        getCompositeDisposable().add(
                getDataManager().requestModuleData(url)
                        .compose(RxScheduler.io_main())
                        .subscribe(bookDatas -> {
                            // The loading indicator is hidden for any status, before branching.
                            getMvpView().hideLoading();
                            if (bookDatas.getStatus() == 1) {
                                getMvpView().onRequestBooks(bookDatas.getData(), bookDatas.getPages());
                            } else {
                                // The generic get-data-failed message is shown only when
                                // onErrorStatus returns false for this status.
                                if (!onErrorStatus(bookDatas.getStatus())) {
                                    getMvpView().onError(R.string.get_data_failed);
                                }
                                getMvpView().onRequestBooks(null, 0);
                            }
                        }, throwable -> {
                            // On failure the view receives a null list, as for a failed status.
                            getMvpView().onRequestBooks(null, 0);
                            LogTool.e(throwable.getMessage());
                        }));
    }
}
