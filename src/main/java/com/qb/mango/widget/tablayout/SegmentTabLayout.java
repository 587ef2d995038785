/*
 * Draws a horizontal segmented control as a row of TextViews. The constructor reads the colours
 * and text size once from attributes and gives the row a rounded outline. setTabData replaces the
 * segments, giving each equal weight and a click handler. updateTabSelection repaints every
 * segment from currentTab, and both the click path and setCurrentTab change currentTab before
 * repainting.
 */
package com.qb.mango.widget.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qb.mango.common.R;

/**
 * Row of equal segments, one per title, in an outlined bar; the current segment is filled with
 * the indicator colour. Takes FlycoTabLayout's SegmentTabLayout attributes for its colours and
 * text size (tl_indicator_color, tl_textSelectColor, tl_textUnselectColor, tl_textsize) and works
 * like it: a tap on another segment makes it current and reports {@code onTabSelect}, a tap on the
 * current one reports {@code onTabReselect}; {@link #setCurrentTab} reports nothing.
 */
public class SegmentTabLayout extends LinearLayout {
    private final int indicatorColor;
    private final int textSelectColor;
    private final int textUnselectColor;
    private final float textSize;
    private final float cornerRadius;
    private int currentTab;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, com.flyco.tablayout.R.styleable.SegmentTabLayout);
        indicatorColor = ta.getColor(com.flyco.tablayout.R.styleable.SegmentTabLayout_tl_indicator_color,
                ContextCompat.getColor(context, R.color.widget_segment_indicator));
        textSelectColor = ta.getColor(com.flyco.tablayout.R.styleable.SegmentTabLayout_tl_textSelectColor, Color.WHITE);
        // Unselected text defaults to the indicator colour, so on the unfilled bar it matches the
        // outline.
        textUnselectColor = ta.getColor(com.flyco.tablayout.R.styleable.SegmentTabLayout_tl_textUnselectColor, indicatorColor);
        // getDimension returns pixels, and the 13sp default is converted to pixels too, which is
        // why setTabData sets the size in COMPLEX_UNIT_PX rather than sp.
        textSize = ta.getDimension(com.flyco.tablayout.R.styleable.SegmentTabLayout_tl_textsize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        ta.recycle();
        float density = getResources().getDisplayMetrics().density;
        // The 3dp corner radius in pixels, shared by the outline and the selected fill, e.g. 9px
        // at density 3.
        cornerRadius = 3 * density;
        GradientDrawable bar = new GradientDrawable();
        bar.setCornerRadius(cornerRadius);
        // Stroke width is 1dp truncated to whole pixels, e.g. 2 at density 2.75.
        bar.setStroke((int) density, indicatorColor);
        setBackground(bar);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setMaxLines(1);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setPadding(padding, padding, padding, padding);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            // Width 0 with weight 1 shares the row equally, so three titles each get a third of
            // it.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // currentTab is not reset, so it keeps its earlier index. If that index is past the new
        // titles, no segment is filled.
        updateTabSelection();
    }

    private void onTabClick(int position) {
        // The selection is applied before the listener runs, so getCurrentTab inside onTabSelect
        // already returns the new position.
        if (position != currentTab) {
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            if (selected) {
                GradientDrawable fill = new GradientDrawable();
                fill.setCornerRadius(cornerRadius);
                fill.setColor(indicatorColor);
                tab.setBackground(fill);
            } else {
                // Segments that are not selected get no background, so the bar's outline shows
                // through them.
                tab.setBackground(null);
            }
        }
    }
}
