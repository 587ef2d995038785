/*
 * Ad component holder that only inflates component_layout_ad into the parent without attaching it.
 * Binding and both data callbacks are empty, so it shows the layout as inflated and ignores every
 * presenter result.
 */
package com.qb.mango.ui.home.library.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;

import java.util.List;

public class AdViewHolder extends BaseComponentViewHolder{

    public AdViewHolder(ViewGroup parent, ComponentSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_layout_ad, parent, false), adapter);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {

    }

    @Override
    public void onRequestModuleData(List<Book> books) {

    }

    @Override
    public void onRequestRefresh(List<Book> books) {

    }
}
