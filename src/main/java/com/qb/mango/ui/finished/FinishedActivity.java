/*
 * Shows a paged, pull-to-refresh list of finished books, filtered by the popup's options (bookNum,
 * gender and category ids), and opens a book's detail page on tap. The gender first comes from the
 * launching intent and picks the toolbar title. The filter popup opens from a toolbar action view
 * and reports choices back through onOptionConfirm. Each request goes through FinishedPresenter
 * with the current bookNum, category, gender and page number. Results return through
 * onRequestFinishedData, which replaces the list on page one and appends on later pages, and whose
 * page counters the scroll listener and filter handler also read and change.
 */
package com.qb.mango.ui.finished;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.qb.mango.R;
import com.qb.mango.adapter.CommonBookAdapter;
import com.qb.mango.adapter.RecyclerViewSpacesItemDecoration;
import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.bean.Book;
import com.qb.mango.databinding.ActivityFinishedBinding;
import com.qb.mango.ui.finished.window.FilterOptionsPopupWindow;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.widget.EndlessRecyclerOnScrollListener;
import com.qb.mango.widget.rv.MultiItemTypeAdapter;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.List;
import java.util.Set;

public class FinishedActivity extends BaseReportActivity implements FinishedContract.IFinishedView, MultiItemTypeAdapter.OnItemClickListener<Book>, FilterOptionsPopupWindow.OnFilterOptionConfirmListener {
    /**
     * Intent extra key; the gender may arrive under it as an int or as a numeric string, and
     * initToolbar reads both.
     */
    public static final String GENDER = "gender";
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;
    private ActivityFinishedBinding binding;

    /**
     * One-based page last requested or received; the load-more listener advances it, a filter
     * confirm resets it to 1, and each non-empty response overwrites it.
     */
    private int currentPageNo = 1;
    /**
     * Filter values sent with every request; bookNum and category start as null and change only on
     * filter confirm, while gender is first set from the intent.
     */
    private Integer bookNum = null;
    private String category = null;
    private Integer gender = null;

    private CommonBookAdapter adapter;
    private FinishedPresenter<FinishedActivity> presenter;
    /**
     * Total pages reported by the last non-empty response; load-more sends no request once the
     * page counter passes it.
     */
    private int pageCount = 1;

    private String title;

    /**
     * Text view inside the filter menu's action view; it is null until onCreateOptionsMenu has
     * run.
     */
    TextView mFilterTv;

    FilterOptionsPopupWindow optionsPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so it is already set while the superclass call runs;
        // requestData also recreates it if it has been cleared.
        presenter = new FinishedPresenter<>(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView() {
        binding = ActivityFinishedBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Defaults to -1 when there is no int extra, which falls through to the generic title.
        gender = getIntent().getIntExtra(GENDER, -1);
        String genderTemp = getIntent().getStringExtra(GENDER);
        // A numeric string extra overrides the int value; a string that does not parse is ignored
        // and the int value stays.
        if (!TextUtils.isEmpty(genderTemp)) {
            try {
                gender = Integer.valueOf(genderTemp);
            } catch (Exception e) {
            }
        }

        // gender always holds a value here, since getIntExtra returns a primitive, so these
        // comparisons never meet a null; for example a string extra "2" gives the female title.
        if (GENDER_MALE == gender) {
            title = getString(R.string.title_male_finished);
        } else if (GENDER_FEMALE == gender) {
            title = getString(R.string.title_female_finished);
        } else {
            title = getString(R.string.title_finished);
        }
        mTitleTv.setText(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_finished, menu);
        // Swaps the filter item's icon for a custom layout so its text and trailing arrow can be
        // restyled as the popup opens and closes.
        MenuItem menuItem = menu.findItem(R.id.action_filter);
        menuItem.setActionView(R.layout.menu_finished_filter);
        mFilterTv = menuItem.getActionView().findViewById(R.id.finished_filter);
        mFilterTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Filtering is refused while offline, with a toast, and also while the list has no
                // items.
                if (!isNetworkConnected()) {
                    toast(R.string.network_error_toast);
                    return;
                }

                if (!canFilterClicked()) {
                    return;
                }

                // The same popup instance is shown on every click, so it keeps its earlier
                // selections; its popupInfo fields are then set again after show().
                new XPopup.Builder(mContext).atView(mToolbar).asCustom(optionsPopupWindow).show();
                optionsPopupWindow.popupInfo.enableDrag = false;
                optionsPopupWindow.popupInfo.hasShadowBg = false;
                optionsPopupWindow.popupInfo.isDismissOnTouchOutside = true;
                // The callback only restyles the toolbar label: opening shows the up arrow in dark
                // text, closing shows the down arrow in dark text or the completed arrow in
                // orange.
                optionsPopupWindow.popupInfo.xPopupCallback = new XPopupCallback() {
                    Drawable drawable = null;

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        drawable = ContextCompat.getDrawable(mContext, R.mipmap.filter_arrow_up);
                        // 必须设置图片的大小,否则不显示
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mFilterTv.setCompoundDrawables(null, null, drawable, null);
                        mFilterTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // An active filter, as the popup reports it, is what selects the orange
                        // text and completed arrow.
                        if (((FilterOptionsPopupWindow) popupView).getFilterStatus() == true) {
                            mFilterTv.setTextColor(ContextCompat.getColor(mContext, R.color.primaryOrange));

                            drawable = ContextCompat.getDrawable(mContext, R.mipmap.filter_arrow_down_completed);
                        } else {
                            mFilterTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                            drawable = ContextCompat.getDrawable(mContext, R.mipmap.filter_arrow_down);
                        }
                        // 必须设置图片的大小,否则不显示
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mFilterTv.setCompoundDrawables(null, null, drawable, null);
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        // Returning false does not consume the back press, so the popup keeps its
                        // default back handling.
                        return false;
                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {
                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {
                    }

                    @Override
                    public void onClickOutside(BasePopupView popupView) {
                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {
                    }
                };
            }
        });
        return true;
    }

    @Override
    protected void initView() {

        binding.finishedRefreshLayout.setHeaderView(LayoutInflater.from(mContext).inflate(R.layout.common_fresh_header, null));
        // Pull-to-refresh only ends the refresh animation after one second; it does not request
        // data again.
        binding.finishedRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.finishedRefreshLayout.postDelayed(() -> {
                    binding.finishedRefreshLayout.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoading() {
            }
        });
        initRecyclerView();

        // Built once from the filter fields as they stand now; later choices come back through
        // onOptionConfirm rather than through these constructor values.
        optionsPopupWindow = new FilterOptionsPopupWindow(mContext, bookNum, gender, category);
        optionsPopupWindow.setFilterOptionsConfirmListener(this);
    }

    @Override
    protected void requestData() {
        super.requestData();
        if (null == presenter) {
            presenter = new FinishedPresenter<>(this);
        }
        // Uses the stored filters and current page; category is the joined id string saved by the
        // last filter confirm that sent a request.
        presenter.requestFinishedData(bookNum, category, gender, currentPageNo);
    }


    private boolean canFilterClicked() {
        // True only when the adapter exists and holds at least one item; the footer book added to
        // page one counts as an item.
        if (null != adapter && null != adapter.getDatas() && adapter.getDatas().size() > 0) {
            return true;
        }
        return false;
    }

    private void initRecyclerView() {
        binding.activityFinishedRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Reuses an existing adapter rather than replacing it.
        if (adapter == null) {
            adapter = new CommonBookAdapter(getContext());
        }
        binding.activityFinishedRv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {

            @Override
            public void onLoadMore() {
                // The counter is advanced before the check and a request is sent only while it
                // does not exceed pageCount; e.g. with pageCount 3, pages 2 and 3 are loaded, and
                // the next event moves the counter to 4 with no request.
                currentPageNo++;
                if (currentPageNo <= pageCount) {
                    loadData();
                }
            }
        });
        adapter.setOnItemClickListener(this);
        // Adds 16dp of top spacing to each item.
        binding.activityFinishedRv.addItemDecoration(new RecyclerViewSpacesItemDecoration(RecyclerViewSpacesItemDecoration.ORIENTATION.TOP, SizeUtils.dp2px(16F)));
        binding.activityFinishedRv.setAdapter(adapter);
    }

    @Override
    public void onRequestFinishedData(List<Book> books, int currentPageNo, int pageCount, int counts) {
        if (null == adapter) {
            return;
        }
        // Null or empty pages return before the counters are updated, so currentPageNo keeps
        // whatever the scroll listener set.
        if (null == books || books.size() <= 0) {
            return;
        }

        // The counters are taken from the response, not from the request that produced it.
        this.currentPageNo = currentPageNo;
        this.pageCount = pageCount;
        // Page one replaces the whole list, which also covers a new filter result, since
        // onOptionConfirm resets the page to 1.
        if (currentPageNo == 1) {
            adapter.clear();
            adapter.resetData(books);
        } else {
            if (currentPageNo <= pageCount) {
                // Later pages get the index of the current last item, which after page one is the
                // presenter's footer book; e.g. 10 books plus the footer give index 10.
                adapter.addData(books, adapter.getDatas().size() - 1);
                adapter.setLoadState(3);
            } else {
                adapter.setLoadState(1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches and drops the presenter, then dismisses the popup if it is showing and drops it
        // as well.
        super.onDestroy();
        if (null != presenter) {
            presenter.onDetach();
            presenter = null;
        }

        if (optionsPopupWindow != null) {
            if (optionsPopupWindow.isShow()) {
                optionsPopupWindow.dismiss();
            }
            optionsPopupWindow = null;
        }
    }

    @Override
    public String getPageName() {
        // Null until initToolbar has set the title.
        return title;
    }
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
    @Override
    public void onOptionConfirm(Integer bookNum, Set<Integer> maleCategoryIds, Set<Integer> femaleCategoryIds, Integer gender) {
        // A new filter always restarts from page one.
        currentPageNo = 1;
        this.bookNum = bookNum;
        this.gender = gender;
        String categoryIds = null;
        // Boys' and girls' category ids are joined into one comma list. For example, {1,2} and {5}
        // give "1,2,5". Both empty leaves null. Neither set may be null.
        if (maleCategoryIds.size() <= 0) {
            if (femaleCategoryIds.size() > 0) {
                categoryIds = filterCategory(femaleCategoryIds);
            }
        } else {
            if (femaleCategoryIds.size() > 0) {
                categoryIds = filterCategory(maleCategoryIds) + "," + filterCategory(femaleCategoryIds);
            } else {
                categoryIds = filterCategory(maleCategoryIds);
            }
        }
        if (null != adapter) {
            adapter.setLoadState(2);
        }

        // category is stored only when a request is sent, so requestData and later pages use the
        // same ids as the list on screen.
        if (null != presenter) {
            presenter.requestFinishedData(this.bookNum, categoryIds, this.gender, currentPageNo);
            this.category = categoryIds;
        }
    }

    /**
     * Joins ids with commas and drops the trailing comma, e.g. {3, 7} builds "3,7," and returns
     * "3,7"; a null or empty set returns "". The order follows the set's iteration order.
     */
    private String filterCategory(Set<Integer> ids) {
        if (ids != null && ids.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Integer i : ids) {
                stringBuilder.append(i + ",");
            }
            String str = stringBuilder.toString();
            if (str.endsWith(",")) {
                str = str.substring(0, str.length() - 1);
            }
            return str;
        } else {
            return "";
        }
    }

    @Override
    public void onBackPressed() {
        // Dismisses an open popup and drops the reference before the default back handling runs.
        if (optionsPopupWindow != null) {
            if (optionsPopupWindow.isShow()) {
                optionsPopupWindow.dismiss();
            }
            optionsPopupWindow = null;
        }
        super.onBackPressed();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, Book book) {
        // Opens the detail route with the tapped book's id as the int extra "bookId".
        ARouter.getInstance().build("/bookdetailpage/bookdetailpage").withInt("bookId", book.getId()).navigation();
    }
}
