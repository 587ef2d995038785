/*
 * Holder whose bind step does nothing, so the item view stays exactly as it was inflated.
 */
package com.qb.mango.adapter;

import android.view.View;

public class EmptyViewHolder extends BaseViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
    }
}
