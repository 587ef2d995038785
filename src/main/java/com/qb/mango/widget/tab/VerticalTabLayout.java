/*
 * Builds a vertical strip of TabViews from a TabAdapter inside a ScrollView and keeps one checked
 * tab. setTabAdapter rebuilds the strip and resets the selection to index 0. Each tab's click runs
 * setTabSelected with that tab's position, which moves the check and then notifies every
 * registered listener in the order they were added.
 */
package com.qb.mango.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling column of tabs, one {@link TabView} per entry of its {@link TabAdapter}. The first
 * tab starts selected without a callback; a tap on another tab selects it and reports
 * {@code onTabSelected}, a tap on the selected tab reports {@code onTabReselected}.
 */
public class VerticalTabLayout extends ScrollView {
    private static final int TAB_HEIGHT_DP = 50;

    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selectedPosition;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport lets the strip stretch to this view's height when the tabs are shorter
        // than it.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabStrip.removeAllViews();
        selectedPosition = 0;
        // Converts the fixed 50dp into pixels for this display, e.g. 150px at a density of 3.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TAB_HEIGHT_DP, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext()).setTitle(adapter.getTitle(i));
            // Only index 0 starts checked, which matches selectedPosition. An adapter with zero
            // tabs leaves the strip empty.
            tab.setChecked(i == 0);
            final int position = i;
            tab.setOnClickListener(v -> setTabSelected(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    private void setTabSelected(int position) {
        TabView tab = (TabView) tabStrip.getChildAt(position);
        if (position == selectedPosition) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabReselected(tab, position);
            }
            return;
        }
        ((TabView) tabStrip.getChildAt(selectedPosition)).setChecked(false);
        tab.setChecked(true);
        selectedPosition = position;
        for (OnTabSelectedListener listener : listeners) {
            listener.onTabSelected(tab, position);
        }
    }

    public interface OnTabSelectedListener {

        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
