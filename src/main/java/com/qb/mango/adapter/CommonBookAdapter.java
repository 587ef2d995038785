/*
 * Binds a list of Book beans through three delegates chosen by bean type: 1 is a book row, 3 is a
 * load-more footer driven by loadState, and 2 is an advert row. Book rows fill cover, text and
 * category tags. They can also show rank badges for the first three positions and a status tag at
 * the bottom, each behind its own flag. insertAdvert puts an advert placeholder just before the
 * last item and records that index so it is not filled twice. resetData clears those records.
 */
package com.qb.mango.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qb.mango.ad.AdItemViewDelegate;
import com.qb.mango.bean.Book;
import com.qb.mango.common.R;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.widget.rv.MultiItemTypeAdapter;
import com.qb.mango.widget.rv.base.ItemViewDelegate;
import com.qb.mango.widget.rv.base.ViewHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CommonBookAdapter extends MultiItemTypeAdapter<Book> {
    /**
     * Indexes where insertAdvert has already placed an advert. It stops a second insert at the
     * same index until resetData clears the list.
     */
    private LinkedList<Integer> adPosList;
    private boolean isShowBottomTag;
    private boolean isShowTag;

    public void setShowBottomTag(boolean showBottomTag) {
        this.isShowBottomTag = showBottomTag;
    }

    public CommonBookAdapter(Context context, List<Book> books) {
        super(context, books);
        this.adPosList = new LinkedList<>();
        this.isShowTag = false;
        this.isShowBottomTag = false;
        // Book row delegate. Every bind rewrites text and tags, because recycled holders keep
        // values from their earlier item.
        addItemViewDelegate(new ItemViewDelegate<Book>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_popular_book_in_list;
            }

            @Override
            public boolean isForViewType(Book item, int position) {
                return item.getBeanType() == 1;
            }

            @Override
            public void convert(ViewHolder holder, Book book, int position) {
                CommonBookAdapter.this.showTag(holder, position);
                // Loads the cover with corners rounded by 5 dp, converted to pixels for the
                // current screen.
                Glide.with(CommonBookAdapter.this.mContext).load(book.getBookLogoUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(5.0f)))).into((ImageView) holder.getView(R.id.book_cover));
                holder.setText(R.id.book_name, book.getBookName());
                holder.setText(R.id.book_author, book.getBookAuthor() + " 著");
                holder.setText(R.id.book_summary, book.getBookSummary());
                TextView tv_one = holder.getView(R.id.book_category_one);
                TextView tv_two = holder.getView(R.id.book_category_two);
                TextView tv_three = holder.getView(R.id.book_category_three);
                // A null or empty category string empties all three tags.
                if (!TextUtils.isEmpty(book.getCategoryStr())) {
                    // A comma-separated string such as "A,B" yields two tags, "A" and "B".
                    String[] split = book.getCategoryStr().split(",");
                    // Lengths other than 1 to 3 change nothing. Unused tags get empty text but
                    // keep their earlier visibility.
                    switch (split.length) {
                        case 1:
                            tv_one.setVisibility(View.VISIBLE);
                            tv_one.setText(split[0]);
                            tv_two.setText("");
                            tv_three.setText("");
                            break;
                        case 2:
                            tv_one.setVisibility(View.VISIBLE);
                            tv_one.setText(split[0]);
                            tv_two.setVisibility(View.VISIBLE);
                            tv_two.setText(split[1]);
                            tv_three.setText("");
                            break;
                        case 3:
                            tv_one.setVisibility(View.VISIBLE);
                            tv_two.setVisibility(View.VISIBLE);
                            tv_three.setVisibility(View.VISIBLE);
                            tv_one.setText(split[0]);
                            tv_two.setText(split[1]);
                            tv_three.setText(split[2]);
                            break;
                    }
                } else {
                    tv_one.setText("");
                    tv_two.setText("");
                    tv_three.setText("");
                }
                TextView tv_count = holder.getView(R.id.tv_counts);
                tv_count.setVisibility(View.VISIBLE);
                tv_count.setText(((int) book.getBookNum()) + "万字");
                // A bookFinish value of 1 passes false; any other value passes true, which selects
                // the first label and background in showBottomTag.
                CommonBookAdapter.this.showBottomTag(holder, book.getBookFinish() != 1);
            }
        });
        // Footer delegate for type 3 beans. Its look follows the adapter's loadState at bind time.
        addItemViewDelegate(new ItemViewDelegate<Book>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.common_refresh_footer;
            }

            @Override
            public boolean isForViewType(Book item, int position) {
                return item.getBeanType() == 3;
            }

            @Override
            public void convert(ViewHolder holder, Book book, int position) {
                // State 1 shows the spinner with the scroll-to-load text. State 2 shows the
                // spinner and leaves the text alone. State 3 hides the spinner and shows the
                // no-more-data text. Any other value leaves the footer untouched.
                int state = CommonBookAdapter.this.loadState;
                if (state != 1) {
                    if (state != 2) {
                        if (state == 3) {
                            // The spinner keeps its space, so the text does not shift.
                            holder.setVisibility(R.id.progress_loading, View.INVISIBLE);
                            holder.setText(R.id.tv_loading, context.getResources().getString(R.string.un_serach_more_data));
                            return;
                        }
                        return;
                    }
                    holder.setVisibility(R.id.progress_loading, View.VISIBLE);
                    return;
                }
                holder.setVisibility(R.id.progress_loading, View.VISIBLE);
                holder.setText(R.id.tv_loading, context.getResources().getString(R.string.scroll_to_load_more));
            }
        });
        // Rows with bean type 2 are bound by the advert delegate.
        addItemViewDelegate(new AdItemViewDelegate(context));
    }

    public CommonBookAdapter(Context context) {
        this(context, new ArrayList());
    }

    /**
     * The flag is set after the delegates are registered, but showTag reads it at bind time, so it
     * still applies.
     */
    public CommonBookAdapter(Context context, boolean isShowTag) {
        this(context);
        this.isShowTag = isShowTag;
    }

    /**
     * Positions 0, 1 and 2 get the first three rank labels and backgrounds. Every other position
     * hides the tag, so a recycled holder does not carry a badge onto a lower row. Visibility is
     * changed only when it differs from the wanted state.
     */
    private void showTag(ViewHolder holder, int position) {
        if (!this.isShowTag) {
            return;
        }
        TextView tv_tag = holder.getView(R.id.book_tag_top);
        if (position == 0) {
            if (tv_tag.getVisibility() != View.VISIBLE) {
                tv_tag.setVisibility(View.VISIBLE);
            }
            tv_tag.setText(R.string.rank_no_1);
            tv_tag.setBackgroundResource(R.drawable.selector_rank_no_1);
        } else if (position == 1) {
            if (tv_tag.getVisibility() != View.VISIBLE) {
                tv_tag.setVisibility(View.VISIBLE);
            }
            tv_tag.setText(R.string.rank_no_2);
            tv_tag.setBackgroundResource(R.drawable.selector_rank_no_2);
        } else if (position == 2) {
            if (tv_tag.getVisibility() != View.VISIBLE) {
                tv_tag.setVisibility(View.VISIBLE);
            }
            tv_tag.setText(R.string.rank_no_3);
            tv_tag.setBackgroundResource(R.drawable.selector_rank_no_3);
        } else if (tv_tag.getVisibility() != View.GONE) {
            tv_tag.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless setShowBottomTag(true) was called. Otherwise true selects the finished
     * label and background, and false selects the ongoing ones.
     */
    private void showBottomTag(ViewHolder holder, boolean bookOver) {
        if (!this.isShowBottomTag) {
            return;
        }
        TextView tv_tag = holder.getView(R.id.book_tag_bottom);
        tv_tag.setText(bookOver ? "已完结" : "连载中");
        tv_tag.setBackgroundResource(bookOver ? R.drawable.selector_book_item_finished_tag_bg : R.drawable.selector_book_item_not_finished_tag_bg);
    }

    @Override
    public void resetData(List<Book> datas) {
        super.resetData(datas);
        // adPosList is assigned only after super(...) returns. The check covers a resetData call
        // made before then.
        if (this.adPosList != null) {
            this.adPosList.clear();
        }
    }

    /**
     * Inserts at the last index, pushing the old last item down by one. For example, with 10 items
     * the advert lands at index 9 and the former last item moves to 10. With an empty list lastPos
     * is -1, which is recorded before the add and lies outside the index range List.add accepts.
     */
    public void insertAdvert() {
        int lastPos = getDatas().size() - 1;
        if (!this.adPosList.contains(Integer.valueOf(lastPos))) {
            this.adPosList.add(Integer.valueOf(lastPos));
            Book adBook = new Book();
            adBook.setBeanType(2);
            getDatas().add(lastPos, adBook);
            notifyItemInserted(lastPos);
        }
    }
}
