/*
 * Callbacks for a tab being newly selected or selected again, given its position.
 */
package com.qb.mango.widget.tablayout;

public interface OnTabSelectListener {


    void onTabSelect(int position);


    void onTabReselect(int position);
}
