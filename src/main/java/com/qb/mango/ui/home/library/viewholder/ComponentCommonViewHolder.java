/*
 * Shows one home-library module as a titled grid of books. The column count, spacing, item layout
 * and footer all follow the style type fixed at construction. onBindViewHolder reads the module
 * for the bound position, builds the url from its param, wires the grid adapter and the footer or
 * option actions, then asks the inherited presenter for data. The presenter answers through
 * onRequestModuleData, onRequestLoadMore or onRequestRefresh. Paging lives in pageNo and
 * pageCounts: bind resets both to 1, onRequestLoadMore stores the total, and loadMore moves to the
 * next page by rewriting the url.
 */
package com.qb.mango.ui.home.library.viewholder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.ui.home.library.adapter.GridBookAdapter;
import com.qb.mango.ui.home.library.databinding.ComponentCommonListBinding;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.widget.rv.GridSpaceItemDecoration;

import java.util.List;

/**
 * 通用组件
 */
public class ComponentCommonViewHolder extends BaseComponentViewHolder {

    private final ComponentCommonListBinding viewBinding;

    /**
     * Recreated on every bind with the layout from getBookLayout; the presenter callbacks fill it.
     */
    private GridBookAdapter subAdapter;

    /**
     * Built fresh on each bind, but the RecyclerView only takes it when it has no layout manager
     * yet.
     */
    private GridLayoutManager layoutManager;
    private GridSpaceItemDecoration spaceItemDecoration;

    /**
     * Current page, matched against the "pageNo=" text inside url when loadMore rewrites it.
     */
    private int pageNo = 1;

    /**
     * Total page count from the last onRequestLoadMore; it stays 1 until then, so hasMoreData is
     * false before the first load-more reply.
     */
    private int pageCounts = 1;

    /**
     * Picks span count, spacing, item layout and whether the footer shows; it never changes after
     * construction.
     */
    private int styleType;// 样式类型

    /**
     * loadMore tells it false when no page is left, and onRequestLoadMore tells it true after
     * appending.
     */
    private OnLoadMoreCompletedListener loadMoreCompletedListener;


    public ComponentCommonViewHolder(ComponentCommonListBinding viewBinding, ComponentSeizeAdapter adapter, int styleType) {
        super(viewBinding.getRoot(), adapter);
        this.viewBinding = viewBinding;
        this.styleType = styleType;
    }

    /**
     * Column spacing in pixels: 13dp for style 141 and 16dp for every other style.
     */
    private int getItemDecoration() {
        int itemDecoration;
        if (styleType == 141) {
            itemDecoration = SizeUtils.dp2px(13.0f);
        } else {
            itemDecoration = SizeUtils.dp2px(16.0f);
        }
        return itemDecoration;
    }

    /**
     * 获取布局列数
     */

    private int getSpanCount() {
        // Styles 141, 161, 603 and 142 get 4, 3, 1 and 2 columns; any other style, such as 181 or
        // 601, keeps the initial 1.
        int spanCount = 1;
        if (styleType == 141) {
            spanCount = 4;
        } else if (styleType == 161) {
            spanCount = 3;
        } else if (styleType == 603) {
            spanCount = 1;
        } else if (styleType == 142) {
            spanCount = 2;
        }
        return spanCount;
    }

    /**
     * 获取布局id
     */

    private int getBookLayout() {
        // Stays -1 for any style without a case, which makes onBindViewHolder stop before it
        // creates an adapter or requests data.
        int layoutId = -1;
        switch (styleType) {
            case 141:
                layoutId = R.layout.item_book_in_gird_96h;
                break;
            case 142:
                layoutId = R.layout.item_book_in_gird_156h;
                break;
            case 161:
                layoutId = R.layout.item_book_in_gird_3;
                break;
            case 181:
                layoutId = R.layout.item_book_in_gird_80h;
                break;
            case 601:
                layoutId = R.layout.item_book_layout_type_601;
                break;
            case 603:
                layoutId = R.layout.item_book_layout_type_603;
                break;

        }
        return layoutId;
    }
    /**
     * 是否显示脚布局，按样式类型不同，显示不同效果
     */

    private boolean isShowFooterLayout() {
        // Styles 142, 161 and 603 show the footer with its "show more" and refresh actions; all
        // others show tvOption instead.
        return styleType == 142 || styleType == 161 || styleType == 603;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        int index = position.getSubSourcePosition();
        module = adapter.getList().get(index);
        url = String.format("book%s", module.getParam());
        // Rebinding starts paging over from the first page.
        pageNo = 1;
        pageCounts = 1;

        layoutManager = new GridLayoutManager(viewBinding.getRoot().getContext(), getSpanCount());


        int itemDecoration = getItemDecoration();
        spaceItemDecoration = new GridSpaceItemDecoration(layoutManager.getSpanCount(), 0, itemDecoration);

        viewBinding.tvTitle.setText(module.getTitle());
        if (viewBinding.recyclerView.getLayoutManager() == null) {
            viewBinding.recyclerView.setLayoutManager(layoutManager);
        }

        int layoutId = getBookLayout();
        // Title and layout manager are already set at this point, but an unlisted style leaves the
        // grid with no new adapter.
        if (layoutId <= 0) {
            return;
        }


        subAdapter = new GridBookAdapter(layoutId, styleType);
        if (isShowFooterLayout()) {
            viewBinding.llFooter.setVisibility(View.VISIBLE);
            viewBinding.tvOption.setVisibility(View.GONE);
            viewBinding.tvShowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Leaderboard modules open the ranking page; any other module opens the module
                    // display page with the current url and title.
                    if (isLeaderBoard()) {
                        ARouter.getInstance().build("/bookrankingdetail/bookrankingdetail").navigation();
                    } else {
                        ARouter.getInstance().build("/moduledisplaypage/moduledisplaypage")
                                .withString("url", url)
                                .withString("title",module.getTitle())
                                .navigation();
                    }
                }
            });
            viewBinding.tvRefreshBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // url is reassigned here, so later load-more requests and navigation use the
                    // processed value.
                    url = getSurplusProcess(url, "pageNo=", "&");
                    // 书籍刷新
                    mPresenter.requestRefresh(url);

                    ReportPresenter.INSTANCE.reportModuleRefreshClickEvent(module);
                }
            });
        } else {
            viewBinding.llFooter.setVisibility(View.GONE);
            viewBinding.tvOption.setVisibility(View.VISIBLE);
            setActionType(viewBinding.tvOption);
        }

        subAdapter.setOnItemClickListener((adapter, view, position1) -> {
            ARouter.getInstance()
                    .build("/bookdetailpage/bookdetailpage")
                    .withInt("bookId", subAdapter.getItem(position1).getId())
                    .navigation();
        });
        viewBinding.recyclerView.setAdapter(subAdapter);

        subAdapter.notifyDataSetChanged();
        // 防止 itemDecoration 添加重复
        if (viewBinding.recyclerView.getItemDecorationCount() <= 0) {
            viewBinding.recyclerView.addItemDecoration(spaceItemDecoration);
        }

        // Style 601 fetches its first page through the load-more path, so its books arrive in
        // onRequestLoadMore, are appended and set pageCounts; other styles get a full list through
        // onRequestModuleData.
        if (styleType == 601) {
            // 书籍更多样式
            mPresenter.requestLoadMore(url);
        } else {
            // 书籍请求数据
            mPresenter.requestModuleData(url);
        }

    }

    @Override
    public void onRequestModuleData(List<Book> data) {
        // A null reply keeps whatever the grid already shows.
        if (data == null) {
            return;
        }
        ((GridLayoutManager) viewBinding.recyclerView.getLayoutManager()).getSpanSizeLookup().invalidateSpanIndexCache();
        ((GridLayoutManager) viewBinding.recyclerView.getLayoutManager()).getSpanSizeLookup().invalidateSpanGroupIndexCache();
        viewBinding.recyclerView.getLayoutManager().requestLayout();
        subAdapter.setNewInstance(data);
    }

    @Override
    public void onRequestLoadMore(List<Book> data, int pageCounts) {
        // add report
        ReportPresenter.INSTANCE.reportClickEvent("信息流加载", module.getModelType() + "", module.getTitle());
        this.pageCounts = pageCounts;
        // add data
        int positionStart = subAdapter.getData().size();
        subAdapter.addData(data);
        subAdapter.notifyItemRangeInserted(positionStart, data.size());

        if (loadMoreCompletedListener != null) {
            loadMoreCompletedListener.onCompleted(true);
        }
    }

    @Override
    public void onRequestRefresh(List<Book> data) {
        subAdapter.setList(data);
    }

    public boolean hasMoreData() {
        // True only while pages remain; e.g. pageNo 2 with pageCounts 3 gives true, and pageNo 3
        // gives false.
        return pageNo < pageCounts;
    }

    public void setLoadMoreCompletedListener(OnLoadMoreCompletedListener loadMoreCompletedListener) {
        this.loadMoreCompletedListener = loadMoreCompletedListener;
    }

    public boolean loadMore() {
        if (mPresenter == null) {
            return false;
        }
        // The old page number is kept so the exact "pageNo=<old>" text in url can be swapped.
        int oldIndex = pageNo;
        pageNo += 1;
        // pageNo stays incremented even when this returns false; with pageCounts 3, a call at page
        // 3 moves pageNo to 4, tells the listener false and sends nothing.
        if (pageNo > pageCounts) {
            if (loadMoreCompletedListener != null) {
                loadMoreCompletedListener.onCompleted(false);
            }
            return false;
        }
        // Example: going from page 1 to 2 turns "pageNo=1" in url into "pageNo=2" before the
        // request.
        url = url.replace("pageNo=" + oldIndex, "pageNo=" + pageNo);
        mPresenter.requestLoadMore(url);

        // add report
        ReportPresenter.INSTANCE.reportClickEvent("信息流加载", module.getId() + "", module.getTitle());
        return true;
    }
}
