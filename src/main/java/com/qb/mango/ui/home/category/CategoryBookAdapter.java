/*
 * Binds each Book to a result row: its name, its summary, a status line built from the first
 * category and the book's heat, a cover loaded through Glide with 5dp rounded corners, and a click
 * on the row. The click passes the book id to the setBookOnclick listener stored by
 * setOnBookClick. CategoryManFragment registers a listener that opens the detail page, so
 * setOnBookClick runs before any row can be clicked.
 */
package com.qb.mango.ui.home.category;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qb.mango.bean.Book;
import com.qb.mango.utils.SizeUtils;
import com.youth.banner.util.LogUtils;

import java.util.List;

public class CategoryBookAdapter extends BaseQuickAdapter<Book,BaseViewHolder> {

    /**
     * Context used for color lookups and as the scope of each Glide request.
     */
    private Context mContext;

    private setBookOnclick mLinsten;

    public void setOnBookClick(CategoryBookAdapter.setBookOnclick onAddClick) {
        this.mLinsten = onAddClick;
    }

    public CategoryBookAdapter(int layoutResId, List<Book> data, Context mContext) {
        super(R.layout.item_book_layout_type_cate2, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Book item) {
        helper.setText(R.id.book_name,item.getBookName());
        helper.setText(R.id.book_summary, item.getBookSummary());

        // Rows without a category string get an empty status text; their cover and click listener
        // are still bound below.
        if (TextUtils.isEmpty(item.getCategoryStr())) {
            helper.setText(R.id.book_status, "");
        } else {

            // Heat is shown in units of 10,000 using integer division. A hotVolume of 123456 gives
            // 12, so a first category "玄幻" becomes "玄幻·12万热度". The check above tests
            // getCategoryStr, while the text uses getCategoryFirstStr.
            String newStr = item.getCategoryFirstStr() + "·" + item.getHotVolume() / 10000 + "万热度";
            SpannableString spannableString = new SpannableString(newStr);
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_666666));
            // Only characters 0 to 4 take the gray color. For "玄幻·12万热度" that is "玄幻·12"; the rest
            // keeps the view's own color.
            spannableString.setSpan(span, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.book_status, spannableString);
        }

        ImageView imageView = helper.getView(R.id.book_cover);
        Glide.with(mContext).load(item.getBookLogoUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(5.0F))))
                .into(imageView);

        RelativeLayout rlItemBook = helper.getView(R.id.rl_item_book);

        LogUtils.d("bookid=="+item.getId());
        // The listener is set again on every bind, so a recycled row reports the id of the book it
        // shows now, not the one it showed before.
        rlItemBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回调书籍bookid
                mLinsten.setOnclick(item.getId());
            }
        });
    }

    private String clip(String str){
        if ( str.length() <= 6 ){
            return str;
        }

       return   str.substring(0,6);
    }

    public interface setBookOnclick{
        void setOnclick(int bookId);
    }
}
