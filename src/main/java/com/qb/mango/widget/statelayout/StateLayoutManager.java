package com.qb.mango.widget.statelayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts a content view and its state views (empty data, error, network error, loading) into one
 * FrameLayout and switches between them. Content, empty, error and network error are pages: one
 * shows at a time. Loading lies over them and is shown and hidden on its own; an empty, error or
 * network-error page ends it too, as the request it stood for is over.
 * <p>
 * All views are inflated when the manager is built, so getEmptyDataView() and
 * getRootLayout().findViewById(...) reach them before they are first shown.
 * <pre>
 * StateLayoutManager.newBuilder(context)
 *         .contentView(view).emptyDataView(layout).errorView(layout).loadingView(layout)
 *         .netWorkErrorView(layout)
 *         .retryViewId(id)              // retry view of the empty-data and error views
 *         .errorRetryViewId(id)         // retry view of the error view when retryViewId is unset
 *         .netWorkErrorRetryViewId(id)  // retry view of the network-error view
 *         .onRetryListener(...).onNetworkListener(...)
 *         .build();
 * </pre>
 */
public class StateLayoutManager {

    private final FrameLayout rootLayout;
    private final View contentView;
    private final View emptyDataView;
    private final View errorView;
    private final View netWorkErrorView;
    private final View loadingView;

    private StateLayoutManager(Builder builder) {
        Context context = builder.context;
        rootLayout = new FrameLayout(context);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView = builder.contentView;
        emptyDataView = inflate(context, builder.emptyDataLayoutId);
        errorView = inflate(context, builder.errorLayoutId);
        netWorkErrorView = inflate(context, builder.netWorkErrorLayoutId);
        loadingView = inflate(context, builder.loadingLayoutId);

        int emptyRetryId = builder.retryViewId;
        int errorRetryId = builder.retryViewId != 0 ? builder.retryViewId : builder.errorRetryViewId;
        setRetry(emptyDataView, emptyRetryId, v -> builder.onRetryListener.onRetry());
        setRetry(errorView, errorRetryId, v -> builder.onRetryListener.onRetry());
        setRetry(netWorkErrorView, builder.netWorkErrorRetryViewId, v -> builder.onNetworkListener.onNetwork());

        // Loading is added last, so it lies over the pages.
        for (View view : new View[]{contentView, emptyDataView, errorView, netWorkErrorView, loadingView}) {
            view.setVisibility(view == contentView ? View.VISIBLE : View.GONE);
            rootLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, rootLayout, false);
    }

    private static void setRetry(View stateView, int retryViewId, View.OnClickListener listener) {
        // An id that was not given (0) wires nothing; one that is not in the layout wires the
        // layout's own retry view (tagged "retry"), if it has one.
        if (retryViewId == 0) {
            return;
        }
        View retryView = stateView.findViewById(retryViewId);
        if (retryView == null) {
            retryView = stateView.findViewWithTag("retry");
        }
        if (retryView != null) {
            retryView.setOnClickListener(listener);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * The FrameLayout holding every view; the caller adds it to its container.
     */
    public View getRootLayout() {
        return rootLayout;
    }

    /**
     * The inflated root of the empty-data layout.
     */
    public View getEmptyDataView() {
        return emptyDataView;
    }

    public void showContent() {
        showPage(contentView);
    }

    public void showEmptyData() {
        showPage(emptyDataView);
    }

    public void showError() {
        showPage(errorView);
    }

    public void showNetWorkError() {
        showPage(netWorkErrorView);
    }

    public void showLoading() {
        setVisible(loadingView, true);
    }

    public void hideLoading() {
        setVisible(loadingView, false);
    }

    private void showPage(View page) {
        for (View view : new View[]{contentView, emptyDataView, errorView, netWorkErrorView}) {
            setVisible(view, view == page);
        }
        if (page != contentView) {
            hideLoading();
        }
    }

    private static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public interface OnRetryListener {
        void onRetry();
    }

    public interface OnNetworkListener {
        void onNetwork();
    }

    public static final class Builder {
        private final Context context;
        private View contentView;
        private int emptyDataLayoutId;
        private int errorLayoutId;
        private int loadingLayoutId;
        private int netWorkErrorLayoutId;
        private int retryViewId;
        private int errorRetryViewId;
        private int netWorkErrorRetryViewId;
        private OnRetryListener onRetryListener;
        private OnNetworkListener onNetworkListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder emptyDataView(int layoutId) {
            this.emptyDataLayoutId = layoutId;
            return this;
        }

        public Builder errorView(int layoutId) {
            this.errorLayoutId = layoutId;
            return this;
        }

        public Builder loadingView(int layoutId) {
            this.loadingLayoutId = layoutId;
            return this;
        }

        public Builder netWorkErrorView(int layoutId) {
            this.netWorkErrorLayoutId = layoutId;
            return this;
        }

        public Builder retryViewId(int viewId) {
            this.retryViewId = viewId;
            return this;
        }

        public Builder errorRetryViewId(int viewId) {
            this.errorRetryViewId = viewId;
            return this;
        }

        public Builder netWorkErrorRetryViewId(int viewId) {
            this.netWorkErrorRetryViewId = viewId;
            return this;
        }

        public Builder onRetryListener(OnRetryListener onRetryListener) {
            this.onRetryListener = onRetryListener;
            return this;
        }

        public Builder onNetworkListener(OnNetworkListener onNetworkListener) {
            this.onNetworkListener = onNetworkListener;
            return this;
        }

        public StateLayoutManager build() {
            return new StateLayoutManager(this);
        }
    }
}
