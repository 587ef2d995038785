/*
 * Adds a fast-scroll bar beside a RecyclerView. The scroller view is created together with the
 * list, inserted into the list's parent right after it on attach, and mirrors the list's own
 * visibility. Each scroll of the list moves the handle to the list's scroll fraction. Touching the
 * bar sets a dragging flag, which stops those updates, and scrolls the list to the item at the
 * touched fraction.
 */
package com.selrelio.x.reader.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelio.x.reader.base.databinding.ViewFastscrollerBinding;

/**
 * A RecyclerView with a fast-scroll bar at its end edge: the handle follows the list and
 * dragging it scrolls the list to the same share of its items.
 */
public class FastScrollRecyclerView extends RecyclerView {

    private final FastScroller mFastScroller;

    public FastScrollRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mFastScroller = new FastScroller(context);
        // Every scroll, however caused, repositions the handle, except while the bar is being
        // dragged.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                mFastScroller.updateHandle();
            }
        });
    }

    public void setHandleIcon(@DrawableRes int resId) {
        mFastScroller.binding.fastscrollHandle.setImageResource(resId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The bar is inserted only once: after the first attach it has a parent, so a later attach
        // does not add it again. Nothing is added unless the list's parent is a ViewGroup.
        if (mFastScroller.getParent() == null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            ViewGroup.LayoutParams params;
            // In a RelativeLayout, the bar is pinned to the list's top, bottom and end through the
            // list's id. Without an id, or in any other parent, FrameLayout params place it at
            // full height with END gravity.
            if (parent instanceof RelativeLayout && getId() != NO_ID) {
                RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rl.addRule(RelativeLayout.ALIGN_TOP, getId());
                rl.addRule(RelativeLayout.ALIGN_BOTTOM, getId());
                rl.addRule(RelativeLayout.ALIGN_END, getId());
                params = rl;
            } else {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END);
            }
            // Index + 1 puts the bar after the list in the parent's child order, so it is drawn
            // over the list.
            parent.addView(mFastScroller, parent.indexOfChild(this) + 1, params);
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The field may still be null while the super constructor runs. Only visibility changes of
        // this view itself, not of an ancestor, are copied to the bar.
        if (mFastScroller != null && changedView == this) {
            mFastScroller.setVisibility(visibility);
        }
    }

    private class FastScroller extends LinearLayout {

        /**
         * Views of the inflated layout, attached under this LinearLayout.
         */
        final ViewFastscrollerBinding binding;
        /**
         * True from a down on the bar until up or cancel; meanwhile updateHandle leaves the handle
         * where the finger put it.
         */
        private boolean dragging;

        FastScroller(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            binding = ViewFastscrollerBinding.inflate(LayoutInflater.from(context), this);
        }

        /** Puts the handle at the list's scroll position. */
        void updateHandle() {
            if (dragging) {
                return;
            }
            // The fraction is offset divided by (range - extent). For example, range 5000, extent
            // 1000 and offset 2000 give 0.5. A list with nothing to scroll gives 0.
            int range = FastScrollRecyclerView.this.computeVerticalScrollRange()
                    - FastScrollRecyclerView.this.computeVerticalScrollExtent();
            float fraction = range <= 0 ? 0
                    : FastScrollRecyclerView.this.computeVerticalScrollOffset() / (float) range;
            placeHandle(fraction);
        }

        private void placeHandle(float fraction) {
            // Handle y is the free track length times the clamped fraction; with a 1000 px bar, a
            // 100 px handle and fraction 0.5, the handle sits at y 450.
            int free = binding.fastscrollScrollbar.getHeight() - binding.fastscrollHandle.getHeight();
            binding.fastscrollHandle.setY(Math.max(0, free) * Math.max(0f, Math.min(1f, fraction)));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Downs left of the scrollbar view are refused, so the bar does not take that
                    // gesture.
                    if (event.getX() < binding.fastscrollScrollbar.getLeft()) {
                        return false;
                    }
                    dragging = true;
                    // fall through: the handle jumps to the touch
                case MotionEvent.ACTION_MOVE:
                    int height = binding.fastscrollScrollbar.getHeight();
                    // The fraction is touch y over bar height, clamped to 0..1; a bar not yet
                    // measured gives 0.
                    float fraction = height <= 0 ? 0 : event.getY() / height;
                    fraction = Math.max(0f, Math.min(1f, fraction));
                    placeHandle(fraction);
                    Adapter<?> adapter = getAdapter();
                    if (adapter != null && adapter.getItemCount() > 0) {
                        // Maps the fraction to an item index; with 101 items and fraction 0.5, the
                        // list jumps to item 50.
                        scrollToPosition(Math.round(fraction * (adapter.getItemCount() - 1)));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    return true;
            }
            // Any other action gets LinearLayout's default handling.
            return super.onTouchEvent(event);
        }
    }
}
