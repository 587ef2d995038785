package com.qb.mango.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * One section of a BaseRecyclerAdapter: an optional header row followed by its own items. The
 * subclass supplies the items, their view types and their holders; this class maps positions and
 * forwards change notices to the parent adapter.
 */
public abstract class BaseSeizeAdapter {

    protected BaseRecyclerAdapter parentAdapter;
    private View header;
    /**
     * View types this section has handed out, so the parent can route onCreateViewHolder here.
     */
    private final Set<Integer> viewTypes = new HashSet<>();

    public abstract BaseViewHolder onCreateTypeViewHolder(ViewGroup parent, int viewType);

    public abstract Object getItem(int subSourcePosition);

    public abstract int getSourceItemCount();

    public int getSourceItemViewType(int subSourcePosition) {
        return 0;
    }

    /**
     * The header is the first row of this section.
     */
    public void setHeader(View header) {
        this.header = header;
    }

    public void notifyDataSetChanged() {
        if (parentAdapter != null) {
            parentAdapter.notifyDataSetChanged();
        }
    }

    void setParentAdapter(BaseRecyclerAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }

    private int getHeaderCount() {
        return header == null ? 0 : 1;
    }

    /**
     * Negative, so it never meets a source view type; unique per header view.
     */
    private int getHeaderViewType() {
        return -1 - System.identityHashCode(header);
    }

    int getItemCount() {
        return getHeaderCount() + getSourceItemCount();
    }

    int getItemViewType(int subPosition) {
        int viewType = subPosition < getHeaderCount() ? getHeaderViewType() : getSourceItemViewType(subPosition - getHeaderCount());
        viewTypes.add(viewType);
        return viewType;
    }

    boolean hasViewType(int viewType) {
        return viewTypes.contains(viewType);
    }

    BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (header != null && viewType == getHeaderViewType()) {
            return new EmptyViewHolder(header);
        }
        return onCreateTypeViewHolder(parent, viewType);
    }

    void onBindViewHolder(BaseViewHolder holder, int subPosition) {
        holder.onBindViewHolderInternal(holder, new SeizePosition(subPosition - getHeaderCount()));
    }
}
