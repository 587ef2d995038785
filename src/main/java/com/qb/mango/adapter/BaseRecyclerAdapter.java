/*
 * Presents several seize adapters to one RecyclerView as a single list. Position-based calls walk
 * the sections in order, subtracting each section's row count until the position falls inside one.
 * View-holder creation is routed by view type instead, to the first section that has already
 * handed that type out from getItemViewType. setSeizeAdapters links each section back to this
 * adapter so their change notices reach the RecyclerView.
 */
package com.qb.mango.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter made of seize adapters laid one after another: each section's rows follow
 * the previous section's, and every call is routed to the section that owns the position.
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Starts empty, so the count is 0 and nothing is routed before setSeizeAdapters is called.
     */
    private BaseSeizeAdapter[] seizeAdapters = new BaseSeizeAdapter[0];

    /**
     * Replaces every section at once; the argument order is the on-screen order.
     */
    public void setSeizeAdapters(BaseSeizeAdapter... seizeAdapters) {
        this.seizeAdapters = seizeAdapters;
        for (BaseSeizeAdapter seizeAdapter : seizeAdapters) {
            seizeAdapter.setParentAdapter(this);
        }
        notifyDataSetChanged();
    }

    /**
     * Each section's count already includes its header row when it has one.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        for (BaseSeizeAdapter seizeAdapter : seizeAdapters) {
            count += seizeAdapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: sections of 3 and 5 rows and position 4. Since 4 is not below 3, it becomes 1,
        // and the second section answers for its row 1.
        for (BaseSeizeAdapter seizeAdapter : seizeAdapters) {
            if (position < seizeAdapter.getItemCount()) {
                return seizeAdapter.getItemViewType(position);
            }
            position -= seizeAdapter.getItemCount();
        }
        // Reached only when the position is at or past the total; the message shows what is left
        // after every section was subtracted.
        throw new IndexOutOfBoundsException("position " + position + " beyond the seize adapters");
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        for (BaseSeizeAdapter seizeAdapter : seizeAdapters) {
            // The first section that recorded this type wins, so sections that return the same
            // source type all get holders from the earlier one.
            if (seizeAdapter.hasViewType(viewType)) {
                return seizeAdapter.onCreateViewHolder(parent, viewType);
            }
        }
        throw new IllegalStateException("no seize adapter has view type " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Same walk as getItemViewType, but a position past the end binds nothing instead of
        // throwing.
        for (BaseSeizeAdapter seizeAdapter : seizeAdapters) {
            if (position < seizeAdapter.getItemCount()) {
                seizeAdapter.onBindViewHolder(holder, position);
                return;
            }
            position -= seizeAdapter.getItemCount();
        }
    }
}
