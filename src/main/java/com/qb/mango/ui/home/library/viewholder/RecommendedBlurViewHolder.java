/*
 * Shows a titled three-column grid of recommended books over a blurred copy of the first cover.
 * The layout manager, spacing and adapter are made once and reused across binds. Each bind builds
 * the request path from the module's param, attaches the grid parts if missing and asks the
 * presenter for the books. The first reply and a refresh both replace the grid's items and redraw
 * the backdrop.
 */
package com.qb.mango.ui.home.library.viewholder;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.ui.home.library.adapter.GridBookAdapter;
import com.qb.mango.ui.home.library.databinding.ComponentRecommendedBlurBinding;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.utils.glide.GlideApp;
import com.qb.mango.widget.rv.GridSpaceItemDecoration;

import java.util.List;

public class RecommendedBlurViewHolder extends BaseComponentViewHolder {
    private final ComponentRecommendedBlurBinding binding;
    private final GridLayoutManager layoutManager;
    private final GridSpaceItemDecoration itemDecoration;
    private final GridBookAdapter subAdapter;/*子列表*/

    public RecommendedBlurViewHolder(ComponentRecommendedBlurBinding binding, ComponentSeizeAdapter adapter) {
        super(binding.getRoot(), adapter);
        this.binding = binding;
        // One 13dp gap serves both between columns and between rows.
        int margin = SizeUtils.dp2px(13);
        layoutManager = new GridLayoutManager(getContext(), 3);
        itemDecoration = new GridSpaceItemDecoration(3, margin, margin);
        subAdapter = new GridBookAdapter(R.layout.item_book_in_gird_128h, 135);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        int realPosition = position.getSubSourcePosition();
        module = adapter.getList().get(realPosition);
        // The param is appended with no separator, so a param "/v1/list" gives "book/v1/list".
        url = "book"+module.getParam();

        setActionType(binding.tvOption, true);
        binding.tvTitle.setText(module.getTitle());
        //设置 adapter
        if (binding.recyclerView.getLayoutManager() == null) {
            // The holder is rebound many times. The layout manager and the decoration are attached
            // only once, so the gaps do not stack.
            binding.recyclerView.setLayoutManager(layoutManager);
        }
        if (binding.recyclerView.getItemDecorationCount() <= 0) {
            binding.recyclerView.addItemDecoration(itemDecoration);
        }
        // Opens the tapped book's detail page and reports the click against the module field as it
        // is at tap time.
        subAdapter.setOnItemClickListener((adapter1, view, position1) -> {
            ARouter.getInstance()
                    .build("/bookdetailpage/bookdetailpage")
                    .withInt("bookId", subAdapter.getItem(position1).getId())
                    .navigation();
            ReportPresenter.INSTANCE.reportModuleBookClickEvent(subAdapter.getItem(position1).getId(),module);
        });
        binding.recyclerView.setAdapter(subAdapter);
        //请求数据
        mPresenter.requestModuleData(url);
    }

    @Override
    public void onRequestModuleData(List<Book> data) {
        // A null reply changes nothing. An empty reply clears the grid but keeps the old backdrop.
        if (data == null) return;

        subAdapter.setList(data);
        if (!data.isEmpty()) upBlurBg(data.get(0).getBookLogoUrl());
    }

    /**
     * Loads the image as a bitmap through the app's Glide API, applies its blur option and shows
     * it in the backdrop view.
     */
    private void upBlurBg(String imageUrl) {
        GlideApp.with(getContext())
                .asBitmap()
                .load(imageUrl)
                .blurBg()
                .into(binding.ivBlurCover);

    }

    @Override
    public void onRequestRefresh(List<Book> data) {
        if (data == null) return;

        subAdapter.setList(data);
        if (!data.isEmpty()) upBlurBg(data.get(0).getBookLogoUrl());
    }
}
