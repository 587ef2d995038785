/*
 * Shows a ranking page with a vertical tab list of ranking names and a list of books for the
 * selected ranking. requestData asks the presenter for the rankings. onRequestRankingInfo then
 * fills the tabs, puts the first ranking's name in the toolbar and asks for that ranking's books.
 * Selecting a tab asks for the books of its ranking and reports the click. Book results arrive in
 * onRequestRankingBooks, which replaces the adapter's data, and tapping a book routes to the book
 * detail page with its id.
 */
package com.qb.mango.ui.ranking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qb.mango.adapter.RecyclerViewSpacesItemDecoration;
import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.RankingDataModel;
import com.qb.mango.ui.ranking.databinding.ActivityRankingChartsBinding;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.widget.tab.ITabView;
import com.qb.mango.widget.tab.TabAdapter;
import com.qb.mango.widget.tab.TabView;
import com.qb.mango.widget.tab.VerticalTabLayout;

import java.math.BigDecimal;
import java.util.List;

/**
 * 排行榜详情
 */
public class RankingInfoActivity extends BaseReportActivity implements IRankingInfoContract.IRankingInforView {

    /**
     * Set in getContentView; the book list and the tab layout are reached through it.
     */
    ActivityRankingChartsBinding binding;

    /**
     * Intent extra that initToolbar reads for the toolbar title; show() does not put it.
     */
    public static final String KEY_TITLE = "rankTitle";
    public static final String KEY_RANK_ID = "rankId";

    private BaseQuickAdapter<Book, BaseViewHolder> mRankingBooksAdapter;
    private BaseQuickAdapter<RankingDataModel, BaseViewHolder> mRankingNameAdapter;

    private RankingInfoPresenter mPresenter;
    /**
     * Name of the ranking shown in the toolbar, replaced by the first ranking's name and then by
     * each selected tab's name.
     */
    private String title = "";
    /**
     * Id of the ranking whose books the adapter holds now, as passed back by the presenter.
     */
    private String currentRankId;

    public static void show(Context context) {
        context.startActivity(new Intent(context, RankingInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is built before super.onCreate runs; requestData also creates one if the
        // field is null, as it is after onDestroy.
        mPresenter = new RankingInfoPresenter<>(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView() {

        binding = ActivityRankingChartsBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        if (getIntent() != null) {
            // getStringExtra can return null, and show() puts no extras; isEmpty below treats null
            // as empty, so the toolbar keeps its defaults.
            title = getIntent().getStringExtra(KEY_TITLE);

        }
        if (TextUtils.isEmpty(title)) {
            return;
        }
        mToolbar.setMinimumHeight(60);
        mTitleTv.setText(title);
    }

    @Override
    protected void initView() {
        initBookRv();

    }

    private void initBookRv() {
        binding.rvRankBook.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.rvRankBook.addItemDecoration(new RecyclerViewSpacesItemDecoration(RecyclerViewSpacesItemDecoration.ORIENTATION.TOP, SizeUtils.dp2px(2f)));
        // The adapter is created only once; a later call reuses it and only attaches it again.
        if (mRankingBooksAdapter == null) {
            (mRankingBooksAdapter = new BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_ranking_book) {
                @Override
                protected void convert(BaseViewHolder holder, Book book) {
                    Glide.with(mContext).load(book.getBookLogoUrl())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(5F))))
                            .into((ImageView) holder.getView(R.id.iv_book_cover));
                    holder.setText(R.id.tv_book_name, book.getBookName());
                    TextView tvRankInfo = holder.getView(R.id.tv_rank_position);
                    // Every branch sets text, size and colour because a recycled holder keeps the
                    // style of the row it showed before. The first three positions get a TOP label
                    // in orange at size 12, and later rows show the 1-based rank: position 3 shows
                    // "4" at size 14.
                    if (holder.getAdapterPosition() == 0) {
                        tvRankInfo.setText("TOP1");
                        tvRankInfo.setTextSize(12);
                        tvRankInfo.setTextColor(ContextCompat.getColor(mContext, R.color.color_FB9031));
                    } else if (holder.getAdapterPosition() == 1) {
                        tvRankInfo.setText("TOP2");
                        tvRankInfo.setTextSize(12);
                        tvRankInfo.setTextColor(ContextCompat.getColor(mContext, R.color.color_FB9031));
                    } else if (holder.getAdapterPosition() == 2) {
                        tvRankInfo.setText("TOP3");
                        tvRankInfo.setTextSize(12);
                        tvRankInfo.setTextColor(ContextCompat.getColor(mContext, R.color.color_FB9031));
                    } else {
                        tvRankInfo.setText(String.valueOf(holder.getAdapterPosition() + 1));
                        tvRankInfo.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        tvRankInfo.setTextSize(14);
                    }
                    // Picks one of two finish-state strings by bookFinish == 1 and joins it with
                    // the word count, so bookNum 35 gives "<state>·35万字".
                    final String authorAndStatusInfo =
                            (book.getBookFinish() == 1 ? getString(R.string.finished_loading) :
                                    getString(R.string.finished_already)) + "·" +   book.getBookNum()+"万字";
                    holder.setText(R.id.tv_author_status, book.getBookSummary());
                    // Only the first comma-separated category is shown, so "A,B" gives
                    // "A·<state>·35万字". With no category the whole line is blank, and the state
                    // and word count are not shown.
                    if (!TextUtils.isEmpty(book.getCategoryStr()) ){
                        String[] categoryStr = book.getCategoryStr().split(",");
                        holder.setText(R.id.tv_category_str, categoryStr[0] + "·" + authorAndStatusInfo);
                    } else {
                        holder.setText(R.id.tv_category_str, "");
                    }
                }
            }).setOnItemClickListener((adapter, view, position) -> {
                // The id is read from the adapter's current data at the tapped position and passed
                // to the book detail route as the int extra bookId.
                int bookId = ((Book) adapter.getData().get(position)).getId();
                ARouter.getInstance()
                        .build("/bookdetailpage/bookdetailpage")
                        .withInt("bookId", bookId)
                        .navigation();
            });
        }
        binding.rvRankBook.setAdapter(mRankingBooksAdapter);
        // Refresh, load-more and the twink effect are turned off because each ranking's books come
        // from one request.
        binding.rvRankBook.getPullRefreshLayout().setLoadMoreEnable(false);
        binding.rvRankBook.getPullRefreshLayout().setRefreshEnable(false);
        binding.rvRankBook.getPullRefreshLayout().setTwinkEnable(false);
    }

    @Override
    protected void requestData() {
        super.requestData();
        if (mPresenter == null) {
            mPresenter = new RankingInfoPresenter<>(this);
        }
        mPresenter.requestRankingInfo();
    }

    @Override
    public void onRequestRankingInfo(List<RankingDataModel> rankings) {
        // A null or empty list leaves the page as it is, with no tabs and no book request.
        if (rankings != null && rankings.size() > 0) {
            title = rankings.get(0).getName();
            mTitleTv.setText(title);
            // 设置 ranking name tab list
            updateTabLayout(rankings);
            // The first ranking's books are loaded directly, without waiting for a tab selection.
            mPresenter.requestRankingBooks(rankings.get(0).getId());
        }
    }

    @Override
    public void onRequestRankingBooks(List<Book> books, String currentRankId) {
        // A null result keeps the books and currentRankId already on screen.
        if (books != null) {
            this.currentRankId = currentRankId;
            // setNewInstance replaces the whole list. If several requests are in flight, the last
            // response to arrive fills the list, and currentRankId records which ranking that was.
            mRankingBooksAdapter.setNewInstance(books);

        }

    }

    /**
     * The listener and the adapter both index the captured dataModels list, so tab n always maps
     * to dataModels.get(n).
     */
    private void updateTabLayout(List<RankingDataModel> dataModels) {
        VerticalTabLayout.OnTabSelectedListener tabSelectedListener = new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                int rankId = dataModels.get(position).getId();
                title = dataModels.get(position).getName();
                mTitleTv.setText(title);
                mPresenter.requestRankingBooks(rankId);
                // The page name passed here is the same text that getPageName returns.
                reportPresenter.reportClickEvent("点击排行榜页面类别按钮", title, "排行榜页面");
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        };
        binding.rankingTabLayout.addOnTabSelectedListener(tabSelectedListener);

        TabAdapter tabAdapter = new TabAdapter() {
            @Override
            public int getCount() {
                return dataModels.size();
            }

            @Override
            public ITabView.TabTitle getTitle(int position) {
                // Each tab shows the ranking name at its position at size 16 and passes two colour
                // resources to setTextColor.
                return new ITabView.TabTitle.Builder()
                        .setContent(dataModels.get(position).getName())
                        .setTextColor(ContextCompat.getColor(mContext, R.color.color_333333), ContextCompat.getColor(mContext, R.color.color_999999))
                        .setTextSize(16)
                        .build();
            }
        };
        binding.rankingTabLayout.setTabAdapter(tabAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared after onDetach, so a later requestData would create a new
        // presenter.
        if (mPresenter != null) {
            mPresenter.onDetach();
            mPresenter = null;
        }
    }

    /**
     * Returns at most the first 10 characters, so a 12-character string loses its last two; a null
     * argument throws NullPointerException.
     */
    private static String clip(String in) {
        return (in.length() <= 10) ? in : (in.substring(0, 10));
    }

    public static String getHotVolume(int volume) {
        // Negative volumes also take this branch, so -5 gives "-5热度".
        if (volume < 10000) {            // [0, 10000)
            return String.format("%d热度", volume);
        } else if (volume <= 99999999 && volume >= 0) {
            // The float quotient is rounded half up to one decimal: 123456 gives 12.3456, then
            // "12.3万热度".
            BigDecimal decimal = new BigDecimal(((float) volume) / 10000);
            return String.format("%.1f万热度", decimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
        } else {
            // Any volume above 99999999 gets this fixed text.
            return "9999万热度";
        }
    }

    @Override
    public String getPageName() {
        return "排行榜页面";
    }
}
