/*
 * Draws the COVER page turn. The old page stays where it is while the new page moves over it,
 * following the horizontal offset from HorizontalPageAnim. A narrow gradient is drawn on the old
 * page along the new page's leading edge.
 */
package com.selrelio.x.reader.widget.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** COVER mode: the new page slides in over the current one, a thin shadow on its leading edge. */
public class CoverPageAnim extends HorizontalPageAnim {

    private final GradientDrawable mShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
            new int[]{0x66000000, 0x00000000});

    public CoverPageAnim(int width, int height, View view, OnPageChangeListener listener) {
        super(width, height, view, listener);
    }

    @Override
    protected void drawTurn(Canvas canvas, Bitmap oldPage, Bitmap newPage) {
        // For example, with a width of 1080 and a turn to the next page at mDx -270, left is 810,
        // so the new page enters from the right. Turning back at mDx 270 gives left -810, so the
        // new page's right edge is at 270.
        float left = mNext ? mViewWidth + mDx : mDx - mViewWidth;
        canvas.drawBitmap(oldPage, 0, 0, null);
        canvas.drawBitmap(newPage, left, 0, null);
        int edge = (int) (mNext ? left : left + mViewWidth);
        // The shadow is 1/30 of the width, 36 px at a width of 1080. It lies just outside the new
        // page and is darkest at the new page's edge.
        int width = mViewWidth / 30;
        mShadow.setOrientation(mNext ? GradientDrawable.Orientation.RIGHT_LEFT : GradientDrawable.Orientation.LEFT_RIGHT);
        mShadow.setBounds(mNext ? edge - width : edge, 0, mNext ? edge : edge + width, mViewHeight);
        mShadow.draw(canvas);
    }
}
