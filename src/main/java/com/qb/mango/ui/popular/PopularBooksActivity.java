/*
 * Shows a paged, pull-to-refresh list of chosen books whose category is chosen by a type taken
 * from the launch intent. Types 3, 4 and 5 set the toolbar title. The activity owns the page
 * counters and the adapter, and asks PopularBooksPresenter for pages of 10. The presenter answers
 * through onRequestPopularBooks, which stores the total page count and fills the adapter. Each
 * book click routes to the book detail page with the book's id.
 */
package com.qb.mango.ui.popular;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.R;
import com.qb.mango.adapter.CommonBookAdapter;
import com.qb.mango.adapter.RecyclerViewSpacesItemDecoration;
import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.BookDatas;
import com.qb.mango.databinding.ActivityPopularbooksBinding;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.widget.PullLoadRecyclerView;
import com.qb.mango.widget.rv.MultiItemTypeAdapter;

import java.util.List;

public class PopularBooksActivity extends BaseReportActivity implements PopularBooksContract.IPopularBooksView {
    private String title;
    private PopularBooksPresenter<PopularBooksActivity> mPresenter;
    /**
     * Total page count from the last non-empty response. It starts at 0, so load-more requests
     * nothing until a page has arrived.
     */
    private int pages;
    private int pageNo = 1;
    private CommonBookAdapter adapter;
    ActivityPopularbooksBinding binding;
    int type;
    public static final String TYPE = "type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An int extra wins unless a string extra under the same key is present. When neither
        // extra is present, type defaults to 3.
        type = getIntent().getIntExtra(TYPE, 3);
        // The type may also arrive as a string extra
        final String typeStr = getIntent().getStringExtra(TYPE);
        // A non-empty string extra overrides the int extra. For example, "4" gives type 4, while
        // "abc" throws NumberFormatException, which is swallowed and leaves the int value or
        // default 3 in place.
        if (!TextUtils.isEmpty(typeStr)) {
            try {
                type = Integer.valueOf(typeStr);
            } catch (Exception e) {

            }
        }
        // type is set before super.onCreate runs, so it already holds the intent value when the
        // superclass starts.
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getPageName() {
        return title;
    }

    @Override
    protected View getContentView() {
        binding = ActivityPopularbooksBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Only 3, 4 and 5 assign a title. Any other type leaves title null for both the toolbar
        // text and getPageName.
        if (3 == type) {
            title = getString(R.string.weekly_popular);
        } else if (4 == type) {
            title = getString(R.string.girl_chosen);
        } else if (5 == type) {
            title = getString(R.string.boy_chosen);
        }
        mTitleTv.setText(title);
    }

    @Override
    protected void initView() {
        initRv();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The presenter is created lazily here, and the pull-load callbacks use mPresenter without
        // a null check. They therefore depend on this method having run once.
        if (mPresenter == null) {
            mPresenter = new PopularBooksPresenter<>(this);
        }
        pageNo = 1;
        // adapter is created in initRv, so initView must have run before this call or clear()
        // throws.
        adapter.clear();
        // Every fresh load asks for offset 0 and page 1 at 10 items, using the current type.
        mPresenter.requestPopularBooks(0, pageNo, 10, type);
    }

    private void initRv() {

        adapter = new CommonBookAdapter(this, true);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListenerAdapter<Book>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, Book book) {
                ARouter.getInstance().build("/bookdetailpage/bookdetailpage").withInt("bookId", book.getId()).navigation();
            }
        });
        binding.rvPopularBooks.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvPopularBooks.addItemDecoration(new RecyclerViewSpacesItemDecoration(RecyclerViewSpacesItemDecoration.ORIENTATION.TOP, SizeUtils.dp2px(16.0F)));
        binding.rvPopularBooks.setOnPullLoadListener(new PullLoadRecyclerView.OnPullLoadListener() {
            @Override
            public void onRefresh() {
                adapter.clear();
                pageNo = 1;
                mPresenter.requestPopularBooks(0, pageNo, 10, type);
            }

            @Override
            public void onLoadMore() {
                // pageNo is 1-based and pages is the reported total. With pageNo 2 and pages 3
                // this requests page 3; at page 3 of 3 it only tells the list there is no more to
                // load.
                if (pageNo < pages) {
                    pageNo++;
                    mPresenter.requestPopularBooks(0, pageNo, 10, type);
                } else {
                    binding.rvPopularBooks.loadCompleted(false);
                }
            }
        });
        binding.rvPopularBooks.setAdapter(adapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadData();
    }

    @Override
    public void onRequestPopularBooks(BookDatas<List<Book>> datas, final int pages) {
        // pages is updated only for a non-empty page. An empty or null list shows the empty view
        // and keeps the previous total.
        if (datas.getData() != null && datas.getData().size() > 0) {
            this.pages = pages;
            adapter.setData(datas.getData());
            adapter.notifyDataSetChanged();
        } else {
            showEmptyDataView();
        }
        // loadCompleted is called on both branches, so the list's pending pull or load state ends
        // even when the page was empty.
        binding.rvPopularBooks.loadCompleted();
    }
}
