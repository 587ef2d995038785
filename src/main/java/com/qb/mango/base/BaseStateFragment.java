/*
 * Fragment base that switches its body among loading, content, empty, error and network-error
 * layouts through a StateLayoutManager, which subclasses must create in initStateLayout.
 * onCreateView inflates a container once, builds the state layout and nests its root in that
 * container; onViewCreated then runs the subclass's initView and initListener. loadData shows a
 * delayed network-error state when offline, or shows content and calls requestData. The hidden
 * flag is saved and reapplied, so a recreated fragment keeps its shown or hidden state.
 */
package com.qb.mango.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.qb.mango.common.R;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.utils.ToastUtils;
import com.qb.mango.widget.statelayout.StateLayoutManager;

public abstract class BaseStateFragment extends LifecycleFragment {

    /**
     * Message codes understood by handler; only NET_ERROR is posted within this class.
     */
    private static final int LOADING = 1;
    private static final int CONTENT = 2;
    private static final int NET_ERROR = 3;
    private static final int EMPTY = 4;
    private static final int LOAD_ERROR = 5;
    /**
     * 保存Fragment隐藏状态的键
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    protected StateLayoutManager stateLayoutManager;
    protected ReportPresenter reportPresenter;
    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportPresenter = ReportPresenter.INSTANCE;
        if (savedInstanceState != null) {
            // getBoolean returns false when the key is absent, so the default is to show the
            // fragment.
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getParentFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the current hidden flag, which onCreate reads back on recreation.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //缓存根布局，避免重复创建视图
        if (view == null) {
            // The view field outlives view destruction, so later calls return the same root, and
            // initStateLayout and initBaseView run only once per fragment instance.
            view = inflater.inflate(R.layout.base_fragment_container, container, false);
            // initStateLayout must set stateLayoutManager here, because initBaseView reads its
            // root layout next.
            initStateLayout();
            initBaseView(view);

        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on every onViewCreated, including when the cached root is returned again, so
        // initView and initListener may run more than once on the same view.
        initView(view);
        initListener();
    }

    /**
     * 将状态布局添加到容器中
     */
    protected void initBaseView(View view) {
        // Requires base_fragment_container to hold a FrameLayout with id fl_state_view.
        FrameLayout fl_state_view = view.findViewById(R.id.fl_state_view);
        fl_state_view.addView(stateLayoutManager.getRootLayout());
    }

    @Override
    protected void loadData() {

        if (!isNetworkConnected()) {
            // Offline, the NET_ERROR message arrives after 200 ms; the handler then hides loading
            // and shows the network-error layout, and requestData is not called.
            handler.sendEmptyMessageDelayed(NET_ERROR, 200);
            return;

        }
        showContent();
        requestData();

    }

    /**
     * Empty hook that subclasses override to fetch data; it is reached only when online.
     */
    protected void requestData() {
    }

    protected abstract void initStateLayout();

    /**
     * Default layout ids that subclasses may override; nothing in this class reads them, so
     * initStateLayout is where they would be used.
     */
    public int getEmptyLayout() {
        return R.layout.layout_empty_data;
    }

    public int getErrorLayout() {
        return R.layout.layout_error;
    }

    public int getNetworkErrorLayout() {
        return R.layout.layout_networkerror;
    }

    public abstract void initView(View view);

    public abstract void initListener();


    /**
     * A Handler built without a looper binds to the looper of the thread creating the fragment. It
     * maps each message code to a state switch; every code except LOADING hides loading first, and
     * unknown codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOADING:
                    showLoading();
                    break;
                case CONTENT:
                    hideLoading();
                    showContent();
                    break;
                case NET_ERROR:
                    hideLoading();
                    showNetworkError();
                    break;
                case EMPTY:
                    hideLoading();
                    showEmptyDataView();
                    break;
                case LOAD_ERROR:
                    hideLoading();
                    showError();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * uint 请求服务器，加载中提示
     */
    @Override
    public void showLoading() {
        // Each state method is a no-op until initStateLayout has set stateLayoutManager.
        if (stateLayoutManager != null) {
            stateLayoutManager.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (stateLayoutManager != null) {
            stateLayoutManager.hideLoading();
        }
    }

    /**
     * uint 展示网络正常时空数据状态的错误页面
     */
    @Override
    public void showEmptyDataView() {
        if (stateLayoutManager != null) {
            stateLayoutManager.showEmptyData();
        }
    }

    @Override
    public void showContent() {
        if (stateLayoutManager != null) {
            stateLayoutManager.showContent();
        }
    }

    /**
     * uint 显示错误页面
     */
    @Override
    public void showError() {
        if (stateLayoutManager != null) {
            stateLayoutManager.showError();
        }
    }


    /**
     * ui 错误提示，默认toast提示
     */
    @Override
    public void onError(String errorMsg) {
        // Unlike BaseActivity, both onError overloads only toast and leave the state layout and
        // loading view unchanged.
        ToastUtils.makeToast(errorMsg).show();
    }


    @Override
    public void onError(int resId){
        ToastUtils.makeToast(getString(resId)).show();
    }

    /**
     * ui 显示网络异常页面
     */
    @Override
    public void showNetworkError() {
        if (stateLayoutManager != null) {
            stateLayoutManager.showNetWorkError();
        }
    }


}
