/*
 * Shows one module as a titled grid of books whose span, spacing and item layout depend on the
 * style number given at construction. Binding takes the module from the adapter list, builds url
 * from its param, resets paging, installs a fresh GridBookAdapter and asks the presenter for data:
 * style 604 through the load-more path, others through module data. loadMore steps pageNo,
 * rewrites it in url and requests the next page. onRequestLoadMore appends the books, stores the
 * page count and notifies the listener.
 */
package com.qb.mango.ui.home.library.viewholder;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.ui.home.library.adapter.GridBookAdapter;
import com.qb.mango.ui.home.library.databinding.ComponentCardListBinding;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.widget.rv.GridSpaceItemDecoration;

import java.util.List;

public class ComponentCommonCardViewHolder extends BaseComponentViewHolder {

    private BaseComponentViewHolder.OnLoadMoreCompletedListener loadMoreCompletedListener;
    private final GridLayoutManager layoutManager;
    private final ComponentCardListBinding viewBinding;
    private GridBookAdapter subAdapter;
    /**
     * Only 181 and 604 are recognized. Other styles get one column with no spacing, and binding
     * stops before an adapter is set.
     */
    private int styleType;
    private GridSpaceItemDecoration spaceItemDecoration;
    private int pageNo = 1;
    private int pageCounts = 1;


    public ComponentCommonCardViewHolder(ComponentCardListBinding binding, ComponentSeizeAdapter adapter, int style) {
        super(binding.getRoot(), adapter);
        viewBinding = binding;
        styleType = style;
        // Built once per holder, so the span count is fixed for the holder's lifetime.
        layoutManager = new GridLayoutManager(viewBinding.getRoot().getContext(), getSpanCount());
        int space = getItemDecoration();
        // The spacing uses the layout manager's span count. Style 181 gives 4 columns with 20dp
        // gaps; other styles give 1 column with 0.
        spaceItemDecoration = new GridSpaceItemDecoration(layoutManager.getSpanCount(), 0, space);
    }

    private int getItemDecoration() {
        if (styleType == 181)
            return SizeUtils.dp2px(20);

        return 0;
    }


    private int getSpanCount() {
        if (styleType == 181)
            return 4;
        return 1;
    }

    private int getBookLayout() {
        if (styleType == 181) {
            return R.layout.item_book_in_gird_80h;
        } else if (styleType == 604) {
            return R.layout.item_book_layout_type_604;
        }
        // -1 means there is no item layout. onBindViewHolder then returns right after setting the
        // title.
        return -1;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition seizePosition) {
        int position = seizePosition.getSubSourcePosition();
        module = adapter.getList().get(position);
        // Prefixes "book" to the module's param. For example, a param of "/list?pageNo=1" gives
        // "book/list?pageNo=1".
        url = String.format("book%s", module.getParam());
        // Holders are reused across modules, so paging restarts from page 1 on every bind.
        pageNo = 1;
        pageCounts = 1;
        viewBinding.tvTitle.setText(module.getTitle());
        Log.e("onBindViewHolder", "(GridViewHolder.java:97) --->" + styleType + module.getTitle());
        // The layout manager and the item decoration are each attached only once.
        if (viewBinding.recyclerView.getLayoutManager() == null) {
            viewBinding.recyclerView.setLayoutManager(layoutManager);
        }

        int resId = getBookLayout();
        if (resId <= 0) {
            return;
        }
        // A new adapter on every bind keeps the previous module's books from showing while the new
        // data loads.
        subAdapter = new GridBookAdapter(resId, styleType);
        setActionType(viewBinding.tvOption);
        // Opens book detail for the book at the tapped position of the current adapter.
        subAdapter.setOnItemClickListener((quickAdapter, view, position1) ->
                ARouter.getInstance().build("/bookdetailpage/bookdetailpage")
                        .withInt("bookId", subAdapter.getItem(position1).getId())
                        .navigation());
        viewBinding.recyclerView.setAdapter(subAdapter);

        subAdapter.notifyDataSetChanged();
        if (viewBinding.recyclerView.getItemDecorationCount() <= 0) {
            viewBinding.recyclerView.addItemDecoration(spaceItemDecoration);
        }
        // Style 604 loads its first page through requestLoadMore, so onRequestLoadMore appends it
        // and records pageCounts. Other styles replace the list through onRequestModuleData.
        if (this.styleType == 604) {
            mPresenter.requestLoadMore(url);
        } else {
            mPresenter.requestModuleData(url);
        }
    }

    @Override
    public void onRequestModuleData(List<Book> books) {
        if (books == null) {
            return;
        }
        // A null result keeps whatever the adapter already shows.
        subAdapter.setList(books);
    }

    @Override
    public void onRequestRefresh(List<Book> books) {
        subAdapter.setList(books);
    }

    @Override
    public void onRequestLoadMore(List<Book> books, int pageCounts) {
        ReportPresenter.INSTANCE.reportClickEvent("信息流加载", "" + module.getModelType(), module.getTitle());
        this.pageCounts = pageCounts;
        // If 10 books are shown and 5 arrive, positions 10 to 14 are reported as inserted.
        int oldSize = subAdapter.getData().size();
        subAdapter.addData(books);
        subAdapter.notifyItemRangeInserted(oldSize, books.size());
        if (loadMoreCompletedListener != null) {
            loadMoreCompletedListener.onCompleted(true);
        }
    }


    /**
     * With pageNo 2 and pageCounts 3 this returns true; with 3 and 3 it returns false.
     */
    public boolean hasMoreData() {
        return pageNo < pageCounts;
    }


    public void setLoadMoreCompletedListener(BaseComponentViewHolder.OnLoadMoreCompletedListener loadMoreCompletedListener) {
        this.loadMoreCompletedListener = loadMoreCompletedListener;
    }


    /**
     * pageNo advances before the check. With pageCounts 3, the first call requests page 2, the
     * second page 3, and the third reaches 4, tells the listener false and returns false.
     */
    public boolean loadMore() {
        if (mPresenter == null) {
            return false;
        }
        int oldPageNo = pageNo;
        pageNo++;
        if (pageNo > pageCounts) {
            if (loadMoreCompletedListener != null) {
                loadMoreCompletedListener.onCompleted(false);
            }
            return false;
        }

        // Only an exact "pageNo=<old>" is replaced, for example "pageNo=1" becomes "pageNo=2". A
        // url without it is requested unchanged.
        url = url.replace("pageNo=" + oldPageNo, "pageNo=" + pageNo);
        mPresenter.requestLoadMore(url);
        ReportPresenter.INSTANCE.reportClickEvent("信息流加载", module.getId() + "", module.getTitle());
        return true;
    }

}
