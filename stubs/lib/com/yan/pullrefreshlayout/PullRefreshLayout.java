// Stand-in for com.yan PullRefreshLayout (com.yan:pullrefreshlayout, library not served here): a FrameLayout that
// wraps one content child. Pulling down where the child cannot scroll further up shows the header and, past the
// header's height, calls onRefresh and keeps the header shown until refreshComplete. Pulling up at the end of the
// child calls onLoading past the same distance.
package com.yan.pullrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullRefreshLayout extends FrameLayout {
    private static final int DEFAULT_TRIGGER_DP = 60;

    private final int touchSlop;
    private View headerView;
    private OnRefreshListener onRefreshListener;
    private boolean refreshEnable = true;
    private boolean loadMoreEnable = true;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        moveTo(refreshing ? triggerDistance() : 0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    /** The library's overscroll bounce ("twink"); this stand-in has none, so there is nothing to switch. */
    public void setTwinkEnable(boolean enable) {
    }

    /** Ends a refresh (or a load): the header hides and the content returns to its place. */
    public void refreshComplete() {
        refreshing = false;
        moveTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragging = canPull(event.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = canPull(dy);
                }
                if (dragging) {
                    moveTo(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release(dy / 2);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private boolean canPull(float dy) {
        View content = getContent();
        if (dy > touchSlop) {
            return refreshEnable && (content == null || !content.canScrollVertically(-1));
        }
        return dy < -touchSlop && loadMoreEnable && content != null && !content.canScrollVertically(1);
    }

    private void release(float offset) {
        int trigger = triggerDistance();
        if (offset >= trigger && refreshEnable) {
            refreshing = true;
            moveTo(trigger);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else {
            moveTo(0);
            if (offset <= -trigger && loadMoreEnable && onRefreshListener != null) {
                onRefreshListener.onLoading();
            }
        }
    }

    private int triggerDistance() {
        if (headerView != null && headerView.getHeight() > 0) {
            return headerView.getHeight();
        }
        return (int) (DEFAULT_TRIGGER_DP * getResources().getDisplayMetrics().density);
    }

    /** Moves the content down (positive) or up (negative); the header slides in above it. */
    private void moveTo(float offset) {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (headerView != null) {
            headerView.setTranslationY(offset - headerView.getHeight());
            headerView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public interface OnRefreshListener {
        void onRefresh();

        void onLoading();
    }
}
