/*
 * Base presenter that binds one view, shares the app-wide data manager and keeps a
 * CompositeDisposable that subclasses add their subscriptions to. The constructor attaches the
 * view at once, so getMvpView works from the first call. onDetach disposes every tracked
 * subscription and drops the view. A disposed CompositeDisposable disposes anything added later
 * right away, so a detached presenter should not be reused.
 */
package com.qb.mango.base;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.constant.BusEvent;
import com.qb.mango.data.AppDataManager;
import com.qb.mango.data.DataManager;
import com.qb.mango.helper.PrefHelper;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {
    private final DataManager mDataManager;
    private final CompositeDisposable mCompositeDisposable;

    private V mMvpViewRef;

    protected DataManager getDataManager() {
        return mDataManager;
    }

    protected CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    public BasePresenter(V mvpView) {
        mDataManager = AppDataManager.INSTANCE;
        mCompositeDisposable = new CompositeDisposable();
        onAttach(mvpView);
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpViewRef = mvpView;
    }

    public V getMvpView() {
        return mMvpViewRef;
    }

    @Override
    public void onDetach() {
        mCompositeDisposable.dispose();
        if (mMvpViewRef != null) {
            mMvpViewRef = null;
        }
    }

    /**
     * Returns true only when status is -1 and a session id is stored. For example, status -1 with
     * an empty session id returns false and does nothing, so the caller must handle that error
     * itself. When it returns true, it toasts, routes to the login page and posts BusEvent 3 to
     * listeners.
     */
    protected boolean onErrorStatus(int status) {

        String token = PrefHelper.INSTANCE.getSessionId();
        boolean isErr = status == -1;
        boolean isTokenExpire = isErr && !TextUtils.isEmpty(token);
        if (isTokenExpire) {
            // getMvpView() is null after onDetach, so this needs a still-attached view.
            getMvpView().toast("\u767b\u5f55\u8d85\u65f6\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
            ARouter.getInstance().build("/userlogin/userlogin").navigation();
            //token失效，发出消息，登出操作
            EventBus.getDefault().post(new BusEvent(3));
        }
        return isTokenExpire;
    }

}
