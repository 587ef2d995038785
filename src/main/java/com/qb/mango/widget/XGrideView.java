/*
 * A GridView that takes the full height of all its rows instead of scrolling, because it swaps in
 * its own height spec before the normal GridView measurement runs.
 */
package com.qb.mango.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class XGrideView extends GridView {
    public XGrideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XGrideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public XGrideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XGrideView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with an effectively unbounded height so every row is laid out.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec passes through unchanged. Shifting by two keeps the size within the bits
        // a MeasureSpec keeps for size, since its top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
