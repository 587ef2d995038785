package com.qb.mango.base.mvp;

import android.content.Context;

/**
 * Contract presenters drive: loading, content, empty, error and network-error states, plus toasts
 * and error messages.
 */
public interface MvpView {

    /**
     * uint 请求服务器，加载中提示
     */
    void showLoading();

    /**
     * uint 隐藏请求服务器的加载中提示
     */
    void hideLoading();


    /**
     * uint 展示网络正常时空数据状态的错误页面
     */
    void showEmptyDataView();

    void showContent();

    /**
     * uint 显示错误页面
     */
    void showError();

    /**
     * ui 错误提示
     */
    void onError(String errorMsg);

    void onError(int resId);

    void toast(String msg);

    /**
     * ui 显示网络异常页面
     */
    void showNetworkError();

    /**
     * uint 获取上下文
     */
    Context getContext();


}
