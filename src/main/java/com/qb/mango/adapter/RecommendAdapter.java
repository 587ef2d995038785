/*
 * Binds Book objects to the hot-recommendation row layout, one row per book. Each convert call
 * loads the cover through Glide with rounded corners and fills the name, formatted score, author,
 * summary and category text views.
 */
package com.qb.mango.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qb.mango.bean.Book;
import com.qb.mango.common.R;
import com.qb.mango.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门推荐适配器
 */
public class RecommendAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {
    public RecommendAdapter(Context context) {
        // Starts with an empty mutable list; convert gets its context from the adapter's own
        // getContext().
        this(new ArrayList<>());
    }

    public RecommendAdapter(List<Book> data) {
        super(R.layout.item_hot_recommend_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Book item) {
        ImageView coverIV = helper.getView(R.id.hot_recommend_book_cover);
        Glide.with(getContext())
                .load(item.getBookLogoUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(5.0F))))
                .into(coverIV);
        helper.setText(R.id.hot_recommend_book_name, item.getBookName());
        // The score is inserted into the book_score string resource with String.format, which uses
        // the default locale.
        helper.setText(R.id.hot_recommend_book_score,
                String.format(getContext().getResources().getString(R.string.book_score), item.getBookScore()));
        helper.setText(R.id.hot_recommend_book_author, item.getBookAuthor());
        helper.setText(R.id.hot_recommend_book_desc, item.getBookSummary());
        helper.setText(R.id.hot_recommend_book_type, item.getCategoryStr());
    }
}
