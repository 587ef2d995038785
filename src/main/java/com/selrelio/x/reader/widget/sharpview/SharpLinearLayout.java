/*
 * Paints its own bubble shape. The constructor converts a 6 dp arrow and a 4 dp corner radius to
 * pixels and adds the arrow height to the top padding, so children sit below the arrow. onDraw
 * fills a triangle at the top and a rounded rectangle under it with one paint, and the children
 * are drawn on top.
 */
package com.selrelio.x.reader.widget.sharpview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

/**
 * A LinearLayout drawn as a rounded bubble with a sharp arrow on top near its end edge (a popup
 * pointing at the button it opened from). The background colour fills the bubble.
 */
public class SharpLinearLayout extends LinearLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mArrow;
    private final float mRadius;

    public SharpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mArrow = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mPaint.setColor(Color.WHITE);
        // ViewGroups skip onDraw by default; this turns it back on.
        setWillNotDraw(false);
        setPadding(getPaddingLeft(), getPaddingTop() + (int) mArrow, getPaddingRight(), getPaddingBottom());
    }

    /**
     * Overridden so the colour goes to the bubble's paint instead of a rectangular background.
     */
    @Override
    public void setBackgroundColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        // The tip sits three arrow sizes in from the right edge. With w = 300 px and the arrow at
        // 12 px (6 dp at density 2), the tip is at x 264 and the base runs from 252 to 276 at y
        // 12.
        float tip = w - mArrow * 3;
        mPath.reset();
        mPath.moveTo(tip - mArrow, mArrow);
        mPath.lineTo(tip, 0);
        mPath.lineTo(tip + mArrow, mArrow);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        // The body starts at the arrow's base line, so the triangle and rectangle join into one
        // shape.
        canvas.drawRoundRect(new RectF(0, mArrow, w, getHeight()), mRadius, mRadius, mPaint);
        super.onDraw(canvas);
    }
}
