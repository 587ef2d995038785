/*
 * Presenter lifecycle contract in which onAttach binds a view and onDetach releases it; STATUS_OK
 * is shared by every implementer.
 */
package com.qb.mango.base.mvp;

public interface MvpPresenter<V extends MvpView> {
    /**
     * 成功状态码
     */
    int STATUS_OK = 1;
    void onAttach(V mvpView);
    void onDetach();
}
