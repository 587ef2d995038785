package com.selrelio.x.reader.widget.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * A turn to the next or previous page that follows a horizontal drag and ends in a short
 * animation (COVER and SIMULATION). The neighbouring page is drawn into a second bitmap first; the
 * page loader turns only when the drag is released past a quarter of the width, so a cancelled
 * drag changes nothing. Subclasses draw the turn from the old page to the new one.
 */
public abstract class HorizontalPageAnim extends PageAnimation {

    private static final int DURATION_MS = 300;

    /** The neighbour while dragging; the page left behind once the loader turned. */
    private Bitmap mOtherBitmap;
    private boolean mTurned;
    private boolean mDragging;
    private ValueAnimator mAnimator;
    /** Towards the next page (the drag goes left) or the previous one. */
    protected boolean mNext;
    /** Where the drag began. */
    protected float mStartY;
    /** How far the finger moved: dx from 0 to -width (next) or width (previous). */
    protected float mDx;
    protected float mDy;

    protected HorizontalPageAnim(int width, int height, View view, OnPageChangeListener listener) {
        super(width, height, view, listener);
        mOtherBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /** Begins a turn towards the next (or previous) page; false when that page cannot be shown yet. */
    public boolean startDrag(boolean next, float startY) {
        abortAnim();
        if (!(next ? mListener.drawNext(mOtherBitmap) : mListener.drawPrev(mOtherBitmap))) {
            return false;
        }
        mNext = next;
        mStartY = startY;
        mTurned = false;
        mDragging = true;
        mDx = 0;
        mDy = 0;
        return true;
    }

    public boolean isDragging() {
        return mDragging;
    }

    public void dragTo(float dx, float dy) {
        mDx = mNext ? Math.max(-mViewWidth, Math.min(0, dx)) : Math.max(0, Math.min(mViewWidth, dx));
        mDy = dy;
        mView.invalidate();
    }

    /** Ends the drag: past a quarter of the width the page turns (true), else it goes back. */
    public boolean release() {
        return finish(Math.abs(mDx) > mViewWidth / 4f);
    }

    /**
     * Ends the drag by turning the page (when turn and the page view allow it; true then) or by
     * going back, and animates what is left of the way.
     */
    public boolean finish(boolean turn) {
        mDragging = false;
        if (turn) {
            swapBitmaps();
            mTurned = mNext ? mListener.turnNext() : mListener.turnPrev();
            if (!mTurned) {
                swapBitmaps();
            }
        }
        float fromDx = mDx;
        float fromDy = mDy;
        float toDx = !mTurned ? 0 : mNext ? -mViewWidth : mViewWidth;
        mAnimator = ValueAnimator.ofFloat(0, 1).setDuration(DURATION_MS);
        mAnimator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            mDx = fromDx + (toDx - fromDx) * f;
            mDy = fromDy * (1 - f);
            mView.invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                mView.invalidate();
            }
        });
        mAnimator.start();
        return mTurned;
    }

    private void swapBitmaps() {
        Bitmap cur = mCurBitmap;
        mCurBitmap = mOtherBitmap;
        mOtherBitmap = cur;
    }

    @Override
    public void draw(Canvas canvas) {
        if (isRunning()) {
            drawTurn(canvas, mTurned ? mOtherBitmap : mCurBitmap, mTurned ? mCurBitmap : mOtherBitmap);
        } else {
            super.draw(canvas);
        }
    }

    /** Draws the turn from the old page to the new one at the present mDx and mDy. */
    protected abstract void drawTurn(Canvas canvas, Bitmap oldPage, Bitmap newPage);

    @Override
    public boolean isRunning() {
        return mDragging || mAnimator != null;
    }

    /** Jumps to the end of the animation running after a release; a drag goes on. */
    @Override
    public void abortAnim() {
        if (mAnimator != null) {
            mAnimator.end();
        }
    }
}
