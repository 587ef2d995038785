/*
 * Supplies rows for an Android list or grid from a list of items, inflating one layout per row and
 * leaving the filling of each row to subclasses through bindModel. getView reuses a recycled view
 * or inflates a new one, attaches a click or checked-change callback to the registered listener,
 * then calls bindModel. A listener set after rows are drawn only reaches rows created or rebound
 * afterwards. setList swaps the list reference, so the view still has to be told the data changed.
 */
package com.qb.mango.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.qb.mango.bean.HabitItem;

import java.util.List;

/**
 * 公用的GridView适配器
 */
public abstract class GridAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> mList;
    private int layoutId;

    private OnItemClickListenerAdapter<T> listenerAdapter;

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        this.mList = list;
    }

    public GridAdapter(Context context, int layoutId, List<T> list) {
        this.context = context;
        this.mList = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows rather than failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        // Returns null when no list is set; an out-of-range position still throws from List.get.
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        // Unlike getCount, this reads mList with no null check; it is reached only for positions
        // below getCount.
        final T data = mList.get(position);
        // When the row's root view is itself a CheckBox, check changes are forwarded to the
        // listener instead of clicks.
        if (convertView instanceof CheckBox) {
            if (listenerAdapter != null) {
                ((CheckBox) convertView).setOnCheckedChangeListener((buttonView, isChecked) -> listenerAdapter.onCheckedChanged(buttonView, isChecked, data));
            }
        } else {
            if (listenerAdapter != null) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // HabitItem rows flip their checked flag before the listener runs, so
                        // onClick sees the new state; for example, an unchecked item arrives
                        // checked.
                        if (data instanceof HabitItem) {
                           boolean status = ((HabitItem) data).isChecked();
                           ((HabitItem) data).setChecked(!status);
                        }
                        listenerAdapter.onClick(v, data);
                    }
                });
            }
        }

        // Binding runs last, after the listener is attached, for both fresh and recycled views.
        bindModel(convertView, data, position);
        return convertView;
    }

    public abstract void bindModel(View convertView, T data, int position);

    public void setOnItemClickedListenerAdapter(OnItemClickListenerAdapter<T> adapter) {
        listenerAdapter = adapter;
    }

    /**
     * 响应Item中事件监听
     */
    public static abstract class OnItemClickListenerAdapter<T> {
        /**
         * Both callbacks do nothing by default, so a subclass overrides only the one it needs.
         */
        public void onClick(View v, T data) {
        }

        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, T data) {
        }
    }
}
