/*
 * Shows one library module as a three-column grid whose first book fills a whole row in a large
 * layout, with the remaining books beneath it in a compact layout. Binding reads the module at the
 * sub-source position, sets a span lookup and manager, sets title and action, and starts a request
 * keyed on the module's param. onRequestModuleData creates the two-delegate inner adapter on the
 * first non-null list and only replaces its rows after that. Both delegates read the holder's
 * module when each cell binds, so the stat shown and the name's line limit follow the module bound
 * most recently.
 */
package com.qb.mango.ui.home.library.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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

public class HighScoreSelectedViewHolder extends BaseComponentViewHolder {
    private final RecyclerView recyclerView;
    private final TextView titleTv, operationTv;
    /**
     * Built once per holder; later lists for this or a rebound module replace its rows instead of
     * creating a new adapter.
     */
    private MultipleItemQuickAdapter viewAdapter;

    public HighScoreSelectedViewHolder(ViewGroup parent,  ComponentSeizeAdapter adapter) {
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

        // Three columns per row; the span lookup below decides how many of them each item takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The first item takes all three spans and every other item takes one, so items 1
                // to 3 share the second row and 4 to 6 the third.
                if (position == 0) {
                    return 3;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        titleTv.setText(module.getTitle());
        // The key is the literal "book" followed by the param, so a param of 12 gives "book12".
        url = "book" + module.getParam();
        setActionType(operationTv);
        mPresenter.requestModuleData(url);
    }

    @Override
    public void onRequestModuleData(List<Book> data) {
        // A null list is ignored and the grid keeps its previous rows.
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
                    // module is read at tap time, so the report names the module bound when the
                    // cell is tapped.
                    ReportPresenter.INSTANCE.reportModuleBookClickEvent(data.getId(), module);
                }
            });
            recyclerView.setAdapter(viewAdapter);
        } else {
            // The adapter and its click listener are reused; only the rows and a full redraw
            // change.
            viewAdapter.replaceData(data);
            viewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestRefresh(List<Book> data) {
        // A refresh that arrives before any module data has built the adapter is dropped.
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
                    // This delegate and the one below split on position, so exactly one matches
                    // each item: position 0 gets the large layout, every other position the
                    // compact one.
                    return position == 0;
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

                    // With no category the category line is left untouched, so it keeps whatever
                    // text the layout or a recycled view held.
                    if (!TextUtils.isEmpty(categoryStr)) {
                        TextView tvDesc = holder.getView(R.id.component_1_book_category);
                        String[] split = categoryStr.split(",");
                        // split drops trailing empty strings, so a category of "," yields an empty
                        // array and only the author is shown, while "Fantasy,Romance" gives
                        // author·Fantasy.
                        if (split.length > 0) {
                            tvDesc.setText(String.format("%s·%s", clip(book.getBookAuthor()), split[0]));
                        } else {
                            tvDesc.setText(String.format("%s", clip(book.getBookAuthor())));
                        }
                    }

                    TextView fever = holder.getView(R.id.book_fever);
                    if (viewHolder.module != null) {
                        // Show type picks the stat (the score with its unit suffix), and others
                        // hide it. With no module nothing here changes.
                        switch (viewHolder.module.getShowType()) {
                            case LibraryComponentType.SHOW_HOTVOLUME:
                                fever.setVisibility(View.VISIBLE);
                                fever.setText(BookUtil.getHotVolume(book.getHotVolume()));
                                break;
                            case LibraryComponentType.SHOW_SCORE:
                                fever.setVisibility(View.VISIBLE);
                                fever.setText(String.format("%s分", book.getBookScore()));
                                break;
                            case LibraryComponentType.SHOW_READVOLUME:
                                fever.setVisibility(View.VISIBLE);
                                fever.setText(BookUtil.getStudyVolume(book.getStudyingVolume()));
                                break;
                            default:
                                fever.setVisibility(View.GONE);
                                break;
                        }
                    }
                }
            });

            addItemViewDelegate(new ItemViewDelegate<Book>() {
                @Override
                public int getItemViewLayoutId() {
                    return R.layout.item_book_layout_type_1;
                }

                @Override
                public boolean isForViewType(Book item, int position) {
                    return position != 0;
                }

                @Override
                public void convert(ViewHolder holder, Book book, int position) {
                    Glide.with(context).load(book.getBookLogoUrl())
                            .error(R.color.color_image_placeholder)
                            .placeholder(R.color.color_image_placeholder)
                            .into((ImageView) holder.getView(R.id.book_cover));
                    TextView bookName = holder.getView(R.id.book_name);
                    TextView bookScore = holder.getView(R.id.book_score);
                    // The name is held to one line while a stat is shown and allowed two lines
                    // when the stat is hidden; with no module neither the line limit nor the stat
                    // changes.
                    if (viewHolder.module != null) {
                        switch (viewHolder.module.getShowType()) {
                            case LibraryComponentType.SHOW_HOTVOLUME:
                                // The line limit and visibility are only set when they differ from
                                // the current value.
                                if (bookName.getMaxLines() != 1) {
                                    bookName.setMaxLines(1);
                                }
                                if (bookScore.getVisibility() != View.VISIBLE) {
                                    bookScore.setVisibility(View.VISIBLE);
                                }
                                bookScore.setText(BookUtil.getHotVolume(book.getHotVolume()));
                                break;
                            case LibraryComponentType.SHOW_SCORE:
                                if (bookName.getMaxLines() != 1) {
                                    bookName.setMaxLines(1);
                                }
                                if (bookScore.getVisibility() != View.VISIBLE) {
                                    bookScore.setVisibility(View.VISIBLE);
                                }
                                bookScore.setText(String.format("%s分", book.getBookScore()));
                                break;
                            case LibraryComponentType.SHOW_READVOLUME:
                                if (bookName.getMaxLines() != 1) {
                                    bookName.setMaxLines(1);
                                }
                                if (bookScore.getVisibility() != View.VISIBLE) {
                                    bookScore.setVisibility(View.VISIBLE);
                                }
                                bookScore.setText(BookUtil.getStudyVolume(book.getStudyingVolume()));
                                break;
                            default:
                                bookName.setMaxLines(2);
                                bookScore.setVisibility(View.GONE);
                                break;
                        }
                    }

                    // The name is set after the line limit so it lays out under the limit chosen
                    // for this module.
                    bookName.setText(book.getBookName());
                }
            });
        }
    }

    /**
     * Author names longer than six characters are cut to their first six, so "abcdefgh" becomes
     * "abcdef".
     */
    private static String clip(String src) {
        if (src.length() <= 6) {
            return src;
        }

        return src.substring(0, 6);
    }
}
