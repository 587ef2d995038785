package com.selrelio.x.reader.widget.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * SCROLL mode: the pages lie one under the other and a vertical drag scrolls through them. The
 * current page is the top one; once it has scrolled out, the next page becomes current (and the
 * other way round when scrolling back).
 */
public class ScrollPageAnim extends PageAnimation {

    private final Bitmap mNextBitmap;
    /** How far the current page is scrolled up, 0 until the view height. */
    private float mOffset;
    private boolean mHasNext;
    private boolean mNextStale = true;
    /** True while this animation itself turns the page, so the offset is kept. */
    private boolean mTurning;
    private boolean mDragging;

    public ScrollPageAnim(int width, int height, View view, OnPageChangeListener listener) {
        super(width, height, view, listener);
        mNextBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onPageChanged() {
        mNextStale = true;
        if (!mTurning) {
            mOffset = 0;
        }
    }

    public void setDragging(boolean dragging) {
        mDragging = dragging;
    }

    /**
     * Scrolls the content up by dy pixels (down when negative), turning pages as they leave the
     * view. It stops at the first page and at a page whose successor is not loaded.
     */
    public void scrollBy(float dy) {
        mOffset += dy;
        mTurning = true;
        while (mOffset > 0) {
            if (!hasNextBitmap()) {
                mOffset = 0;
            } else if (mOffset >= mViewHeight) {
                if (mListener.turnNext()) {
                    mOffset -= mViewHeight;
                } else {
                    mOffset = 0;
                }
            } else {
                break;
            }
        }
        while (mOffset < 0) {
            if (mListener.turnPrev()) {
                mOffset += mViewHeight;
            } else {
                mOffset = 0;
            }
        }
        mTurning = false;
        mView.invalidate();
    }

    private boolean hasNextBitmap() {
        if (mNextStale) {
            mHasNext = mListener.drawNext(mNextBitmap);
            mNextStale = false;
        }
        return mHasNext;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(mCurBitmap, 0, -mOffset, null);
        if (mOffset > 0 && hasNextBitmap()) {
            canvas.drawBitmap(mNextBitmap, 0, mViewHeight - mOffset, null);
        }
    }

    @Override
    public boolean isRunning() {
        return mDragging;
    }

    @Override
    public void abortAnim() {
        mDragging = false;
    }
}
