/*
 * Fragment base on ImmersionBar's SimpleImmersionFragment that meets the MvpView and IPage
 * contracts with empty state and error methods, leaving real behaviour to subclasses; only toast
 * and isNetworkConnected do work. It keeps the host activity in mActivity from onAttach until
 * onDetach, so mActivity is null outside that span.
 */
package com.qb.mango.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.qb.mango.utils.NetworkUtils;
import com.qb.mango.utils.ToastUtils;

public abstract class BaseFragment extends SimpleImmersionFragment implements MvpView,IPage {


    protected Activity mActivity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment adds no items to the host's options menu unless a subclass turns this back
        // on.
        setHasOptionsMenu(false);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showEmptyDataView() {

    }

    @Override
    public void toast(String msg) {
        ToastUtils.makeToast(msg).show();
    }

    public void toast(int resId) {
        toast(getString(resId));
    }


    @Override
    public void showContent() {

    }

    @Override
    public void showError() {

    }


    /**
     * Both onError overloads drop errors silently unless a subclass overrides them.
     */
    @Override
    public void onError(String errorMsg) {


    }

    @Override
    public void onError(int resId) {

    }

    public boolean isNetworkConnected() {
        return NetworkUtils.isConnected();
    }


    @Override
    public void showNetworkError() {

    }
    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }


    @Override
    public abstract String getPageName();


}
