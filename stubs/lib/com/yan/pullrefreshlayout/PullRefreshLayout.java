/*
 * Stand-in for PullRefreshLayout (com.yan.pullrefreshlayout), which is not served.
 * PLACEHOLDER of the widgets branch, only so that PullLoadRecyclerView compiles there: it holds
 * just the members PullLoadRecyclerView calls and has no pull gesture. The library stand-ins
 * (issue 4) write the real stand-in at this path; theirs replaces this file.
 */
package com.yan.pullrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PullRefreshLayout extends FrameLayout {
    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
    }

    public void refreshComplete() {
    }

    public void setLoadMoreEnable(boolean enable) {
    }

    public void setRefreshEnable(boolean enable) {
    }

    public void setTwinkEnable(boolean enable) {
    }

    public interface OnRefreshListener {
        void onRefresh();

        void onLoading();
    }
}
