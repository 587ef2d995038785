/*
 * Shows one module's books as a non-looping gallery banner, with text and a blurred background
 * that follow the selected book. onBindViewHolder sets the title and option action, then asks the
 * inherited presenter for data. onRequestModuleData builds a new banner adapter from the reply and
 * shows the first book. Page changes update the name, category and background, and a tap opens the
 * book detail page and reports the click. Refresh replies take the same path, rebuilding the whole
 * banner.
 */
package com.qb.mango.ui.home.library.viewholder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.callback.SimpleOnBannerChangeListener;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.ui.home.library.adapter.GalleryBookAdapter;
import com.qb.mango.ui.home.library.databinding.ComponentGalleryBookBlurBinding;
import com.qb.mango.utils.glide.GlideApp;

import java.util.List;

/**
 * 书籍画廊 组件 模糊效果
 */
public class GalleryBookBlurViewHolder extends BaseComponentViewHolder {


    private final ComponentGalleryBookBlurBinding binding;

    private GalleryBookAdapter galleryBookAdapter;

    public GalleryBookBlurViewHolder(ComponentGalleryBookBlurBinding binding, ComponentSeizeAdapter adapter) {
        super(binding.getRoot(), adapter);
        this.binding = binding;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        int index = position.getSubSourcePosition();
        module = adapter.getList().get(index);
        url = "book" + module.getParam();
        // Uses the two-argument setActionType form, unlike the plain gallery holder.
        setActionType(binding.tvOption, true);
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
        // The background starts from the first cover, matching the first book's text set below.
        upBlurBg(data.get(0).getBookLogoUrl());
        galleryBookAdapter = new GalleryBookAdapter(data);
        binding.bookName.setText(data.get(0).getBookName());
        // Commas in the category string become spaces, e.g. "a,b" shows as "a b".
        binding.bookCategory.setText(data.get(0).getCategoryStr().replace(",", " "));
        binding.bookBanner.setAdapter(galleryBookAdapter)
                .setBannerGalleryEffect(100, 10)
                .isAutoLoop(false)
                .addOnPageChangeListener(new SimpleOnBannerChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Name and category come from the list captured by this callback, while
                        // the background comes from the banner adapter's item at the same
                        // position.
                        binding.bookName.setText(data.get(position).getBookName());
                        binding.bookCategory.setText(data.get(position).getCategoryStr().replace(",", " "));
                        upBlurBg(galleryBookAdapter.getData(position).getBookLogoUrl());
                    }
                })
                .setOnBannerListener((com.youth.banner.listener.OnBannerListener<Book>) (data1, position) -> {
                    ARouter.getInstance()
                            .build("/bookdetailpage/bookdetailpage")
                            .withInt("bookId", data1.getId())
                            .navigation();
                    ReportPresenter.INSTANCE.reportModuleBookClickEvent(data1.getId(), module);
                });
    }

    /**
     * Loads the cover through the app's Glide extension with blurBg and a cross-fade, so switching
     * pages blends the old background into the new one.
     */
    private void upBlurBg(String url) {
        GlideApp.with(getContext())
                .load(url)
                .blurBg(0)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivBlurCover);
    }


    @Override
    public void onRequestRefresh(List<Book> data) {
        // Null or empty refresh replies are ignored just like module data, leaving the current
        // banner in place.
        onRequestModuleData(data);
    }
}
