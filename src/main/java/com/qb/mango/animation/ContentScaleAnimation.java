package com.qb.mango.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Scales a view from its own size up to {@code scale} times, about the point that carries the
 * view's top-left corner to the screen's top-left corner (the view sits at (x, y) on screen).
 * With reverse set the animation runs from the scaled size back to the view's own size;
 * {@link #reverse()} flips the direction for the next run.
 */
public class ContentScaleAnimation extends Animation {
    private final float mX;
    private final float mY;
    private final float mScale;
    private boolean mReverse;

    public ContentScaleAnimation(float x, float y, float scale, boolean reverse) {
        mX = x;
        mY = y;
        mScale = scale;
        mReverse = reverse;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float progress = mReverse ? 1 - interpolatedTime : interpolatedTime;
        float s = 1 + (mScale - 1) * progress;
        // A pivot p keeps the corner at the screen origin when x + p - scale * p = 0.
        float pivotX = mScale == 1 ? 0 : mX / (mScale - 1);
        float pivotY = mScale == 1 ? 0 : mY / (mScale - 1);
        t.getMatrix().postScale(s, s, pivotX, pivotY);
    }

    public void reverse() {
        mReverse = !mReverse;
    }
}
