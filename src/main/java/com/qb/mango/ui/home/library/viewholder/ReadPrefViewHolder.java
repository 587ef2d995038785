/*
 * Shows a fixed prompt card that opens the reading-preference page when tapped. It uses no fetched
 * books, so both data callbacks do nothing.
 */
package com.qb.mango.ui.home.library.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;

import java.util.List;

public class ReadPrefViewHolder extends BaseComponentViewHolder {
    public ReadPrefViewHolder(ViewGroup parent, ComponentSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_read_pref, parent, false), adapter);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        // Set on every bind; a tap anywhere on the card navigates by route path.
        itemView.setOnClickListener(v -> ARouter.getInstance().build("/ReadingHabit/ReadingHabit").navigation());
        TextView textView = itemView.findViewById(R.id.tv_desc);
        int appNamRes = getContext().getApplicationInfo().labelRes;
        // The app's label, minus its first two characters, fills the prompt: a label "abcdef"
        // gives "cdef". The label needs at least two characters for substring(2).
        textView.setText(String.format("选择你的喜好，让%s更懂你", getContext().getString(appNamRes).substring(2)));
    }

    @Override
    public void onRequestModuleData(List<Book> data) {

    }

    @Override
    public void onRequestRefresh(List<Book> data) {

    }
}
