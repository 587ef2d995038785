/*
 * Shows the user's bookshelf list and a daily sign-in strip, and when the shelf is empty it shows
 * a paged list of recommended books instead. All data comes from a ShelfPresenter through the
 * IShelfView callbacks. loadData creates the presenter lazily and, when online, requests sign
 * state and shelf data. onRequestBookShelfData then either fills the shelf adapter or switches to
 * the empty view and starts recommendation paging at page 1. Edit mode is shared by the manage
 * button, the adapter, the delete dialog and bus events of type 36, and it is reset after a
 * successful delete, on pause and when the shelf becomes empty.
 */
package com.qb.mango.ui.home.bookshelf;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.qb.mango.adapter.RecyclerViewSpacesItemDecoration;
import com.qb.mango.base.BaseStateFragment;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.BookDatas;
import com.qb.mango.bean.BookShelfData;
import com.qb.mango.bean.BookShelfDataModel;
import com.qb.mango.bean.PointsData;
import com.qb.mango.constant.BusEvent;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.ui.home.bookshelf.adapter.BookshelfAdapter;
import com.qb.mango.ui.home.bookshelf.databinding.FragmentBookshelfBinding;
import com.qb.mango.ui.home.bookshelf.databinding.LayoutBookshelfContentBinding;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.utils.SystemBarUtils;
import com.qb.mango.widget.rv.LinearSpaceItemDecoration;
import com.qb.mango.widget.statelayout.StateLayoutManager;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 书架Fragment
 */
public class BookshelfFragment extends BaseStateFragment implements ShelfContract.IShelfView, View.OnClickListener {
    /**
     * Outer page binding holding the toolbar, sign-in strip and loading overlay; its
     * shelfContainer hosts the state layout root.
     */
    private FragmentBookshelfBinding baseBinding;
    /**
     * Content binding holding the shelf list; it becomes the state layout's content view, so
     * initStateLayout must run before initBaseView and initShelfRv use it.
     */
    private LayoutBookshelfContentBinding binding;

    private BookshelfAdapter mShelfAdapter;
    /**
     * isInEditMode drives the manage button text and the adapter's edit state; isSelectedAll is
     * toggled by bus event 36 with value 1 and reset whenever edit mode is entered or the list
     * reloads.
     */
    private boolean isShelfEmpty = false, isInEditMode = false, isSelectedAll = false;
    private int mDeleteCounts = 0;
    /**
     * Filled from the adapter's selected ids only when deletion is confirmed, and cleared after a
     * successful delete.
     */
    private List<Integer> mBookIdsToDelete = new ArrayList<>();
    private ShelfPresenter< BookshelfFragment > mPresenter;

    /**
     * Recommendation paging: pages is the total taken from the last reply; the scroll listener
     * increments pageNo at the bottom and stops requesting once it passes pages, e.g. with pages
     * 3, the scroll after page 3 gives pageNo 4 and shows the finished label.
     */
    private int pageNo = 1, pages = 1;
    private RecyclerView mPopularBooksRv;
    private PullRefreshLayout emptyRefreshLayout;
    /**
     * Backing list handed to recommendAdapter; it is changed in place and the adapter notified, so
     * it must not be reassigned.
     */
    private List< Book > recommendBooks = new ArrayList<>();

    private BaseQuickAdapter<Book, BaseViewHolder> recommendAdapter;

    private boolean isOpenBook;

    @Override
    protected void initStateLayout() {
        binding = LayoutBookshelfContentBinding.inflate(getLayoutInflater());

        // Wraps the content binding with empty, error, loading and network-error views; both retry
        // actions show the overlay and run loadData again.
        stateLayoutManager = StateLayoutManager.newBuilder(mActivity)
                .contentView(binding.getRoot())
                .emptyDataView(R.layout.layout_shelf_empty)
                .errorView(R.layout.layout_error)
                .loadingView(R.layout.layout_loading)
                .netWorkErrorView(R.layout.layout_networkerror)
                .retryViewId(R.id.tv_refresh_network)
                .netWorkErrorRetryViewId(R.id.tv_refresh_network)
                .onRetryListener(() -> {
                    showLoading();
                    loadData();
                })
                .onNetworkListener(() -> {
                    showLoading();
                    loadData();
                })
                .build();
    }

    @Override
    protected void initBaseView(View rootView) {
        // Attaches the outer layout to rootView, then puts the state layout root inside
        // shelfContainer, which needs stateLayoutManager already built.
        baseBinding = FragmentBookshelfBinding.inflate(getLayoutInflater(), (ViewGroup) rootView, true);
        baseBinding.shelfContainer.addView(stateLayoutManager.getRootLayout());
    }

    @Override
    public void initView(View rootView) {
        baseBinding.tvShelfSearch.setOnClickListener(this);
        baseBinding.tvManageShelf.setOnClickListener(this);
        baseBinding.tvSelectAll.setOnClickListener(this);
        baseBinding.tvSing.setOnClickListener(this);

        initShelfRv();
    }


    @Override
    public void initListener() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .titleBar(R.id.fl_toolbar)
                .init();
    }

    private void initShelfRv() {
        mShelfAdapter = new BookshelfAdapter(getActivity());

        // Deleting a single row goes straight to the presenter, bypassing the confirm dialog and
        // mBookIdsToDelete.
        mShelfAdapter.setOnItemDeleteListener(model ->
                mPresenter.requestDeleteBookshelf(model.getBookId()));

        binding.rvBookshelf.addItemDecoration(new LinearSpaceItemDecoration(SizeUtils.dp2px(16)));
        binding.rvBookshelf.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvBookshelf.setAdapter(mShelfAdapter);
    }

    @Override
    protected void loadData() {
        // The presenter exists only after the first load, so presenter calls made earlier have
        // nothing to call.
        if (mPresenter == null) {
            mPresenter = new ShelfPresenter<>(this);
        }
        // Offline, the overlay is hidden and the network-error view shown; its retry runs this
        // method again.
        if (isNetworkConnected()) {
            mPresenter.requestSignState();
            mPresenter.getShelfData();
        } else {
            hideLoading();
            showNetworkError();
        }
    }

    @Override
    public void onRequestBookShelfData(BookShelfData data) {
        ArrayList< BookShelfDataModel > dataList = data.getDataModels();
        // A null or empty list counts as an empty shelf.
        if (dataList != null && dataList.size() > 0) {
            isShelfEmpty = false;
            baseBinding.tvManageShelf.setVisibility(View.VISIBLE);

            showContent();

            mShelfAdapter.setData(dataList);

            // A reload during edit mode puts the new rows in edit mode with nothing selected, and
            // select-all starts over.
            if (isInEditMode) {
                isSelectedAll = false;
                updateShelfEditMode(true);
                mShelfAdapter.setShelfEditModeWithOutSelectState(true);
            }
        } else {
            // An empty shelf cannot stay in edit mode, so edit mode is left before the empty view
            // is shown.
            if (isInEditMode) {
                isSelectedAll = false;
                isInEditMode = false;
                updateShelfEditMode(false);
            }

            baseBinding.tvManageShelf.setVisibility(View.INVISIBLE);
            isShelfEmpty = true;
            // The adapter's list is cleared in place and redrawn, so no stale rows remain behind
            // the empty view.
            mShelfAdapter.getData().clear();
            mShelfAdapter.notifyDataSetChanged();

            showEmptyShelf();
            // Arguments in IShelfPresenter order: offset 0, pageNo restarted at 1, pageSize 10,
            // type 3.
            pageNo = 1;
            mPresenter.requestRecommendBooks(0, pageNo, 10, 3);
        }
    }

    @Override
    public void onRequestDeleteBookshelf(boolean isSuccess) {
        // On success the selection, edit flags and toolbar return to normal, a Bundle with
        // visibility GONE is posted on LiveEventBus channel "36", and the shelf is requested
        // again, which leads back to onRequestBookShelfData.
        if (isSuccess) {
            toast("删除成功");
            mDeleteCounts = 0;
            mBookIdsToDelete.clear();
            isInEditMode = false;
            baseBinding.tvManageShelf.setText("管理");
            baseBinding.tvManageShelf.setVisibility(View.VISIBLE);
            baseBinding.tvShelfSearch.setVisibility(View.VISIBLE);
            baseBinding.tvSelectAll.setVisibility(View.GONE);

            Bundle map = new Bundle();
            map.putInt("visibility", View.GONE);
            LiveEventBus.get(String.valueOf(36)).post(map);

            mPresenter.requestBookShelfData();
        } else {
            toast("删除失败");
        }
    }

    @Override
    public void onRequestRecommendBooks(BookDatas< List< Book > > data) {
        // Only a status of 1 with at least one book shows the recommendation block; any other
        // reply hides it.
        if (data.getStatus() == 1 && data.getData().size() > 0) {
            stateLayoutManager.getRootLayout().findViewById(R.id.ll_hot_recommend).setVisibility(View.VISIBLE);

            // Counters come from the reply rather than the request, so the scroll listener
            // continues from what the server returned.
            pageNo = data.getPageNo();
            pages = data.getPages();

            // Page 1 replaces the list and later pages append, e.g. replies for pages 1 and 2 with
            // 10 books each leave 20 rows.
            if (pageNo == 1) recommendBooks.clear();
            recommendBooks.addAll(data.getData());

            recommendAdapter.notifyDataSetChanged();
        } else {
            stateLayoutManager.getRootLayout().findViewById(R.id.ll_hot_recommend).setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestSignState(boolean isSigned) {
        // When signed, the day count shows a placeholder until onRequestPointsData fills it, using
        // the stored session id as the token.
        if (isSigned) {
            baseBinding.tvSingTip.setText("已连续签到");
            baseBinding.tvSingStatus.setText("...");
            baseBinding.tvSing.setText("已签到");

            // 获取签到天数
            mPresenter.requestPointsData(PrefHelper.INSTANCE.getSessionId());
        } else {
            baseBinding.tvSing.setText("签到领积分");
            baseBinding.tvSingTip.setText("今日未签到");
            baseBinding.tvSingStatus.setText("");
        }

        // Bus event type 34 carries whether sign-in is still pending, the inverse of isSigned.
        EventBus.getDefault().post(new BusEvent(34, !isSigned));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sign state is requested again on every resume, not only in loadData.
        mPresenter.requestSignState();
    }

    @Override
    public void onRequestPointsData(PointsData data) {
        baseBinding.tvSingStatus.setText(String.valueOf(data.getSignDays()));
    }

    @Override
    public void showLoading() {
        // This overlay lives in the outer binding and is separate from the state layout's own
        // loading view.
        baseBinding.bookshelfLoading.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        baseBinding.bookshelfLoading.getRoot().setVisibility(View.GONE);
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        // Leaving the page drops edit mode and the delete count, and restores the toolbar.
        updateShelfEditMode(false);
        baseBinding.tvManageShelf.setText("管理");
        baseBinding.tvShelfSearch.setVisibility(View.VISIBLE);
        baseBinding.tvSelectAll.setVisibility(View.GONE);
    }

    @Override
    protected void onFragmentResume(boolean first, boolean isViewDestroyed) {
        super.onFragmentResume(first, isViewDestroyed);
        // isOpenBook is only read here; when it is set, resuming posts WHAT 0 on the openBookAnim
        // channel.
        if (isOpenBook) {
            Bundle what = new Bundle();
            what.putInt("WHAT", 0);
            LiveEventBus.get("openBookAnim").post(what);
        }
    }

    @Subscribe
    public void onBusEvent(BusEvent event) {
        // Types 1, 20 and 22 reload the shelf; type 3 calls getShelfData before the same reload.
        // Type 36 comes from the edit toolbar: value -1 asks to delete the selection and value 1
        // toggles select-all. Presenter calls are skipped until loadData creates the presenter.
        switch (event.getEventType()) {
            case 1:
            case 20:
            case 22:
                if (mPresenter != null) {
                    mPresenter.requestBookShelfData();
                }
                break;
            case 3:
                if (mPresenter != null) {
                    mPresenter.getShelfData();
                    mPresenter.requestBookShelfData();
                }
                break;
            case 36:
                if (event.getIntValue() == -1) {
                    // The reported id string skips -1 entries, e.g. ids 5, -1, 9 give "5,9,"; on
                    // confirm the dialog still copies the adapter's full id list.
                    if (mShelfAdapter.getBookIds().size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (Integer bookId : mShelfAdapter.getBookIds()) {
                            if (bookId != -1) {
                                builder.append(bookId).append(",");
                            }
                        }

                        reportPresenter.reportClickEvent("点击书架删除按钮", builder.toString(), "");
                        showDeleteConfirmDialog();
                    } else {
                        toast("请选择需要删除的书籍");
                    }
                } else if (event.getIntValue() == 1) {
                    isSelectedAll = !isSelectedAll;
                    mShelfAdapter.setBooksAllSelectState(isSelectedAll);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.tv_shelf_search) {
            ARouter.getInstance().build("/booksearchpage/booksearchpage").navigation();
        } else if (id == R.id.tv_sing) {
            // A non-empty session id counts as logged in; otherwise the tap opens the login page
            // instead of the points center.
            boolean isLogin = !TextUtils.isEmpty(PrefHelper.INSTANCE.getSessionId());

            ARouter.getInstance().build(isLogin ? "/pointcenterpage/pointcenterpage" : "/userlogin/userlogin").navigation();
        } else if (id == R.id.tv_manage_shelf) {
            // Entering edit mode resets the delete count and select-all; leaving it only restores
            // the toolbar and the adapter.
            isInEditMode = !isInEditMode;
            if (isInEditMode) {
                mDeleteCounts = 0;
                isSelectedAll = false;
                reportPresenter.reportClickEvent("点击管理书架", "", "");
            }
            baseBinding.tvManageShelf.setText(isInEditMode ? "取消" : "管理");
            baseBinding.tvShelfSearch.setVisibility(isInEditMode ? View.GONE : View.VISIBLE);
            baseBinding.tvSelectAll.setVisibility(isInEditMode ? View.VISIBLE : View.GONE);
            mShelfAdapter.setEditMode(isInEditMode);
        } else if (id == R.id.tv_select_all) {
            // The select-all label opens the delete confirmation directly instead of toggling
            // selection.
            showDeleteConfirmDialog();
        }
    }

    /**
     * 显示空书架
     */
    private void showEmptyShelf() {
        showEmptyDataView();

        baseBinding.tvManageShelf.setVisibility(View.INVISIBLE);
        baseBinding.tvShelfSearch.setVisibility(View.VISIBLE);

        initEmptyShelf();
    }

    /**
     * 初始化空书架
     */
    private void initEmptyShelf() {
        View emptyShelfView = stateLayoutManager.getEmptyDataView();

        // The empty view is cast to PullRefreshLayout once and reused, so that view's root must be
        // a PullRefreshLayout.
        if (emptyRefreshLayout == null) {
            emptyRefreshLayout = (PullRefreshLayout) emptyShelfView;
        }

        @SuppressLint("InflateParams")
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.common_fresh_header, null);
        // A new header is inflated and the refresh listener replaced each time the shelf becomes
        // empty.
        emptyRefreshLayout.setHeaderView(headerView);

        emptyRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh loads nothing; it only ends the refresh animation after 1000 ms.
                emptyRefreshLayout.postDelayed(() ->
                        emptyRefreshLayout.refreshComplete(), 1000);
            }

            @Override
            public void onLoading() { }
        });

        // mPopularBooksRv also acts as a first-time flag: the scroll listener, header padding and
        // recommendation list are set up once, and later calls only clear the old recommendations
        // before page 1 arrives again.
        if (mPopularBooksRv == null) {
            NestedScrollView nestedScrollView = emptyShelfView.findViewById(R.id.empty_shelf_scroll);

            final LinearLayout loadingLayout = emptyShelfView.findViewById(R.id.ll_loading);
            final TextView finishedView = emptyShelfView.findViewById(R.id.tv_load_finished);

            nestedScrollView.setNestedScrollingEnabled(true);
            nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // The bottom is reached when scrollY equals content height minus viewport height,
                // e.g. 2400 - 1800 = 600.
                if (scrollY == (view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight())) {
                    pageNo++;
                    if (pageNo <= pages) {
                        loadingLayout.setVisibility(View.VISIBLE);
                        finishedView.setVisibility(View.GONE);
                        mPresenter.requestRecommendBooks(0, pageNo, 10, 3);
                    } else {
                        loadingLayout.setVisibility(View.GONE);
                        finishedView.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Top padding equal to the status bar height keeps the header below the transparent
            // status bar set in initImmersionBar.
            emptyShelfView.findViewById(R.id.ll_empty_shelf_header).setPadding(0, SystemBarUtils.getStatusBarHeight(mActivity), 0, 0);

            initPopularBooksRv();
        } else {
            if (recommendAdapter != null) {
                recommendBooks.clear();
                recommendAdapter.notifyDataSetChanged();
            }
        }
        // 前往书库
        emptyShelfView.findViewById(R.id.tv_go_library).setOnClickListener(view -> pickBook());
    }

    /**
     * 初始化热门书籍
     */
    private void initPopularBooksRv() {
        mPopularBooksRv = stateLayoutManager.getRootLayout().findViewById(R.id.rv_hot_recommend);
        // Nested scrolling is off so the enclosing NestedScrollView does the scrolling and its
        // listener drives paging.
        mPopularBooksRv.setNestedScrollingEnabled(false);
        mPopularBooksRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mPopularBooksRv.addItemDecoration(new RecyclerViewSpacesItemDecoration(
                RecyclerViewSpacesItemDecoration.ORIENTATION.TOP, SizeUtils.dp2px(19), true));

        // The adapter is bound to recommendBooks, so onRequestRecommendBooks only needs to change
        // that list and notify.
        recommendAdapter = new BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_hot_recommend_book, recommendBooks) {
            @Override
            protected void convert(BaseViewHolder holder, Book data) {
                ImageView cover = holder.getView(R.id.hot_recommend_book_cover);
                Glide.with(mActivity)
                        .load(data.getBookLogoUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(5))))
                        .into(cover);

                holder.setText(R.id.hot_recommend_book_name, data.getBookName());
                // The score is formatted with the book_score string resource.
                holder.setText(R.id.hot_recommend_book_score, String.format(BookshelfFragment.this.getResources().getString(R.string.book_score), data.getBookScore()));
                holder.setText(R.id.hot_recommend_book_author, data.getBookAuthor());
                holder.setText(R.id.hot_recommend_book_desc, data.getBookSummary());
                holder.setText(R.id.hot_recommend_book_type, data.getCategoryStr());
            }
        };

        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row's book id is passed as bookId to the detail page.
            int bookId = ((Book) adapter.getData().get(position)).getId();
            ARouter.getInstance().build("/bookdetailpage/bookdetailpage").withInt("bookId", bookId).navigation();
        });

        mPopularBooksRv.setAdapter(recommendAdapter);
    }

    /**
     * Resets the delete count and sets the flag even before the adapter exists; only the adapter
     * call is skipped then.
     */
    private void updateShelfEditMode(boolean isSelectMode) {
        mDeleteCounts = 0;
        isInEditMode = isSelectMode;
        if(mShelfAdapter == null) return;
        mShelfAdapter.setEditMode(isInEditMode);
    }

    /**
     * 显示删除提示
     */
    private void showDeleteConfirmDialog() {
        CenterPopupView delView = new CenterPopupView(mActivity) {
            @Override
            protected int getImplLayoutId() {
                return R.layout.shelf_delete_confirm;
            }

            @Override
            protected void onCreate() {
                super.onCreate();

                findViewById(R.id.tv_cancel_del_books).setOnClickListener(view -> dismiss());
                findViewById(R.id.tv_confirm_del_books).setOnClickListener(view -> {
                    // The list is refilled from the current selection. The
                    // request is sent after the dialog finishes dismissing.
                    mBookIdsToDelete.clear();
                    mBookIdsToDelete.addAll(mShelfAdapter.getBookIds());

                    dismissWith(() -> mPresenter.requestDeleteBookshelf(mBookIdsToDelete));
                });
            }
        };

        new XPopup
                .Builder(mActivity)
                .asCustom(delView)
                .show();
    }


    /**
     * 添加书籍
     */
    private void pickBook() {
        reportPresenter.reportClickEvent("点击添加书籍", "", "");
        // Posts 0 on the addBookToShelf channel; this fragment does not navigate by itself.
        LiveEventBus.get("addBookToShelf", Integer.class).post(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListener.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getPageName() {
        return "书架页面";
    }

}
