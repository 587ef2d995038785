package com.qb.mango.widget.tab;

/**
 * Supplies the tabs of a {@link VerticalTabLayout}: how many, and each one's title.
 */
public interface TabAdapter {

    int getCount();

    ITabView.TabTitle getTitle(int position);
}
