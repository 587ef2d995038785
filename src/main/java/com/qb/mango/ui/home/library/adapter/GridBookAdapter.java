/*
 * Grid adapter for book lists whose cells differ by a componentStyle fixed at construction. Each
 * bind loads the cover and the name, then one style branch sets the extra fields. The style
 * numbers are the same ones ComponentSeizeAdapter uses as view types. Styles without a branch show
 * only the cover and the name.
 */
package com.qb.mango.ui.home.library.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qb.mango.bean.Book;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.utils.BookUtil;
import com.qb.mango.utils.glide.GlideApp;

public class GridBookAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {

    /**
     * Picks the branch in convert; the layout given with it is expected to hold the view ids that
     * branch sets.
     */
    private int componentStyle;

    public GridBookAdapter(int layoutResId, int componentStyle) {
        super(layoutResId);
        this.componentStyle = componentStyle;
    }

    @Override
    protected void convert(BaseViewHolder holder, Book item) {
        ImageView bookImage = holder.getView(R.id.book_cover);
        GlideApp.with(getContext())
                .load(item.getBookLogoUrl())
                .bookCover(getContext())
                .into(bookImage);
        holder.setText(R.id.book_name, item.getBookName());
        // Style 135 hides the heat field entirely, while 162 keeps it and fills it with the hot
        // volume formatted by BookUtil.
        if (componentStyle == 135) {
            holder.setGone(R.id.book_fever, true);
            holder.setTextColorRes(R.id.book_name, android.R.color.white);
        } else if (componentStyle == 162) {
            holder.setTextColorRes(R.id.book_name, android.R.color.white);
            holder.setTextColorRes(R.id.book_fever, R.color.whiteAA);
            holder.setText(R.id.book_fever, BookUtil.getHotVolume(item.getHotVolume()));
        } else if (componentStyle == 602) {
            String hotVolume = BookUtil.getHotVolume(item.getHotVolume());
            holder.setText(R.id.book_fever, hotVolume);

            // Style 602 gives the first three positions rank badge icons. Later rows set a
            // transparent background, so a recycled row loses a badge bound at an earlier position.
            if (holder.getBindingAdapterPosition() == 0) {
                holder.setBackgroundResource(R.id.iv_rank, R.mipmap.icon_popular_1);
            } else if (holder.getBindingAdapterPosition() == 1) {
                holder.setBackgroundResource(R.id.iv_rank, R.mipmap.icon_popular_2);
            } else if (holder.getBindingAdapterPosition() == 2) {
                holder.setBackgroundResource(R.id.iv_rank, R.mipmap.icon_popular_3);
            } else {
                holder.setBackgroundColor(R.id.iv_rank, Color.TRANSPARENT);
            }

        } else if (componentStyle == 142) {
            // Commas in the category string become spaces, so "a,b" shows as "a b".
            holder.setText(R.id.book_fever, item.getCategoryStr().replace(",", " "));
        } else if (componentStyle == 161) {
            holder.setText(R.id.book_fever, BookUtil.getHotVolume(item.getHotVolume()));
            holder.setTextColorRes(R.id.book_name, R.color.color_333333);
            holder.setTextColorRes(R.id.book_fever, R.color.color_929292);
        } else if (componentStyle == 141) {
            holder.setText(R.id.book_fever, BookUtil.getHotVolume(item.getHotVolume()));
        } else if (componentStyle == 181) {
            // The score gets the 分 suffix, so 8.5 shows as "8.5分".
            holder.setText(R.id.book_score, String.format("%s分", item.getBookScore()));
        } else {
            // Only 601, 603 and 604 are handled here; any other style leaves the cell with just
            // the cover and the name.
            if (componentStyle == 601) {
                holder.setText(R.id.book_summary, item.getBookSummary());
                holder.setText(R.id.book_category, item.getCategoryFirstStr());
                // A bookFinish of 1 picks 连载中 and any other value picks 已完结; the word count is
                // cast to int, so a count of 12 gives "连载中·12万字".
                String status = String.format("%s·%s万字", item.getBookFinish() == 1 ? "连载中" : "已完结", (int) item.getBookNum());
                SpannableString string = new SpannableString(status);
                // The span runs from the "·" to the end, so only the tail such as "·12万字" is drawn
                // in grey #bebebe and the status word keeps the view's color.
                string.setSpan(new ForegroundColorSpan(Color.parseColor("#bebebe")), status.indexOf("·"), string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.book_status, string);
            } else if (componentStyle == 603) {
                holder.setText(R.id.book_summary, item.getBookSummary());
                // 603 and 604 put the first category in front of the same status text with no
                // colored span; for example, category X, status 已完结 and 30 give "X·已完结·30万字".
                holder.setText(R.id.book_status, String.format("%s·%s·%s万字", item.getCategoryFirstStr(), item.getBookFinish() == 1 ? "连载中" : "已完结", (int) item.getBookNum()));
            } else if (componentStyle == 604) {
                holder.setText(R.id.book_summary, item.getBookSummary());
                holder.setText(R.id.book_status, String.format("%s·%s·%s万字", item.getCategoryFirstStr(), item.getBookFinish() == 1 ? "连载中" : "已完结", (int) item.getBookNum()));
            }
        }

    }
}
