/*
 * Banner adapter that loads each BannerBean's logo URL into the root image view of an
 * ItemImageBinding with plain Glide, without the bookCover option that GalleryBookAdapter applies.
 */
package com.qb.mango.ui.home.library.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.qb.mango.adapter.BindingViewHolder;
import com.qb.mango.bean.BannerBean;
import com.qb.mango.ui.home.library.databinding.ItemImageBinding;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HeaderBannerAdapter extends BannerAdapter<BannerBean, BindingViewHolder<ItemImageBinding>> {

    public HeaderBannerAdapter(List<BannerBean> datas) {
        super(datas);
    }

    //更新数据
    @Override
    public void onBindView(BindingViewHolder<ItemImageBinding> holder, BannerBean data, int position, int size) {
        // The request is tied to the context of the bound view's root.
        Glide.with(holder.itemBinding.getRoot().getContext())
                .load(data.getBannerLogoUrl())
                .into(holder.itemBinding.getRoot());
    }

    //创建ViewHolder
    @Override
    public BindingViewHolder<ItemImageBinding> onCreateHolder(ViewGroup parent, int viewType) {
        ItemImageBinding binding = ItemImageBinding.inflate(LayoutInflater.from(parent.getContext()));
        // The binding is inflated without a parent, so its root has no layout params; setting
        // MATCH_PARENT makes each image fill its banner page.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        binding.getRoot().setLayoutParams(params);
        return new BindingViewHolder<>(binding);
    }
}
