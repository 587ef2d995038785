/*
 * Binds one library module as a titled grid of book cells inside a GridView. Binding stores the
 * module, builds the request key from its param, sets the title and action view, and asks the
 * inherited presenter for data. The grid adapter is created the first time a non-null book list
 * arrives and is reused for later lists. Each cell shows a cover and a name plus an optional stat
 * line, whose content is picked first by styleType and otherwise by the bound module's showType.
 * Tapping a cell opens the book detail route and reports the click with the current module.
 */
package com.qb.mango.ui.home.library.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.adapter.GridAdapter;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.Module;
import com.qb.mango.constant.LibraryComponentType;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.utils.BookUtil;

import java.util.List;

/**
 * 推荐类型的书籍网格列表
 */

public class RecommendedViewHolder extends BaseComponentViewHolder {
    private final GridView gridView;
    private final TextView titleTv;
    private final TextView operationTv;
    /**
     * Null until the first book list arrives, and onRequestRefresh does nothing while it is null.
     */
    GridAdapter<Book> arrayAdapter;
    /**
     * This is zero when the holder is built through the two-argument constructor, and only 131 and
     * 132 change the title font and cell content.
     */
    private final int styleType; // 样式类型

    public RecommendedViewHolder(ViewGroup parent, ComponentSeizeAdapter seizeAdapter) {
        this(parent, seizeAdapter, 0);
    }

    public RecommendedViewHolder(ViewGroup parent, ComponentSeizeAdapter seizeAdapter, int styleType) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_layout_recommended, parent, false), seizeAdapter);
        this.gridView = itemView.findViewById(R.id.grid_view);
        this.titleTv = itemView.findViewById(R.id.component_title);
        this.operationTv = itemView.findViewById(R.id.component_operation);
        this.styleType = styleType;
        if (styleType == 131 || styleType == 132) {
            // Set once at construction because styleType is fixed for the holder's life.
            titleTv.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        final int presentPosition = seizePosition.getSubSourcePosition();
        final Module module = adapter.getList().get(presentPosition);
        this.module = module;
        this.url = "book" + module.getParam();
        this.setActionType(operationTv);
        titleTv.setText(module.getTitle());
        // The key is rebuilt from the module on every bind, so a reused holder requests data for
        // its new module.
        mPresenter.requestModuleData(this.url);
    }

    /**
     * Reuses the adapter when one exists and swaps in the new list. Otherwise it builds the
     * adapter, attaches the click listener and hands it to the GridView, so context is used only
     * on that first call.
     */
    private void bindModel(Context context, List<Book> list) {
        if (arrayAdapter != null) {
            arrayAdapter.setList(list);
            arrayAdapter.notifyDataSetChanged();
            return;
        }
        arrayAdapter = new GridAdapter<Book>(context, R.layout.item_book_layout_type_1, list) {
            @Override
            public void bindModel(View contentView, Book book, int position) {
                // The placeholder color shows while the cover loads and again if loading fails.
                Glide.with(contentView.getContext()).load(book.getBookLogoUrl()).error(R.color.color_image_placeholder).placeholder(R.color.color_image_placeholder).into((ImageView) contentView.findViewById(R.id.book_cover));
                TextView nameTv = contentView.findViewById(R.id.book_name);
                TextView scoreTv = contentView.findViewById(R.id.book_score);
                nameTv.setText(book.getBookName());
                // styleType takes precedence over showType. Style 131 always shows the hot volume
                // in the color_FB9031 resource, 132 always hides the stat line, and only other
                // styles consult the module.
                if (RecommendedViewHolder.this.styleType == 131) {
                    scoreTv.setVisibility(View.VISIBLE);
                    scoreTv.setText(BookUtil.getHotVolume(book.getHotVolume()));
                    scoreTv.setTextColor(ContextCompat.getColor(RecommendedViewHolder.this.getContext(), R.color.color_FB9031));
                } else if (RecommendedViewHolder.this.styleType == 132) {
                    scoreTv.setVisibility(View.GONE);
                } else if (RecommendedViewHolder.this.module != null) {
                    // Grid item views are reused, so every branch must set both the name's max
                    // lines and the score's visibility. SHOW_NONE and any unknown value hide the
                    // score and allow a two-line name. The three stat types show the score under a
                    // one-line name.
                    switch (RecommendedViewHolder.this.module.getShowType()) {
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
            }
        };
        arrayAdapter.setOnItemClickedListenerAdapter(new GridAdapter.OnItemClickListenerAdapter<Book>() {
            @Override
            public void onClick(View itemView, Book data) {
                // Receives the tapped Book directly, so the id comes from the data bound to that
                // cell.
                ARouter.getInstance().build("/bookdetailpage/bookdetailpage").withInt("bookId", data.getId()).navigation();
                ReportPresenter.INSTANCE.reportModuleBookClickEvent(data.getId(), RecommendedViewHolder.this.module);
            }
        });
        gridView.setAdapter(arrayAdapter);
    }

    @Override
    public void onRequestModuleData(List<Book> data) {
        // request successfully.
        if (data == null) return;
        // Every non-null list goes to bindModel, empty ones included, so an empty first result
        // still creates and attaches the adapter.
        bindModel(itemView.getContext(), data);
    }

    @Override
    public void onRequestRefresh(List<Book> data) {
        // Before the first data there is no adapter, so a refresh is dropped instead of creating
        // one. Only onRequestModuleData creates the adapter.
        if (arrayAdapter != null) {
            arrayAdapter.setList(data);
            arrayAdapter.notifyDataSetChanged();
        }
    }
}
