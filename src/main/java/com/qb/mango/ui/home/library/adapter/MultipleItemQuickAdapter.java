/*
 * Binds each MultipleBookItem to one of two layouts chosen by its item type. One is a grid cell
 * with cover and name; the other is a list row with cover, name, author, summary and up to three
 * category labels. Covers load through Glide with 5dp rounded corners, using the Context kept at
 * construction.
 */
package com.qb.mango.ui.home.library.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qb.mango.adapter.MultipleBookItem;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.utils.SizeUtils;

import java.util.List;

/**
 * 小说ITEM适配器
 *
 */
public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleBookItem, BaseViewHolder> {

    /**
     * Context passed in by the caller; every Glide request in convert uses it.
     */
    private Context mContext;

    public MultipleItemQuickAdapter(Context context, List<MultipleBookItem> data) {
        // The list passed here becomes the adapter's data.
        super(data);
        mContext = context;
        // These types must match the item type each MultipleBookItem reports.
        addItemType(MultipleBookItem.ITEM_IN_GRID, R.layout.item_book_in_grid);
        addItemType(MultipleBookItem.ITEM_IN_LIST, R.layout.item_book_in_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleBookItem item) {
        // Built anew on each bind; SizeUtils converts the 5dp radius to pixels for the current
        // screen.
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(5.0F)));
        // The view type was resolved from the item through the types registered in the
        // constructor. A type matching neither case leaves the row unbound.
        switch (helper.getItemViewType()) {
            case MultipleBookItem.ITEM_IN_GRID:
                ImageView bookCover = helper.getView(R.id.chosen_book_cover);
                Glide.with(mContext).load(item.getBook().getBookLogoUrl()).apply(mRequestOptions).into(bookCover);
                helper.setText(R.id.chosen_book_name, item.getBook().getBookName());
                break;
            case MultipleBookItem.ITEM_IN_LIST:
                ImageView coverImage = helper.getView(R.id.book_cover);
                Glide.with(mContext).load(item.getBook().getBookLogoUrl()).apply(mRequestOptions).into(coverImage);
                helper.setText(R.id.book_name, item.getBook().getBookName());
                // The author name is followed by a space and " 著".
                helper.setText(R.id.book_author, item.getBook().getBookAuthor() + " 著");
                helper.setText(R.id.book_summary, item.getBook().getBookSummary());
                // Categories arrive as one comma-separated string. An empty or null string leaves
                // every category view blank.
                helper.setText(R.id.book_category_one, "");
                // Clearing all three labels first matters because rows are recycled. Without it, a
                // book with one category would still show the second and third labels of the book
                // bound there before.
                helper.setText(R.id.book_category_two, "");
                helper.setText(R.id.book_category_three, "");
                if (!TextUtils.isEmpty(item.getBook().getCategoryStr())) {
                    // Splitting "a,b" gives two labels. Trailing empty parts are dropped by split,
                    // and four or more parts match no case, so all labels stay blank.
                    String[] categoryStrs = item.getBook().getCategoryStr().split(",");
                    switch (categoryStrs.length) {
                        case 1:
                            helper.setText(R.id.book_category_one, categoryStrs[0]);
                            break;
                        case 2:
                            helper.setText(R.id.book_category_one, categoryStrs[0]);
                            helper.setText(R.id.book_category_two, categoryStrs[1]);
                            break;
                        case 3:
                            helper.setText(R.id.book_category_one, categoryStrs[0]);
                            helper.setText(R.id.book_category_two, categoryStrs[1]);
                            helper.setText(R.id.book_category_three, categoryStrs[2]);
                            break;
                    }
                }
                break;
        }
    }
}
