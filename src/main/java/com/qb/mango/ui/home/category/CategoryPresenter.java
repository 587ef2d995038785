/*
 * Fetches category types and paged book lists from the data manager on an IO thread and delivers
 * the results to the viewer on the main thread. A status of 1 passes the data on. Any other status
 * goes to onErrorStatus first, and showError is called only when that returns false; a stream
 * error always calls showError. Every subscription joins the base composite disposable, and book
 * requests also join mBookRequests so that a new page 1 can drop the older ones.
 */
package com.qb.mango.ui.home.category;

import com.qb.mango.base.BasePresenter;
import com.qb.mango.bean.CategorySearchParam;
import com.qb.mango.rx.RxScheduler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CategoryPresenter<V extends ICategoryContract.ICategoryViewer> extends BasePresenter<V> implements ICategoryContract.ICategoryPresenter<V>
{
        // Book pages still on their way; a new page 1 drops them.
        private final CompositeDisposable mBookRequests = new CompositeDisposable();

        public CategoryPresenter(V mvpView) {
            super(mvpView);
        }

    @Override
    public void requestBooksOfCategories(CategorySearchParam param, int pageNo, int pageSize) {
        // A page 1 follows a changed filter: the replies still pending are for the old filter and
        // would be appended to the new list, so they are dropped.
        if (pageNo == 1) {
            mBookRequests.clear();
        }
        // The filter is unpacked in a fixed order: finish status, length, categories, gender and
        // sort, followed by the page number and the page size.
        Disposable request = getDataManager().requestBookListCommon(param.getBookFinishStatus(),
                param.getBookLength(),
                param.getCategories(),
                param.getGender(),
                param.getSort(),
                pageNo,
                pageSize)
                .compose(RxScheduler.io_main())
                .subscribe(datas ->{
                    // hideLoading runs on every reply, whether or not its status is 1.
                    getMvpView().hideLoading();
                    if (datas.getStatus() == 1){
                        getMvpView().onRequestBooksOfCategories(datas.getData(),datas.getPages());
                    }else if (!onErrorStatus(datas.getStatus())){
                        getMvpView().showError();
                    }
                },throwable -> {
                    getMvpView().showError();
                });
        mBookRequests.add(request);
        // The request is added to both sets. Clearing mBookRequests cancels it while the base set
        // still holds it.
        getCompositeDisposable().add(request);
    }

    @Override
    public void requestCategoryType(String gender) {
            // Type requests are not added to mBookRequests, so a new page 1 does not cancel them.
            getCompositeDisposable().add(getDataManager().requestCategoryType(gender)
            .compose(RxScheduler.io_main())
            .subscribe(cateGoryTypeMainBean -> {
                getMvpView().hideLoading();
                if (cateGoryTypeMainBean.getStatus() == 1){
                    getMvpView().onRequestCategoryType(cateGoryTypeMainBean.getData());
                }else if (!onErrorStatus(cateGoryTypeMainBean.getStatus())){
                    getMvpView().showError();
                }
            }, throwable -> {
                getMvpView().showError();
            }));
    }
}
