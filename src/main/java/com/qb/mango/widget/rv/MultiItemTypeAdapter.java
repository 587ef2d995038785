package com.qb.mango.widget.rv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qb.mango.widget.rv.base.ItemViewDelegate;
import com.qb.mango.widget.rv.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows come from ItemViewDelegates: each item takes the first delegate,
 * in the order they were added, whose isForViewType accepts it.
 * <p>
 * The list given to the constructor is the adapter's own list (getDatas returns it, and callers
 * change it directly). setData appends and replaceData replaces without notifying (callers
 * notify); resetData, addData, clear and setLoadState notify themselves.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    /**
     * Footer state read by the delegates: 1 idle ("scroll to load more"), 2 loading, 3 no more.
     */
    protected int loadState;

    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        delegates.add(itemViewDelegate);
        return this;
    }

    /**
     * The view type is the index of the item's delegate.
     */
    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate matches the item at position " + position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, delegates.get(viewType).getItemViewLayoutId());
        setListener(holder);
        return holder;
    }

    private void setListener(final ViewHolder viewHolder) {
        viewHolder.getConvertView().setOnClickListener(v -> {
            int position = viewHolder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, viewHolder, position, mDatas.get(position));
            }
        });
        viewHolder.getConvertView().setOnLongClickListener(v -> {
            int position = viewHolder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                return mOnItemClickListener.onItemLongClick(v, viewHolder, position);
            }
            return false;
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The adapter's own list; changes to it show after a notify.
     */
    public List<T> getDatas() {
        return mDatas;
    }

    public int getDataCount() {
        return mDatas.size();
    }

    /**
     * Appends the items (a null list adds nothing). The caller notifies.
     */
    public void setData(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    /**
     * Replaces the items with these (null: with none). The caller notifies. The items are copied
     * first, as the argument may be a view of the adapter's own list (a subList).
     */
    public void replaceData(List<T> datas) {
        List<T> copy = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        mDatas.clear();
        mDatas.addAll(copy);
    }

    /**
     * Replaces the items with these and notifies.
     */
    public void resetData(List<T> datas) {
        replaceData(datas);
        notifyDataSetChanged();
    }

    /**
     * Inserts the items at index and notifies.
     */
    public void addData(List<T> datas, int index) {
        mDatas.addAll(index, datas);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Sets the footer state and rebinds the rows, so the footer shows it.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position, T t);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    /**
     * OnItemClickListener with empty bodies; long clicks are not consumed.
     */
    public static abstract class OnItemClickListenerAdapter<T> implements OnItemClickListener<T> {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, T t) {
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    }
}
