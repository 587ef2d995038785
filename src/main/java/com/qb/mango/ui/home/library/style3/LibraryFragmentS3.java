/*
 * Hosts the same three-tab library screen as style 2 but with a fixed top bar: no bus events, no
 * background fading and no title colour switching. The tab strip and the ViewPager2 update each
 * other, and upSelectTab restyles the titles on each change. On view creation, a last-read card
 * appears for five seconds when the last read was under 12 whole hours ago and the stored book id
 * and name are present.
 */
package com.qb.mango.ui.home.library.style3;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.qb.mango.ui.home.library.databinding.FragmentLibraryStyle3Binding;
import com.qb.mango.utils.NetworkUtils;
import com.qb.mango.utils.glide.GlideApp;

import java.util.ArrayList;

/**
 * 样式3
 */
public class LibraryFragmentS3 extends BaseFragment {
    /**
     * Style number handed to ViewPager2FragmentAdapter together with this fragment.
     */
    private static final int PAGE_STYLE = 3;
    private FragmentLibraryStyle3Binding binding;
    private ViewPager2FragmentAdapter pagerAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLibraryStyle3Binding.inflate(inflater);
        pagerAdapter = new ViewPager2FragmentAdapter(this, PAGE_STYLE);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("推荐", 0, 0));
        tabEntities.add(new TabEntity("男生", 0, 0));
        tabEntities.add(new TabEntity("女生", 0, 0));
        binding.commonTab.setTabData(tabEntities);
        // Styles index 0 before any listener exists, so the first tab starts highlighted.
        upSelectTab(0);

        binding.viewPager.setAdapter(pagerAdapter);
        initListener();
        // 判断是否需要显示最后阅读
        long now = System.currentTimeMillis();
        long lastReadTime = PrefHelper.INSTANCE.getLastReadTime();
        if (lastReadTime != 0) {
            // Whole hours since the last read, truncated. For example, 11 h 59 min gives 11 and
            // shows the card, while 12 h gives 12 and does not. A future timestamp gives a
            // negative value and also shows it.
            long interval = (now - lastReadTime) / (1000 * 60 * 60);
            if (interval < 12) {
                showLastReadDialog();
            }
        }
        return binding.getRoot();
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar text, status-bar padding applied to rlTop, and a white navigation bar
        // with dark icons.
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
                // Restyles titles at once, then moves the pager, whose page callback below repeats
                // the sync.
                upSelectTab(position);
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab strip in step when the user swipes between pages.
                binding.commonTab.setCurrentTab(position);
                upSelectTab(position);
            }
        });
    }


    // 手动实现选择缩放效果
    private void upSelectTab(int currentPosition) {
        // Text colour is never set here, so titles keep the colour the tab strip gives them. Only
        // size, weight and alpha mark the chosen tab: 18sp bold at full alpha versus 16sp normal
        // at 60%.
        for (int index = 0; index < binding.commonTab.getTabCount(); index++) {
            TextView titleView = binding.commonTab.getTitleView(index);
            // 重置其他的 Tab
            titleView.setTextSize((index != currentPosition) ? 16 : 18);
            titleView.setSelected(false);
            titleView.setTypeface(Typeface.defaultFromStyle((index != currentPosition) ? Typeface.NORMAL : Typeface.BOLD));
            titleView.setAlpha((index != currentPosition) ? 0.6f : 1.0f);
            titleView.invalidate();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs on both hide and show, applying the same bar setup as initImmersionBar each time.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(binding.rlTop)
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    private void showLastReadDialog() {
        // The card appears only when online, with a stored book id other than -1 and a non-empty
        // name; the thumbnail URL may be empty.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        int bookId = PrefHelper.INSTANCE.getInt("last_read_bookId", -1);
        if (bookId == -1) {
            return;
        }
        String bookName = PrefHelper.INSTANCE.getString("last_read_bookName", "");
        if (TextUtils.isEmpty(bookName)) {
            return;
        }
        String bookUrl = PrefHelper.INSTANCE.getString("last_read_bookThumb", "");
        GlideApp
                .with(mActivity)
                .load(bookUrl)
                .bookCover(8)
                .into(binding.lastReadLayout.ivLastReadThumb);
        binding.lastReadLayout.tvLastReadBookName.setText(bookName);
        binding.lastReadLayout.getRoot().setVisibility(View.VISIBLE);
        // Hides the card after 5000 ms whether or not it was tapped.
        binding.lastReadLayout.getRoot().postDelayed(() -> {
            binding.lastReadLayout.getRoot().setVisibility(View.GONE);
        }, 5000);

        // The reader opens with the bookId read when the card was shown.
        binding.lastReadLayout.tvLastReadContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/bookreader/bookreader")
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
