/*
 * Shows a list of bookmarks in a RecyclerView, binding each row through view binding to a chapter
 * name and content excerpt. Text colours depend on a night-mode flag that can change later and
 * triggers a full rebind. A row tap and a delete tap both go to the same listener, told apart by a
 * boolean. The list is created lazily, and setData adopts the first list it gets by reference,
 * then copies later lists into it.
 */
package com.selrelio.x.reader.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qb.mango.adapter.BindingViewHolder;
import com.qb.mango.utils.Utils;
import com.selrelio.x.reader.R;
import com.selrelio.x.reader.databinding.ItemBookMarkLayoutBinding;
import com.selrelio.x.reader.model.BookmarkVO;

import java.util.ArrayList;

public class BookMarkAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemBookMarkLayoutBinding>> {

    public interface OnBookMarkItemClickListener {
        /**
         * isCLickDelete is true only for the delete button. The position is the one read at click
         * time.
         */
        void onItemClicked(BookmarkVO bookmarkVO, int position, boolean isCLickDelete);
    }

    private boolean isNightMode;
    /**
     * Never read directly: getData() replaces null with an empty list.
     */
    private ArrayList<BookmarkVO> mData;
    private OnBookMarkItemClickListener clickListener;

    public BookMarkAdapter(boolean isNightMode) {
        this.isNightMode = isNightMode;
    }

    public void setOnBookMarkItemClickListener(OnBookMarkItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public BindingViewHolder<ItemBookMarkLayoutBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false, because RecyclerView attaches the row itself.
        return new BindingViewHolder<>(ItemBookMarkLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemBookMarkLayoutBinding> holder, int position) {
        // Colours are set on every bind, so recycled rows and a setNightMode refresh both pick up
        // the current mode.
        holder.itemBinding.bookMarkTitleOne.setTextColor(ContextCompat.getColor(Utils.getContext(),
                isNightMode ? R.color.color_62626C : R.color.color_333333));
        holder.itemBinding.bookMarkSummary.setTextColor(ContextCompat.getColor(Utils.getContext(),
                isNightMode ? R.color.color_494951 : R.color.color_666666));
        // The bookmark is captured here, but the position passed on click is read later and can be
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        BookmarkVO bookmarkVO = getData().get(position);
        holder.itemBinding.bookMarkTitleOne.setText(bookmarkVO.getChapterName());
        holder.itemBinding.bookMarkSummary.setText(bookmarkVO.getContent());
        holder.itemBinding.bookMarkRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClicked(bookmarkVO, holder.getBindingAdapterPosition(), false);
                }
            }
        });
        holder.itemBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClicked(bookmarkVO, holder.getBindingAdapterPosition(), true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // getData() ensures the count is 0, not an exception, before any data is set.
        return getData().size();
    }


    public ArrayList<BookmarkVO> getData() {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        return mData;
    }

    /**
     * The first call keeps the caller's list itself, so later edits to it show here (a null list
     * leaves getData() to make an empty one). Later calls clear the held list and copy the new
     * contents in.
     */
    public ArrayList<BookmarkVO> setData(ArrayList<BookmarkVO> mData) {
        if (this.mData == null) {
            this.mData = mData;
        } else {
            this.mData.clear();
            this.mData.addAll(mData);
        }
        // A full refresh, since the new list's items are not compared with the old ones.
        notifyDataSetChanged();
        return this.mData;
    }

    /**
     * Every visible row is rebound so the colours in onBindViewHolder change.
     */
    public void setNightMode(boolean isNightMode) {
        this.isNightMode = isNightMode;
        notifyDataSetChanged();
    }

}
