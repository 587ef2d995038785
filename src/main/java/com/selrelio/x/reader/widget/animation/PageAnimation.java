package com.selrelio.x.reader.widget.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Shows the page view's current page. This base switches pages at once (the NONE mode);
 * {@link ScrollPageAnim} scrolls them, {@link CoverPageAnim} and {@link SimulationPageAnim} turn
 * them.
 */
public class PageAnimation {

    /**
     * What an animation asks of the page view: turning to the neighbouring page (true when the
     * turn happened), drawing the page after or before the current one (false when there is none
     * yet) and the pages' background colour.
     */
    public interface OnPageChangeListener {
        boolean turnPrev();

        boolean turnNext();

        boolean drawNext(Bitmap bitmap);

        boolean drawPrev(Bitmap bitmap);

        int getBgColor();
    }

    protected final View mView;
    protected final int mViewWidth;
    protected final int mViewHeight;
    protected final OnPageChangeListener mListener;
    protected Bitmap mCurBitmap;

    public PageAnimation(int width, int height, View view, OnPageChangeListener listener) {
        mViewWidth = width;
        mViewHeight = height;
        mView = view;
        mListener = listener;
        mCurBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /** The bitmap the current page is drawn into. */
    public Bitmap getCurBitmap() {
        return mCurBitmap;
    }

    /** Called after the current page was drawn anew. */
    public void onPageChanged() {
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(mCurBitmap, 0, 0, null);
    }

    public boolean isRunning() {
        return false;
    }

    public void abortAnim() {
    }
}
