package com.qb.mango.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.yan.pullrefreshlayout.PullRefreshLayout;

/**
 * RecyclerView inside a {@link PullRefreshLayout}: pulling down reports {@code onRefresh()}, and
 * scrolling up to the last item reports {@code onLoadMore()} while load-more is enabled, more data
 * is expected and no load is running. The caller ends a refresh or a load with
 * {@link #loadCompleted()}, or with {@link #loadCompleted(boolean)} to say whether more data is
 * left; a refresh, or {@link #restFootView()}, expects more data again.
 */
public class PullLoadRecyclerView extends FrameLayout {
    private final PullRefreshLayout pullRefreshLayout;
    private final RecyclerView recyclerView;
    private OnPullLoadListener listener;
    private boolean loadMoreEnable = true;
    private boolean hasMore = true;
    private boolean loading;

    public PullLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullRefreshLayout = new PullRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        pullRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(pullRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Loading more is driven by the list's scrolling below, not by pulling up.
        pullRefreshLayout.setLoadMoreEnable(false);
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                hasMore = true;
                if (listener != null) {
                    listener.onRefresh();
                }
            }

            @Override
            public void onLoading() {
            }
        });
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (listener != null && loadMoreEnable && hasMore && !loading) {
                    loading = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setOnPullLoadListener(OnPullLoadListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
    }

    public PullRefreshLayout getPullRefreshLayout() {
        return pullRefreshLayout;
    }

    public void loadCompleted() {
        loading = false;
        pullRefreshLayout.refreshComplete();
    }

    public void loadCompleted(boolean hasMore) {
        this.hasMore = hasMore;
        loadCompleted();
    }

    public void restFootView() {
        hasMore = true;
    }

    public interface OnPullLoadListener {
        void onRefresh();

        void onLoadMore();
    }
}
