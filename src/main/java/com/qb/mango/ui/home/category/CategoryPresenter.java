package com.qb.mango.ui.home.category;

import com.qb.mango.base.BasePresenter;
import com.qb.mango.bean.CategorySearchParam;
import com.qb.mango.rx.RxScheduler;

/**
 * Fetches category types and filtered book pages and hands the results to the view.
 */
public class CategoryPresenter<V extends ICategoryContract.ICategoryViewer> extends BasePresenter<V> implements ICategoryContract.ICategoryPresenter<V>
{

        public CategoryPresenter(V mvpView) {
            super(mvpView);
        }

    @Override
    public void requestBooksOfCategories(CategorySearchParam param, int pageNo, int pageSize) {
        // The subscription is added to the composite disposable, so it is tracked together with
        // the presenter's other requests.
        getCompositeDisposable().add(getDataManager().requestBookListCommon(param.getBookFinishStatus(),
                param.getBookLength(),
                param.getCategories(),
                param.getGender(),
                param.getSort(),
                pageNo,
                pageSize)
                .compose(RxScheduler.io_main())
                .subscribe(datas ->{
                    // Loading is hidden on every reply. Status 1 is success. Other statuses go to
                    // onErrorStatus first, and the error view shows only when that returns false.
                    getMvpView().hideLoading();
                    if (datas.getStatus() == 1){
                        getMvpView().onRequestBooksOfCategories(datas.getData(),datas.getPages());
                    }else if (!onErrorStatus(datas.getStatus())){
                        getMvpView().showError();
                    }
                },throwable -> {
                    // Any thrown error, such as a network failure, shows the error view.
                    getMvpView().showError();
                }));
    }

    @Override
    public void requestCategoryType(String gender) {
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
