/*
 * Hosts the category tab screen: a state layout around the inflated binding, a search icon that
 * routes to the search page, and a ViewPager with two tabs for the male and female category pages.
 * The binding is created in initStateLayout and read in initView, so initStateLayout has to run
 * first. The retry and network-error buttons both show the loading view and call loadData again.
 * The viewer callbacks from ICategoryContract are empty here; CategoryManFragment makes its own
 * requests through its own presenter.
 */
package com.qb.mango.ui.home.category;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.qb.mango.base.BaseStateFragment;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.CateGoryTypeBean;
import com.qb.mango.ui.home.category.databinding.FragmentCatagoryBinding;
import com.qb.mango.widget.statelayout.StateLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseStateFragment implements ICategoryContract.ICategoryViewer{
    /**
     * ViewBinding for the fragment's layout; it stays null until initStateLayout runs.
     */
    FragmentCatagoryBinding binding;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mSex = new ArrayList<>();

    @Override
    protected void initStateLayout() {
        binding = FragmentCatagoryBinding.inflate(getLayoutInflater());
        // One retry view id serves both the general error layout and the network error layout.
        // Both listeners do the same thing: show loading, then reload.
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
        //启动搜索
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Route path resolved by ARouter; no extras are passed with this navigation.
                ARouter.getInstance().build("/booksearchpage/booksearchpage")
                        .navigation();
            }
        });
        // setupWithViewPager builds the tabs from the adapter's page titles, so the tab texts come
        // from mSex once the adapter is set below.
        binding.tablayout.setupWithViewPager(binding.viewpager);
        binding.tablayout.setTabMode(TabLayout.MODE_FIXED);
        // mSex and mFragmentList are parallel lists: index 0 is the male page, index 1 the female
        // page. Both must keep the same length, so they are filled once, not on every view creation.
        if (mSex.isEmpty()) {
        mSex.add("男生");
        mSex.add("女生");
        mFragmentList.add(new CategoryManFragment());
        mFragmentList.add(new CategoryWoManFragment());
        }
        // The child fragment manager keeps the two pages nested under this fragment rather than
        // the activity.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(),mFragmentList, mSex);
        binding.viewpager.setAdapter(adapter);
        // A selected tab grows to 18sp and an unselected one returns to 14sp. This only happens
        // when the tab has a TextView as its custom view; other tabs are left unchanged.
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null){
                    if (customView instanceof TextView){
                        ((TextView) customView).setTextSize(18);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null){
                    if (customView instanceof TextView){
                        ((TextView) customView).setTextSize(14);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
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
        return "首页分类";
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onRequestBooksOfCategories(List<Book> books, int pages) {

    }

    @Override
    public void onRequestCategoryType(List<CateGoryTypeBean> typeBeans) {

    }

    /**
     * Pages come from list and titles come from slist, matched by index. The count is taken from
     * slist, so list needs at least as many entries as slist, or getItem would throw for the
     * missing index.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> list;
        private List<String> slist;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> slist) {
            super(fm);
            this.list = list;
            this.slist = slist;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return slist.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return slist.get(position);
        }
    }
}
