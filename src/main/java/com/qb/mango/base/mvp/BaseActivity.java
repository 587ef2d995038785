/*
 * Activity base that wraps every screen in a shared layout with a toolbar and a StateLayoutManager
 * that switches among content, loading, empty, error and network-error views. onCreate runs in a
 * fixed order: status bar setup before super, EventBus registration, base layout, state layout,
 * container, toolbar, then the subclass's initView and loadData. loadData shows a network-error
 * view after 200 ms when offline; otherwise it shows content and calls requestData. The retry
 * buttons on both error views show loading and call loadData again. EventBus events reach
 * subclasses through onBusEvent, and onDestroy clears pending messages and unregisters.
 */
package com.qb.mango.base.mvp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.qb.mango.common.R;
import com.qb.mango.constant.BusEvent;
import com.qb.mango.utils.NetworkUtils;
import com.qb.mango.utils.SystemBarUtils;
import com.qb.mango.utils.ToastUtils;
import com.qb.mango.widget.statelayout.StateLayoutManager;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements MvpView,IPage {
    protected LinearLayout container;

    public Context mContext;

    /**
     * Message codes understood by MessageHandler. Only NET_ERROR is posted in this class, and
     * subclasses can post the others through handler.
     */
    private static final int LOADING = 1;
    private static final int CONTENT = 2;
    private static final int NET_ERROR = 3;
    private static final int EMPTY = 4;
    private static final int LOAD_ERROR = 5;

    public static final int INVALID_ID = -1;

    protected TextView mTitleTv;
    protected Toolbar mToolbar;
    protected StateLayoutManager stateLayoutManager;

    /**
     * The handler holds the activity only weakly, so a delayed message does not keep a finished
     * activity alive.
     */
    protected Handler handler = new MessageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any content view; an overriding subclass runs at
        // that point too, while mContext is still null.
        setFeatureBeforeOnCreate();
        super.onCreate(savedInstanceState);
        mContext = this;
        // Needs at least one @Subscribe method, which onNetworkChangeEvent provides; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.layout_base_container);
        // getContentView is called inside initStateLayout, before initView, and the manager must
        // exist before initBaseView adds its root layout.
        initStateLayout();
        initBaseView();
        initToolbar();
        // hasToolbar defaults to true; when a subclass returns false, the toolbar is gone and
        // ImmersionBar is not set up here.
        if (hasToolbar()) {
            mToolbar.setVisibility(View.VISIBLE);
            ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mToolbar).navigationBarColor(android.R.color.white).navigationBarDarkIcon(true)
                    .init();
        }else {
            mToolbar.setVisibility(View.GONE);
        }
        initView();
        loadData();

    }

    protected void initStateLayout() {
        // Both retry listeners show loading and then call loadData. When online, loadData calls
        // showContent at once, which replaces the loading view before requestData runs.
        stateLayoutManager = StateLayoutManager.newBuilder(mContext)
                .contentView(getContentView())
                .emptyDataView(getEmptyDataLayoutId())
                .errorView(R.layout.layout_error)
                .loadingView(R.layout.layout_loading)
                .netWorkErrorView(R.layout.layout_networkerror)
                .errorRetryViewId(R.id.tv_refresh_request)
                .netWorkErrorRetryViewId(R.id.tv_refresh_network)
                .onRetryListener(() -> {
                    showLoading();
                    loadData();
                }).onNetworkListener(() -> {
                    showLoading();
                    loadData();
                })
                .build();
    }

    protected boolean hasToolbar() {
        return true;
    }


    protected void initBaseView() {
        container = findViewById(R.id.ll_base_container);
        // Requires layout_base_container to hold a LinearLayout with id ll_base_container.
        container.addView(stateLayoutManager.getRootLayout());


    }

    protected void initToolbar() {
        // Requires toolbar and tv_title in the base layout; the built-in title is hidden so that
        // mTitleTv carries the title, and the back arrow finishes the activity.
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(Color.WHITE);
        mTitleTv = findViewById(R.id.tv_title);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationIcon(R.mipmap.ic_black_back);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected int getEmptyDataLayoutId() {
        return R.layout.layout_empty_data;
    }


    /**
     * uint 请求数据
     */
    protected void loadData() {
        // Offline, MessageHandler later hides loading and shows the network-error view, and
        // requestData is skipped.
        if (!NetworkUtils.isConnected()) {
            handler.sendEmptyMessageDelayed(NET_ERROR, 200);
            return;

        }
        showContent();
        requestData();
    }

    protected void setFeatureBeforeOnCreate() {
        SystemBarUtils.setCommonStatusBar(this);
    }


    protected abstract void initView();

    protected boolean isNetworkConnected() {
        return NetworkUtils.isConnected();
    }

    protected abstract View getContentView();

    protected void requestData() {
    }

    @Override
    public abstract String getPageName();

    @Override
    public void showLoading() {
        stateLayoutManager.showLoading();
    }

    @Override
    public void hideLoading() {
        stateLayoutManager.hideLoading();
    }

    @Override
    public void showEmptyDataView() {
        stateLayoutManager.showEmptyData();
    }

    @Override
    public void showContent() {
        stateLayoutManager.showContent();
    }

    @Override
    public void showError() {
        stateLayoutManager.showError();
    }

    @Override
    public void showNetworkError() {
        stateLayoutManager.showNetWorkError();
    }

    /**
     * Because the subscription is sticky, the last sticky BusEvent is delivered on the main thread
     * as soon as onCreate registers. Every BusEvent, not only network ones, is passed on to
     * onBusEvent.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(BusEvent event) {
        onBusEvent(event);
    }

    protected void onBusEvent(BusEvent event) {

    }

    @Override
    public void onError(String errorMsg) {
        // Hides loading first and toasts only non-null messages; onError(int) resolves the string
        // and reaches this path too.
        hideLoading();
        if (errorMsg != null) {
            ToastUtils.makeToast(errorMsg).show();
        }

    }

    @Override
    public void onError(int resId) {
        onError(getString(resId));
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        // Dropping queued messages keeps a pending NET_ERROR from touching the views after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    public void toast(String msg) {
        ToastUtils.makeToast(msg).show();
    }


    public void toast(int resId) {
        toast(getString(resId));
    }

    /**
     * Being static, it holds no implicit reference to the activity. It was created with no looper,
     * so it runs on the thread that built the activity, and it does nothing once the activity has
     * been collected.
     */
    protected static final class MessageHandler extends Handler {

        private final WeakReference<BaseActivity> baseActivityWeakReference;

        private MessageHandler(BaseActivity baseActivity) {
            baseActivityWeakReference = new WeakReference<>(baseActivity);
        }

        private BaseActivity getBaseContext() {
            return baseActivityWeakReference.get();
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseActivity activity = getBaseContext();
            if (activity == null) {
                return;
            }
            // Every code except LOADING hides loading before switching the view.
            switch (msg.what) {
                case LOADING:
                    activity.showLoading();
                    break;
                case CONTENT:
                    activity.hideLoading();
                    activity.showContent();
                    break;
                case NET_ERROR:
                    activity.hideLoading();
                    activity.showNetworkError();
                    break;
                case EMPTY:
                    activity.hideLoading();
                    activity.showEmptyDataView();
                    break;
                case LOAD_ERROR:
                    activity.hideLoading();
                    activity.showError();
                    break;
                default:
                    break;
            }

        }
    }

}
