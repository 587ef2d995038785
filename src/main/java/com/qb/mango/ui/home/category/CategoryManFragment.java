/*
 * Shows the male category page: a grid of category types, radio groups that filter by length, sort
 * and finish status, and a paged list of matching books. mParam holds the current filter. Every
 * change after the defaults set in initView is followed by requestList, which clears the shown
 * books and asks CategoryPresenter for page 1; load-more instead asks for the next page and
 * appends it. Replies arrive through onRequestCategoryType and onRequestBooksOfCategories, which
 * edit the lists shared with the two adapters and then refresh them. The presenter is created in
 * onCreate, the binding in initStateLayout, the adapters in initView and the listeners in
 * initListener.
 */
package com.qb.mango.ui.home.category;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.qb.mango.base.BaseStateFragment;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.CateGoryTypeBean;
import com.qb.mango.bean.CategorySearchParam;
import com.qb.mango.ui.home.category.databinding.FragmentCategoryManBinding;
import com.qb.mango.widget.statelayout.StateLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryManFragment extends BaseStateFragment implements ICategoryContract.ICategoryViewer, View.OnClickListener {
    /**
     * Null until initStateLayout inflates it; initView and initListener both read it.
     */
    FragmentCategoryManBinding binding;
    private CategoryTypeAdapter mTypeAdapter;
    private CategoryBookAdapter mBookAdapter;
    private CategoryPresenter<CategoryManFragment> mPresent;
    /**
     * The same list object is handed to CategoryTypeAdapter. Both this fragment and the adapter
     * replace entries in place, and the grid shows the changes after notifyDataSetChanged.
     */
    private List<CateGoryTypeInfo> mInfo = new ArrayList<>();
    /**
     * True while llShow is showing. It starts false, so the first tap on tv_shouqi shows llShow.
     */
    private boolean isShouqi =false;
    private CategorySearchParam mParam = new CategorySearchParam();
    /**
     * pageNo is the last page requested. pageCount is the page total from the last reply; it
     * starts at 1, so load-more does nothing before the first reply arrives.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Shared with CategoryBookAdapter as its data list. Replies append to it and requestList
     * empties it.
     */
    private List<Book> mBookList = new ArrayList<>();
    private int pageCount =1;

    @Override
    protected void initStateLayout() {
        binding = FragmentCategoryManBinding.inflate(getLayoutInflater());
        stateLayoutManager = StateLayoutManager.newBuilder(mActivity)
                .contentView(binding.getRoot())
                .emptyDataView(R.layout.layout_empty_data)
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
    public void initView(View mRootView) {
        // A grid of four columns for the category types, filled later by onRequestCategoryType.
        mTypeAdapter = new CategoryTypeAdapter(0,mInfo,getActivity());
        binding.rvType.setLayoutManager(new GridLayoutManager(mActivity,4));
        binding.rvType.setAdapter(mTypeAdapter);
        //筛选书籍信息
        mBookAdapter = new CategoryBookAdapter(0,mBookList,getActivity());
        binding.rvResult.setLayoutManager(new LinearLayoutManager(mActivity,RecyclerView.VERTICAL,false));
        binding.rvResult.setAdapter(mBookAdapter);
        // A row click opens the book detail route, passing the id as the int extra "bookId".
        mBookAdapter.setOnBookClick(new CategoryBookAdapter.setBookOnclick() {
            @Override
            public void setOnclick(int bookId) {
                //去详情 传递bookid
                ARouter.getInstance().build("/bookdetailpage/bookdetailpage")
                        .withInt("bookId",bookId)
                        .navigation();
            }
        });


    //默认参数初始化
        mParam.setSort(CategorySearchParam.SORT_ALL);
        // GENDER_MALE (1) matches the "1" used for the category type request in requestData.
        mParam.setGender(CategorySearchParam.GENDER_MALE);
        // A null category means no category filter; the 全部 click sets the same value.
        mParam.setCategories(null);
        mParam.setBookLength(CategorySearchParam.LENGTH_ALL);
        mParam.setBookFinishStatus(CategorySearchParam.FINISHED_ALL);

    //分类信息条目监听
        mTypeAdapter.setOnAddClick(new CategoryTypeAdapter.setTypeOnclick() {
            @Override
            public void setOnclick(int id,String name) {
                // Requests a rebind of the grid. CategoryTypeAdapter sets the checked flags right
                // after this callback returns, before the rows are rebound.
                mTypeAdapter.notifyDataSetChanged();

                // Picking one category takes the highlight off 全部: its text turns gray and its
                // underline is hidden.
                binding.tvall.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
                binding.tvLine.setVisibility(View.GONE);

                //请求分类下的列表书籍信息
                mParam.setCategories(String.valueOf(id));
                requestList();
            }
        });
        // Pull-to-refresh is off; the layout is used only for load-more.
        binding.smartlayout.setEnableRefresh(false);
    }



    /**
     * Runs from loadData, after the content page shows: the first time the page is visible and on
     * 重新加载, so a failure always lands on the page the user sees.
     */
    @Override
    protected void requestData() {
        //请求分类类型
        mPresent.requestCategoryType("1");
        //请求列表信息
        requestList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so mPresent is already set whenever the base class reaches
        // requestData, which calls it.
        mPresent = new CategoryPresenter<>(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initListener() {
        binding.tvall.setOnClickListener(this);
        binding.tvShouqi.setOnClickListener(this);

        //筛选信息
        binding.rgNum.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Length codes sent to the server: one LENGTH_ constant per size button. 全部
                // uses LENGTH_ALL.
                if (i == R.id.rb_num_20) {
                    mParam.setBookLength(CategorySearchParam.LENGTH_BELOW_20);
                } else if (i == R.id.rb_num_100) {
                    mParam.setBookLength(CategorySearchParam.LENGTH_20_TO_100);
                } else if (i == R.id.rb_num_big_100) {
                    mParam.setBookLength(CategorySearchParam.LENGTH_ABOVE_100);
                } else if (i == R.id.rg_num_all) {
                    mParam.setBookLength(CategorySearchParam.LENGTH_ALL);
                }
                //请求新的列表数据
                requestList();
            }
        });

        // In this group and in rgNum, an id that matches no branch leaves mParam unchanged but
        // still requests page 1 again.
        binding.rgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_sort_all) {
                    mParam.setSort(CategorySearchParam.SORT_ALL);
                } else if (i == R.id.rb_sort_point) {
                    mParam.setSort(CategorySearchParam.SORT_SCORE);
                } else if (i == R.id.rb_sort_last) {
                    mParam.setSort(CategorySearchParam.SORT_LATEST);
                }
                requestList();
            }
        });

        binding.rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_status_all) {
                    mParam.setBookFinishStatus(CategorySearchParam.FINISHED_ALL);
                } else if (i == R.id.rb_status_continue) {
                    mParam.setBookFinishStatus(CategorySearchParam.FINISHED_NO);
                } else if (i == R.id.rb_status_finish) {
                    mParam.setBookFinishStatus(CategorySearchParam.FINISHED_YES);
                }
                requestList();
            }
        });

        // Example: after a reply reporting 3 pages, two pulls ask for pages 2 and 3. The next pull
        // finds pageNo 3 >= pageCount 3 and only stops the spinner.
        binding.smartlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                if (pageNo >= pageCount){
                    binding.smartlayout.finishLoadMore();
                }else {
                    pageNo++;
                    mPresent.requestBooksOfCategories(mParam,pageNo,pageSize);
                }
            }
        });
    }

    /**
     * The list is emptied and redrawn before the request, so page 1 of the new filter never lands
     * below rows of the old one. pageNo returns to 1 so load-more counts from the new first page.
     */
    private void requestList(){
        mBookList.clear();
        mBookAdapter.notifyDataSetChanged();
        pageNo = 1;
        mPresent.requestBooksOfCategories(mParam,1,pageSize);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public String getPageName() {
        return "分类";
    }


    @Override
    public void onRequestBooksOfCategories(List<Book> books, int pages) {
        //加载筛选后的数据,刷新UI
        if (books == null){
            // A null list returns here, before pageCount, the refresh and load-more indicators or
            // the list are touched.
            return;
        }
        // pageCount follows the latest reply, so load-more stops at whatever total the server
        // reported last.
        pageCount = pages;

        binding.smartlayout.finishRefresh();
        binding.smartlayout.finishLoadMore();

        // Appends rather than replaces: requestList has already emptied the list for page 1, so
        // later pages add below it.
        mBookList.addAll(books);
        mBookAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestCategoryType(List<CateGoryTypeBean> typeBeans) {
        //分类类型数据
        // A second reply (重新加载) replaces the types rather than adding to them.
        mInfo.clear();
        for (int i=0;i<typeBeans.size();i++){
            // New types are added unchecked.
            mInfo.add(new CateGoryTypeInfo(typeBeans.get(i).getCategoryName(),typeBeans.get(i).getCategoryId(),false));
        }
        mTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // 全部 clears every checked type by replacing each entry with an unchecked copy. It then
        // restores its own dark color and underline and drops the category filter.
        if (id == R.id.tvall){
            //点击全部
            for (int i = 0; i <mInfo.size() ; i++) {
                mInfo.set(i,new CateGoryTypeInfo(mInfo.get(i).getName(),mInfo.get(i).getId(),false));
            }

            binding.tvall.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));

            mTypeAdapter.notifyDataSetChanged();
            binding.tvLine.setVisibility(View.VISIBLE);

            //列表数据
            mParam.setCategories(null);
            requestList();
        }else if (id == R.id.tv_shouqi){
            //收起
            if (isShouqi){
                // The flag is true while llShow is showing, so this branch hides it and offers 展开.
                // The else branch shows it and offers 收起, and the flip below keeps the flag in
                // step.
                binding.llShow.setVisibility(View.GONE);
                binding.tvShouqi.setText("展开");
                binding.ivShouqi.setImageResource(R.drawable.icon_zhankai);
            }else {
                binding.llShow.setVisibility(View.VISIBLE);
                binding.tvShouqi.setText("收起");
                binding.ivShouqi.setImageResource(R.drawable.icon_shouqi);
            }

            isShouqi = !isShouqi;

        }
    }
}
