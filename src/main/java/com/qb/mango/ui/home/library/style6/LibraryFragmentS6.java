/*
 * Runs a three-tab library screen: a ViewPager2 filled by ViewPager2FragmentAdapter and a
 * RadioGroup of tab buttons that follow each other both ways. Swiping checks the matching radio
 * button, and checking a button moves the pager. setTabState restyles the buttons from the
 * selectedColor and unSelectedColor pair, which changeTitleColor switches between a white and a
 * dark scheme. EventBus events show or hide the toolbar, set its background, switch the title
 * scheme, hide the tab row and toggle the sign button. On creation it may show a last-read banner
 * for five seconds if a book was read within the last 12 hours.
 */
package com.qb.mango.ui.home.library.style6;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.qb.mango.base.mvp.BaseFragment;
import com.qb.mango.constant.BusEvent;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.ui.home.library.LibraryListFragment;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ViewPager2FragmentAdapter;
import com.qb.mango.ui.home.library.databinding.FragmentLibraryStyle6Binding;
import com.qb.mango.utils.NetworkUtils;
import com.qb.mango.utils.glide.GlideApp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LibraryFragmentS6 extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    private FragmentLibraryStyle6Binding binding;
    private ViewPager2FragmentAdapter pagerAdapter;
    /**
     * Holds the three tab buttons keyed by TYPE_CHOSEN, TYPE_BOY and TYPE_GIRL (0 to 2), which are
     * also the pager positions. setTabState walks the indices from 0 to size-1, so the keys must
     * stay contiguous from 0.
     */
    private SparseArray<RadioButton> checkBoxSparseArray = new SparseArray<>(3);
    /**
     * Text colors for the checked and unchecked tabs. changeTitleColor overwrites them, and the
     * values set in onCreateView match its white scheme.
     */
    private int selectedColor;
    private int unSelectedColor;

    private static final int TYPE_CHOSEN = 0;
    private static final int TYPE_BOY = 1;
    private static final int TYPE_GIRL = 2;
    /**
     * Last tab type applied by onCheckedChanged. It lets that method skip the work when check()
     * fires for the tab that is already current.
     */
    int currentType = TYPE_CHOSEN;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLibraryStyle6Binding.inflate(inflater);
        pagerAdapter = new ViewPager2FragmentAdapter(this, 6);
        selectedColor = ContextCompat.getColor(mActivity, android.R.color.white);
        unSelectedColor = ContextCompat.getColor(mActivity, R.color.color_BFBFBF);
        binding.pager.setAdapter(pagerAdapter);

        // Registration must come before any event can be handled. It is undone in onDestroy.
        EventBus.getDefault().register(this);

        // setTabView reads the pager's current item, so it runs after the adapter is set.
        setTabView();
        initListener();

        long currentTimeMillis = System.currentTimeMillis();
        // A stored value of 0 means nothing has been read. Integer division truncates: 11.9 hours
        // gives 11, so the banner is offered; 12.5 hours gives 12, so it is not.
        long lastReadTime = PrefHelper.INSTANCE.getLastReadTime();
        // only offer to continue reading within 12 hours of the last read
        if (lastReadTime != 0 && (currentTimeMillis - lastReadTime) / 1000 / 60 / 60 < 12) {
            showLastReadDialog();
        }
        return binding.getRoot();
    }

    @Override
    public void initImmersionBar() {

    }

    @Subscribe
    public void onBusEvent(BusEvent event) {
        // Each case reads only the payload its type uses. Types 25 and 33 use the int value, and
        // 32 and 34 use the boolean value.
        switch (event.getEventType()) {
            case 23:
                binding.toolbar.setVisibility(View.VISIBLE);
                break;
            case 24:
                binding.toolbar.setVisibility(View.GONE);
                break;
            case 25:
                binding.toolbar.setBackgroundColor(event.getIntValue());
                break;
            case 32:
                changeTitleColor(event.getBooleanValue());
                break;
            case 33:
                // Compares the int payload with the tab group's bottom minus 15 px. With a bottom
                // of 200, a value of 180 is below 185 and shows the tabs; a value of 190 hides
                // them.
                setTableGroupState(event.getIntValue() < binding.tableGroupBox.getBottom() - 15);
                break;
            case 34:
                binding.sign.setVisibility(event.getBooleanValue() ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    private void initListener() {

        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/booksearchpage/booksearchpage").navigation();
            }
        });
        binding.sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty session id sends the user to login with the enter_points_center flag.
                // Otherwise the points center opens directly.
                String sessionId = PrefHelper.INSTANCE.getSessionId();
                if (TextUtils.isEmpty(sessionId)) {
                    ARouter.getInstance().build("/userlogin/userlogin")
                            .withBoolean("enter_points_center", true)
                            .navigation();
                } else
                    ARouter.getInstance().build("/pointcenterpage/pointcenterpage").navigation();
            }
        });
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // check() fires onCheckedChanged, which restyles the tabs and records currentType.
                // The setCurrentItem call inside it then targets the page already shown.
                binding.tableGroupBox.check(getRadioButtonID(position));
                // The status bar and title scheme follow the toolbar alpha that the newly selected
                // page reports.
                restoreStatusBar(pagerAdapter.getFragment(position));
            }
        });
    }

    /**
     * Maps a pager position to a radio button id. Any position other than 1 or 2, including those
     * above 2, falls back to the chosen tab.
     */
    private int getRadioButtonID(int position) {
        int result = R.id.table_choose;
        switch (position) {
            case 1:
                result = R.id.table_boy;
                break;
            case 2:
                result = R.id.table_girl;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Visibility is set only when it differs. Hiding uses INVISIBLE, so the group keeps its layout
     * and its bottom stays usable for the event 33 comparison.
     */
    public void setTableGroupState(boolean visible) {
        if (visible) {
            if (binding.tableGroupBox.getVisibility() != View.VISIBLE) {
                binding.tableGroupBox.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.tableGroupBox.getVisibility() != View.INVISIBLE) {
                binding.tableGroupBox.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * A page that is not yet available leaves the toolbar and status bar unchanged.
     */
    private void restoreStatusBar(LibraryListFragment fragment) {
        if (fragment == null) {
            return;
        }

        float alpha = fragment.getToolbarAlpha();
        // Any alpha short of fully opaque (0.001 allows for float error) counts as a see-through
        // toolbar, with a white title and light status bar icons. Blending from Color.TRANSPARENT
        // (0, transparent black) toward white scales every channel, so alpha 0.5 gives about
        // 0x7F7F7F7F.
        if (1 - alpha > 0.001) {
            binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(mActivity, android.R.color.white), alpha));
            changeTitleColor(true);
            // ImmersionBar is applied only while the page is attached to an activity.
            if (fragment.getActivity() != null) {
                ImmersionBar.with(fragment)
                        .statusBarDarkFont(false)
                        .init();
            }
        } else {
            // Blending with a factor of 1 gives opaque white. This pairs with the dark title
            // scheme and dark status bar icons.
            binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(mActivity, android.R.color.white), 1f));
            changeTitleColor(false);
            if (fragment.getActivity() != null) {
                ImmersionBar.with(fragment)
                        .statusBarDarkFont(true)
                        .init();
            }
        }
    }

    /**
     * A position outside 0 to 2 gives all three buttons the unselected style: 60% alpha, normal
     * weight, 15sp.
     */
    private void setTabState(int position) {
        RadioButton checkBox;
        for (int i = 0; i < checkBoxSparseArray.size(); i++) {
            checkBox = checkBoxSparseArray.get(i);
            if (i == position) {
                checkBox.setAlpha(1f);
                checkBox.setTextColor(selectedColor);
                checkBox.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            } else {
                checkBox.setAlpha(0.6f);
                checkBox.setTextColor(unSelectedColor);
                checkBox.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
        }
    }

    private void setTabView() {
        checkBoxSparseArray.put(TYPE_CHOSEN, binding.tableGroupBox.findViewById(R.id.table_choose));
        checkBoxSparseArray.put(TYPE_BOY, binding.tableGroupBox.findViewById(R.id.table_boy));
        checkBoxSparseArray.put(TYPE_GIRL, binding.tableGroupBox.findViewById(R.id.table_girl));
        binding.tableGroupBox.setOnCheckedChangeListener(this);

        setTabState(binding.pager.getCurrentItem());
    }

    /**
     * true gives white and BFBFBF text and hides the sign and search box. false gives black and
     * dark grey text and shows the box again.
     */
    public void changeTitleColor(boolean isWhite) {
        selectedColor = ContextCompat.getColor(mActivity, isWhite ? android.R.color.white : R.color.black);
        unSelectedColor = ContextCompat.getColor(mActivity, isWhite ? R.color.color_BFBFBF : R.color.color_ff333333);

        // Restyles from the pager's current item rather than from currentType.
        setTabState(binding.pager.getCurrentItem());
        binding.signSearchBox.setVisibility(isWhite ? View.INVISIBLE : View.VISIBLE);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id that is not boy or girl, including -1 when the group is cleared, maps to the
        // chosen tab.
        int type = TYPE_CHOSEN;
        if (checkedId == R.id.table_girl) {
            type = TYPE_GIRL;
        } else if (checkedId == R.id.table_boy) {
            type = TYPE_BOY;
        }
        if (currentType == type) return;

        setTabState(type);
        binding.pager.setCurrentItem(type);
        currentType = type;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (pagerAdapter == null)
            pagerAdapter = new ViewPager2FragmentAdapter(this, 6);
    }


    /**
     * Returns silently when offline, when no book id is stored (-1) or when the stored name is
     * empty. The thumbnail is loaded as stored.
     */
    private void showLastReadDialog() {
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

        String thumb = PrefHelper.INSTANCE.getString("last_read_bookThumb", "");
        GlideApp.with(mActivity).load(thumb).into(binding.lastReadLayout.ivLastReadThumb);
        binding.lastReadLayout.tvLastReadBookName.setText(bookName);

        binding.lastReadLayout.getRoot().setVisibility(View.VISIBLE);
        // The banner hides itself 5000 ms after it appears, whether or not it was tapped.
        binding.lastReadLayout.getRoot().postDelayed(
                () -> binding.lastReadLayout.getRoot().setVisibility(View.GONE),
                5 * 1000L);

        binding.lastReadLayout.tvLastReadContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reader with the book id read when the banner was set up.
                ARouter.getInstance().build("/bookreader/bookreader")
                        .withInt("bookId", bookId).navigation();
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
        EventBus.getDefault().unregister(this);
    }

}
