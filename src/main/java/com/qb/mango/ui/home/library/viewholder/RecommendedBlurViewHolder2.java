/*
 * Binds one library module as a titled three-column book grid over a blurred backdrop. Binding
 * stores the module, builds the request key from its param and asks the inherited presenter for
 * data. Books reach the grid only through onRequestModuleData or onRequestRefresh, which also load
 * the first book's cover, blurred, into the background view. The layout manager, spacing
 * decoration and grid adapter are created once per holder and reused on every rebind.
 */
package com.qb.mango.ui.home.library.viewholder;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.Module;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.ui.home.library.adapter.GridBookAdapter;
import com.qb.mango.ui.home.library.databinding.ComponentRecommendedBlur2Binding;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.utils.glide.GlideApp;
import com.qb.mango.widget.rv.GridSpaceItemDecoration;

import java.util.List;

/**
 * 三列书籍网格，背景是模糊处理的第一本书封面图
 */
public class RecommendedBlurViewHolder2 extends BaseComponentViewHolder {
    private final ComponentRecommendedBlur2Binding binding;
    private final GridLayoutManager layoutManager;
    private final GridSpaceItemDecoration itemDecoration;
    private final GridBookAdapter subAdapter;

    public RecommendedBlurViewHolder2(ComponentRecommendedBlur2Binding binding, ComponentSeizeAdapter seizeAdapter) {
        super(binding.getRoot(), seizeAdapter);
        this.binding = binding;
        int spaceDp = SizeUtils.dp2px(13);
        layoutManager = new GridLayoutManager(getContext(), 3);
        itemDecoration = new GridSpaceItemDecoration(3, spaceDp, spaceDp);
        subAdapter = new GridBookAdapter(R.layout.item_book_in_gird_128h, 162);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, SeizePosition seizePosition) {
        final int presentPosition = seizePosition.getSubSourcePosition();
        final Module module = adapter.getList().get(presentPosition);
        this.module = module;
        // For example, a param of 12 gives the request key book12.
        this.url = "book" + module.getParam();
        binding.tvTitle.setText(module.getTitle());
        if (binding.recyclerView.getLayoutManager() == null) {
            binding.recyclerView.setLayoutManager(layoutManager);
        }
        // Guarded so that a rebind does not attach the decoration again, since a second copy would
        // add its spacing on top of the first.
        if (binding.recyclerView.getItemDecorationCount() <= 0) {
            binding.recyclerView.addItemDecoration(itemDecoration);
        }
        // The book is looked up by position at click time, so after a refresh the tap opens and
        // reports the current item. The report uses whichever module was bound last.
        subAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/bookdetailpage/bookdetailpage").withInt("bookId", subAdapter.getItem(position).getId()).navigation();
            ReportPresenter.INSTANCE.reportModuleBookClickEvent(subAdapter.getItem(position).getId(), this.module);
        });
        binding.recyclerView.setAdapter(subAdapter);
        this.mPresenter.requestModuleData(this.url);
    }

    @Override
    public void onRequestModuleData(List<Book> data) {
        // request successfully.
        if (data == null) return;
        subAdapter.setList(data);
        // up bg.
        if (!data.isEmpty()) {
            // The first book's cover becomes the backdrop. An empty list updates the grid but
            // leaves the previous backdrop in place.
            upBlurBg(data.get(0).getBookLogoUrl());
        }
    }

    private void upBlurBg(String url) {
        GlideApp.with(getContext()).asBitmap().load(url).blurBg().into(binding.ivBlurCover);
    }

    @Override
    public void onRequestRefresh(List<Book> data) {
        subAdapter.setList(data);
        if (data != null && !data.isEmpty()) {
            upBlurBg(data.get(0).getBookLogoUrl());
        }
    }
}
