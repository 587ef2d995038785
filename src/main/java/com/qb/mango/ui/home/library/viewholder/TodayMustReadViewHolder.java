/*
 * Binds one library module as a list in which each leading book fills a full row with cover, name,
 * summary and details, and the remaining books form a grid. The positionThreshold chosen from
 * styleType drives both parts. MustReadAdapter's two delegates pick the row or cell layout by
 * comparing each position with it, and the GridLayoutManager's span lookup gives positions up to
 * it the full width and later positions a single column. Each non-null result builds a new adapter
 * and layout manager, while a refresh only resets the existing adapter's data. Style 151 switches
 * to four columns, alternate layouts and extra spacing.
 */
package com.qb.mango.ui.home.library.viewholder;

import android.content.Context;
import android.graphics.Typeface;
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
import com.qb.mango.bean.Module;
import com.qb.mango.constant.LibraryComponentType;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.utils.BookUtil;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.widget.rv.GridSpaceItemDecoration;
import com.qb.mango.widget.rv.MultiItemTypeAdapter;
import com.qb.mango.widget.rv.base.ItemViewDelegate;
import com.qb.mango.widget.rv.base.ViewHolder;

import java.util.List;

/**
 * 书籍列表：前几项为封面+书名+简介的整行样式，其余为网格样式
 */
public class TodayMustReadViewHolder extends BaseComponentViewHolder {
    private final RecyclerView recyclerView;
    private final TextView operationTv;
    private final TextView titleTv;
    /**
     * Null until the first list arrives, and replaced by each later onRequestModuleData.
     */
    MustReadAdapter arrayAdapter;
    private final int styleType; // 样式类型
    /**
     * This is the last index drawn as a full-width row. It is 1 for style 15, giving two rows, 0
     * for styles 14 and 151, and the default 0 for any other style.
     */
    private int positionThreshold;

    public TodayMustReadViewHolder(ViewGroup parent, ComponentSeizeAdapter adapter, int styleType) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_layout_1, parent, false), adapter);
        this.recyclerView = itemView.findViewById(R.id.grid_view);
        this.operationTv = itemView.findViewById(R.id.component_layout_1_operation);
        this.titleTv = itemView.findViewById(R.id.component_layout_1_title);
        this.styleType = styleType;
        if (15 == styleType) {
            positionThreshold = 1;
        } else if (14 == styleType || 151 == styleType) {
            positionThreshold = 0;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        final int presentPosition = seizePosition.getSubSourcePosition();
        final Module module = adapter.getList().get(presentPosition);
        this.module = module;
        this.url = "book" + module.getParam();
        this.setActionType(operationTv);
        // Only style 151 changes the title font; other styles keep whatever typeface the layout
        // gives.
        if (151 == styleType) {
            titleTv.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
        }
        titleTv.setText(module.getTitle());
        mPresenter.requestModuleData(this.url);
    }

    /**
     * Builds a fresh adapter and layout manager on every call, so a new result replaces the whole
     * list. The column count is 4 for style 151 and 3 otherwise.
     */
    private void bindModel(List<Book> list) {
        arrayAdapter = new MustReadAdapter(getContext(), list, positionThreshold, styleType, this);
        arrayAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListenerAdapter<Book>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, Book data) {
                ARouter.getInstance()
                        .build("/bookdetailpage/bookdetailpage")
                        .withInt("bookId", data.getId())
                        .navigation();
                ReportPresenter.INSTANCE.reportModuleBookClickEvent(data.getId(), TodayMustReadViewHolder.this.module);
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 151 == styleType ? 4 : 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // This must stay in step with the delegates' isForViewType tests. For style 15
                // with three columns, positions 0 and 1 span 3 and each fills a row, while
                // positions 2, 3 and 4 span 1 and share the next row. For style 151, position 0
                // spans all 4 and the rest sit four to a row.
                return position > positionThreshold ? 1 : (151 == styleType ? 4 : 3);
            }
        });
        // Only style 151 gets spacing, and the count check keeps repeated results from stacking
        // another decoration on the same RecyclerView.
        if (151 == styleType && recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(4, 0,SizeUtils.dp2px(13), 1));
        }
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(arrayAdapter);
    }

    @Override
    public void onRequestModuleData(List<Book> data) {
        // request successfully.
        if (data == null) return;
        // A non-null but empty list still rebuilds the adapter and layout, leaving the list empty.
        bindModel(data);
    }

    @Override
    public void onRequestRefresh(List<Book> data) {
        // Does nothing before the first result. It keeps the current adapter and layout manager,
        // whereas onRequestModuleData replaces both.
        if (arrayAdapter != null) {
            arrayAdapter.resetData(data);
            arrayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The class is static, so the owning holder is passed in. Its module is read each time a row
     * or cell is converted, which picks up the module from the latest bind.
     */
    private static class MustReadAdapter extends MultiItemTypeAdapter<Book> {

        public MustReadAdapter(Context context, List<Book> list, int positionThreshold, int styleType, BaseComponentViewHolder
                viewHolder) {
            super(context, list);
            // 整行样式：封面+书名+简介+作者/分类/字数
            addItemViewDelegate(new ItemViewDelegate<Book>() {
                @Override
                public int getItemViewLayoutId() {
                    return styleType == 151 ? R.layout.item_book_style_type_151 : R.layout.item_book_layout_type_3;
                }

                @Override
                public boolean isForViewType(Book item, int position) {
                    // This test is the complement of the grid delegate's test, so each position
                    // matches exactly one delegate.
                    return position <= positionThreshold;
                }

                @Override
                public void convert(ViewHolder holder, Book book, int position) {
                    // Glide gets the constructor's context here, while the grid delegate uses the
                    // item view's context.
                    Glide.with(context).load(book.getBookLogoUrl()).error(R.color.color_image_placeholder).placeholder(R.color.color_image_placeholder).into((ImageView) holder.getView(R.id.component_1_book_cover));
                    holder.setText(R.id.component_1_book_name, book.getBookName());
                    holder.setText(R.id.component_1_book_brief, book.getBookSummary());
                    // Style 151 shows only the first category, in its own view, and sets no
                    // author, count or stat line.
                    if (styleType == 151) {
                        holder.setText(R.id.book_category, book.getCategoryFirstStr());
                    } else {
                        final String categoryStr = book.getCategoryStr();
                        if (TextUtils.isEmpty(categoryStr)) {
                            // With no categories the line reads author·count万字. The author is
                            // clipped to six characters and the count is cast to int, so a
                            // fractional count loses its fraction. For example, author ABCDEFGH
                            // with count 12.7 gives ABCDEF·12万字.
                            holder.setText(R.id.component_1_book_category, String.format("%s·%s万字", clip(book.getBookAuthor()), (int) book.getBookNum()));
                        } else {
                            // 只显示第一个分类
                            final String[] categories = categoryStr.split(",");
                            // For the same author and count, categoryStr a,b gives ABCDEF·a·12万字.
                            // A string with no comma stays whole as the single category.
                            holder.setText(R.id.component_1_book_category, String.format("%s·%s·%s万字", clip(book.getBookAuthor()), categories[0], (int) book.getBookNum()));
                        }
                        TextView scoreTv = holder.getView(R.id.book_score);
                        // Only the stat line depends on showType here, and the row layout never
                        // changes the name's max lines.
                        if (viewHolder.module != null) {
                            switch (viewHolder.module.getShowType()) {
                                // 0:无需展示
                                // 1:热度
                                // 2:评分
                                // 3:用户在读
                                default:
                                    // A showType with no case hides the stat line. Each stat case
                                    // makes the line visible before writing text, so a reused row
                                    // that was shown earlier without a stat gets it back.
                                    scoreTv.setVisibility(View.GONE);
                                    break;
                                case LibraryComponentType.SHOW_HOTVOLUME:
                                    if (scoreTv.getVisibility() != View.VISIBLE) scoreTv.setVisibility(View.VISIBLE);
                                    scoreTv.setText(BookUtil.getHotVolume(book.getHotVolume()));
                                    break;
                                case LibraryComponentType.SHOW_SCORE:
                                    if (scoreTv.getVisibility() != View.VISIBLE) scoreTv.setVisibility(View.VISIBLE);
                                    scoreTv.setText(String.format("%s分", book.getBookScore()));
                                    break;
                                case LibraryComponentType.SHOW_READVOLUME:
                                    if (scoreTv.getVisibility() != View.VISIBLE) scoreTv.setVisibility(View.VISIBLE);
                                    scoreTv.setText(BookUtil.getStudyVolume(book.getStudyingVolume()));
                                    break;
                            }
                        }
                    }
                }
            });
            // 网格样式：封面+书名
            addItemViewDelegate(new ItemViewDelegate<Book>() {
                @Override
                public int getItemViewLayoutId() {
                    return styleType == 151 ? R.layout.item_book_in_gird_96h : R.layout.item_book_layout_type_1;
                }

                @Override
                public boolean isForViewType(Book item, int position) {
                    return position > positionThreshold;
                }

                @Override
                public void convert(ViewHolder holder, Book book, int position) {
                    Glide.with(holder.getConvertView().getContext()).load(book.getBookLogoUrl()).error(R.color.color_image_placeholder).placeholder(R.color.color_image_placeholder).into((ImageView) holder.getView(R.id.book_cover));
                    TextView nameTv = holder.getView(R.id.book_name);
                    // Style 151 cells show only the cover and name, hide book_fever, and never
                    // read showType.
                    if (styleType == 151) {
                        nameTv.setText(book.getBookName());
                        holder.setVisibility(R.id.book_fever, View.GONE);
                    } else {
                        TextView scoreTv = holder.getView(R.id.book_score);
                        if (viewHolder.module != null) {
                            // This mirrors the cell logic in RecommendedViewHolder: a shown stat
                            // line limits the name to one line, and otherwise the name may take
                            // two.
                            switch (viewHolder.module.getShowType()) {
                                // 0:无需展示
                                // 1:热度
                                // 2:评分
                                // 3:用户在读
                                default:
                                    nameTv.setMaxLines(2);
                                    scoreTv.setVisibility(View.GONE);
                                    break;
                                case LibraryComponentType.SHOW_HOTVOLUME:
                                    if (nameTv.getMaxLines() != 1) nameTv.setMaxLines(1);
                                    if (scoreTv.getVisibility() != View.VISIBLE) scoreTv.setVisibility(View.VISIBLE);
                                    scoreTv.setText(BookUtil.getHotVolume(book.getHotVolume()));
                                    break;
                                case LibraryComponentType.SHOW_SCORE:
                                    if (nameTv.getMaxLines() != 1) nameTv.setMaxLines(1);
                                    if (scoreTv.getVisibility() != View.VISIBLE) scoreTv.setVisibility(View.VISIBLE);
                                    scoreTv.setText(String.format("%s分", book.getBookScore()));
                                    break;
                                case LibraryComponentType.SHOW_READVOLUME:
                                    if (nameTv.getMaxLines() != 1) nameTv.setMaxLines(1);
                                    if (scoreTv.getVisibility() != View.VISIBLE) scoreTv.setVisibility(View.VISIBLE);
                                    scoreTv.setText(BookUtil.getStudyVolume(book.getStudyingVolume()));
                                    break;
                            }
                        }
                        // The name is set after the switch, once this pass's max line count is in
                        // place.
                        nameTv.setText(book.getBookName());
                    }
                }
            });
        }
    }

    /**
     * Keeps at most the first six chars, so ABCDEFGH becomes ABCDEF, while strings of six or fewer
     * pass unchanged. Length counts UTF-16 units, so a surrogate pair counts as two.
     */
    private static String clip(String s) {
        return (s.length() > 6) ? s.substring(0, 6) : s;
    }
}
