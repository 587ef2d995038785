package com.qb.mango.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that passes a vertical drag on itself to its parents as a nested scroll, so a
 * header in a CoordinatorLayout can be dragged by hand like the content under it (see
 * {@link HeaderBehavior}). Taps still reach its children.
 */
public class NestedRelativeLayout extends RelativeLayout {
    private final int touchSlop;
    private final int[] consumed = new int[2];
    private float downY;
    private float lastY;
    private boolean dragging;

    public NestedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform's nested scrolling (API 21+) reaches CoordinatorLayout directly.
        setNestedScrollingEnabled(true);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getRawY() - downY) > touchSlop) {
                    startDrag(ev);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getRawY() - downY) > touchSlop) {
                    startDrag(ev);
                }
                if (dragging) {
                    int dy = (int) (lastY - ev.getRawY());
                    lastY = ev.getRawY();
                    dispatchNestedPreScroll(0, dy, consumed, null);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    stopNestedScroll();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastY = ev.getRawY();
        startNestedScroll(SCROLL_AXIS_VERTICAL);
    }
}
