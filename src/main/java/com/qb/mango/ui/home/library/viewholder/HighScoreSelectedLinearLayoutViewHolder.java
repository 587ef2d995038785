/*
 * Shows one library module as a titled vertical list of books, each row carrying a cover, name,
 * summary, an author and category line, an optional stat badge and an optional comment remark.
 * Binding reads the module at the sub-source position, sets the title and action, and starts a
 * request keyed on the module's param. The book list is handled in onRequestModuleData, which
 * builds the inner adapter on first use and afterwards only swaps its rows. Row binding reads the
 * holder's module live, so the badge and remark follow whichever module was bound most recently.
 */
package com.qb.mango.ui.home.library.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.constant.LibraryComponentType;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.utils.BookUtil;
import com.qb.mango.widget.rv.MultiItemTypeAdapter;
import com.qb.mango.widget.rv.base.ItemViewDelegate;
import com.qb.mango.widget.rv.base.ViewHolder;

import java.util.List;

public class HighScoreSelectedLinearLayoutViewHolder extends BaseComponentViewHolder {
    private final RecyclerView recyclerView;
    private final TextView titleTv, operationTv;
    /**
     * Built on the first non-null list and then kept for the holder's life; later lists, even
     * after the holder is rebound to another module, go through resetData rather than a new
     * adapter.
     */
    private MultipleItemQuickAdapter viewAdapter;

    public HighScoreSelectedLinearLayoutViewHolder(ViewGroup parent,  ComponentSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext())
                 .inflate(R.layout.component_layout_17, parent, false), adapter);
        recyclerView = itemView.findViewById(R.id.recycler_view);
        titleTv = itemView.findViewById(R.id.component_title);
        operationTv = itemView.findViewById(R.id.component_layout_7_operation);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        int position = seizePosition.getSubSourcePosition();
        module = adapter.getList().get(position);

        // A new manager is set on every bind, so a recycled holder never keeps the previous
        // module's layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        recyclerView.setLayoutManager(layoutManager);

        titleTv.setText(module.getTitle());
        // The key is the literal "book" followed by the param, so a param of 12 gives "book12".
        url = "book" + module.getParam();
        setActionType(operationTv);
        mPresenter.requestModuleData(url);
    }

    @Override
    public void onRequestModuleData(List<Book> data) {
        // A null list is ignored and the rows already shown stay on screen.
        if (null == data) {
            return;
        }
        if (null == viewAdapter) {
            viewAdapter = new MultipleItemQuickAdapter(itemView.getContext(), data, this);
            viewAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListenerAdapter<Book>() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, Book data) {
                    ARouter.getInstance().build("/bookdetailpage/bookdetailpage")
                            .withInt("bookId", data.getId())
                            .navigation();
                    // module is read when the tap happens, so the report names the module bound at
                    // that moment, not the one bound when the listener was made.
                    ReportPresenter.INSTANCE.reportModuleBookClickEvent(data.getId(), module);
                }
            });
            recyclerView.setAdapter(viewAdapter);
        } else {
            viewAdapter.resetData(data);
            viewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestRefresh(List<Book> data) {
        // Refreshes only take effect once an adapter exists; a refresh before the first module
        // data is dropped.
        if (null != viewAdapter) {
            viewAdapter.replaceData(data);
            viewAdapter.notifyDataSetChanged();
        }
    }

    private static class MultipleItemQuickAdapter extends MultiItemTypeAdapter<Book> {
        public MultipleItemQuickAdapter(Context context, List<Book> data, BaseComponentViewHolder viewHolder) {
            super(context, data);
            addItemViewDelegate(new ItemViewDelegate<Book>() {
                @Override
                public int getItemViewLayoutId() {
                    return R.layout.item_book_layout_type_3;
                }

                @Override
                public boolean isForViewType(Book item, int position) {
                    // The only delegate, matching every position, so all rows share one layout.
                    return true;
                }

                @Override
                public void convert(ViewHolder holder, Book book, int position) {
                    Glide.with(context).load(book.getBookLogoUrl())
                            .error(R.color.color_image_placeholder)
                            .placeholder(R.color.color_image_placeholder)
                            .into((ImageView) holder.getView(R.id.component_1_book_cover));

                    ((TextView) holder.getView(R.id.component_1_book_name)).setText(book.getBookName());

                    ((TextView) holder.getView(R.id.component_1_book_brief)).setText(book.getBookSummary());

                    String categoryStr = book.getCategoryStr();
                    // Without a category the line is author and length only; with
                    // "Fantasy,Romance" it becomes author·Fantasy·length, using just the first
                    // entry. The (int) cast drops any fraction of the length value, so 12.7 prints
                    // as 12.
                    if (TextUtils.isEmpty(categoryStr)) {
                        ((TextView) holder.getView(R.id.component_1_book_category)).setText(String.format("%s·%s万字", clip(book.getBookAuthor()), (int)book.getBookNum()));
                    } else {
                        String[] split = categoryStr.split(",");
                        ((TextView) holder.getView(R.id.component_1_book_category)).setText(String.format("%s·%s·%s万字", clip(book.getBookAuthor()), split[0], (int)book.getBookNum()));
                    }

                    TextView bookScore = holder.getView(R.id.book_score);
                    if (viewHolder.module != null) {
                        // Show type picks the stat badge (the score with its unit suffix), and any
                        // other value hides it. With no module the badge keeps the recycled view's
                        // state.
                        switch (viewHolder.module.getShowType()) {
                            case LibraryComponentType.SHOW_HOTVOLUME:
                                // The visibility check means setVisibility is called only when the
                                // badge is not already shown.
                                if (bookScore.getVisibility() != View.VISIBLE) {
                                    bookScore.setVisibility(View.VISIBLE);
                                }
                                bookScore.setText(BookUtil.getHotVolume(book.getHotVolume()));
                                break;
                            case LibraryComponentType.SHOW_SCORE:
                                if (bookScore.getVisibility() != View.VISIBLE) {
                                    bookScore.setVisibility(View.VISIBLE);
                                }
                                bookScore.setText(String.format("%s分", book.getBookScore()));
                                break;
                            case LibraryComponentType.SHOW_READVOLUME:
                                if (bookScore.getVisibility() != View.VISIBLE) {
                                    bookScore.setVisibility(View.VISIBLE);
                                }
                                bookScore.setText(BookUtil.getStudyVolume(book.getStudyingVolume()));
                                break;
                            default:
                                bookScore.setVisibility(View.GONE);
                                break;
                        }
                    }

                    View bookBriefBox = holder.getView(R.id.book_brief_box);
                    TextView bookBrief = holder.getView(R.id.book_brief);
                    if (viewHolder.module != null) {
                        // The remark box appears only when the module enables comments and the
                        // book has a non-empty remark; either check failing hides it. With no
                        // module the box keeps the recycled row's state.
                        if (!viewHolder.module.isShowComments()) {
                            if (bookBriefBox.getVisibility() != View.GONE) {
                                bookBriefBox.setVisibility(View.GONE);
                            }
                        } else if (TextUtils.isEmpty(book.getCommentRemark())) {
                            bookBriefBox.setVisibility(View.GONE);
                        } else {
                            // Text is set before the box is made visible, so the box never shows
                            // the previous book's remark.
                            bookBrief.setText(book.getCommentRemark());
                            bookBriefBox.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }
    
    /**
     * Author names longer than six characters are cut to their first six, so "abcdefgh" becomes
     * "abcdef"; six or fewer pass through unchanged.
     */
    private static String clip(String src) {
        if (src.length() <= 6) {
            return src;
        }

        return src.substring(0, 6);
    }

}
