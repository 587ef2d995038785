/*
 * Hosts a three-tab library screen in which a tab strip and a ViewPager2 stay in step, and each
 * selection restyles the titles so the chosen one is larger, bold and opaque. Child pages post
 * values through the default EventBus. The fragment stores each value per page in tabAlpha and
 * fades the top bar's white background to match. It also switches titles and the search icon
 * between white and black through changeTitleColor, which repaints via upSelectTab. On view
 * creation, if a book was read less than 12 whole hours ago, a last-read card shows for five
 * seconds with a button that opens the reader.
 */
package com.qb.mango.ui.home.library.style2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.qb.mango.base.mvp.BaseFragment;
import com.qb.mango.bean.TabEntity;
import com.qb.mango.constant.BusEvent;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ViewPager2FragmentAdapter;
import com.qb.mango.ui.home.library.databinding.FragmentLibraryStyle2Binding;
import com.qb.mango.utils.NetworkUtils;
import com.qb.mango.utils.glide.GlideApp;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 样式2
 */
public class LibraryFragmentS2 extends BaseFragment {
    /**
     * Style number handed to ViewPager2FragmentAdapter together with this fragment.
     */
    private static final int PAGE_STYLE = 2;
    /**
     * Tab indices, matching the order tabs are added in onCreateView and the pager positions;
     * TYPE_CHOSEN is the tab styled as selected at start.
     */
    private static final int TYPE_CHOSEN = 0;   // 推荐
    private static final int TYPE_BOY = 1; // 男生
    private static final int TYPE_GIRL = 2; // 女生

    private FragmentLibraryStyle2Binding binding;
    private ViewPager2FragmentAdapter pagerAdapter;
    private int currentType = TYPE_CHOSEN;
    private boolean currentTabBlack;
    /**
     * Resolved ARGB colour that upSelectTab applies to every title; it starts as white in
     * onCreateView.
     */
    private int tabColor;
    /**
     * Background alpha (0–255) remembered per pager position, so the array assumes at most three
     * pages. All start at 0, so each page begins with a transparent bar.
     */
    private int[] tabAlpha = new int[3];
    private SparseArray<RadioButton> checkBoxSparseArray = new SparseArray<>(3);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLibraryStyle2Binding.inflate(inflater);

        pagerAdapter = new ViewPager2FragmentAdapter(this, PAGE_STYLE);
        // Must be set before upSelectTab below, because that call paints every title with this
        // colour.
        tabColor = ContextCompat.getColor(mActivity, android.R.color.white);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("推荐", 0, 0));
        tabEntities.add(new TabEntity("男生", 0, 0));
        tabEntities.add(new TabEntity("女生", 0, 0));
        binding.commonTab.setTabData(tabEntities);
        upSelectTab(TYPE_CHOSEN);

        binding.viewPager.setAdapter(pagerAdapter);
        // Paired with unregister in onDestroy; child pages can only reach onBusEvent while
        // registered.
        EventBus.getDefault().register(this);
        initListener();
        // 判断是否需要显示最后阅读
        long now = System.currentTimeMillis();
        long lastReadTime = PrefHelper.INSTANCE.getLastReadTime();
        if (lastReadTime != 0) {
            // Whole hours since the last read, truncated. For example, 11 h 59 min gives 11 and
            // shows the card, while exactly 12 h gives 12 and does not. A future timestamp gives a
            // negative value and also shows it.
            long interval = (now - lastReadTime) / (1000 * 60 * 60);
            if (interval < 12) {
                showLastReadDialog();
            }
        }

        return binding.getRoot();
    }

    @Subscribe
    public void onBusEvent(BusEvent event) {
        // Events of any type other than 32 are ignored.
        if (event.getEventType() != 32) {
            return;
        }
        // 根据子页面的滑动距离调整顶部栏背景透明度和标题颜色
        if (event.getIntValue() <= 255) {
            // Values up to 255 are stored under the page showing now and used as the background
            // alpha. Larger values leave both the stored alpha and the background unchanged.
            tabAlpha[binding.viewPager.getCurrentItem()] = event.getIntValue();
            binding.rlTop.setBackgroundColor(Color.argb(event.getIntValue(), 255, 255, 255));
        }
        // Title colour is decided for every value, even those above 255. For example, 60 gives a
        // faint white bar (60/255) with white titles, while 180 gives a mostly opaque bar with
        // black titles.
        changeTitleColor(event.getIntValue() <= 100);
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
        // 初始化 ViewPager2
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Runs on swipes as well as tab taps. It syncs the tab strip, then restores this
                // page's stored alpha and the matching title colour.
                binding.commonTab.setCurrentTab(position);
                changeTitleColor(tabAlpha[position] <= 100);
                binding.rlTop.setBackgroundColor(Color.argb(tabAlpha[position], 255, 255, 255));
                upSelectTab(position);
            }
        });
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/booksearchpage/booksearchpage").navigation();
            }
        });
        // 初始化 CommonTabView
        binding.commonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Restyles titles at once, then moves the pager, whose page callback repeats the
                // sync.
                upSelectTab(position);
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    // 手动实现选择缩放效果
    private void upSelectTab(int currentPosition) {
        // Rebuilds every title's look on each call. All titles get tabColor; the chosen index gets
        // 18sp bold at full alpha, and the rest get 16sp normal at 60%. A position outside the tab
        // range leaves every title in the unselected style.
        for (int index = 0; index < binding.commonTab.getTabCount(); index++) {
            TextView titleView = binding.commonTab.getTitleView(index);
            // 重置其他的 Tab
            titleView.setTextSize((index != currentPosition) ? 16 : 18);
            titleView.setSelected(false);
            titleView.setTextColor(tabColor);
            titleView.setTypeface(Typeface.defaultFromStyle((index != currentPosition) ? Typeface.NORMAL : Typeface.BOLD));
            titleView.setAlpha((index != currentPosition) ? 0.6f : 1.0f);
            titleView.invalidate();
        }
    }

    /**
     * When isWhite is true, titles and the search icon become white. When false, they become
     * black.
     */
    public void changeTitleColor(boolean isWhite) {
        // 判断是否需要跟换主题
        if (isWhite) {     // 亮色
            if (tabColor == android.R.color.white) {
                return;
            }
        } else {    // 黑色
            if (tabColor == android.R.color.black) {
                return;
            }
        }
        // Resolves the new colour, swaps the search icon to match, then repaints all titles
        // through upSelectTab at the strip's current index.
        tabColor = ContextCompat.getColor(mActivity, (isWhite) ? android.R.color.white : R.color.black);
        binding.ivSearch.setImageResource((isWhite) ? R.mipmap.ic_search_white : R.mipmap.ic_search_black);
        upSelectTab(binding.commonTab.getCurrentTab());
    }
    // ViewPager2 变更管理

    @Override
    public void onHiddenChanged(boolean hidden) {
        // 重新设置显示的 Fragment
        if (pagerAdapter == null) {
            // Only reached if no adapter exists yet, i.e. onCreateView has not run.
            pagerAdapter = new ViewPager2FragmentAdapter(this, PAGE_STYLE);
        }
        // When the adapter has no fragment for the current item, this falls back to page 0 and
        // moves the pager there. The chosen child is then told whether it is visible.
        Fragment currentFragment = pagerAdapter.getFragment(binding.viewPager.getCurrentItem());
        if (currentFragment == null) {
            currentFragment = pagerAdapter.getFragment(0);
            binding.viewPager.setCurrentItem(0);
        }
        currentFragment.setUserVisibleHint(!hidden);
    }

    /**
     * 最后阅读
     */
    private void showLastReadDialog() {
        // The card appears only when online, with a stored book id other than -1 and a non-empty
        // name; the thumbnail URL may still be empty.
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

        // bookId is read from preferences when the card is shown, and the tap opens that id.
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
        // Matches the register call in onCreateView so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
