/*
 * Builds the style-4 library screen: a three-tab strip ("推荐", "男生", "女生") tied to a ViewPager2
 * whose pages come from ViewPager2FragmentAdapter with style 4, plus category and search buttons
 * that route through ARouter. Tab taps and page swipes each drive the other, and both paths pass
 * through upSelectTab, which restyles every tab title from the selected index. On creation, if a
 * last-read time is stored and is under 12 whole hours old, a banner for the last book appears for
 * five seconds with a button that reopens it in the reader.
 */
package com.qb.mango.ui.home.library.style4;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qb.mango.base.mvp.BaseFragment;
import com.qb.mango.bean.TabEntity;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ViewPager2FragmentAdapter;
import com.qb.mango.ui.home.library.databinding.FragmentLibraryStyle4Binding;
import com.qb.mango.utils.NetworkUtils;
import com.qb.mango.utils.glide.GlideApp;

import java.util.ArrayList;

public class LibraryFragmentS4 extends BaseFragment {

    private final static int PAGE_STYLE = 4;
    private FragmentLibraryStyle4Binding binding;
    private ViewPager2FragmentAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLibraryStyle4Binding.inflate(inflater);
        pagerAdapter = new ViewPager2FragmentAdapter(this, PAGE_STYLE);

        // tab和Viewpager2的适配器
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity("推荐", 0, 0));
        mTabEntities.add(new TabEntity("男生", 0, 0));
        mTabEntities.add(new TabEntity("女生", 0, 0));
        binding.commonTab.setTabData(mTabEntities);
        // Runs after setTabData, so the loop finds all three title views; page 0 starts selected,
        // which matches the pager's first item.
        upSelectTab(0);
        binding.viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every page created whichever one is shown.
        binding.viewPager.setOffscreenPageLimit(2);

        initListener();

        long now = System.currentTimeMillis();
        long lastTime = PrefHelper.INSTANCE.getLastReadTime();
        // A stored time of 0 means no read is recorded, so no banner is shown. The elapsed
        // milliseconds are divided by 3600000 with integer division, so whole hours are compared:
        // 11 h 59 min gives 11 and shows the banner, while 12 h 5 min gives 12 and does not.
        if (lastTime != 0) {
            // 距上次阅读不足 12 小时
            if (((now - lastTime) / 3600000) < 12)
                showLastReadDialog();
        }
        return binding.getRoot();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(binding.rlTop)
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    private void initListener() {
        binding.tvCategory.setOnClickListener(v -> ARouter.getInstance()
                .build("/category/category")
                .navigation(getActivity(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {

                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        // When the category route cannot be resolved, 0 is posted on bus key "290"
                        // and no page opens.
                        LiveEventBus.get(String.valueOf(290), Integer.class).post(0);
                    }
                })
        );

        binding.tvSearch.setOnClickListener(v -> ARouter.getInstance().build("/booksearchpage/booksearchpage").navigation());

        // Tab点击切换
        binding.commonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap restyles the titles and moves the pager. The pager then fires
                // onPageSelected below, which syncs the strip again, so both paths end in the same
                // state.
                upSelectTab(position);
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Viewpager2滑动
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes reach here without a tab tap, so the strip's current tab and the title
                // styles are updated from the page position.
                binding.commonTab.setCurrentTab(position);
                upSelectTab(position);
            }
        });
    }

    /**
     * Tab选中处理
     */
    private void upSelectTab(int position) {
        // Every title is restyled on each call, not just the old and new ones, so no previous
        // selection has to be kept. For position 1, tab 1 becomes 18 sp bold at full alpha, and
        // tabs 0 and 2 become 16 sp normal at 0.6.
        for (int i = 0; i < binding.commonTab.getTabCount(); i++) {
            TextView tabView = binding.commonTab.getTitleView(i);
            // 如果当前 tab 是被选中的 tab，设置文本大小为 18；否则设置文本大小为 16
            tabView.setTextSize(i == position ? 18 : 16);
            // 设置文本不被选中状态
            tabView.setSelected(false);
            // 选中的 tab 设置文本为粗体
            tabView.setTypeface(i == position ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            // 设置文本透明度，0.6 表示半透明，1 表示完全不透明
            tabView.setAlpha(i == position ? 1 : 0.6f);
            // 刷新 tab 视图，确保所有视图的改变生效
            tabView.invalidate();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reapplies the same bar setup as initImmersionBar, whether the fragment is being hidden
        // or shown.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(binding.rlTop)
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    // 是否显示上次阅读弹窗
    private void showLastReadDialog() {
        // The banner appears only when the device is online and both a book id other than -1 and a
        // non-empty name are stored. If any of these is missing, the banner stays hidden.
        if (!NetworkUtils.isConnected())
            return;
        int bookId = PrefHelper.INSTANCE.getInt("last_read_bookId", -1);
        if (bookId == -1)
            return;
        String bookName = PrefHelper.INSTANCE.getString("last_read_bookName", "");
        if (TextUtils.isEmpty(bookName))
            return;
        String thumb = PrefHelper.INSTANCE.getString("last_read_bookThumb", "");
        GlideApp.with(mActivity).load(thumb).bookCover(8).into(binding.lastReadLayout.ivLastReadThumb);
        binding.lastReadLayout.tvLastReadBookName.setText(bookName);
        binding.lastReadLayout.getRoot().setVisibility(View.VISIBLE);
        // The banner hides itself 5000 ms after being shown, through a runnable posted on its own
        // root view.
        binding.lastReadLayout.getRoot().postDelayed(() -> binding.lastReadLayout.getRoot().setVisibility(View.GONE), 1000 * 5);
        binding.lastReadLayout.tvLastReadContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reader with the bookId that was read when the banner was set up.
                ARouter.getInstance()
                        .build("/bookreader/bookreader")
                        .withInt("bookId", bookId)
                        .navigation();
            }
        });
    }

    @Override
    public String getPageName() {
        return mActivity.getString(R.string.library_page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
