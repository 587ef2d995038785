/*
 * Banner adapter that shows one book cover per page. It loads each Book's logo URL into the root
 * image view of an ItemImageBinding through GlideApp with its bookCover option.
 */
package com.qb.mango.ui.home.library.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qb.mango.adapter.BindingViewHolder;
import com.qb.mango.bean.Book;
import com.qb.mango.ui.home.library.databinding.ItemImageBinding;
import com.qb.mango.utils.glide.GlideApp;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GalleryBookAdapter extends BannerAdapter<Book, BindingViewHolder<ItemImageBinding>> {

    public GalleryBookAdapter(List<Book> datas) {
        super(datas);
    }

    //更新数据
    @Override
    public void onBindView(BindingViewHolder<ItemImageBinding> holder, Book data, int position, int size) {
        // The request is tied to the context of the bound view's root.
        GlideApp.with(holder.itemBinding.getRoot().getContext())
                .load(data.getBookLogoUrl())
                .bookCover(holder.itemBinding.getRoot().getContext())
                .into(holder.itemBinding.getRoot());
    }

    //创建ViewHolder
    @Override
    public BindingViewHolder<ItemImageBinding> onCreateHolder(ViewGroup parent, int viewType) {
        ItemImageBinding binding = ItemImageBinding.inflate(LayoutInflater.from(parent.getContext()));
        // The binding is inflated without a parent, so its root has no layout params; setting
        // MATCH_PARENT makes each cover fill its banner page.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        binding.getRoot().setLayoutParams(params);
        return new BindingViewHolder<>(binding);
    }
}
