/*
 * Base item holder that inflates the layout id a subclass supplies, keeps the inflated view and
 * its context for view lookups, and records the last bound data; onClick does nothing unless
 * overridden.
 */
package com.selrelio.x.reader.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * @describe view holder基类
 */
public abstract class ViewHolderImpl<T> implements IViewHolder<T> {
    private View view;

    private Context context;

    public T bindData;

    /**
     * 绑定view
     *
     * @return view layout id
     */
    protected abstract int getItemLayoutId();

    @Override
    public void onBind(T data, int pos) {
        bindData = data;
    }

    @Override
    public View createItemView(ViewGroup parent) {
        // attachToRoot is false, so the view is not added to the parent here.
        view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        context = parent.getContext();
        return view;
    }

    /**
     * Works only after createItemView has set view; before that, view is null.
     */
    protected <V extends View> V findById(int id) {
        return view.findViewById(id);
    }

    protected Context getContext() {
        return context;
    }

    public View getItemView() {
        return view;
    }

    @Override
    public void onClick() {

    }
}
