/*
 * Builds the style-5 library screen: a three-tab strip tied to a ViewPager2 filled by
 * ViewPager2FragmentAdapter with style 5, and search, ranking and category buttons routed through
 * ARouter. The top bar follows EventBus events. Type 32 carries an alpha that tints the bar's
 * white background and picks white or black title colors, and the alpha is recorded per page in
 * tabAlpha so that switching pages restores that page's look. Type 33 hides or shows the bar. The
 * fragment registers with EventBus in onCreateView and unregisters in onDestroy, and it shows a
 * last-read banner on creation under a 12-whole-hour rule.
 */
package com.qb.mango.ui.home.library.style5;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.qb.mango.constant.BusEvent;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ViewPager2FragmentAdapter;
import com.qb.mango.ui.home.library.databinding.FragmentLibraryStyle5Binding;
import com.qb.mango.utils.NetworkUtils;
import com.qb.mango.utils.glide.GlideApp;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LibraryFragmentS5 extends BaseFragment {

    private final static int PAGE_STYLE = 5;
    private FragmentLibraryStyle5Binding binding;
    private ViewPager2FragmentAdapter pagerAdapter;

    /**
     * 每个页面依据滑动位置记录的顶部栏透明度
     */
    private int[] tabAlpha = new int[3];

    /**
     * Color that upSelectTab paints on every tab title; changeTitleColor replaces it with a
     * resolved color before restyling.
     */
    private int tabColor = Color.WHITE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLibraryStyle5Binding.inflate(inflater);
        pagerAdapter = new ViewPager2FragmentAdapter(this, PAGE_STYLE);

        // Pairs with the unregister in onDestroy, so onBusEvent can run from view creation until
        // the fragment is destroyed.
        EventBus.getDefault().register(LibraryFragmentS5.this);

        // tab和Viewpager2的适配器
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity("推荐", 0, 0));
        mTabEntities.add(new TabEntity("男生", 0, 0));
        mTabEntities.add(new TabEntity("女生", 0, 0));
        binding.commonTab.setTabData(mTabEntities);
        // Runs after setTabData so that the loop reaches all three titles, with page 0 selected to
        // match the pager's first item.
        upSelectTab(0);
        binding.viewPager.setAdapter(pagerAdapter);

        initListener();

        // 是否显示last read弹窗
        long now = System.currentTimeMillis();
        // 上次阅读时间
        long lastTime = PrefHelper.INSTANCE.getLastReadTime();
        if (lastTime != 0) {
            // Integer division compares whole hours: 11 h 59 min counts as 11 and shows the
            // banner, while exactly 12 h does not.
            if (((now - lastTime) / 3600000) < 12)
                showLastReadDialog();
        }
        return binding.getRoot();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(R.id.cl_top)
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    private void initListener() {
        binding.tvSearch.setOnClickListener(v -> ARouter.getInstance().build("/booksearchpage/booksearchpage").navigation());

        binding.tvRanking.setOnClickListener(v -> ARouter.getInstance().build("/bookrankingdetail/bookrankingdetail").navigation());

        binding.commonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                upSelectTab(position);
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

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

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.commonTab.setCurrentTab(position);
                // tab切换的时候，按该页的透明度改变标题颜色
                changeTitleColor(tabAlpha[position] <= 100);
                // 透明度
                binding.clTop.setBackgroundColor(Color.argb(tabAlpha[position], 255, 255, 255));
                upSelectTab(position);
            }
        });
    }

    /**
     * 更新透明度
     */
    @Subscribe
    public void onBusEvent(BusEvent event) {
        // For type 32, the value is stored as the current page's alpha and applied to the bar only
        // when it is at most 255, but the title color is updated for any value. For example, 80
        // gives a faint bar with white titles, while 300 leaves the bar unchanged and turns the
        // titles black.
        if (event.getEventType() == 32) {
            if (event.getIntValue() <= 255) {
                tabAlpha[binding.viewPager.getCurrentItem()] = event.getIntValue();
                // 修改透明度
                binding.clTop.setBackgroundColor(Color.argb(event.getIntValue(), 255, 255, 255));
            }
            changeTitleColor(event.getIntValue() <= 100);
        } else if (event.getEventType() == 33) {
            // For type 33, the bar is hidden when the value is above 60; INVISIBLE keeps its space
            // in the layout, so nothing below shifts.
            binding.clTop.setVisibility(event.getIntValue() > 60 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * 设置顶部按钮背景和 tab 文字颜色
     *
     * @param isWhite 传true 为白色 ，false为黑色,
     */
    public void changeTitleColor(boolean isWhite) {
        // Returns early when tabColor already equals the resource id for the requested color,
        // which skips the restyle.
        if (isWhite) {
            if (tabColor == android.R.color.white) {
                return;
            }
        } else if (tabColor == android.R.color.black) {
            return;
        }
        // tabColor must be set before upSelectTab runs below, because that method paints every
        // title with it.
        tabColor = ContextCompat.getColor(mActivity, isWhite ? android.R.color.white : R.color.black);
        int drawableId = isWhite ? R.drawable.shape_white_alpha_r20 : R.drawable.shape_black_alpha_r20;
        // 根据颜色切换按钮背景资源
        binding.tvCategory.setBackgroundResource(drawableId);
        binding.tvSearch.setBackgroundResource(drawableId);
        binding.tvRanking.setBackgroundResource(drawableId);
        // Restyles at the strip's current tab, so only the colors change and the selection stays
        // where it was.
        upSelectTab(binding.commonTab.getCurrentTab());
    }


    /**
     * Tab选中处理
     */
    private void upSelectTab(int position) {
        // Besides size, weight and alpha, each title also takes tabColor, so a change made in
        // changeTitleColor reaches all tabs. For position 2, tab 2 is 18 sp bold at full alpha and
        // the others are 16 sp normal at 0.6.
        for (int i = 0; i < binding.commonTab.getTabCount(); i++) {
            TextView tabView = binding.commonTab.getTitleView(i);
            // 如果当前 tab 是被选中的 tab，设置文本大小为 18；否则设置文本大小为 16
            tabView.setTextSize(i == position ? 18 : 16);
            // 设置文本不被选中状态
            tabView.setSelected(false);
            // 设置文本颜色
            tabView.setTextColor(tabColor);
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
                .titleBar(R.id.cl_top)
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
        // Stops onBusEvent delivery, matching the register call in onCreateView.
        EventBus.getDefault().unregister(LibraryFragmentS5.this);
    }

}
