package com.qb.mango.widget.rv.base;

/**
 * One row type of a MultiItemTypeAdapter: its layout, which items it takes, and how it binds one.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
