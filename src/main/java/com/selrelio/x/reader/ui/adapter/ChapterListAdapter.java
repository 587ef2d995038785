package com.selrelio.x.reader.ui.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrelio.x.reader.R;
import com.selrelio.x.reader.model.page.TxtChapter;

/**
 * currentSelected is the highlighted chapter's index (its adapter position) and is 0, the first
 * chapter, until a chapter is set.
 */
public class ChapterListAdapter extends BaseQuickAdapter<TxtChapter, BaseViewHolder> {

    // 正在显示的章节
    private int currentSelected;
    // 是否正在倒序显示
    private boolean isReverse;
    private boolean isNightMode;


    public ChapterListAdapter(boolean isNightMode) {
        super(R.layout.item_chapter);
        this.isNightMode = isNightMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, TxtChapter item) {
        TextView tv = holder.getView(R.id.category_tv_chapter);
        tv.setText(item.getTitle());
        // A row is highlighted when its list position equals currentSelected. The selected color
        // takes precedence over the night or day color.
        boolean isSelected = getItemPosition(item) == currentSelected;
        tv.setSelected(isSelected);
        tv.setTextColor(ContextCompat.getColor(getContext(), isSelected? R.color.reader_drawer_chapter_selector_color:
                        isNightMode ? R.color.reader_drawer_list_item_chapter_name_color:R.color.color_666666));
        tv.setSelected(isSelected);
    }

    /**
     * Takes a chapter index, which is also the adapter position: reversing only mirrors the layout
     * (setReverseLayout), so the index is stored as it is in both orders.
     */
    public void setCurrentChapterPosition(int currentChapterPosition) {
        this.currentSelected = currentChapterPosition;
        notifyDataSetChanged();
    }

    public int getCurrentChapterPosition() {
        return currentSelected;

    }

    public void updateAfterReverse(boolean isReverse , int currentChapterPosition) {
        reverse(isReverse);
        setCurrentChapterPosition(currentChapterPosition);
    }

    public boolean isReverse() {
        return isReverse;
    }

    /**
     * The adapter must be attached to a RecyclerView whose layout manager is a
     * LinearLayoutManager, or this cast fails.
     */
    public void reverse(boolean isReverse) {
        this.isReverse = isReverse;
        ((LinearLayoutManager)getRecyclerView().getLayoutManager()).setReverseLayout(this.isReverse);
    }

    public void setNightMode(boolean isNightMode) {
        this.isNightMode = isNightMode;
        notifyDataSetChanged();
    }
}
