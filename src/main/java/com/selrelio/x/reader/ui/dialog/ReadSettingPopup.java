/*
 * Builds the reader's settings popup: font size, line spacing, flip animation and page background,
 * with day and night theming. The constructor inflates the layout and sizes the popup, applies the
 * theme, then reads stored values from ReadSettingManager in initData. initWidget shows those
 * values in the widgets, and initClick attaches the listeners after that, so pre-checking the
 * widgets fires no events. Each user choice is reported through XReaderPresenter and applied at
 * once to the shared PageLoader. The owner is told of background picks through
 * OnPageStyleCheckListener and can push a style back in with setPageStyle.
 */
package com.selrelio.x.reader.ui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qb.mango.utils.ColorUtils;
import com.qb.mango.utils.ScreenUtils;
import com.qb.mango.utils.SizeUtils;
import com.selrelio.x.reader.R;
import com.selrelio.x.reader.XReaderPresenter;
import com.selrelio.x.reader.databinding.LayoutReadSettingBinding;
import com.selrelio.x.reader.ui.adapter.PageStyleAdapter;
import com.selrelio.x.reader.widget.page.PageLoader;
import com.selrelio.x.reader.widget.page.PageMode;
import com.selrelio.x.reader.widget.page.PageStyle;
import com.selrelio.x.reader.widget.page.ReadSettingManager;

import java.util.Arrays;

public class ReadSettingPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Font sizes move in steps of 2 and are clamped to SMALL_FONT_SIZE..LARGE_FONT_SIZE in
     * onClick, giving 14, 16, … 26.
     */
    private static final int LARGE_FONT_SIZE = 26;
    private static final int DEFAULT_FONT_SIZE = 20;
    private static final int SMALL_FONT_SIZE = 14;

    private final LayoutReadSettingBinding binding;

    private Context mContext;
    private PageLoader mPageLoader;
    private ReadSettingManager mSettingManager;

    private int mTextSize;

    /**
     * 0 means large spacing, 1 normal and 2 small, the same values passed to
     * PageLoader.setTextInterval.
     */
    private int mTextIntervalIndex;

    private PageMode mPageMode;

    /**
     * Holds the chosen background; setNightMode falls back to it when night mode is off, so it
     * survives a trip through the night swatch.
     */
    private PageStyle mPageStyle;

    private XReaderPresenter mPresenter;

    private PageStyleAdapter mPageStyleAdapter;

    /**
     * Serves both radio groups and tells them apart by group id; each branch reports the click and
     * then applies the choice straight to the page loader.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (group.getId() == R.id.group_space) {
                if (checkedId == R.id.rb_large_space) {
                    mPresenter.reportClickEvent("间距调节", "大", "");
                    mPageLoader.setTextInterval(0);
                } else if (checkedId == R.id.rb_normal_space) {
                    mPresenter.reportClickEvent("间距调节", "中", "");
                    mPageLoader.setTextInterval(1);
                } else if (checkedId == R.id.rb_small_space) {
                    mPresenter.reportClickEvent("间距调节", "小", "");
                    mPageLoader.setTextInterval(2);
                }
            } else if (group.getId() == R.id.group_flip_type) {
                if (checkedId == R.id.flip_type_cover) {
                    mPresenter.reportClickEvent("翻页调节", "覆盖", "");
                    mPageLoader.setPageMode(PageMode.COVER);
                } else if (checkedId == R.id.flip_type_scroll) {
                    mPresenter.reportClickEvent("翻页调节", "滑动", "");
                    mPageLoader.setPageMode(PageMode.SCROLL);
                } else if (checkedId == R.id.flip_type_simulation) {
                    mPresenter.reportClickEvent("翻页调节", "仿真", "");
                    mPageLoader.setPageMode(PageMode.SIMULATION);
                } else if (checkedId == R.id.flip_type_none) {
                    mPresenter.reportClickEvent("翻页调节", "无", "");
                    mPageLoader.setPageMode(PageMode.NONE);
                }
            }
        }
    };
    /**
     * Must be set before the user taps a background swatch, because the item-click handler calls
     * it without a null check.
     */
    private OnPageStyleCheckListener pageStyleCheckListener;

    public ReadSettingPopup(Context context, PageLoader pageLoader, XReaderPresenter presenter) {
        super(context);

        mContext = context;

        binding = LayoutReadSettingBinding.inflate(LayoutInflater.from(context));

        setContentView(binding.getRoot());
        setWidth(SizeUtils.getScreenWidth(context));
        setHeight(SizeUtils.dp2px(232));
        // A non-null background drawable together with outside-touchable lets a tap outside the
        // popup dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        mPageLoader = pageLoader;
        mPresenter = presenter;

        mSettingManager = ReadSettingManager.getInstance();

        // Runs before initData, so mPageStyleAdapter is still null here and only the panel colours
        // change; the swatch highlight is set later in initWidget.
        setNightMode(mSettingManager.isNightMode());

        // initClick must come last: the setChecked calls in initWidget would otherwise reach
        // checkedChangeListener and report clicks the user never made.
        initData();
        initWidget();
        initClick();
    }

    private void initData() {

        mTextSize = mSettingManager.getTextSize();

        mTextIntervalIndex = mSettingManager.getTextInterval();

        mPageMode = mSettingManager.getPageMode();

        mPageStyleAdapter = new PageStyleAdapter(mSettingManager.isNightMode());

        mPageStyle = mSettingManager.getPageStyle();

    }

    private void initWidget() {

        // 当前字体大小
        binding.tvCurrentFontsize.setText(String.valueOf(mTextSize));

        // 默认间距
        if (mTextIntervalIndex == 0) {
            binding.rbLargeSpace.setChecked(true);
            // The stored spacing is also pushed to the page loader here, while the stored page
            // mode below only checks a button.
            mPageLoader.setTextInterval(0);
        } else if (mTextIntervalIndex == 1) {
            binding.rbNormalSpace.setChecked(true);
            mPageLoader.setTextInterval(1);
        } else if (mTextIntervalIndex == 2) {
            binding.rbSmallSpace.setChecked(true);
            mPageLoader.setTextInterval(2);
        }

        // 默认翻页效果
        switch (mPageMode) {
            case SIMULATION:
                binding.flipTypeSimulation.setChecked(true);
                break;
            case COVER:
                binding.flipTypeCover.setChecked(true);
                break;
            case NONE:
                binding.flipTypeNone.setChecked(true);
                break;
            case SCROLL:
                binding.flipTypeScroll.setChecked(true);
                break;
            default:
                break;
        }

        // 默认底色
        Drawable bg1 = ContextCompat.getDrawable(mContext, R.drawable.ic_circle_f2e5ca);
        Drawable bg2 = ContextCompat.getDrawable(mContext, R.drawable.ic_circle_efd9d2);
        Drawable bg3 = ContextCompat.getDrawable(mContext, R.drawable.ic_circle_cce8cf);
        Drawable bg4 = ContextCompat.getDrawable(mContext, R.drawable.ic_circle_d1e6fa);
        Drawable bg5 = ContextCompat.getDrawable(mContext, R.mipmap.icon_bg_5);
        Drawable bg6 = ContextCompat.getDrawable(mContext, R.mipmap.icon_bg_6);
        Drawable nightPic = ContextCompat.getDrawable(mContext, R.drawable.ic_circle_1e1e1e);

        binding.rvReadBg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.rvReadBg.setAdapter(mPageStyleAdapter);
        // Adds a 36dp gap to the left of every swatch except the first one.
        binding.rvReadBg.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = ScreenUtils.dpToPx(36, mContext);
                }
            }
        });

        // The list order fixes the swatch positions handled in initClick: 0–5 are BG_1 to BG_6 and
        // 6 is the night swatch.
        mPageStyleAdapter.setNewInstance(Arrays.asList(bg1, bg2, bg3, bg4, bg5, bg6, nightPic));

        mPageStyleAdapter.setPageStyleChecked(mPageStyle);
    }

    private void initClick() {
        binding.tvReduceFontsize.setOnClickListener(this);
        binding.tvIncreaseFontsize.setOnClickListener(this);
        binding.groupSpace.setOnCheckedChangeListener(checkedChangeListener);
        // The tapped position picks the PageStyle and the reported label, then updates the theme,
        // applies the style to the loader and notifies the owner; a position outside 0–6 keeps the
        // previous style.
        mPageStyleAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    mPageStyle = PageStyle.BG_1;
                    mPresenter.reportClickEvent("底色调节", "羊皮纸背景", "");
                    break;
                case 1:
                    mPageStyle = PageStyle.BG_2;
                    mPresenter.reportClickEvent("底色调节", "梅花背景", "");
                    break;
                case 2:
                    mPageStyle = PageStyle.BG_3;
                    mPresenter.reportClickEvent("底色调节", "绿色背景", "");
                    break;
                case 3:
                    mPageStyle = PageStyle.BG_4;
                    mPresenter.reportClickEvent("底色调节", "蓝色背景", "");
                    break;
                case 4:
                    mPageStyle = PageStyle.BG_5;
                    mPresenter.reportClickEvent("底色调节", "蓝色背景", "");
                    break;
                case 5:
                    mPageStyle = PageStyle.BG_6;
                    mPresenter.reportClickEvent("底色调节", "蓝色背景", "");
                    break;
                case 6:
                    mPageStyle = PageStyle.NIGHT;
                    mPresenter.reportClickEvent("底色调节", "夜间模式背景", "");
                    break;
                default:
                    break;
            }

            // Night mode is on only when the position equals the last PageStyle ordinal, which has
            // to match the night swatch at index 6.
            if (position == PageStyle.values().length - 1) {
                setNightMode(true);
            } else {
                setNightMode(false);
            }

            mPageLoader.setPageStyle(mPageStyle, true);
            pageStyleCheckListener.onPageStyleCheck(position);
        });
        binding.groupFlipType.setOnCheckedChangeListener(checkedChangeListener);
    }

    public void setNightMode(boolean isNightMode) {
        // Builds the flip-type text colours: white for a checked button, and grey (night) or dark
        // (day) otherwise.
        ColorStateList csl = ColorUtils.toColorStateListOfCheckable(ContextCompat.getColor(mContext, isNightMode ? R.color.color_AFAFAF : R.color.color_333333)
                , ContextCompat.getColor(mContext, R.color.white));

        binding.readerSettingDialogBox.setBackgroundColor(ContextCompat.getColor(mContext, isNightMode ? R.color.color_1E1E1E : R.color.color_FAFAFA));
        binding.readSettingFontSizeTv.setTextColor(ContextCompat.getColor(mContext, isNightMode ? R.color.color_43434D : R.color.color_999999));
        binding.readSettingSpace.setTextColor(ContextCompat.getColor(mContext, isNightMode ? R.color.color_43434D : R.color.color_999999));
        binding.readSettingBackground.setTextColor(ContextCompat.getColor(mContext, isNightMode ? R.color.color_43434D : R.color.color_999999));
        binding.readSettingFlip.setTextColor(ContextCompat.getColor(mContext, isNightMode ? R.color.color_43434D : R.color.color_999999));
        binding.flipTypeCover.setTextColor(csl);
        binding.flipTypeScroll.setTextColor(csl);
        binding.flipTypeSimulation.setTextColor(csl);
        binding.flipTypeNone.setTextColor(csl);

        // The adapter is null during the constructor's first call, so the swatch update is skipped
        // there.
        if (mPageStyleAdapter != null) {
            mPageStyleAdapter.setNightMode(isNightMode);
            // While night mode is on the NIGHT swatch is highlighted; otherwise mPageStyle is
            // highlighted, so turning night off restores the earlier choice.
            mPageStyleAdapter.setPageStyleChecked(isNightMode ? PageStyle.NIGHT : mPageStyle);
        }

    }

    @Override
    public void onClick(View v) {
        // The current size is read back from the displayed text rather than a field, so that label
        // is the only record of the size.
        int fontSize;
        if (v.getId() == R.id.tv_reduce_fontsize) {
            // For example, 14 minus 2 gives 12, which is below 14, so fontSize becomes 14 and
            // neither the label nor the loader changes.
            fontSize = Integer.parseInt(binding.tvCurrentFontsize.getText().toString()) - 2;
            if (fontSize < SMALL_FONT_SIZE) {
                fontSize = SMALL_FONT_SIZE;
            } else {
                binding.tvCurrentFontsize.setText(String.valueOf(fontSize));
                mPageLoader.setTextSize(fontSize);
            }
            // The click is reported even when clamped, with the clamped value, so a press at the
            // limit still sends 14 or 26.
            mPresenter.reportClickEvent("字号调节", String.valueOf(fontSize), "");
        } else if (v.getId() == R.id.tv_increase_fontsize) {
            // For example, 26 plus 2 gives 28, which is clamped to 26 and leaves the display
            // unchanged.
            fontSize = Integer.parseInt(binding.tvCurrentFontsize.getText().toString()) + 2;
            if (fontSize > LARGE_FONT_SIZE) {
                fontSize = LARGE_FONT_SIZE;
            } else {
                binding.tvCurrentFontsize.setText(String.valueOf(fontSize));
                mPageLoader.setTextSize(fontSize);
            }
            mPresenter.reportClickEvent("字号调节", String.valueOf(fontSize), "");
        }
    }

    /**
     * Only moves the swatch highlight; it does not touch the page loader or the night theme.
     */
    public void setPageStyle(PageStyle pageStyle) {
        mPageStyle = pageStyle;
        mPageStyleAdapter.setPageStyleChecked(mPageStyle);
    }

    public interface OnPageStyleCheckListener {
        /**
         * Receives the adapter position of the tapped swatch, 0 to 6.
         */
        void onPageStyleCheck(int positon);
    }

    public void setOnPageStyleCheckListener(OnPageStyleCheckListener listener) {
        pageStyleCheckListener = listener;
    }
}
