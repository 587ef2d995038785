/*
 * Shows past search entries as one-line text rows and finds entries by their history name. The
 * one-argument constructor starts from an empty list and registers a single row delegate that
 * every item matches. indexOf and contains compare by name, not by object identity, so a caller
 * can check whether a term is already stored before adding it again.
 */
package com.qb.mango.ui.search.adapter;

import android.content.Context;

import com.qb.mango.bean.LocalSearchHistoryItemBean;
import com.qb.mango.ui.search.R;
import com.qb.mango.widget.rv.MultiItemTypeAdapter;
import com.qb.mango.widget.rv.base.ItemViewDelegate;
import com.qb.mango.widget.rv.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HistoryRvAdapter extends MultiItemTypeAdapter<LocalSearchHistoryItemBean> {
    public HistoryRvAdapter(Context context) {
        // Runs the list constructor first; only this constructor registers a row delegate, and the
        // list constructor adds none.
        this(context, new ArrayList<LocalSearchHistoryItemBean>());
        addItemViewDelegate(new ItemViewDelegate<LocalSearchHistoryItemBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_history_search;
            }

            @Override
            public boolean isForViewType(LocalSearchHistoryItemBean item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, LocalSearchHistoryItemBean s, int position) {
                holder.setText(R.id.tv_history_name, s.getHistoryName());
            }
        });
    }


    public HistoryRvAdapter(Context context, List<LocalSearchHistoryItemBean> historyList) {
        super(context, historyList);
    }

    public int indexOf(LocalSearchHistoryItemBean item) {
        if (item == null)
            return -1;
        // Linear scan in which the first item whose name equals the argument's wins, e.g. names
        // ["a","b","a"] searched for "a" give 0; an empty list gives -1.
        for (int i = 0, len = mDatas.size(); i < len; i++) {
            LocalSearchHistoryItemBean temp = mDatas.get(i);
            String before = item.getHistoryName();
            String now = temp.getHistoryName();
            if (before.equals(now)) {
                return i;
            }
        }

        return -1;
    }

    public boolean contains(LocalSearchHistoryItemBean item) {
        return indexOf(item) >= 0;
    }
}
