/*
 * Shows one library module as a titled horizontal strip of books. Each bind sets a horizontal
 * manager and a fresh item adapter whose click opens the tapped book's detail page, then requests
 * books for the module's param; the arriving lists fill that adapter.
 */
package com.qb.mango.ui.home.library.viewholder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.ui.home.library.adapter.GridBookAdapter;
import com.qb.mango.ui.home.library.databinding.ComponentHorizontalListBinding;

import java.util.List;

public class HorizontalBookViewHolder extends BaseComponentViewHolder {

    private final ComponentHorizontalListBinding viewBinding;
    /**
     * Format for the request key, so a param of 12 gives "book12".
     */
    private  final String url = "book%s";
    private GridBookAdapter subAdapter;

    public HorizontalBookViewHolder(ComponentHorizontalListBinding viewBinding, ComponentSeizeAdapter adapter) {
        super(viewBinding.getRoot(), adapter);
        this.viewBinding = viewBinding;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        int position = seizePosition.getSubSourcePosition();
        module = adapter.getList().get(position);
        viewBinding.tvTitle.setText(module.getTitle());
        setActionType(viewBinding.tvOption);

        LinearLayoutManager layoutManager = new LinearLayoutManager(viewBinding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        // A new adapter is made on every bind, so a rebound holder drops the previous module's
        // books until new data arrives; 602 is passed through as given.
        subAdapter = new GridBookAdapter(R.layout.item_book_in_horizontal, 602);
        subAdapter.setOnItemClickListener((adapter, view, position2) -> {
            ARouter.getInstance().build("/bookdetailpage/bookdetailpage")
                    .withInt("bookId", subAdapter.getItem(position2).getId())
                    .navigation();
        });
        viewBinding.recyclerView.setAdapter(subAdapter);
        
        mPresenter.requestModuleData(String.format(url, module.getParam()));
    }

    @Override
    public void onRequestModuleData(List<Book> data) {
        if (null == data) {
            return;
        }
        // A null list is ignored, leaving the strip as it was.
        subAdapter.setList(data);
    }

    @Override
    public void onRequestRefresh(List<Book> data) {
        subAdapter.setList(data);
    }

}
