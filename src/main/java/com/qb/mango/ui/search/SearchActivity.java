/*
 * Runs the book search screen, with three panels under the search box: popular searches plus local
 * history, live suggestions while typing, and paged search results. When results come back empty,
 * an empty-data view lists recommended books instead. Typing goes through XTextWatcher, which asks
 * the presenter for suggestions. The keyboard search key, a history tag or a suggestion without a
 * book id starts requestSearchBooks, and the presenter's onRequest… callbacks then switch the
 * visible panel. pageNo and pages are shared by result paging and recommended-book paging. History
 * is deduplicated, capped at 20 entries and saved through the presenter after each change.
 */
package com.qb.mango.ui.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.qb.mango.adapter.RecommendAdapter;
import com.qb.mango.adapter.RecyclerViewSpacesItemDecoration;
import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.BookDatas;
import com.qb.mango.bean.LocalSearchHistoryItemBean;
import com.qb.mango.bean.SearchResultBean;
import com.qb.mango.ui.search.adapter.HistoryRvAdapter;
import com.qb.mango.ui.search.adapter.PopularRvAdapter;
import com.qb.mango.ui.search.adapter.SearchResultRvAdapter;
import com.qb.mango.ui.search.adapter.SearchingRvAdapter;
import com.qb.mango.ui.search.databinding.ActivitySearchBinding;
import com.qb.mango.ui.search.databinding.ActivitySearchContainerBinding;
import com.qb.mango.utils.EdittextUtils;
import com.qb.mango.utils.LogTool;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.widget.PullLoadRecyclerView;
import com.qb.mango.widget.rv.MultiItemTypeAdapter;
import com.qb.mango.widget.rv.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, receiving its callbacks, and as the click listener of the cancel
 * button only.
 */
public class SearchActivity extends BaseReportActivity implements SearchContract.ISearchView, View.OnClickListener {

    public ActivitySearchContainerBinding binding;
    public ActivitySearchBinding activitySearchBinding;
    /**
     * Page size sent with every search-result and recommended-book request, and with the
     * popular-search request.
     */
    private final int PAGE_SIZE = 10;
    private SearchPresenter<SearchActivity> mPresenter;
    private PopularRvAdapter popularRvAdapter;
    private HistoryRvAdapter historyRvAdapter;
    private SearchingRvAdapter searchingRvAdapter;
    private SearchResultRvAdapter searchResultRvAdapter;


    /**
     * Term picked from a history tag or a suggestion; it is written back into the edit field
     * before searching.
     */
    private String searchContent;
    /**
     * Name of the first popular-search book, restored as the hint when the delete icon is tapped;
     * null until popular searches arrive.
     */
    private String searchHint;
    /**
     * Search icon kept on the left of the edit field in every state; its bounds are set once in
     * initView.
     */
    private Drawable leftDrawable;

    /**
     * Taken from the state layout's empty view on the first initPopularBooksRv call, so that view
     * must be a PullLoadRecyclerView.
     */
    PullLoadRecyclerView pullLoadRecyclerView;//显示空数据View的recycleView
    private XTextWatcher textWatcher;
    private RecommendAdapter recommendAdapter;
    /**
     * Position in this list is the panel index: 0 hint layout, 1 in-search layout, 2 result list,
     * matching the values of visibleLayoutIndex.
     */
    private List<View> mViewsUnderSearch = new ArrayList<>(3);
    /**
     * Shared page counter: new searches, load-more on results, and the recommended list all reset
     * or advance it.
     */
    private int pageNo = 1;
    /**
     * Stays 0 here; it is only passed to the popular-search request.
     */
    private int offset = 0;
    /**
     * Total pages from whichever callback set it last; onRequestSearchBooks always sets it,
     * onRequestPopularBooks only when data came back.
     */
    private int pages;

    private int visibleLayoutIndex = 0; // 0:热门搜索与搜索历史。 1：搜索触发。 2：搜索结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so it exists for any callback that runs during it;
        // requestData still re-creates it if it is null.
        mPresenter = new SearchPresenter<>(SearchActivity.this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After 600 ms the field is focused first, since showSoftInput only opens the keyboard for
        // a focused view; the null check skips this if the field is gone.
        new Handler().postDelayed(() -> {
            if (activitySearchBinding.edtSearch == null)
                return;
            activitySearchBinding.edtSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) activitySearchBinding.edtSearch.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(activitySearchBinding.edtSearch, 0);
        }, 600);
    }

    @Override
    protected int getEmptyDataLayoutId() {
        return R.layout.empty_data_layout;
    }

    @Override
    protected void initView() {
        // Reads binding, so getContentView must already have run; the search layout replaces the
        // container's children and the state layout is stacked under it.
        activitySearchBinding = ActivitySearchBinding.inflate(getLayoutInflater());

        container.removeAllViews();

        container.addView(activitySearchBinding.getRoot());
        container.addView(stateLayoutManager.getRootLayout());

        // setCompoundDrawables draws nothing without bounds, so the icon gets its minimum size
        // here.
        leftDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_search_grey_17dp);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        // Add order fixes the panel indexes that setVisibleLayout and onClick rely on.
        mViewsUnderSearch.add(binding.layoutSearchHint);
        mViewsUnderSearch.add(binding.layoutInSearch);
        mViewsUnderSearch.add(binding.rvSearchResult);
        activitySearchBinding.tvCancel.setOnClickListener(this);
        // All adapters are created here, so initView must run before requestData, which fills
        // historyRvAdapter.
        initSearchEdt();
        initPopularRv();
        initHistoryRv();
        initSearchingRv();
        initSearchResultRv();

    }

    @Override
    protected void requestData() {
        super.requestData();
        if (mPresenter == null) {
            mPresenter = new SearchPresenter<SearchActivity>(SearchActivity.this);
        }
        // The result arrives in onRequestPopularSearchBooks, which also sets searchHint.
        mPresenter.requestPopularSearchBooks(offset, 1, PAGE_SIZE, 3);

        // 获取存储的历史数据
        historyRvAdapter.resetData(mPresenter.getHistorySearchNames());
        // History is loaded synchronously from the presenter, so the check in setVisibleLayout(0)
        // just below already sees the stored count.
        historyRvAdapter.notifyDataSetChanged();
        setVisibleLayout(0);
    }

    /**
     * 设置默认可见布局
     */
    private void setVisibleLayout(int i) {
        // 历史记录数量为0，则不显示分隔线
        if (i == 0 && historyRvAdapter.getDataCount() > 0) {
            // History header and box are shown only on panel 0 with at least one stored term.
            binding.rvSearchHistoryBox.setVisibility(View.VISIBLE);
            binding.llHistory.setVisibility(View.VISIBLE);
        } else {
            // The else branch hides only the header and leaves rvSearchHistoryBox as it was.
            binding.llHistory.setVisibility(View.GONE);
        }
        // Recorded so the cancel button knows whether to close the screen; e.g. i = 2 shows only
        // rvSearchResult, and a value outside 0–2 hides all three.
        visibleLayoutIndex = i;
        int len = mViewsUnderSearch.size();
        for (int j = 0; j < len; j++) {
            mViewsUnderSearch.get(j).setVisibility(i == j ? View.VISIBLE : View.GONE);
        }
    }

    private void initSearchEdt() {
        EdittextUtils.setEditTextInhibitInputSpace(activitySearchBinding.edtSearch);
        //回车键 直接设置为显示输入框内容的搜索界面 ...
        activitySearchBinding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Without a KeyEvent nothing is done here, and false leaves the default editor
            // handling in place.
            if (event == null) {
                return false;
            }
            // Only key-down is handled, so one press starts one search rather than one for down
            // and one for up.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    // Empty text starts no search, but the keyboard is still hidden below.
                    if (!TextUtils.isEmpty(activitySearchBinding.edtSearch.getText())) {
                        // Paging and old results are reset before page 1 of the new term is
                        // requested.
                        pageNo = 1;
                        searchResultRvAdapter.clear();
                        mPresenter.requestSearchBooks(pageNo, PAGE_SIZE, activitySearchBinding.edtSearch.getText().toString());
                        //添加到搜索记录
                        addHistoryRecord(activitySearchBinding.edtSearch.getText().toString());
                    }
                    hideSoftKeyboard();
                    return false;
                }
            }
            return false;
        });
        activitySearchBinding.edtSearch.setOnTouchListener((v, event) -> {
            // Index 2 is the right-hand drawable, which is the delete icon set only while the
            // field has text.
            Drawable drawable = activitySearchBinding.edtSearch.getCompoundDrawables()[2];
            if (drawable == null)//没有设置删除图标，不处理
                return false;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                float eventX = event.getX();
                //以x方向缩小一个图标（删除图标）的距离作为判定条件
                float minDeleteX = activitySearchBinding.edtSearch.getWidth() - activitySearchBinding.edtSearch.getPaddingRight() - drawable.getIntrinsicWidth();
                if (eventX > minDeleteX) {
                    // The hint is put back because the watcher blanks it on every change;
                    // setText("") also makes the watcher return to panel 0 if it is attached.
                    activitySearchBinding.edtSearch.setHint(searchHint);
                    activitySearchBinding.edtSearch.setText("");
                    activitySearchBinding.edtSearch.setCompoundDrawables(leftDrawable, null, null, null);
                    searchingRvAdapter.clear(); //清理可能残留的数据
                    showContent();
                }
            }
            // Returning false lets the EditText still handle the touch, such as cursor placement.
            return false;
        });
        // A single watcher instance, so the later remove and add calls detach and re-attach the
        // same object.
        if (textWatcher == null) {
            textWatcher = new XTextWatcher(this);
        }
        activitySearchBinding.edtSearch.addTextChangedListener(textWatcher);
    }

    private void initPopularRv() {
//热门搜索
        popularRvAdapter = new PopularRvAdapter(this);
        popularRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListenerAdapter<Book>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, Book bookEntity) {
                // Opens the book detail route with the tapped book's id; the list itself is not
                // changed.
                ARouter.getInstance().build("/bookdetailpage/bookdetailpage")
                        .withInt("bookId", bookEntity.getId())
                        .navigation();
            }
        });
        binding.rvPopularSearch.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.rvPopularSearch.setAdapter(popularRvAdapter);
        binding.rvPopularSearch.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(15)));
    }

    private void initHistoryRv() {
        //历史搜索
        historyRvAdapter = new HistoryRvAdapter(this);
        historyRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListenerAdapter<LocalSearchHistoryItemBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, LocalSearchHistoryItemBean historyNameEntity) {
                // The watcher is detached so that setting the tag text does not request
                // suggestions and switch to panel 1; onRequestSearchBooks re-attaches it.
                activitySearchBinding.edtSearch.removeTextChangedListener(textWatcher);
                SearchActivity.this.searchContent = historyNameEntity.getHistoryName();
                activitySearchBinding.edtSearch.setText(searchContent);
                // The search runs first, then the term moves to the front of history.
                doSearchBooks(searchContent);
                addHistoryRecord(searchContent);
            }
        });

        // Row direction with wrapping lays the history tags out left to right over as many lines
        // as needed.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);

        binding.rvSearchHistory.setLayoutManager(flexboxLayoutManager);
        binding.rvSearchHistory.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(15)));
        binding.rvSearchHistory.setAdapter(historyRvAdapter);

        TextView clear = findViewById(R.id.search_history_del);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list is saved first, so the cleared history stays empty on the next
                // requestData.
                mPresenter.putHistorySearchName(new ArrayList<LocalSearchHistoryItemBean>());
                historyRvAdapter.clear();
                binding.rvSearchHistoryBox.setVisibility(View.VISIBLE);
                binding.llHistory.setVisibility(View.GONE);

            }
        });

        // Sets initial header visibility from the adapter's current count; requestData sets it
        // again through setVisibleLayout(0) after loading history.
        if (historyRvAdapter.getDataCount() == 0) {
            binding.rvSearchHistoryBox.setVisibility(View.VISIBLE);
            binding.llHistory.setVisibility(View.GONE);
        } else {
            binding.rvSearchHistoryBox.setVisibility(View.VISIBLE);
            binding.llHistory.setVisibility(View.VISIBLE);
        }

    }

    //搜索中..Rv
    private void initSearchingRv() {
        searchingRvAdapter = new SearchingRvAdapter(this);
        binding.rvInSearch.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.rvInSearch.setAdapter(searchingRvAdapter);
        searchingRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListenerAdapter<SearchResultBean>() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, SearchResultBean searchResultBean) {
                // The suggestion's value becomes the field text in both branches below.
                searchContent = searchResultBean.getContValue();
                // A non-zero bookOwn opens that book directly, with the watcher still attached;
                // otherwise the watcher is detached and a full search for the value starts at page
                // 1.
                if (searchResultBean.getBookOwn() != 0) {
                    activitySearchBinding.edtSearch.setText(searchContent);
                    ARouter.getInstance()
                            .build("/bookdetailpage/bookdetailpage")
                            .withInt("bookId", searchResultBean.getBookId())
                            .navigation();
                } else {
                    activitySearchBinding.edtSearch.clearFocus();
                    activitySearchBinding.edtSearch.removeTextChangedListener(textWatcher);
                    activitySearchBinding.edtSearch.setText(searchContent);
                    pageNo = 1;
                    searchResultRvAdapter.clear();
                    mPresenter.requestSearchBooks(pageNo, PAGE_SIZE, searchContent);
                }

                // Both branches hide the keyboard and record the term in history.
                hideSoftKeyboard();
                addHistoryRecord(searchContent);
            }


        });
        // Touching the suggestion list hides the keyboard; false keeps scrolling and item clicks
        // working.
        binding.rvInSearch.setOnTouchListener((v, event) -> {
            hideSoftKeyboard();
            return false;

        });
    }

    private void initSearchResultRv() {
//搜索结果Rv
        searchResultRvAdapter = new SearchResultRvAdapter(this);
        binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.rvSearchResult.setAdapter(searchResultRvAdapter);
        // Pull-down refresh is off; only load-more at the bottom pages through results.
        binding.smartlayout.setEnableRefresh(false);
        binding.smartlayout.setEnableLoadMore(true);
        binding.smartlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // E.g. pages = 3: at pageNo 2 page 3 is requested; at pageNo 3 the spinner stops
                // with no request.
                if (pageNo < pages) {
                    pageNo++;
                    // The term is read from the field at this moment, not from searchContent.
                    mPresenter.requestSearchBooks(pageNo, PAGE_SIZE, activitySearchBinding.edtSearch.getText().toString());
                } else {
                    binding.smartlayout.finishLoadMore();
                }
            }

        });

        searchResultRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListenerAdapter<Book>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, Book bookEntity) {
                ARouter.getInstance()
                        .build("/bookdetailpage/bookdetailpage")
                        .withInt("bookId", bookEntity.getId())
                        .navigation();

            }

        });
    }

    @Override
    public void onRequestPopularSearchBooks(List<Book> bookList) {//请求热门搜索书本回调
        if (bookList != null && bookList.size() > 0) {
            // A null or empty list leaves the previous list and hint in place.
            searchHint = bookList.get(0).getBookName();
            popularRvAdapter.resetData(bookList);
            popularRvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSearchContent(List<SearchResultBean> searchResultBeans) {
        // Any suggestion response switches to panel 1, even an empty one, which then shows
        // tvEmptySearchData instead of the list.
        setVisibleLayout(1);
        if (searchResultBeans != null && searchResultBeans.size() > 0) {
            binding.rvInSearch.setVisibility(View.VISIBLE);
            binding.tvEmptySearchData.setVisibility(View.GONE);
            searchingRvAdapter.resetData(searchResultBeans);
            // Hides an empty-data view that an earlier search may have left showing.
            showContent();
            searchingRvAdapter.notifyDataSetChanged();
        } else {
            binding.tvEmptySearchData.setVisibility(View.VISIBLE);
            binding.rvInSearch.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRequestSearchBooks(BookDatas<List<Book>> bookList, String wordKey) {//搜索书/结果回调
        setVisibleLayout(2);
        // pages is taken before the status check, so it is set even when the search failed or
        // found nothing.
        pages = bookList.getPages();
        // Stops the load-more spinner whether this was page 1 or a later page.
        binding.smartlayout.finishLoadMore();

        // Results are shown only for status 1 with a non-empty list; anything else shows the
        // recommended-books view.
        if (bookList.getStatus() == 1 && bookList.getData() != null && bookList.getData().size() > 0) {
            searchResultRvAdapter.setKeyWord(wordKey);
            searchResultRvAdapter.setData(bookList.getData());
            searchResultRvAdapter.notifyDataSetChanged();
        } else {
            showEmptyDataView();
        }
        // After 500 ms the watcher is removed and added again so it is attached exactly once.
        new Handler().postDelayed(() -> {
            if (activitySearchBinding.edtSearch == null)
                return;
            activitySearchBinding.edtSearch.removeTextChangedListener(textWatcher);
            activitySearchBinding.edtSearch.addTextChangedListener(textWatcher);
            // Field edits made while the watcher was detached did not update the icons, so they
            // are set here from the current text.
            if (TextUtils.isEmpty(activitySearchBinding.edtSearch.getText().toString())) {
                activitySearchBinding.edtSearch.setCompoundDrawables(leftDrawable, null, null, null);
                setVisibleLayout(0);
            } else {
                // The delete icon needs bounds for setCompoundDrawables to draw it, as with
                // leftDrawable.
                Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_delete_18dp);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                activitySearchBinding.edtSearch.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
            }
        }, 500);
    }

    @Override
    public void showEmptyDataView() {
        // After the base view shows the empty view, the recommended list is prepared and its page
        // 1 requested.
        super.showEmptyDataView();
        initPopularBooksRv();
        if (mPresenter != null) {
            // Resets the shared counter, so load-more now pages through recommended books from
            // page 1.
            pageNo = 1;
            if (recommendAdapter != null) {
                recommendAdapter.getData().clear();
                recommendAdapter.notifyDataSetChanged();

            }
            mPresenter.requestPopularBooks(pageNo, PAGE_SIZE);
        }
    }

    @Override
    protected View getContentView() {
        // Creates the container binding that initView and every panel switch read.
        binding = ActivitySearchContainerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void initPopularBooksRv() {
        View emptyDataView = stateLayoutManager.getEmptyDataView();
        // Listeners, adapter and decoration are attached only on the first call, so repeated empty
        // results do not add a second decoration; later calls just clear old data.
        if (pullLoadRecyclerView == null) {
            pullLoadRecyclerView = (PullLoadRecyclerView) emptyDataView;

            // Refresh and load-more both reuse pageNo and pages with the recommended-book request.
            pullLoadRecyclerView.setOnPullLoadListener(new PullLoadRecyclerView.OnPullLoadListener() {

                @Override
                public void onRefresh() {
                    // Clears the list and reloads page 1; results are appended in
                    // onRequestPopularBooks.
                    recommendAdapter.getData().clear();
                    recommendAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    mPresenter.requestPopularBooks(pageNo, PAGE_SIZE);
                }

                @Override
                public void onLoadMore() {
                    // Same bound as result paging, e.g. pages = 4 at pageNo 4 ends loading with
                    // loadCompleted(false).
                    if (pageNo < pages) {
                        pageNo++;
                        mPresenter.requestPopularBooks(pageNo, PAGE_SIZE);
                    } else {
                        pullLoadRecyclerView.loadCompleted(false);
                    }

                }
            });
            //适配器
            if (recommendAdapter == null) {
                // Built once; the header inflated with no parent stays at the top of the
                // recommended list.
                recommendAdapter = new RecommendAdapter(this);
                View headView = LayoutInflater.from(this).inflate(R.layout.empty_search_header, null);
                recommendAdapter.setHeaderView(headView);
                recommendAdapter.setOnItemClickListener((adapter, view, position) -> {

                    Book recommedBook = recommendAdapter.getData().get(position);
                    if (recommedBook != null) {
                        ARouter.getInstance()
                                .build("/bookdetailpage/bookdetailpage")
                                .withInt("bookId", recommedBook.getId())
                                .navigation();
                    }
                });
            }
            pullLoadRecyclerView.setAdapter(recommendAdapter);
            pullLoadRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            pullLoadRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(RecyclerViewSpacesItemDecoration.ORIENTATION.TOP, SizeUtils.dp2px(19), true));
        } else {
            // Clears data left from an earlier empty result before showEmptyDataView requests page
            // 1 again.
            if (recommendAdapter != null) {
                recommendAdapter.getData().clear();
                recommendAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onRequestPopularBooks(BookDatas<List<Book>> bookList, int pages) {
        // Only a non-empty page updates pages and is appended; an empty page leaves both
        // unchanged.
        if (bookList.getData() != null && bookList.getData().size() > 0) {
            this.pages = pages;
            recommendAdapter.addData(bookList.getData());
            recommendAdapter.notifyDataSetChanged();
        }
        // Loading is always marked complete, with or without data, so the pull spinner stops.
        if (pullLoadRecyclerView != null)
            pullLoadRecyclerView.loadCompleted();
    }

    private void doSearchBooks(String searchContent) {
        // Empty terms are ignored, and paging restarts at 1 for each new term.
        if (!TextUtils.isEmpty(searchContent)) {
            pageNo = 1;
            if (null != searchResultRvAdapter) {
                searchResultRvAdapter.clear();
            }
            mPresenter.requestSearchBooks(pageNo, PAGE_SIZE, searchContent);
        }
    }

    @Override
    public void onClick(View view) {
        // On panel 0 cancel closes the screen; on panel 1 or 2 it clears the field and returns to
        // panel 0 with the state layout back to content.
        if (R.id.tv_cancel == view.getId()) {
            hideSoftKeyboard();
            if (0 == visibleLayoutIndex) {
                finish();
            } else {
                activitySearchBinding.edtSearch.setText("");
                setVisibleLayout(0);
                showContent();
            }
        }
    }

    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide call is made only while the input method is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(activitySearchBinding.edtSearch.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen, even on panel 1 or 2, unlike the cancel button.
        finish();
    }

    /**
     * 保存历史记录
     */
    private void addHistoryRecord(String searchContent) {
        // Moves the term to the front of history. E.g. [a, b, c] with b gives [b, a, c]; with d it
        // gives [d, a, b, c].
        LocalSearchHistoryItemBean historyNameEntity = new LocalSearchHistoryItemBean();
        historyNameEntity.setHistoryName(searchContent);

        // Finds an existing entry equal to the new one, so a repeated term is moved rather than
        // stored twice.
        int i = historyRvAdapter.indexOf(historyNameEntity);
        if (i == -1) {
            historyRvAdapter.getDatas().add(0, historyNameEntity);
        } else {
            historyRvAdapter.getDatas().remove(i);
            historyRvAdapter.getDatas().add(0, historyNameEntity);
        }
        // With more than 20 entries only the 20 newest remain; e.g. a 21st new term drops the last
        // entry.
        if (historyRvAdapter.getDatas().size() > 20) {
            historyRvAdapter.replaceData(historyRvAdapter.getDatas().subList(0, 20));

        }
        historyRvAdapter.notifyDataSetChanged();
        // The whole list is saved after every addition, so stored history matches the adapter.
        mPresenter.putHistorySearchName(historyRvAdapter.getDatas());
    }


    @Override
    public String getPageName() {
        return getString(R.string.search_page);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Reacts to every edit while attached; other code detaches it to set text without starting a
     * suggestion request.
     */
    private class XTextWatcher implements TextWatcher {
        private SearchActivity hostReference;

        public XTextWatcher(SearchActivity hostActivity) {
            // Keeps the activity so the handler can reach its binding, drawables and presenter.
            hostReference = hostActivity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            LogTool.v("editable string;" + editable);
            // Any edit blanks the hint; the delete icon's tap handler restores it.
            hostReference.activitySearchBinding.edtSearch.setHint("");
            // Empty text shows only the search icon and returns to panel 0; otherwise the delete
            // icon is added and suggestions are requested.
            if (TextUtils.isEmpty(editable.toString())) {
                hostReference.activitySearchBinding.edtSearch.setCompoundDrawables(hostReference.leftDrawable, null, null, null);
                setVisibleLayout(0);
            } else {
                Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_delete_18dp);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                hostReference.activitySearchBinding.edtSearch.setCompoundDrawables(hostReference.leftDrawable, null, rightDrawable, null);
                // The text is trimmed before the request, e.g. " ab " asks for suggestions for
                // "ab".
                hostReference.mPresenter.requestSearchContent(editable.toString().trim());
            }

        }
    }
}
