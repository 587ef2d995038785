/*
 * Shows the available page-background drawables and marks one as checked with an icon whose
 * drawable depends on night mode. The checked index is set either directly or from a PageStyle
 * ordinal, so the drawable list must be in the same order as the enum constants.
 */
package com.selrelio.x.reader.ui.adapter;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrelio.x.reader.R;
import com.selrelio.x.reader.widget.page.PageStyle;

public class PageStyleAdapter extends BaseQuickAdapter<Drawable, BaseViewHolder> {

    /**
     * Starts at 0, so the first background shows as checked until set.
     */
    private int currentChecked;
    private boolean isNightMode;

    public PageStyleAdapter(boolean isNightMode) {
        super(R.layout.item_read_bg);
        this.isNightMode = isNightMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Drawable item) {
        helper.getView(R.id.read_bg_view).setBackground(item);

        // The checkmark is hidden first because holders are recycled and may still show it from
        // another item.
        helper.setGone(R.id.read_bg_iv_checked, true);
        int position = getItemPosition(item);
        if (currentChecked == position) {
            helper.setGone(R.id.read_bg_iv_checked, false);
            helper.getView(R.id.read_bg_iv_checked).setBackground(ContextCompat
                    .getDrawable(getContext(), isNightMode? R.drawable.shape_icon_checked:R.drawable.shape_icon_checked_day));
        }
    }

    public void setCurrentChecked(int position) {
        this.currentChecked = position;
        notifyDataSetChanged();
    }

    public void setPageStyleChecked(PageStyle pageStyle) {
        // Uses the ordinal as the list index, so the third PageStyle constant selects item 2.
        this.currentChecked = pageStyle.ordinal();
        notifyDataSetChanged();
    }

    public void setNightMode(boolean isNightMode) {
        this.isNightMode = isNightMode;
        notifyDataSetChanged();
    }

}
