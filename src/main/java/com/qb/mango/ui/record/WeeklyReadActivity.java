/*
 * Shows the user's weekly reading records as a paged pull-to-load list. When there are none, it
 * swaps to a paged list of popular books shown in the base class's empty-data view. Network work
 * goes through WeeklyReadPresenter, which calls back into the onRequest methods; those callbacks
 * update the adapters, the page counters and the visibility of the clear-records menu item. pageNo
 * and mPages are shared by both lists, so they describe whichever list is currently active.
 * Clearing records, adding a book to the shelf and tapping items lead either to presenter requests
 * or to router navigation.
 */
package com.qb.mango.ui.record;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qb.mango.adapter.RecommendAdapter;
import com.qb.mango.adapter.RecyclerViewSpacesItemDecoration;
import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.BookDatas;
import com.qb.mango.bean.WeeklyReadBook;
import com.qb.mango.bean.WeeklyReadInfo;
import com.qb.mango.constant.BusEvent;
import com.qb.mango.ui.record.adapter.WeeklyReadRecordAdapter;
import com.qb.mango.ui.record.databinding.ActivityRecentlyReadBinding;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.utils.ToastUtils;
import com.qb.mango.widget.PullLoadRecyclerView;
import com.qb.mango.widget.dialog.AppDialog;
import com.qb.mango.widget.rv.MultiItemTypeAdapter;
import com.qb.mango.widget.rv.SpaceItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WeeklyReadActivity extends BaseReportActivity implements WeeklyReadContract.IWeeklyReadView {

    private WeeklyReadPresenter<WeeklyReadActivity> mPresenter;
    PullLoadRecyclerView pullLoadRecyclerView;
    ActivityRecentlyReadBinding binding;
    private static final int PAGE_SIZE = 10;
    /**
     * 1-based page last requested for the active list, reset to 1 whenever either list reloads
     * from the start.
     */
    private int pageNo=1;
    /**
     * Total page count from the latest response, compared with pageNo to decide whether load-more
     * may fetch.
     */
    private int mPages;
    private RecommendAdapter recommendAdapter;
    private WeeklyReadRecordAdapter mAdapter;
    private AppDialog mClearRecordDialog;
    /**
     * Read by onCreateOptionsMenu; a change only takes effect after invalidateOptionsMenu rebuilds
     * the menu.
     */
    private boolean showMenuIcon = true;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // Created before super.onCreate so it is already set for anything the base onCreate runs;
        // requestData recreates it if it has been cleared.
        mPresenter = new WeeklyReadPresenter<>(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView(){
        binding = ActivityRecentlyReadBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getEmptyDataLayoutId() {
        return R.layout.empty_data_layout;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mTitleTv.setText(getString(R.string.read_record));
    }

    @Override
    protected void initView(){
        initRecentReadRv();
    }

    @Override
    protected void requestData() {
        super.requestData();
        if(mPresenter==null){
            mPresenter = new WeeklyReadPresenter<>(this);
        }
        // Existing rows are cleared before page 1 is fetched, so a reload never shows stale
        // records beside new ones.
        if (mAdapter != null) {
            mAdapter.getDatas().clear();
            mAdapter.notifyDataSetChanged();
        }
        pageNo = 1;
        mPresenter.requestWeeklyReadBooks(1,PAGE_SIZE);
    }

    @Override
    public void showEmptyDataView() {
        // After the base class shows the empty view, the recommendation list is set up or reset
        // and page 1 of popular books is requested. pageNo is reset because the weekly list's page
        // no longer applies.
        super.showEmptyDataView();
        //通过recyclerview加载按热度推荐
        initPopularBooksRv();
        if (mPresenter != null) {
            pageNo = 1;
            mPresenter.requestPopularBooks(pageNo, PAGE_SIZE);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The footer is reset and a full reload is scheduled one second later on this thread's
        // looper, so the list refreshes each time the activity comes back to the foreground.
        binding.rvWeeklyRead.restFootView();
        new Handler().postDelayed(this::loadData, 1000);
    }

    //加载推荐
    private void initPopularBooksRv() {
        if (pullLoadRecyclerView == null) {
            // The empty-data view is assumed to be a PullLoadRecyclerView. The listener, adapter,
            // header and item decoration are set up only on this first pass, so repeated calls
            // never stack decorations.
            pullLoadRecyclerView = (PullLoadRecyclerView) stateLayoutManager.getEmptyDataView();
            pullLoadRecyclerView.setOnPullLoadListener(new PullLoadRecyclerView.OnPullLoadListener() {
                @Override
                public void onRefresh() {
                    pageNo = 1;
                    mPresenter.requestPopularBooks(pageNo, PAGE_SIZE);
                }
                @Override
                public void onLoadMore() {
                    // The check runs before incrementing: with mPages 3 and pageNo 3, nothing is
                    // requested and loading ends with no more pages.
                    if (pageNo < mPages) {
                        pageNo++;
                        mPresenter.requestPopularBooks(pageNo, PAGE_SIZE);
                    } else {
                        pullLoadRecyclerView.loadCompleted(false);
                    }
                }
            });
            if (recommendAdapter == null) {
                recommendAdapter = new RecommendAdapter(this);
                recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Book book = recommendAdapter.getData().get(position);
                    if (book != null) {
                        ARouter.getInstance().build("/bookdetailpage/bookdetailpage")
                                .withInt("bookId", book.getId())
                                .navigation();
                    }
                });
                // The header's library button posts 0 on the LiveEventBus channel keyed "18" and
                // then closes this screen.
                View headerView = LayoutInflater.from(this).inflate(R.layout.empty_read_record_header, null);
                headerView.findViewById(R.id.book_read_record_to_library)
                        .setOnClickListener(
                                v->{
                                    LiveEventBus.get(String.valueOf(18),Integer.class).post(0);
                                            finish();
                                }
                        );
                recommendAdapter.setHeaderView(headerView);
            }
            pullLoadRecyclerView.setAdapter(recommendAdapter);
            pullLoadRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            pullLoadRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(
                    RecyclerViewSpacesItemDecoration.ORIENTATION.TOP, SizeUtils.dp2px(19.0F), true
            ));
        } else {
            // On later calls the list is emptied and the footer reset, so the fresh page-1 request
            // fills it again.
            if (recommendAdapter != null) {
                recommendAdapter.getData().clear();
                recommendAdapter.notifyDataSetChanged();
                pullLoadRecyclerView.loadCompleted(true);
            }
        }
    }

    //加载图书列表
    private void initRecentReadRv() {
        mAdapter = new WeeklyReadRecordAdapter(this);
        mAdapter.setOnAddShelfClickedListener((book, bookPosition) -> {
            if(mPresenter==null){
                return;
            }
            // A joinBookshelf of 0 means the book is not yet on the shelf, so the button adds it;
            // any other value opens the reader instead.
            if (book.getJoinBookshelf() == 0) {
                mPresenter.requestAddBookInShelf(book.getId(), bookPosition);
            } else {
                ARouter.getInstance().build("/bookreader/bookreader")
                        .withInt("bookId", book.getId())
                        .navigation();
            }
        });
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListenerAdapter<WeeklyReadBook>(){
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, WeeklyReadBook item) {
                WeeklyReadBook weeklyReadBook = item;
                // Status "1" only shows a toast, "0" opens the reader, and any other status does
                // nothing.
                if("1".equals(weeklyReadBook.getBookStatus())){
                    ToastUtils.makeToast(R.string.book_obtained_hint).show();
                }else if("0".equals(weeklyReadBook.getBookStatus())){
                    ARouter.getInstance().build("/bookreader/bookreader")
                            .withInt("bookId",weeklyReadBook.getId())
                            .navigation();
                }
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvWeeklyRead.setLayoutManager(mLayoutManager);
        binding.rvWeeklyRead.setAdapter(mAdapter);
        binding.rvWeeklyRead.setOnPullLoadListener(new PullLoadRecyclerView.OnPullLoadListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Unlike the recommendation list, pageNo is incremented before the check. With
                // mPages 3 and pageNo 3 it becomes 4, no request is sent and loading ends.
                pageNo++;
                if (pageNo <= mPages) {
                    mPresenter.requestWeeklyReadBooks(pageNo,PAGE_SIZE);
                } else {
                   binding.rvWeeklyRead.loadCompleted(false);
                }
            }
        });
        binding.rvWeeklyRead.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(15.0F)));
    }

    @Override
    public void onRequestDeleteReadRecordItem(boolean isRemoveSuccess) {
        // A failed delete leaves the list, menu and view unchanged apart from the toast.
        if (!isRemoveSuccess) {
            ToastUtils.makeToast("阅读记录清空失败").show();
            return;
        }
        // On success, empties the list, hides the clear action and falls back to the recommendation view.
        mAdapter.clear();
        ToastUtils.makeToast("阅读记录已清空").show();
        showMenuIcon = false;
        invalidateOptionsMenu();
        showEmptyDataView();
    }

    @Override
    public void onRequestAddBookInShelf(boolean isSuccess, int bookPosition) {
        if (isSuccess) {
            ToastUtils.makeToast("成功加入书架").show();
            // bookPosition is the adapter position captured when the button was tapped. The item
            // is marked as shelved locally so its next tap opens the reader, and BusEvent(1) is
            // posted on the default EventBus.
            WeeklyReadBook weeklyReadBook = mAdapter.getDatas().get(bookPosition);
            if (weeklyReadBook != null) {
                weeklyReadBook.setJoinBookshelf(1);
            }
            mAdapter.notifyItemChanged(bookPosition);
            EventBus.getDefault().post(new BusEvent(1));
        } else {
            ToastUtils.makeToast("加入书库失败").show();
        }
    }

    @Override
    public void onRequestPopularBooks(BookDatas<List<Book>> bookDatas, int pages) {
        // Page 1 replaces the recommendations and later pages append. Null or empty data keeps the
        // list but still ends the loading state. bookDatas itself must be non-null. While the
        // recommendations show, mPages is their page count.
        mPages = pages;
        if(bookDatas.getData() != null && bookDatas.getData().size() > 0) {
            if (pageNo == 1) {
                recommendAdapter.getData().clear();
                recommendAdapter.notifyDataSetChanged();
            }
            recommendAdapter.addData(bookDatas.getData());
            recommendAdapter.notifyDataSetChanged();
        }

        if (pullLoadRecyclerView != null) {
            // pullLoadRecyclerView is only set once initPopularBooksRv has run, so the null check
            // covers responses that arrive before that.
            pullLoadRecyclerView.loadCompleted();
        }
    }

    @Override
    public void onRequestWeeklyReadBooks(WeeklyReadInfo readInfo) {
        if (readInfo != null) {
            // mPages is taken even from an empty response, so any later load-more compares against
            // the newest page count.
            mPages = readInfo.getPages();
        }
        int count = pageNo;
        if (readInfo != null && readInfo.getData() != null && readInfo.getData().size() > 0) {
            showMenuIcon = true;
            invalidateOptionsMenu();
            mPages = readInfo.getPages();
            mAdapter.setData(readInfo.getData());
            mAdapter.notifyDataSetChanged();
            // count < mPages tells the footer whether more pages remain: pageNo 1 with 3 pages
            // passes true, and pageNo 3 with 3 pages passes false.
            binding.rvWeeklyRead.loadCompleted(count < mPages);
        } else {
            // Any response without items, on any page, hides the clear action and switches to the
            // recommendation view.
            showMenuIcon = false;
            invalidateOptionsMenu();
            showEmptyDataView();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clear_readrecord, menu);
        MenuItem item = menu.findItem(R.id.action_clear_read_record);
        item.setVisible(showMenuIcon);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clear_read_record) {
            // The dialog opens only when there are records to clear; otherwise the tap falls
            // through to the base handling.
            if (mAdapter == null || mAdapter.getDatas().size() <= 0) {
                return super.onOptionsItemSelected(item);
            }
            showDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDialog() {
        // The dialog is built once and reused. Confirming sends the adapter's current record list
        // to the presenter for deletion.
        if (mClearRecordDialog == null) {
            mClearRecordDialog = new AppDialog.Builder(this,R.style.DialygBackgroundDimEnabled)
                    .setContentView(R.layout.dialog_clear_read_record)
                    .addDefaultAnim()
                    .create();
            mClearRecordDialog.findViewById(R.id.dialog_clear_record_cancel).setOnClickListener(v -> mClearRecordDialog.dismiss());
            mClearRecordDialog.findViewById(R.id.dialog_clear_record_confirm).setOnClickListener(v -> {
                mClearRecordDialog.dismiss();
                mPresenter.requestDeleteReadRecordItem(mAdapter.getDatas());
            });
        }
        mClearRecordDialog.show();
    }

    @Override
    protected void onDestroy() {
        // An open dialog is dismissed, and the presenter is detached and dropped, so neither
        // outlives the activity's references.
        super.onDestroy();
        if(mClearRecordDialog != null){
            if(mClearRecordDialog.isShowing()){
                mClearRecordDialog.dismiss();
            }
            mClearRecordDialog = null;
        }
        if(mPresenter != null){
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.recently_read_page);
    }
}
