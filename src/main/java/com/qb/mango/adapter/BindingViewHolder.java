/*
 * Holder that keeps the ViewBinding whose root view it wraps, so bind code can reach the binding's
 * views.
 */
package com.qb.mango.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BindingViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    public T itemBinding;

    public BindingViewHolder(T itemBinding) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
    }
}
