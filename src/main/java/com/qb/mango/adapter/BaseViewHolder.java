/*
 * Base holder whose binding goes through onBindViewHolderInternal. That method records the
 * SeizePosition first and then calls the subclass's onBindViewHolder. As a result,
 * getSeizePosition returns the current binding's value inside that callback. The find helpers look
 * up ids within this holder's item view only.
 */
package com.qb.mango.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    private SeizePosition seizePosition;

    public abstract void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition);

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View findView(int id) {
        return this.itemView.findViewById(id);
    }

    public ImageView findImageView(int id) {
        return this.itemView.findViewById(id);
    }

    public TextView findTextView(int id) {
        return this.itemView.findViewById(id);
    }

    public SeizePosition getSeizePosition() {
        return this.seizePosition;
    }

    /**
     * Final, so subclasses cannot skip storing the position before their own bind logic runs.
     */
    public final void onBindViewHolderInternal(BaseViewHolder holder, SeizePosition seizePosition) {
        this.seizePosition = seizePosition;
        onBindViewHolder(holder, seizePosition);
    }

    /**
     * No-op by default. Subclasses override it to act when scrolling stops.
     */
    public void onScrollIdle() {
    }
}
