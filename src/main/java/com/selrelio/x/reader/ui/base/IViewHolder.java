/*
 * Contract for an adapter item view: create it, set it up, bind data by position, react to clicks.
 */
package com.selrelio.x.reader.ui.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * @describe adapter中itemView的抽象接口,描述具体的ViewHolder中应该做的事
 */
public interface IViewHolder<T> {
    View createItemView(ViewGroup parent);

    void initView();

    void onBind(T data, int pos);

    void onClick();
}
