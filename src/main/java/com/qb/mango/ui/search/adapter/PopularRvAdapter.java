/*
 * Lists popular books as ranked rows, each showing the name, summary, first category, a cover and
 * a 1-based rank number whose color marks the top three positions. Only the one-argument
 * constructor registers the row delegate, and that delegate matches every item. The static image
 * helper loads the cover through Glide with rounded corners.
 */
package com.qb.mango.ui.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qb.mango.bean.Book;
import com.qb.mango.ui.search.R;
import com.qb.mango.widget.rv.MultiItemTypeAdapter;
import com.qb.mango.widget.rv.base.ItemViewDelegate;
import com.qb.mango.widget.rv.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PopularRvAdapter extends MultiItemTypeAdapter<Book> {
    public PopularRvAdapter(Context context) {
        this(context, new ArrayList<>());
        addItemViewDelegate(new ItemViewDelegate<Book>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_popular_search;
            }

            @Override
            public boolean isForViewType(Book item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, Book book, int position) {
                holder.setText(R.id.tv_search_name, book.getBookName());
                holder.setText(R.id.tv_search_type, book.getBookSummary());
                ImageView iv_logo = holder.getView(R.id.iv_logo);
                TextView tv_popular_rank = holder.getView(R.id.tv_popular_rank);
                // Only the part before the first comma is shown, e.g. "Fantasy,Romance" shows
                // "Fantasy". An empty or null value clears the field so a reused row does not keep
                // an earlier book's category. The length check covers a value made only of commas,
                // which split turns into an empty array.
                if (!TextUtils.isEmpty(book.getCategoryStr())) {
                    String[] category = book.getCategoryStr().split(",");
                    if (category.length > 0) {
                        holder.setText(R.id.tv_search_types, category[0]);
                    }
                } else {
                    holder.setText(R.id.tv_search_types, "");
                }
                // Adapter positions 0, 1 and 2 each get their own color and all later positions
                // share one gray; the color is set on every bind because holders are reused.
                if (position == 0) {
                    tv_popular_rank.setTextColor(ContextCompat.getColor(mContext, R.color.color_F44F14));
                } else if (position == 1) {
                    tv_popular_rank.setTextColor(ContextCompat.getColor(mContext, R.color.color_FB9031));
                } else if (position == 2) {
                    tv_popular_rank.setTextColor(ContextCompat.getColor(mContext, R.color.color_FDCA57));
                } else {
                    tv_popular_rank.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                }
                // The shown rank is the position plus one, so position 0 reads "1".
                tv_popular_rank.setText(String.valueOf(position + 1));
                // Radius 10 is passed through as pixels, not dp.
                loadImageCircle(mContext, iv_logo, book.getBookLogoUrl(), 10);
            }
        });
    }

    public PopularRvAdapter(Context context, List<Book> popularList) {
        super(context, popularList);
    }

    /**
     * Rounds the corners by radius pixels and decodes the image at 300 by 300 pixels before
     * placing it in the view. url is handed to Glide unchanged, so any model Glide accepts can be
     * passed.
     */
    public static void loadImageCircle(Context activity, ImageView imageView, Object url, int radius) {
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(radius))
                .override(300, 300);
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
