/*
 * Shows a paged vertical list of books from the url and title intent extras, and opens a book's
 * detail page on tap. initView forces pageSize to 10, asks the presenter for the first page, and
 * wires pull-to-refresh and load-more. Both move through pages by rewriting the pageNo value
 * inside url. onRequestBooks appends each delivered page to the adapter, keeps the total page
 * count in mPages for load-more, and rolls pageNo back on a null list. The activity finishes at
 * once when no url is given.
 */
package com.qb.mango.ui.display;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qb.mango.R;
import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.bean.Book;
import com.qb.mango.databinding.ActivityModuleBookDisplayBinding;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.widget.PullLoadRecyclerView;
import com.qb.mango.widget.rv.SpaceItemDecoration;

import java.util.List;

public class ModuleBookDisplayActivity extends BaseReportActivity implements IModuleBookDisplayContract.IModuleBookDisplayViewer {
    private ActivityModuleBookDisplayBinding binding;

    private IModuleBookDisplayContract.IModuleBookDisplayPresenter<ModuleBookDisplayActivity> presenter;
    private DisplayAdapter mAdapter;

    private int pageNo = 1;
    private int mPages = 1;
    private final int PAGE_SIZE = 10;
    private String url;

    @Override
    protected View getContentView() {
        binding = ActivityModuleBookDisplayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public String getPageName() {
        // The title extra with -更多 appended, e.g. 书城 gives 书城-更多.
        return getIntent().getStringExtra("title") + "-更多";
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvBookDisplay.setLayoutManager(layoutManager);
        mAdapter = new DisplayAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/bookdetailpage/bookdetailpage")
                        .withInt("bookId", mAdapter.getItem(position).getId())
                        .navigation();
            }
        });
        binding.rvBookDisplay.setAdapter(mAdapter);

        binding.rvBookDisplay.setLoadMoreEnable(true);
        binding.rvBookDisplay.setOnPullLoadListener(new PullLoadRecyclerView.OnPullLoadListener() {
            @Override
            public void onRefresh() {
                // Already on page 1: the refresh only ends, without reloading the list.
                if (pageNo == 1) {
                    binding.rvBookDisplay.loadCompleted(true);
                    return;
                }

                // Paging relies on url containing pageNo= with the current page, e.g. pageNo=3
                // becomes pageNo=1 here; without it the url stays unchanged.
                int oldPageNo = pageNo;
                pageNo = 1;
                url = url.replace("pageNo=" + oldPageNo, "pageNo=" + pageNo);

                // Old items are cleared before the request because onRequestBooks only appends.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                presenter.requestBooks(url);
            }

            @Override
            public void onLoadMore() {
                int oldPageNo = pageNo;
                // mPages comes from the last successful response; e.g. with pageNo 3 and mPages 3,
                // no request is made and the load ends with false.
                if (pageNo + 1 <= mPages) {
                    pageNo++;
                    url = url.replace("pageNo=" + oldPageNo, "pageNo=" + pageNo);
                    presenter.requestBooks(url);
                } else {
                    binding.rvBookDisplay.loadCompleted(false);
                }
            }
        });
        binding.rvBookDisplay.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(5)));

        presenter = new ModuleBookDisplayPresenter<>(this);
        // pageSize is forced to 10. It is appended with & when absent, which assumes url already
        // has a query part; otherwise the first pageSize=<digits> is rewritten, e.g. pageSize=20
        // becomes pageSize=10.
        if (!url.contains("&pageSize=")) {
            url = url + "&pageSize=" + PAGE_SIZE;
        } else {
            url = url.replaceFirst("pageSize=[0-9]+", "pageSize=" + PAGE_SIZE);
        }
        presenter.requestBooks(url);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mTitleTv.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void onRequestBooks(List<Book> bookList, int pages) {
        // A null list, sent when the request fails, leaves the items and mPages unchanged. A failed
        // load-more (pageNo above 1; a refresh restarts at 1) goes back to the page shown, so the
        // next pull asks for the failed page again.
        if (bookList != null && mAdapter != null) {
            this.mPages = pages;
            // New items go after the existing ones; e.g. 10 shown plus 10 new notifies an
            // insertion of 10 items at position 10.
            int oldSize = mAdapter.getItemCount();
            mAdapter.getData().addAll(bookList);
            mAdapter.notifyItemRangeInserted(oldSize, bookList.size());
            binding.rvBookDisplay.loadCompleted(true);
        } else if (mAdapter != null) {
            if (pageNo > 1) {
                url = url.replace("pageNo=" + pageNo, "pageNo=" + (pageNo - 1));
                pageNo--;
            }
            binding.rvBookDisplay.loadCompleted(true);
        }
    }

    private static class DisplayAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {
        public DisplayAdapter() {
            super(R.layout.item_book_display);
        }

        @Override
        protected void convert(BaseViewHolder helper, Book item) {
            ImageView preview = helper.getView(R.id.book_cover);
            Glide.with(getContext())
                    .load(item.getBookLogoUrl())
                    .error(R.mipmap.boy_cover6).into(preview);
            helper.setText(R.id.book_name, item.getBookName());
            // The author is clipped to six characters; bookFinish 0 shows 完结, and any other value
            // shows 连载中.
            helper.setText(R.id.book_name_status, String.format("%s|%s", clip(item.getBookAuthor()), item.getBookFinish() == 0 ? "完结" : "连载中"));
            helper.setText(R.id.book_score, String.format("%s分", item.getBookScore()));
            helper.setText(R.id.book_brief, item.getBookSummary());
            // The count is cast to int, so e.g. 12.7 prints as 12万字.
            helper.setText(R.id.book_length, String.format("%s万字", (int) item.getBookNum()));
        }
    }

    /**
     * 6个字以上裁剪为6个字
     */
    private static String clip(String s) {
        // E.g. an eight-character name keeps its first six; a length of 6 or less is returned
        // unchanged.
        if (s.length() <= 6) {
            return s;
        }
        return s.substring(0, 6);
    }
}
