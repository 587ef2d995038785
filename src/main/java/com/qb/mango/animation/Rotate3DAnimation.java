package com.qb.mango.animation;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about its left edge (like a book cover) between two angles around the Y axis
 * while scaling it like {@link ContentScaleAnimation}. With reverse set the view turns from
 * {@code toDegrees} to {@code fromDegrees} while growing from its own size to {@code scale}
 * times; without it the view turns from {@code fromDegrees} to {@code toDegrees} while shrinking
 * back. {@link #reverse()} flips the direction for the next run.
 */
public class Rotate3DAnimation extends Animation {
    private final float mFromDegrees;
    private final float mToDegrees;
    private final float mX;
    private final float mY;
    private final float mScale;
    private final float mDensity;
    private boolean mReverse;
    private final Camera mCamera = new Camera();
    private final float[] mValues = new float[9];
    private int mHeight;

    public Rotate3DAnimation(Context context, float fromDegrees, float toDegrees, float x, float y,
                             float scale, boolean reverse) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mX = x;
        mY = y;
        mScale = scale;
        mReverse = reverse;
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mHeight = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float progress = mReverse ? interpolatedTime : 1 - interpolatedTime;
        float degrees = mToDegrees + (mFromDegrees - mToDegrees) * progress;
        float s = 1 + (mScale - 1) * progress;

        Matrix matrix = t.getMatrix();
        mCamera.save();
        mCamera.rotateY(degrees);
        mCamera.getMatrix(matrix);
        mCamera.restore();
        // The camera projects in pixels at a fixed distance; dividing the perspective terms by
        // the density keeps the turn from looking stretched on dense screens.
        matrix.getValues(mValues);
        mValues[6] = mValues[6] / mDensity;
        mValues[7] = mValues[7] / mDensity;
        matrix.setValues(mValues);
        // Turn about the left edge, halfway down.
        matrix.preTranslate(0, -mHeight / 2f);
        matrix.postTranslate(0, mHeight / 2f);
        float pivotX = mScale == 1 ? 0 : mX / (mScale - 1);
        float pivotY = mScale == 1 ? 0 : mY / (mScale - 1);
        matrix.postScale(s, s, pivotX, pivotY);
    }

    public void reverse() {
        mReverse = !mReverse;
    }
}
