/*
 * Binds search-result books into rows that show a cover, a score, a status line and the book name
 * with the current keyword colored. Only items with bean type 1 use this row layout. The keyword
 * is stored in the adapter through setKeyWord and read on each bind, so it must be set before the
 * list is refreshed for the coloring to follow a new search.
 */
package com.qb.mango.ui.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qb.mango.bean.Book;
import com.qb.mango.ui.search.R;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.widget.rv.MultiItemTypeAdapter;
import com.qb.mango.widget.rv.base.ItemViewDelegate;
import com.qb.mango.widget.rv.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchResultRvAdapter extends MultiItemTypeAdapter<Book> {
    /**
     * Keyword to color in book names; highlightKeyword reads it on every bind.
     */
    private String keyWord = "";

    public SearchResultRvAdapter(Context context, List<Book> datas) {
        super(context, datas);
    }

    public SearchResultRvAdapter(Context context) {
        this(context, new ArrayList<Book>());
        addItemViewDelegate(new ItemViewDelegate<Book>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_book_in_search;
            }

            @Override
            public boolean isForViewType(Book item, int position) {
                // Items of any other bean type match no delegate registered here.
                return item.getBeanType() == 1;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, Book book, int position) {
                final ImageView bookCoverView = holder.getView(R.id.book_cover);
                // The corner radius is 5 dp converted to pixels for the current screen.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(5.0F)));
                Glide.with(mContext).load(book.getBookLogoUrl())
                        .apply(options).into(bookCoverView);

                holder.setText(R.id.tv_point, book.getBookScore() + "分");

                //状态
                TextView tv_book_status = holder.getView(R.id.book_status);
                // Cleared first so a reused row whose book has no category shows no status left
                // over from an earlier book.
                tv_book_status.setText("");
                if (!TextUtils.isEmpty(book.getCategoryStr())) {
                    String[] category = book.getCategoryStr().split(",");
                    if (category.length > 0) {
                        // Joins category, state and length with a middle dot, e.g. categories
                        // "Fantasy,Action", finish 1 and number 35 give "Fantasy·连载中·35万字". A
                        // finish value of 1 picks the first label and any other value picks the
                        // second.
                        tv_book_status.setText(category[0] + "·");
                        tv_book_status.append(book.getBookFinish() == 1 ? "连载中" : "已完结");
                        tv_book_status.append("·" + book.getBookNum() + "万字");
                    }
                }

                ((TextView) holder.getView(R.id.book_name)).setText(highlightKeyword(book.getBookName()));
                ((TextView) holder.getView(R.id.book_summary)).setText(book.getBookSummary());
            }
        });
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Colors only the first occurrence of keyWord with the secondary color, e.g. "Star Road" with
     * keyword "Road" gives keyStart 5 and a span over 5 to 9. A name that does not contain the
     * keyword is returned uncolored.
     */
    private SpannableString highlightKeyword(String source) {
        SpannableString buffer = new SpannableString(source);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.secondaryColor));
        int keyStart = source.indexOf(keyWord);
        if (keyStart > -1) {
            buffer.setSpan(span, keyStart, keyStart + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return buffer;
    }
}
