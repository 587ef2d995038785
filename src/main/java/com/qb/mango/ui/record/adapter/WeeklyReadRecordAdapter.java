/*
 * Binds weekly reading-record items to list rows, choosing a row layout for each item from its
 * beanType. The Context-only constructor registers two delegates. beanType 1 renders a book row
 * with cover, name, last-read time, progress, a status mask and an add-to-shelf button, and
 * beanType 3 renders the load-more footer driven by loadState. A tap on the add-to-shelf button is
 * forwarded, with the bound book and position, to the listener set through
 * setOnAddShelfClickedListener.
 */
package com.qb.mango.ui.record.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qb.mango.bean.WeeklyReadBook;
import com.qb.mango.ui.record.R;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.widget.rv.MultiItemTypeAdapter;
import com.qb.mango.widget.rv.base.ItemViewDelegate;
import com.qb.mango.widget.rv.base.ViewHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WeeklyReadRecordAdapter extends MultiItemTypeAdapter<WeeklyReadBook> {

    private LinkedList<Integer> adPosList = new LinkedList<>();

    /**
     * The click handler reads this field when tapped, not when the row is bound. A listener set
     * after binding therefore still receives clicks from rows already on screen.
     */
    public void setOnAddShelfClickedListener(OnAddShelfClickedListener onAddShelfClickedListener) {
        this.onAddShelfClickedListener = onAddShelfClickedListener;
    }

    private OnAddShelfClickedListener onAddShelfClickedListener;

    public interface OnAddShelfClickedListener {
        void onAddShelfClicked(WeeklyReadBook book, int position);
    }

    public WeeklyReadRecordAdapter(Context context, List<WeeklyReadBook> datas) {
        super(context, datas);
    }

    /**
     * Starts with an empty ArrayList and registers both delegates. The list-taking constructor
     * above registers none.
     */
    public WeeklyReadRecordAdapter(final Context context) {
        this(context, new ArrayList<WeeklyReadBook>());
        addItemViewDelegate(new ItemViewDelegate<WeeklyReadBook>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_weekly_read_book;
            }

            @Override
            public boolean isForViewType(WeeklyReadBook item, int position) {
                return item.getBeanType() == 1;
            }

            @Override
            public void convert(ViewHolder holder, WeeklyReadBook recordBook, int position) {
                FrameLayout frameLayout = holder.getView(R.id.layout_mask);
                // Writing "1".equals keeps a null status from throwing. Any status other than "1"
                // or "0" leaves the mask background as it was last set on this recycled view.
                if("1".equals(recordBook.getBookStatus())) {
                    frameLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_a0ffffff));
                } else if("0".equals(recordBook.getBookStatus())) {
                    frameLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_00ffffff));
                }

                ImageView bookCoverView = holder.getView(R.id.iv_bookcover);
                // The 5 dp corner radius is converted to pixels for the current screen density
                // before Glide rounds the cover.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(5.0F)));
                Glide.with(mContext)
                        .load(recordBook.getBookLogoUrl())
                        .apply(requestOptions)
                        .into(bookCoverView);
                holder.setText(R.id.tv_bookname, recordBook.getBookName());
                holder.setText(R.id.tv_readtime, "浏览于：" + recordBook.getLastReadTime());

                // Null or empty chapter orders count as unread. Otherwise the read label is
                // followed by the progress and a percent sign, so a progress of 42 shows as 已读42%.
                if(TextUtils.isEmpty(recordBook.getChapterOrders())) {
                    holder.setText(R.id.record_book_pos, "未读");
                } else {
                    holder.setText(R.id.record_book_pos, "已读" + recordBook.getReadingProgress() + "%");
                }

                // Only joinBookshelf 0 shows the button. Any other value hides it with INVISIBLE,
                // which keeps its space in the row.
                holder.setVisibility(R.id.record_item_add_shelf, recordBook.getJoinBookshelf()==0?View.VISIBLE:View.INVISIBLE);
                // A new listener is set on each bind and captures that bind's position. The
                // callback therefore reports the row index as of the last binding.
                holder.setOnClickListener(R.id.record_item_add_shelf, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored until a listener is set.
                        if(onAddShelfClickedListener == null) return;
                        onAddShelfClickedListener.onAddShelfClicked(recordBook, position);
                    }
                });
            }
        });

        addItemViewDelegate(new ItemViewDelegate<WeeklyReadBook>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.common_refresh_footer;
            }

            @Override
            public boolean isForViewType(WeeklyReadBook item, int position) {
                // Items of beanType 3 act as the footer, and their own fields are not read.
                return item.getBeanType() == 3;
            }

            @Override
            public void convert(ViewHolder holder, WeeklyReadBook recordBook, int position) {
                // 1: can load more, 2: loading, 3: no more data
                switch (loadState) {
                    case 1:
                        holder.setVisibility(R.id.progress_loading, View.VISIBLE);
                        holder.setText(R.id.tv_loading, context.getResources().getString(R.string.scroll_to_load_more));
                        break;
                    // The loading state only shows the progress view and leaves tv_loading with
                    // whatever text it last had.
                    case 2:
                        holder.setVisibility(R.id.progress_loading, View.VISIBLE);
                        break;
                    case 3:
                        // INVISIBLE hides the spinner but keeps its space, so the end-of-data text
                        // stays in place.
                        holder.setVisibility(R.id.progress_loading, View.INVISIBLE);
                        holder.setText(R.id.tv_loading, context.getResources().getString(R.string.un_serach_more_data));
                        break;
                }
            }
        });
    }
}
