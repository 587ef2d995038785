package com.qb.mango.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Behavior of a header at the top of a CoordinatorLayout. Vertical scrolls inside the
 * CoordinatorLayout first move the header up, by at most {@link #setHeaderOffsetRange} (a
 * negative offset); once the scrolled content is back at its top, scrolling down brings the
 * header back, if {@link #setCouldScrollOpen} allows it. The header moves by translationY, which
 * the content and the title bar follow through their own behaviors.
 */
public class HeaderBehavior extends CoordinatorLayout.Behavior<View> {
    private int headerOffsetRange;
    private boolean couldScrollOpen;
    private OnPagerStateListener pagerStateListener;
    // Where the last touch went down, in the CoordinatorLayout.
    private int downY;

    public HeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderOffsetRange(int headerOffsetRange) {
        this.headerOffsetRange = headerOffsetRange;
    }

    public void setCouldScrollOpen(boolean couldScrollOpen) {
        this.couldScrollOpen = couldScrollOpen;
    }

    public void setPagerStateListener(OnPagerStateListener pagerStateListener) {
        this.pagerStateListener = pagerStateListener;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = (int) ev.getY();
        }
        return false;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        float offset = child.getTranslationY();
        float newOffset = offset;
        if (dy > 0) {
            // Content moving up: the header goes first, down to the range.
            newOffset = Math.max(headerOffsetRange, offset - dy);
        } else if (dy < 0 && couldScrollOpen && (target == child || !target.canScrollVertically(-1))) {
            // Content moving down with nothing left above it: the header comes back.
            newOffset = Math.min(0, offset - dy);
        }
        if (newOffset != offset) {
            consumed[1] = (int) (offset - newOffset);
            child.setTranslationY(newOffset);
            if (pagerStateListener != null) {
                pagerStateListener.onScrollChange(false, (int) newOffset, downY);
            }
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                   @NonNull View target, int type) {
        if (pagerStateListener == null) {
            return;
        }
        int offset = (int) child.getTranslationY();
        pagerStateListener.onScrollChange(true, offset, downY);
        if (offset == 0) {
            pagerStateListener.onPagerOpened();
        } else if (offset == headerOffsetRange) {
            pagerStateListener.onPagerClosed();
        }
    }

    public interface OnPagerStateListener {
        /** The header is fully shown. */
        void onPagerOpened();

        /** The header has moved up by the whole range. */
        void onPagerClosed();

        /**
         * @param isStopScroll true once the scroll has ended
         * @param offset       the header's offset, 0 down to the (negative) range
         * @param downY        where the touch that scrolled went down
         */
        void onScrollChange(boolean isStopScroll, int offset, int downY);
    }
}
