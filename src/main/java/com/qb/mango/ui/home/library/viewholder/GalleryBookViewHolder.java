/*
 * Shows one module's books as a non-looping gallery banner, with the selected book's name, summary
 * and first category beside it. onBindViewHolder sets the title and option action and asks the
 * inherited presenter for data. onRequestModuleData builds a fresh banner adapter, shows the first
 * book and follows page changes. Tapping a page opens that book's detail page and reports the
 * click, and refresh replies reuse the same path.
 */
package com.qb.mango.ui.home.library.viewholder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.callback.SimpleOnBannerChangeListener;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.ui.home.library.adapter.GalleryBookAdapter;
import com.qb.mango.ui.home.library.databinding.ComponentGalleryBookBinding;

import java.util.List;

/**
 * 书籍画廊 组件
 */
public class GalleryBookViewHolder extends BaseComponentViewHolder {


    private final ComponentGalleryBookBinding binding;

    private GalleryBookAdapter galleryBookAdapter;

    public GalleryBookViewHolder(ComponentGalleryBookBinding binding, ComponentSeizeAdapter adapter) {
        super(binding.getRoot(), adapter);
        this.binding = binding;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        int index = position.getSubSourcePosition();
        module = adapter.getList().get(index);
        url = "book" + module.getParam();
        setActionType(binding.tvOption);
        binding.tvTitle.setText(module.getTitle());
        // 书籍请求数据
        mPresenter.requestModuleData(url);
    }

    @Override
    public void onRequestModuleData(final List<Book> data) {
        // 防止数组越界
        if (data == null || data.isEmpty()) {
            return;
        }
        // A new adapter is created for every non-empty reply, so a refresh replaces the banner
        // contents instead of merging them.
        galleryBookAdapter = new GalleryBookAdapter(data);
        // The first book fills the text fields before any page change fires.
        binding.bookName.setText(data.get(0).getBookName());
        binding.bookInfo.setText(data.get(0).getBookSummary());
        binding.bookCategory.setText(data.get(0).getCategoryFirstStr());
        binding.bookBanner.setAdapter(galleryBookAdapter)
                .setBannerGalleryEffect(110, 16, 0.7f)
                .isAutoLoop(false)
                .addOnPageChangeListener(new SimpleOnBannerChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // The listener reads from the list captured for this reply, so each
                        // rebuild carries its own list.
                        binding.bookName.setText(data.get(position).getBookName());
                        binding.bookInfo.setText(data.get(position).getBookSummary());
                        binding.bookCategory.setText(data.get(position).getCategoryFirstStr());
                    }
                })
                .setOnBannerListener((com.youth.banner.listener.OnBannerListener<Book>) (data1, position) -> {
                    ARouter.getInstance()
                            .build("/bookdetailpage/bookdetailpage")
                            .withInt("bookId", data1.getId())
                            .navigation();
                    // The report uses the module field as it is when the tap happens, which is the
                    // most recently bound module.
                    ReportPresenter.INSTANCE.reportModuleBookClickEvent(data1.getId(), module);
                });
    }

    @Override
    public void onRequestRefresh(List<Book> data) {
        // Null or empty refreshes are ignored, leaving the previous books in place.
        onRequestModuleData(data);
    }
}
