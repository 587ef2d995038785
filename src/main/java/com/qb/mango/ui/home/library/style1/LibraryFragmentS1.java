/*
 * Shows the style-1 library home screen: a three-tab strip above a ViewPager2 whose pages come
 * from ViewPager2FragmentAdapter with page style 1. onCreateView inflates the binding, fills the
 * tabs, styles the first tab, attaches the adapter and wires the listeners. Tab clicks move the
 * pager and page swipes move the tab, and both restyle the titles through upSelectTab. The
 * fragment then checks the stored last-read time and may show a banner offering to reopen the last
 * book, using book details saved in PrefHelper.
 */
package com.qb.mango.ui.home.library.style1;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.qb.mango.base.mvp.BaseFragment;
import com.qb.mango.bean.TabEntity;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ViewPager2FragmentAdapter;
import com.qb.mango.ui.home.library.databinding.FragmentLibraryStyle1Binding;
import com.qb.mango.utils.NetworkUtils;
import com.qb.mango.utils.glide.GlideApp;

import java.util.ArrayList;

public class LibraryFragmentS1 extends BaseFragment {

    /**
     * Style number handed to the pager adapter when it is built.
     */
    private static final int PAGE_STYLE = 1;
    private FragmentLibraryStyle1Binding binding;
    private ViewPager2FragmentAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentLibraryStyle1Binding.inflate(inflater);
        pagerAdapter = new ViewPager2FragmentAdapter(this, PAGE_STYLE);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("推荐", 0, 0));
        tabEntities.add(new TabEntity("男生", 0, 0));
        tabEntities.add(new TabEntity("女生", 0, 0));

        // Tab data must be set before upSelectTab, because that loop runs over getTabCount and the
        // tab title views.
        binding.commonTab.setTabData(tabEntities);
        upSelectTab(0);
        binding.viewPager.setAdapter(pagerAdapter);

        initListener();

        long timeMillis = System.currentTimeMillis();
        long lastReadTime = PrefHelper.INSTANCE.getLastReadTime();
        long intervalReadTime = 12;  //设置间隔时间为12小时
        // Counts elapsed whole hours since the last read, truncated by integer division. For
        // example, 11 h 59 min gives 11, which is under 12 and shows the banner, while 12 h 30 min
        // gives 12 and does not.
        long intervalTime = (timeMillis - lastReadTime) / (1000 * 60 * 60);

        // A last-read time of 0 is treated as no reading yet and skips the banner.
        if (lastReadTime != 0 && intervalTime < intervalReadTime) {
            showLastReadDialog();
        }

        return binding.getRoot();
    }


    @Override
    public void initImmersionBar() {
        // Uses rlTop as the title bar, so ImmersionBar pads it below the status bar, with dark
        // status and navigation icons on a white navigation bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(binding.rlTop)
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    private void initListener() {

        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/booksearchpage/booksearchpage").navigation();
            }
        });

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

        // Keeps the tab strip in step when the user swipes pages, mirroring the tab listener
        // above.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.commonTab.setCurrentTab(position);
                upSelectTab(position);
            }
        });
    }

    /**
     * The selected tab title becomes 18sp bold at full opacity and every other title becomes 16sp
     * normal at 0.6 alpha. For example, position 1 enlarges only the middle tab.
     */
    private void upSelectTab(int position) {
        for (int i = 0; i < binding.commonTab.getTabCount(); i++) {
            final TextView titleView = binding.commonTab.getTitleView(i);
            titleView.setTextSize((i != position) ? 16 : 18);
            titleView.setSelected(false);
            titleView.setTypeface(Typeface.defaultFromStyle((i != position) ? Typeface.NORMAL : Typeface.BOLD));
            titleView.setAlpha((i != position) ? 0.6f : 1f);
            titleView.invalidate();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reapplies the same bar styling as initImmersionBar each time the fragment is shown or
        // hidden.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(binding.rlTop)
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }
    private void showLastReadDialog() {

        // Each guard returns silently, leaving the banner hidden, when there is no network, no
        // saved book id (-1), or an empty saved name.
        if (!NetworkUtils.isConnected()) return;
        int bookId = PrefHelper.INSTANCE.getInt("last_read_bookId", -1);
        if (bookId == -1) return;
        final String bookName = PrefHelper.INSTANCE.getString("last_read_bookName", "");
        if (TextUtils.isEmpty(bookName)) return;
        final String bookThumb = PrefHelper.INSTANCE.getString("last_read_bookThumb", "");

        GlideApp.with(mActivity).load(bookThumb).bookCover(8).into(binding.lastReadLayout.ivLastReadThumb);
        binding.lastReadLayout.tvLastReadBookName.setText(bookName);
        // Show the last-read banner and hide it again after 5 seconds
        binding.lastReadLayout.getRoot().setVisibility(View.VISIBLE);
        binding.lastReadLayout.getRoot().postDelayed(() -> binding.lastReadLayout.getRoot().setVisibility(View.GONE), 5000);

        binding.lastReadLayout.tvLastReadContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reader with the bookId read from preferences above.
                ARouter.getInstance()
                        .build("/bookreader/bookreader")
                        .withInt("bookId", bookId)
                        .navigation();
            }
        });
    }

    @Override
    public String getPageName() {
        // The page name is read from the library_page string resource, so it follows the current
        // locale.
        return mActivity.getString(R.string.library_page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
