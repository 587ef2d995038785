/*
 * Shows one module as a titled four-column grid of book covers and names, and a tap opens that
 * book's detail page. onBindViewHolder reads the module for the bound position, builds the url
 * from its param, sets the title and option action, and asks the inherited presenter for the
 * books. The reply reaches onRequestModuleData, which hands the list to bindModel. bindModel
 * creates the list adapter once and afterwards only replaces its data, and onRequestRefresh swaps
 * data only after that adapter exists.
 */
package com.qb.mango.ui.home.library.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.widget.rv.GridSpaceItemDecoration;

import java.util.List;

/**
 * 聚合组件
 */
public class ConvergenceViewHolder extends BaseComponentViewHolder {

    private final RecyclerView recyclerView;
    /**
     * Option label passed to setActionType on each bind.
     */
    TextView operationTv;
    private final TextView titleTv;

    /**
     * The given parent is used only for inflation, with attach set to false. The
     * holder's own view is the inflated convergence layout.
     */
    public ConvergenceViewHolder(View parent, ComponentSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_layout_convergence, (ViewGroup) parent, false), adapter);
        recyclerView = this.itemView.findViewById(R.id.recycler_view);
        operationTv = this.itemView.findViewById(R.id.component_layout_2_operation);
        titleTv = this.itemView.findViewById(R.id.component_layout_convergence_title);
    }

    @Override
    public void onBindViewHolder(com.qb.mango.adapter.BaseViewHolder holder, SeizePosition position) {
        int index = position.getSubSourcePosition();
        module = adapter.getList().get(index);
        url = "book" + module.getParam();
        titleTv.setText(module.getTitle());
        // The 4-span, 12dp spacing is added only once, since the holder may be bound many times.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(4, 0, SizeUtils.dp2px(12)));
        }

        setActionType(operationTv);
        // 书籍请求数据
        mPresenter.requestModuleData(url);
    }

    /**
     * Created lazily by bindModel on the first non-null reply and reused for every later list.
     */
    BaseQuickAdapter<Book, BaseViewHolder> arrayAdapter;

    private void bindModel(Context context, List<Book> bookList) {
        // The context passed on this first call is the one the Glide loads keep using, because the
        // adapter is built only here.
        if (arrayAdapter == null) {
            (arrayAdapter = new BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_book_layout_type_convergence) {
                @Override
                protected void convert(BaseViewHolder helper, Book item) {
                    // The cover shows the placeholder color while loading and also on failure.
                    Glide.with(context)
                            .load(item.getBookLogoUrl())
                            .error(R.color.color_image_placeholder)
                            .placeholder(R.color.color_image_placeholder)
                            .into((ImageView) helper.getView(R.id.book_cover));
                    helper.setText(R.id.book_name, item.getBookName());
                }
            }).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    ARouter.getInstance()
                            .build("/bookdetailpage/bookdetailpage")
                            .withInt("bookId", arrayAdapter.getItem(position).getId())
                            .navigation();
                    // Each tap both navigates to the detail page and reports the book id together
                    // with the current module.
                    ReportPresenter.INSTANCE.reportModuleBookClickEvent(arrayAdapter.getItem(position).getId(), module);
                }
            });
            recyclerView.setAdapter(arrayAdapter);
        }
        // Runs on every call, so each later reply replaces the list instead of appending to it.
        arrayAdapter.setNewInstance(bookList);
    }

    @Override
    public void onRequestModuleData(List<Book> data) {
        // A null reply leaves the adapter as it is, or not yet created.
        if (data == null) {
            return;
        }
        bindModel(this.getContext(), data);
    }

    @Override
    public void onRequestRefresh(List<Book> data) {
        // A refresh that arrives before the first module data has nothing to update and is
        // dropped.
        if (arrayAdapter != null) {
            arrayAdapter.setNewInstance(data);
        }
    }
}
