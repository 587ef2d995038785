/*
 * Fills each row of a ranked book list from a Book, with the layout set by the style number given
 * at construction. Style 3 gives the first book a cover, name and category, and every later book a
 * rank number and name. Ranks 2 and 3 get colored badges and bold names, and rank 4 onward gets
 * plain grey text. Any other style shows the name and cover, plus a hot count for style 1 or a
 * studying count for the rest, both formatted by BookUtil.
 */
package com.qb.mango.ui.home.library.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qb.mango.bean.Book;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.utils.BookUtil;
import com.qb.mango.utils.glide.GlideApp;

/**
 * @Description 排行榜书籍列表适配器
 */
public class LeaderboardBookAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {

    /**
     * Read on every bind and never changed after construction, so one adapter instance keeps one
     * style for all its rows.
     */
    int leaderboardStyle;

    public LeaderboardBookAdapter(@LayoutRes int layoutResId, int leaderboardStyle) {
        super(layoutResId);
        this.leaderboardStyle = leaderboardStyle;
    }

    @Override
    protected void convert(BaseViewHolder helper, Book item) {
        ImageView bookCover = helper.getView(R.id.book_cover);
        if (leaderboardStyle == 3) {
            // 样式3：首项显示封面，其余项显示序号
            int position = getItemPosition(item);
            // The row's index in the adapter data decides its rank. Exactly one of the two
            // sub-layouts stays visible: the cover block for index 0 and the numbered block for
            // every other index.
            helper.setGone(R.id.rl_book_type, position != 0);
            helper.setGone(R.id.ll_book_type, position == 0);

            switch (position) {
                case 0:
                    helper.setText(R.id.book_name, item.getBookName());
                    helper.setText(R.id.book_fever, item.getCategoryFirstStr());
                    helper.setBackgroundResource(R.id.book_fever, R.drawable.shape_main_color_translucent_r15);
                    GlideApp.with(getContext())
                            .load(item.getBookLogoUrl())
                            .bookCover(getContext()).into(bookCover);
                    break;
                case 1:
                    // Index 1 is rank 2, so the label is fixed text rather than computed.
                    helper.setText(R.id.item_index, "2");
                    helper.setBackgroundResource(R.id.item_index, R.drawable.shape_fb9031_r4);
                    helper.setTextColor(R.id.item_index, Color.WHITE);
                    TextView book_name = helper.getView(R.id.book_name1);
                    book_name.setText(item.getBookName());
                    book_name.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                    book_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case 2:
                    helper.setText(R.id.item_index, "3");
                    helper.setBackgroundResource(R.id.item_index, R.drawable.shape_fdca57_r4);
                    helper.setTextColor(R.id.item_index, Color.WHITE);
                    TextView tvBookName = helper.getView(R.id.book_name1);
                    tvBookName.setText(item.getBookName());
                    tvBookName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                    tvBookName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    helper.setTextColorRes(R.id.book_name1, R.color.color_333333);
                    break;
                default:
                    // Rows are recycled, so this case resets the background, colors and typeface
                    // that index 1 or 2 may have left on the reused views.
                    helper.setBackgroundColor(R.id.item_index, Color.WHITE);
                    // Rank is the index plus one, so index 4 shows "5".
                    helper.setText(R.id.item_index, String.valueOf(position + 1));
                    helper.setTextColorRes(R.id.item_index, R.color.color_666666);
                    helper.setTextColorRes(R.id.book_name1, R.color.color_666666);
                    helper.setText(R.id.book_name1, item.getBookName());
                    ((TextView) helper.getView(R.id.book_name1)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
            }
        } else {
            helper.setText(R.id.book_name, item.getBookName());
            GlideApp.with(getContext())
                    .load(item.getBookLogoUrl())
                    .bookCover(getContext()).into(bookCover);
            // Style 1 shows the hot volume, and any other style outside 3, such as 2, shows the
            // studying volume.
            if (leaderboardStyle == 1) {
                helper.setText(R.id.book_fever, BookUtil.getHotVolume(item.getHotVolume()));
            } else {
                helper.setText(R.id.book_fever, BookUtil.getStudyVolume(item.getStudyingVolume()));
            }
        }
    }
}
