/*
 * A novel reader screen that joins a paging page view and its PageLoader to an XReaderPresenter,
 * the top and bottom menus, a side drawer with the chapter list and the bookmarks, and popups for
 * brightness, eye care and reading style. Loading is chained: requestData asks the presenter for
 * config, requestAd applies the ad spacing and calls processLogic, and processLogic asks for book
 * detail, bookmarks and the chapter list, whose presenter callbacks then update the loader and the
 * views. Fields such as isNightMode, isBookInShelf, hasBookmark, bookmarkId and bookmarkPos are
 * shared across these callbacks, the click handlers and the dialogs. Touches add up reading time,
 * which feeds point requests and is reported in onStop together with the saved reading position.
 */
package com.selrelio.x.reader;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.qb.mango.base.mvp.BaseActivity;
import com.qb.mango.bean.BookDetailDataModel;
import com.qb.mango.bean.BookDetailInfoModel;
import com.qb.mango.bean.BookShelfDataModel;
import com.qb.mango.constant.BusEvent;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.utils.BookUtil;
import com.qb.mango.utils.BrightnessUtils;
import com.qb.mango.utils.LogTool;
import com.qb.mango.utils.NetworkUtils;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.utils.SystemBarUtils;
import com.qb.mango.utils.ToastUtil;
import com.qb.mango.utils.ToastUtils;
import com.qb.mango.widget.dialog.AppDialog;
import com.qb.mango.widget.rv.SpaceItemDecoration;
import com.selrelio.x.reader.databinding.ActivityReaderBinding;
import com.selrelio.x.reader.databinding.LayoutReaderCoverBinding;
import com.selrelio.x.reader.model.BookmarkVO;
import com.selrelio.x.reader.model.bean.Chapter;
import com.selrelio.x.reader.model.bean.CollBookBean;
import com.selrelio.x.reader.model.page.TxtChapter;
import com.selrelio.x.reader.model.page.TxtPage;
import com.selrelio.x.reader.ui.adapter.BookMarkAdapter;
import com.selrelio.x.reader.ui.adapter.ChapterListAdapter;
import com.selrelio.x.reader.ui.dialog.AdRemoveDialog;
import com.selrelio.x.reader.ui.dialog.AddShelfDialog;
import com.selrelio.x.reader.ui.dialog.BrightnessSettingPopup;
import com.selrelio.x.reader.ui.dialog.MoreMenuPopup;
import com.selrelio.x.reader.ui.dialog.ReadSettingPopup;
import com.selrelio.x.reader.ui.dialog.RemindDialog;
import com.selrelio.x.reader.ui.theme.ThemeManager;
import com.selrelio.x.reader.utils.EyeCareUtil;
import com.selrelio.x.reader.utils.StringUtils;
import com.selrelio.x.reader.widget.animation.ScrollPageAnim;
import com.selrelio.x.reader.widget.page.IReaderPageTypeListener;
import com.selrelio.x.reader.widget.page.PageLoader;
import com.selrelio.x.reader.widget.page.PageMode;
import com.selrelio.x.reader.widget.page.PageStyle;
import com.selrelio.x.reader.widget.page.PageView;
import com.selrelio.x.reader.widget.page.ReadSettingManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 小说阅读器
 */
public class XReaderActivity extends BaseActivity implements IReaderActivity, BrightnessSettingPopup.OnSwitchCheckedChangeListener, ReadSettingPopup.OnPageStyleCheckListener, ThemeManager.OnThemeChangeListener {
    /**
     * Used only as the log tag for the brightness observer's register and unregister errors.
     */
    private static final String TAG = "ReadActivity";
    private ActivityReaderBinding binding;
    private LayoutReaderCoverBinding coverBinding;
    public PageLoader mPageLoader;
    public XReaderPresenter mPresenter;
    /**
     * Message codes for mHandler. WHAT_CATEGORY re-highlights the current chapter after chapters
     * are requested. WHAT_CHAPTER reopens the chapter when finishChapter sees the page still
     * loading.
     */
    private static final int WHAT_CATEGORY = 1;
    private static final int WHAT_CHAPTER = 2;
    public static final int LOAD_REWARD_VIDEO_AD = 3;
    /**
     * Taken from the "extra_coll_book" parcel, or built by newEmptyBookBean when that parcel is
     * absent. It is handed to the PageView to create mPageLoader and is the first source of
     * mBookId.
     */
    private CollBookBean mCollBook;
    /**
     * Book id as a string. Many calls pass it through Integer.parseInt, so it must hold a number.
     * renderBookDetail overwrites it with the server's id.
     */
    private String mBookId;
    private String mBookName;
    private String mBookCover;
    private String mBookDesc;
    private TextView mAdRewardTv;
    /**
     * Chapter index to open, from the intent; -1 means none. When it is set, onCategoryFinish
     * jumps to it and onLoadBookDetail ignores the server's reading progress.
     */
    private int supplyChapter = -1;

    /**
     * Starts from the "book_in_shelf" extra and is updated by book detail, shelf events and add
     * results. It decides whether back and the toolbar arrow leave at once or first offer the
     * add-to-shelf dialog, and whether toggleMenu shows the add button.
     */
    private boolean isBookInShelf;
    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    private Animation mRightInAnim;
    private Animation mRightOutAnim;

    //亮度调节
    public BrightnessSettingPopup mBrightnessSettingPopup;
    private ChapterListAdapter chapterListAdapter;
    public BookMarkAdapter mBookmarkAdapter;
    /**
     * Chapter list order flag, flipped by the drawer's order button and passed to the adapter with
     * the current chapter.
     */
    private boolean mChapterReverse = false; //章节目录排序
    /**
     * Loaded from ReadSettingManager in onCreate and flipped by the mode button and by
     * onPageStyleCheck. switchMode pushes it to every dialog, popup and adapter that draws
     * differently at night.
     */
    private boolean isNightMode = false;
    //Dialog 相关
    private AddShelfDialog addShelfDialog;
    private RemindDialog remindDialog;
    private CountDownTimer remindTimer;
    private AdRemoveDialog removeAdDialog;
    private MoreMenuPopup mPopupWindow;
    /**
     * Cache of the last bookmark match made by curPageHasBookmark and the add/delete callbacks.
     * hasBookmark picks add or delete in the more-menu. bookmarkId and bookmarkPos are the server
     * id and adapter index that the delete call uses.
     */
    private boolean hasBookmark;
    private String bookmarkId;
    private int bookmarkPos;

    /**
     * 沉浸式状态栏
     */
    @Override
    protected void initToolbar() {
        // Status bar and navigation bar use dark icons on a transparent navigation bar.
        // keyboardEnable(false) stops ImmersionBar from adjusting the layout for the soft
        // keyboard.
        super.initToolbar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();
    }

    /**
     * The presenter and the eye-care flag are set up before super.onCreate. Eye protection stays
     * on only if EyeCareUtil still finds the overlay permission; otherwise the saved setting is
     * cleared before the mode is applied.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = new XReaderPresenter(this);
        isOpenEyeProtectionMode = ReadSettingManager.getInstance().isEyeProtectionMode();
        if (isOpenEyeProtectionMode) {
            if (!EyeCareUtil.checkPermission(this)) {
                ReadSettingManager.getInstance().setEyeProtectionMode(false);
                isOpenEyeProtectionMode = false;
            }
        }

        checkEyeCare(isOpenEyeProtectionMode);
        isNightMode = ReadSettingManager.getInstance().isNightMode();

        // Battery and minute-tick broadcasts drive the battery and clock drawn by the page loader.
        // The receiver ignores them while mPageLoader is null, and onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(mReceiver, intentFilter);

        super.onCreate(savedInstanceState);

        mPresenter.reportPageVisit(getPageName());
    }

    /**
     * Event type 1 carries the id of a book just added to the shelf under "bookId" (-1 if
     * missing). A match with this book hides the add button for good. Any other id re-shows the
     * button, but only while the top menu is visible and this book is still outside the shelf.
     */
    @Override
    protected void onBusEvent(BusEvent busEvent) {
        if (1 == busEvent.getEventType()) {
            Bundle data = busEvent.getData();
            if (null == data) {
                return;
            }
            int addShelfBookId = data.getInt("bookId", -1);
            if (mBookId.equals(String.valueOf(addShelfBookId))) {
                isBookInShelf = true;
                binding.tvAddBookshelf.setVisibility(View.GONE);
            } else if (!isBookInShelf && binding.readAblTopMenu.getVisibility() == View.VISIBLE) {
                binding.tvAddBookshelf.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Order matters. initData must run before initWidget, because the PageLoader is created from
     * mCollBook. The three dialogs and the adapters must exist before initWidget reaches
     * switchMode, which calls setNightMode on each of them. initClick comes last because it
     * attaches listeners to mPageLoader and chapterListAdapter.
     */
    @Override
    protected void initView() {
        mContext = this;
        coverBinding = LayoutReaderCoverBinding.inflate(getLayoutInflater());
        initData();
        initMaskLayout();
        initMenuAnim();
        initTopMenu();
        initBottomMenu();
        createAddShelfDialog();
        createRemindDialog();
        createAdRemoveDialog();
        initMenuPopWindow();
        initWidget();
        ThemeManager.registerThemeChangeListener(this);
        if (isNightMode) {
            ThemeManager.setThemeMode(ThemeManager.ThemeMode.NIGHT);
        } else {
            ThemeManager.setThemeMode(ThemeManager.ThemeMode.DAY);
        }
        initClick();
    }

    /**
     * Without a parcelled book, a placeholder bean is built from the "bookId" int extra. A missing
     * extra gives the id "-1", so processLogic does not stop on an empty id.
     */
    protected void initData() {
        if (this.getIntent().getParcelableExtra("extra_coll_book") == null) {
            mCollBook = newEmptyBookBean(getIntent().getIntExtra("bookId", -1));
        } else {
            mCollBook = this.getIntent().getParcelableExtra("extra_coll_book");
        }
        isBookInShelf = getIntent().getBooleanExtra("book_in_shelf", false);
        supplyChapter = getIntent().getIntExtra("extra_supply_chapter_pos", -1);

        if (null != mCollBook) {
            mBookId = mCollBook.get_id();
        }
    }

    /**
     * Only the config request starts here. Book content loads once requestAd receives that config
     * and calls processLogic.
     */
    @Override
    protected void requestData() {
        super.requestData();
        mPresenter.getConfig();
    }

    /**
     * Keys missing from the map, and a null map, leave interval, start page and start chapter at
     * 0, and unknown keys are ignored. The three values go to the loader before processLogic runs,
     * so ad spacing is set before any chapter loads.
     */
    @Override
    public void requestAd(Map<String, Integer> map) {
        int interval = 0;
        int adStartPageIndex = 0;
        int adStartChapterIndex = 0;
        if (null != map) {
            Iterator<Map.Entry<String, Integer>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Integer> item = it.next();
                String key = item.getKey();
                switch (key) {
                    case XReaderPresenter.AD_RETURN_MSEC:
                        interval = item.getValue();
                        break;
                    case XReaderPresenter.AD_PAGE_INDEX:
                        adStartPageIndex = item.getValue();
                        break;
                    case XReaderPresenter.AD_RETURN_CHAPTER:
                        adStartChapterIndex = item.getValue();
                        break;
                }
            }
        }
        mPageLoader.setAdInterval(interval, adStartPageIndex, adStartChapterIndex);
        processLogic();
    }

    /**
     * The guide overlay appears when ReadSettingManager reports a first read. A tap anywhere on it
     * hides it for this screen only.
     */
    private void initMaskLayout() {
        boolean isFirst = ReadSettingManager.getInstance().isFirstRead();
        if (isFirst) {
            binding.readMaskLayout.setVisibility(View.VISIBLE);
        } else {
            binding.readMaskLayout.setVisibility(View.GONE);
        }
        binding.readMaskLayout.setOnClickListener(v -> binding.readMaskLayout.setVisibility(View.GONE));
    }

    /**
     * Bookmark item: if the current page is already marked, it deletes using the cached bookmarkId
     * and bookmarkPos; otherwise it adds one for the current page. The popup is dismissed only for
     * the bookmark item; the detail item opens the book detail route.
     */
    private void initMenuPopWindow() {
        mPopupWindow = new MoreMenuPopup(mContext);
        mPopupWindow.setOnMenuItemClickListener(id -> {
            if (id == R.id.tv_pop_add_bookmark) {
                if (hasBookmark) {
                    mPresenter.deleteBookmark(bookmarkId, bookmarkPos);
                } else {
                    mPresenter.reportClickEvent("点击添加书签", String.valueOf(mBookId), "");
                    addBookmark();
                }

                mPopupWindow.dismiss();
            } else if (id == R.id.tv_pop_book_detail) {
                mPresenter.reportClickEvent("点击书籍详情", String.valueOf(mBookId), "");
                goBookDetail();
            }
        });
    }

    /**
     * The popup stays closed until bookMarkLoaded is true, so hasBookmark reflects loaded data. It
     * is placed at the top end of the window, 10dp from the edge, just under the status bar plus
     * toolbar plus 5dp.
     */
    private void showMenuPopupWindow() {
        if (!bookMarkLoaded) return;
        mPopupWindow.setNightMode(isNightMode);
        mPopupWindow.updateOpBookmarkState(hasBookmark);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.END | Gravity.TOP,
                SizeUtils.dp2px(10), ImmersionBar.getStatusBarHeight(this) + binding.readerToolbar.getHeight() + SizeUtils.dp2px(5));
    }

    /**
     * Cancel closes both the dialog and the reader. Confirm disables the toolbar add button and
     * asks the presenter to add the book with the extra true flag. onAddBookshelf re-enables the
     * button and posts the result.
     */
    private void createAddShelfDialog() {
        addShelfDialog = new AddShelfDialog(mContext, isNightMode);
        View con = LayoutInflater.from(mContext).inflate(R.layout.dialog_addshelf, null);
        addShelfDialog.setView(con);
        con.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            addShelfDialog.dismiss();
            finish();
        });
        con.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            binding.tvAddBookshelf.setEnabled(false);
            mPresenter.addToBookshelf(Integer.parseInt(mBookId), true);
        });
    }

    /**
     * The window is sized after show(): 242x150 dp. Its background is cleared so only the inflated
     * layout's own background shows.
     */
    private void showAddToShelfDialog() {
        addShelfDialog.show();
        Window window = addShelfDialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = SizeUtils.dp2px(242);
            layoutParams.height = SizeUtils.dp2px(150);
            window.setAttributes(layoutParams);
        }
    }

    /**
     * The dialog's button restarts the five-minute inactivity timer before dismissing.
     * setCancelable(false) keeps back and outside taps from closing it.
     */
    private void createRemindDialog() {
        remindDialog = new RemindDialog(
                mContext,
                v -> {
                    startRemindTimer();
                    remindDialog.dismiss();
                });
        remindDialog.setCancelable(false);
    }

    /**
     * The timer is cancelled while the reminder shows, so it does not fire again until the button
     * restarts it.
     */
    public void showRemindDialog() {
        if (null != remindTimer) {
            remindTimer.cancel();
        }
        remindDialog.show(getSupportFragmentManager(), isNightMode);
    }

    /**
     * Confirming removes ad pages from the loader through closeAd and closes the dialog. Outside
     * taps do not close it.
     */
    private void createAdRemoveDialog() {
        View remove = LayoutInflater.from(mContext).inflate(R.layout.dialog_remove_ad_hint, null);
        removeAdDialog = new AdRemoveDialog(mContext, isNightMode);
        removeAdDialog.setView(remove);
        removeAdDialog.setCanceledOnTouchOutside(false);
        remove.findViewById(R.id.tv_ad_remove_confirm).setOnClickListener(view -> {
            closeAd();
            removeAdDialog.dismiss();
        });

    }

    /**
     * The isShowing check keeps a second call from stacking the dialog. The window is then sized
     * to 242x164 dp with its background cleared.
     */
    public void showAdRemoveDialog() {
        if (null != removeAdDialog && !removeAdDialog.isShowing()) {
            removeAdDialog.show();
            Window window = removeAdDialog.getWindow();
            if (null != window) {
                window.setBackgroundDrawable(null);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = SizeUtils.dp2px(242);
                layoutParams.height = SizeUtils.dp2px(164);
                window.setAttributes(layoutParams);
            }
        }
    }


    /**
     * 加入书签
     */
    private void addBookmark() {
        // A null current page adds nothing. chapterCategory.get(chapterPos) expects the loader's
        // chapter index to be within the loaded category. The presenter receives the book id,
        // chapter id, page and chapter positions, a one-line snippet, the chapter title and the
        // loader's progress string. That snippet is what curPageHasBookmark later looks for on a
        // page.
        int pagePos = mPageLoader.getPagePos();
        TxtPage txtPage = mPageLoader.getCurPageNoCallback(pagePos);
        if (null == txtPage) {
            return;
        }

        int chapterPos = mPageLoader.getChapterPos();
        List<TxtChapter> chapterCategory = mPageLoader.getChapterCategory();
        int chaptersId = chapterCategory.get(chapterPos).getChapterId();
        if (txtPage.getLines() != null && txtPage.getLines().size() > 0) {
            // On the first page of a chapter the snippet is taken from the second line (the first is
            // the title) when the page has one.
            String content = pagePos <= 0 && txtPage.getLines().size() > 1 ? txtPage.getLines().get(1) : txtPage.getLines().get(0);
            mPresenter.addBookmark(Integer.parseInt(mBookId), chaptersId, mPageLoader.getPagePos(), chapterPos, content, mPageLoader.getChapterCategory().get(chapterPos).getTitle(), mPageLoader.getProgressStr());
        }
    }

    /**
     * Opens the book detail route with the numeric book id, so mBookId must parse as an int.
     */
    private void goBookDetail() {
        ARouter.getInstance().build("/bookdetailpage/bookdetailpage").withInt("bookId", Integer.parseInt(mBookId)).navigation();
    }

    /**
     * Icon resource chosen by the night flag. switchMode calls invalidateOptionsMenu so this runs
     * again after a mode change.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        menu.findItem(R.id.action_more)
                .setIcon(isNightMode ? R.mipmap.ic_reader_menu : R.mipmap.ic_reader_menu_day);
        return true;
    }

    /**
     * The PageView creates the loader for mCollBook. The drawer is locked closed so a swipe cannot
     * reveal it; readTvCategory opens it in code. Automatic brightness uses the system default for
     * the window; otherwise the stored level is applied.
     */
    protected void initWidget() {
        //获取页面加载器
        mPageLoader = binding.readPvPage.getPageLoader(mCollBook);
        //禁止滑动展示DrawerLayout
        binding.readDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //不可滑动
        binding.readDlSlide.setFocusableInTouchMode(false);
        //亮度
        mBrightnessSettingPopup = new BrightnessSettingPopup(this, mPresenter);
        mBrightnessSettingPopup.setSwitchCheckedChangeListener(this);
        //阅读设置
        mReadSettingPopup = new ReadSettingPopup(this, mPageLoader, mPresenter);
        mReadSettingPopup.setOnPageStyleCheckListener(this);
        //目录
        setUpAdapter();

        switchMode();

        //screen brightness
        if (ReadSettingManager.getInstance().isBrightnessAuto()) {
            BrightnessUtils.setDefaultBrightness(this);
        } else {
            BrightnessUtils.setBrightness(this, ReadSettingManager.getInstance().getBrightness());
        }

        //keep
        PowerManager pm = (PowerManager) Objects.requireNonNull(getSystemService(POWER_SERVICE));
        // A screen-dim wake lock keeps the screen on while reading. onResume acquires it without a
        // timeout; onPause and onDestroy release it when held.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "keep bright");

        mPageLoader.removeAdPages();
    }


    /**
     * On API 19 and later the top bar is padded by the status bar height, so its content sits
     * below the status bar the reader shows and hides.
     */
    protected void initTopMenu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.readAblTopMenu.setPadding(0, SystemBarUtils.getStatusBarHeight(this), 0, 0);
        }
        setSupportActionBar(binding.readerToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // Same exit rule as onBackPressed: a shelved book or no network finishes at once;
        // otherwise the add-to-shelf dialog is offered, and its cancel button finishes.
        binding.readerToolbar.setNavigationOnClickListener(v -> {
            if (isBookInShelf) {
                finish();
            } else {
                if (!NetworkUtils.isConnected()) {
                    finish();
                } else {
                    //加入书架
                    showAddToShelfDialog();
                }

            }
        });
        binding.readerToolbar.inflateMenu(R.menu.menu_more);
        // The floating add button is hidden before the more-menu opens, so the two do not overlap.
        binding.readerToolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_more) {
                binding.tvAddBookshelf.setVisibility(View.GONE);
                showMenuPopupWindow();
            }
            return true;
        });
    }

    /**
     * Clears any bottom margin on the bottom menu so it sits flush with the window bottom.
     */
    protected void initBottomMenu() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.readLlBottomMenu.getLayoutParams();
        params.bottomMargin = 0;
        binding.readLlBottomMenu.setLayoutParams(params);
    }

    /**
     * binding is null after onDestroy, hence the guard. Regaining focus would otherwise bring the
     * status bar back while the menu is hidden.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (null == binding) {
            return;
        }
        if (binding.readAblTopMenu.getVisibility() != View.VISIBLE) {
            ImmersionBar.hideStatusBar(getWindow());
        }
    }

    /**
     * The label set here is then set again, together with the icon, by updateNightModeTv.
     */
    protected void toggleNightMode() {
        if (isNightMode) {
            binding.tvModeSetting.setText(StringUtils.getString(R.string.mode_day));
        } else {
            binding.tvModeSetting.setText(StringUtils.getString(R.string.night_mode));
        }
        updateNightModeTv(isNightMode);
    }

    /**
     * The chapter adapter and bookmark adapter take the initial night flag. A bookmark row either
     * deletes through the presenter with its adapter position, which onBookMarkDeleted uses to
     * remove the row, or closes the drawer and jumps to the bookmark's chapter, page and snippet.
     */
    protected void setUpAdapter() {
        chapterListAdapter = new ChapterListAdapter(isNightMode);
        binding.recyclerChapter.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerChapter.setAdapter(chapterListAdapter);

        mBookmarkAdapter = new BookMarkAdapter(isNightMode);
        mBookmarkAdapter.setOnBookMarkItemClickListener((bookMarkVO, position, isDelete) -> {
            if (isDelete) {
                mPresenter.deleteBookmark(String.valueOf(bookMarkVO.getId()), position);
            } else {
                if (binding.readDlSlide.isDrawerOpen(Gravity.START)) {
                    binding.readDlSlide.closeDrawer(Gravity.START);
                }
                mPageLoader.skipToChapter(bookMarkVO.getChapterPos(), bookMarkVO.getPagePos(), bookMarkVO.getContent());
            }
        });
        binding.readIvBookmark.setAdapter(mBookmarkAdapter);
        binding.readIvBookmark.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(15)));

    }


    /**
     * isRegistered keeps onStart from registering twice. Any earlier registration is removed
     * before the observer is added for three settings: brightness mode, brightness level and
     * auto-brightness adjustment. Any Throwable is logged instead of crashing the start.
     */
    protected void registerBrightObserver() {
        try {
            if (mBrightObserver != null) {
                if (!isRegistered) {
                    ContentResolver cr = getContentResolver();
                    cr.unregisterContentObserver(mBrightObserver);
                    cr.registerContentObserver(BRIGHTNESS_MODE_URI,
                            false, mBrightObserver);
                    cr.registerContentObserver(BRIGHTNESS_URI,
                            false, mBrightObserver);
                    cr.registerContentObserver(BRIGHTNESS_ADJ_URI,
                            false, mBrightObserver);
                    isRegistered = true;
                }
            }
        } catch (Throwable throwable) {
            Log.e(TAG, "register mBrightObserver error! " + throwable);
        }

    }

    /**
     * Unregisters only when isRegistered says a registration is active, then clears the flag so
     * the next onStart registers again.
     */
    protected void unregisterBrightObserver() {
        try {
            if (mBrightObserver != null) {
                if (isRegistered) {
                    ContentResolver cr = getContentResolver();
                    cr.unregisterContentObserver(mBrightObserver);
                    isRegistered = false;
                }
            }
        } catch (Throwable th) {
            Log.e(TAG, "unregister BrightnessObserver error! " + th);
        }
    }

    /**
     * Drops the loader's ad pages; called from the ad-remove dialog's confirm button.
     */
    private void closeAd() {
        mPageLoader.removeAdPages();
    }


    /**
     * Gives mAdViewContainer only when a cached ad view exists; otherwise the page view gets null.
     */
    private View getAdViewContainer(View adView) {
        if (null == adView) {
            return null;
        } else {
            return mAdViewContainer;
        }
    }

    /**
     * The add button is disabled on tap so repeat taps send no second request; onAddBookshelf
     * turns it back on.
     */
    protected void initClick() {
        binding.tvAddBookshelf.setOnClickListener((v) -> {
            mPresenter.reportClickEvent("点击加入书架", String.valueOf(mBookId), "阅读器");
            binding.tvAddBookshelf.setEnabled(false);
            mPresenter.addToBookshelf(Integer.parseInt(mBookId));
        });


        mPageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {

            // Shared between the callbacks below. onChapterChange sets it and onPageChange clears
            // it. onPageCountChange uses it to choose between rewriting the page tip with a page-0
            // bookmark check and re-tagging bookmarks by content.
            boolean isChapterChange;

            @Override
            public void onChapterChange(int pos, boolean forceView) {
                // The progress reset is posted, so it runs after the seek bar's current layout
                // pass. The chapter list highlight follows pos. A forceView chapter opens the
                // force dialog.
                isChapterChange = true;
                binding.readSbChapterProgress.post(() -> binding.readSbChapterProgress.setProgress(0));
                chapterListAdapter.setCurrentChapterPosition(pos);
                if (curPageHasBookmark(mPageLoader.getPagePos())) {
                    hasBookmark = true;
                    binding.ivBookmarkIcon.setVisibility(View.VISIBLE);
                } else {
                    hasBookmark = false;
                    binding.ivBookmarkIcon.setVisibility(View.GONE);
                }
                if (forceView) {
                    showForceDialog();
                }
            }

            @Override
            public void requestChapters(List<TxtChapter> requestChapters) {
                // Loads the requested chapters through the presenter and queues WHAT_CATEGORY so
                // the drawer highlight follows the loader's chapter.
                mPresenter.loadChapter(mBookId, requestChapters);
                mHandler.sendEmptyMessage(WHAT_CATEGORY);
            }

            @Override
            public void onCategoryFinish(List<TxtChapter> chapters) {
                // Titles are converted in place with StringUtils.convertCC before the list is
                // handed to the adapter. The status line counts the adapter's items. A chapter
                // passed in from the intent is opened once the list exists.
                for (TxtChapter chapter : chapters) {
                    chapter.setTitle(StringUtils.convertCC(chapter.getTitle(), mContext));
                }
                chapterListAdapter.setNewInstance(chapters);
                binding.tvDrawerBookStatus.setText(String.format("%s 共%s章", notFinished ? "连载中" : "已完结", chapterListAdapter.getItemCount()));
                if (supplyChapter != -1 && null != mPageLoader) {
                    mPageLoader.skipToChapter(supplyChapter);
                }
            }

            @Override
            public void onPageCountChange(int count) {
                // While the page is loading or has failed to load, the seek bar is disabled.
                if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING || mPageLoader.getPageStatus() == PageLoader.STATUS_ERROR) {
                    binding.readSbChapterProgress.setEnabled(false);
                } else {
                    binding.readSbChapterProgress.setEnabled(true);
                }
                // The seek bar runs from 0 to count-1, clamped at 0 when there are no pages. For
                // example, 12 pages give max 11, and the tip shows page pos+1 of max+1, so "x/12".
                binding.readSbChapterProgress.setMax(Math.max(0, count - 1));
                binding.readSbChapterProgress.setProgress(mPageLoader.getPagePos());
                if (isChapterChange) {
                    binding.readTvPageTip.setText(String.format(getString(R.string.progress_in_chapter_hint), mPageLoader.getChapterPos() + 1, mPageLoader.getPagePos() + 1, binding.readSbChapterProgress.getMax() + 1));
                }
                if (isChapterChange) {
                    if (curPageHasBookmark(0)) {
                        hasBookmark = true;
                        binding.ivBookmarkIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasBookmark = false;
                        binding.ivBookmarkIcon.setVisibility(View.GONE);
                    }
                } else {
                    updateBookmarkTag();
                }
            }

            @Override
            public void onPageChange(int pos) {
                isChapterChange = false;
                binding.readSbChapterProgress.post(() -> binding.readSbChapterProgress.setProgress(pos));
                if (curPageHasBookmark(pos)) {
                    hasBookmark = true;
                    binding.ivBookmarkIcon.setVisibility(View.VISIBLE);
                } else {
                    hasBookmark = false;
                    binding.ivBookmarkIcon.setVisibility(View.GONE);
                }
            }
        });

        // isSlide remembers whether the last progress change came from the user. It is consulted
        // only when tracking stops, to decide whether to report the adjustment.
        binding.readSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean isSlide;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                isSlide = fromUser;
                if (binding.readLlBottomMenu.getVisibility() == View.VISIBLE) {
                    binding.readTvPageTip.setVisibility(View.VISIBLE);
                    // The tip is refreshed only while the bottom menu shows: chapter index+1,
                    // dragged page+1, and page count as max+1.
                    binding.readTvPageTip.setText(String.format(getString(R.string.progress_in_chapter_hint), mPageLoader.getChapterPos() + 1, progress + 1, binding.readSbChapterProgress.getMax() + 1));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isSlide) {
                    mPresenter.reportClickEvent("调节进度", "", "");
                }
                // The loader jumps only if the released position differs from its page, so tapping
                // the thumb without moving it causes no reload.
                int pagePos = binding.readSbChapterProgress.getProgress();
                if (pagePos != mPageLoader.getPagePos()) {
                    mPageLoader.skipToPage(pagePos);
                }
            }
        });

        // In scroll mode, no ad view is supplied to the page view. getCoverView returns the cover
        // layout, which renderBookDetail fills and modifyCoverTheme colors.
        binding.readPvPage.setReaderPageTypeListener(new IReaderPageTypeListener() {
            @Override
            public View getAdView() {
                LogTool.e("getAdView:");
                if (mPageLoader.getPageMode() == PageMode.SCROLL) {
                    return null;
                }
                return getAdViewContainer(mCachedAdView);
            }

            @Override
            public void onRequestCacheAd() {
                LogTool.e("onRequestCachedAd");
                if (mPageLoader.getPageMode() == PageMode.SCROLL) {
                    return;
                }
            }

            @Override
            public View getCoverView() {
                return coverBinding.getRoot();
            }
        });

        // A tap while the top menu shows closes the menu and returns false; otherwise it returns
        // true. center() opens or closes the menus. Page turns are reported and return true.
        binding.readPvPage.setTouchListener(new PageView.TouchListener() {
            @Override
            public boolean onTouch() {
                //是否弹出设置界面
                if (binding.readAblTopMenu.getVisibility() == View.VISIBLE) {
                    toggleMenu();
                    return false;
                }
                return true;
            }

            @Override
            public void center() {
                toggleMenu();
            }

            @Override
            public boolean prePage() {
                mPresenter.reportClickEvent("翻页", String.valueOf(mBookId), "");
                return true;
            }

            @Override
            public boolean nextPage() {
                mPresenter.reportClickEvent("翻页", String.valueOf(mBookId), "");
                LogTool.d("nextPage");
                return true;
            }

            @Override
            public void cancel() {
                LogTool.d("cancelPage");
            }
        });

        // The clicked adapter position is passed straight to the loader as the chapter index.
        chapterListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mPresenter.reportClickEvent("点击目录", String.valueOf(mBookId), "阅读器");
                binding.readDlSlide.closeDrawer(Gravity.START);
                mPageLoader.skipToChapter(position);
            }
        });
        // Before the drawer opens, the current chapter is highlighted and scrolled into view, but
        // only once the list has items. The menus are closed so they do not sit over the drawer.
        binding.readTvCategory.setOnClickListener(v -> {
            mPresenter.reportClickEvent("点击目录书签", "", "");
            if (chapterListAdapter.getItemCount() > 0) {
                // Adapter positions are chapter indices in either order (reversed order mirrors the layout).
                chapterListAdapter.setCurrentChapterPosition(mPageLoader.getChapterPos());
                binding.recyclerChapter.scrollToPosition(mPageLoader.getChapterPos());
            }

            toggleMenu();
            binding.readDlSlide.openDrawer(Gravity.START);
        });
        binding.tvReadSetting.setOnClickListener((v) -> {
            mPresenter.reportClickEvent("点击阅读设置", "", "");
            toggleMenu();
            mReadSettingPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        });
        binding.tvBrightnessSetting.setOnClickListener((v) -> {
            mPresenter.reportClickEvent("点击亮度设置", "", "");
            toggleMenu();
            mBrightnessSettingPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        });
        // The highlight moves only when the loader reports that it moved to another chapter. At
        // the first or last chapter the list stays as it is.
        binding.readTvPreChapter.setOnClickListener((v) -> {
            mPresenter.reportClickEvent("点击进度", String.valueOf(mBookId), "");
            if (mPageLoader.skipPreChapter()) {
                chapterListAdapter.setCurrentChapterPosition(mPageLoader.getChapterPos());
            }
        });

        binding.readTvNextChapter.setOnClickListener((v -> {
            mPresenter.reportClickEvent("点击进度", String.valueOf(mBookId), "");
            if (mPageLoader.skipNextChapter()) {
                chapterListAdapter.setCurrentChapterPosition(mPageLoader.getChapterPos());
            }
        }));
        // Flips the night flag and picks the page style. Going to night uses NIGHT. Leaving night
        // maps NIGHT back to BG_1 and keeps any other style. For example, day on BG_3 goes to
        // night and NIGHT; back to day, the style is NIGHT, so it becomes BG_1.
        binding.tvModeSetting.setOnClickListener((v -> {
            isNightMode = !isNightMode;
            ThemeManager.setThemeMode(isNightMode ? ThemeManager.ThemeMode.NIGHT : ThemeManager.ThemeMode.DAY);
            mPageLoader.setPageStyle(isNightMode ? PageStyle.NIGHT : (mPageLoader.getPageStyle() == PageStyle.NIGHT ? PageStyle.BG_1 : mPageLoader.getPageStyle()), true);
            mReadSettingPopup.setNightMode(isNightMode);
            mPresenter.reportClickEvent("日间/夜间模式调节", isNightMode ? "夜间模式" : "日间模式", "");
            switchMode();
        }));
        // Chapters is the default tab. The bookmark tab shows either the list or the empty view by
        // adapter count, and hides the order button as INVISIBLE so the header keeps its layout.
        binding.activityReaderCategoryRadioGroup.check(R.id.radio_chapters);
        binding.activityReaderCategoryRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == R.id.radio_bookmark) {
                mPresenter.reportClickEvent("点击书签", "", "");
                binding.bookNotFinishedTips.setVisibility(View.GONE);
                binding.ivDrawerReverseCtrl.setVisibility(View.INVISIBLE);
                if (mBookmarkAdapter.getItemCount() > 0) {
                    binding.readIvBookmark.setVisibility(View.VISIBLE);
                    binding.includedEmptyBookMark.getRoot().setVisibility(View.GONE);
                } else {
                    binding.readIvBookmark.setVisibility(View.GONE);
                    binding.includedEmptyBookMark.getRoot().setVisibility(View.VISIBLE);
                }
                binding.recyclerChapter.setVisibility(View.GONE);
            } else if (group.getCheckedRadioButtonId() == R.id.radio_chapters) {
                mPresenter.reportClickEvent("点击目录", String.valueOf(mBookId), "阅读器");
                binding.bookNotFinishedTips.setVisibility(notFinished ? View.VISIBLE : View.GONE);
                binding.ivDrawerReverseCtrl.setVisibility(View.VISIBLE);
                binding.recyclerChapter.setVisibility(View.VISIBLE);
                binding.readIvBookmark.setVisibility(View.GONE);
                binding.includedEmptyBookMark.getRoot().setVisibility(View.GONE);
            }
        });
        // Ignored unless the chapter list is showing. The adapter gets the new order and the
        // current chapter so the highlight follows the flip.
        binding.ivDrawerReverseCtrl.setOnClickListener(v -> {
            if (binding.recyclerChapter.getVisibility() != View.VISIBLE) {
                return;
            }
            mChapterReverse = !mChapterReverse;
            mPresenter.reportClickEvent("选择排序", mChapterReverse ? "倒序" : "正序", "阅读器");
            binding.ivDrawerReverseCtrl.setImageResource(mChapterReverse ? R.mipmap.icon_book_chapter_order : R.mipmap.icon_book_chapter_order_positive);
            if (mChapterReverse) {
                chapterListAdapter.updateAfterReverse(mChapterReverse, mPageLoader.getChapterPos());
            } else {
                chapterListAdapter.updateAfterReverse(mChapterReverse, mPageLoader.getChapterPos());
            }
        });
    }

    /**
     * The label and icon show the mode a tap switches to: in day mode, the night text and night
     * icon. Bounds are set because setCompoundDrawables draws with the drawable's own bounds.
     */
    public void updateNightModeTv(boolean isNightMode) {
        binding.tvModeSetting.setText(getString(!isNightMode ? R.string.night_mode : R.string.mode_day));
        Drawable icon = ContextCompat.getDrawable(this, !isNightMode ? R.mipmap.ic_mode_night : R.mipmap.ic_mode_day);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        binding.tvModeSetting.setCompoundDrawables(null, icon, null, null);
    }

    /**
     * 切换菜单显示
     */
    protected void toggleMenu() {
        // Hiding: the status bar and top menu go at once, but the bottom menu is made INVISIBLE
        // only in the slide-out animation's end callback. The add button slides out only if it was
        // visible. Showing: the page tip is refreshed from the seek bar first, and the bottom menu
        // becomes VISIBLE when its slide-in ends.
        if (binding.readAblTopMenu.getVisibility() == View.VISIBLE) {
            ImmersionBar.hideStatusBar(getWindow());
            binding.readAblTopMenu.startAnimation(mTopOutAnim);
            mBottomOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.readLlBottomMenu.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.readLlBottomMenu.startAnimation(mBottomOutAnim);
            binding.readAblTopMenu.setVisibility(View.INVISIBLE);

            if (binding.tvAddBookshelf.getVisibility() == View.VISIBLE) {
                binding.tvAddBookshelf.startAnimation(mRightOutAnim);
                binding.tvAddBookshelf.setVisibility(View.INVISIBLE);
            }
        } else {
            ImmersionBar.showStatusBar(getWindow());
            binding.readAblTopMenu.startAnimation(mTopInAnim);
            binding.readAblTopMenu.setVisibility(View.VISIBLE);

            binding.readTvPageTip.setVisibility(View.VISIBLE);
            binding.readTvPageTip.setText(String.format(getString(R.string.progress_in_chapter_hint), mPageLoader.getChapterPos() + 1, binding.readSbChapterProgress.getProgress() + 1, binding.readSbChapterProgress.getMax() + 1));

            mBottomInAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.readLlBottomMenu.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.readLlBottomMenu.startAnimation(mBottomInAnim);

            if (!isBookInShelf) {
                binding.tvAddBookshelf.setVisibility(View.VISIBLE);
                binding.tvAddBookshelf.startAnimation(mRightInAnim);
            }
        }
    }

    /**
     * Loads each animation once; later calls return at the null check. The exit slides are cut to
     * 200 ms.
     */
    protected void initMenuAnim() {
        if (mTopInAnim != null) return;
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        mRightInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        mRightOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
        //退出的速度要快
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }

    /**
     * An empty id toasts and closes the reader. Book detail and chapter reload are requested on
     * every call. Bookmarks and the first chapter list page are requested only until their loaded
     * flags are set, so a repeat call skips work that is already done.
     */
    protected void processLogic() {
        if (TextUtils.isEmpty(mBookId)) {
            ToastUtils.makeToast("无效的书籍ID").show();
            finish();
            return;
        }
        mPresenter.loadBookDetail(Integer.parseInt(mBookId));
        if (!bookMarkLoaded) {
            mPresenter.loadBookMark(mBookId);
        }
        if (!categoryLoaded) {
            pageNo = 1;
            mPresenter.loadChapterList(mBookId, 1);
        }
        mPresenter.reloadChapter(mBookId);
    }

    /**
     * Only success changes the state. The flag and icon mark the current page; the drawer list is
     * refreshed elsewhere.
     */
    @Override
    public void onAddBookmark(boolean success) {
        if (success) {
            hasBookmark = true;
            binding.ivBookmarkIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * BusEvent 20 carries "addShelfResult" for other screens. The add button hides only on success
     * but is re-enabled either way, so a failed add can be retried.
     */
    @Override
    public void onAddBookshelf(boolean isSuc) {
        isBookInShelf = isSuc;
        Bundle bundle = new Bundle();
        bundle.putBoolean("addShelfResult", isSuc);
        EventBus.getDefault().post(new BusEvent(20, bundle));
        if (isSuc) {
            binding.tvAddBookshelf.setVisibility(View.GONE);
        }
        binding.tvAddBookshelf.setEnabled(true);
    }

    /**
     * Setting the flag here lets the more-menu open.
     */
    @Override
    public void onBookMarkLoaded(ArrayList<BookmarkVO> vos) {
        bookMarkLoaded = true;
        renderBookMark(vos);
    }

    /**
     * A successful delete clears the current-page mark and removes the row at the adapter position
     * given by the delete call. The empty view is updated only if the bookmark tab is the one
     * selected.
     */
    @Override
    public void onBookMarkDeleted(boolean isSuc, int position) {
        if (isSuc) {
            hasBookmark = false;
            binding.ivBookmarkIcon.setVisibility(View.GONE);
            ToastUtils.makeToast("删除书签成功").show();
            mBookmarkAdapter.getData().remove(position);
            mBookmarkAdapter.notifyItemRemoved(position);
            if (binding.activityReaderCategoryRadioGroup.getCheckedRadioButtonId() == R.id.radio_bookmark) {
                if (mBookmarkAdapter.getItemCount() > 0) {
                    binding.readIvBookmark.setVisibility(View.VISIBLE);
                    binding.includedEmptyBookMark.getRoot().setVisibility(View.GONE);
                } else {
                    binding.readIvBookmark.setVisibility(View.GONE);
                    binding.includedEmptyBookMark.getRoot().setVisibility(View.VISIBLE);
                }
            }
        } else {
            ToastUtils.makeToast("删除书签失败").show();
        }

    }

    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * The new list replaces the adapter data before the current page is checked, so the icon
     * reflects the loaded bookmarks.
     */
    protected void renderBookMark(ArrayList<BookmarkVO> vos) {
        mBookmarkAdapter.setData(vos);
        if (curPageHasBookmark(mPageLoader.getPagePos())) {
            hasBookmark = true;
            binding.ivBookmarkIcon.setVisibility(View.VISIBLE);
        } else {
            hasBookmark = false;
            binding.ivBookmarkIcon.setVisibility(View.GONE);
        }

        if (binding.activityReaderCategoryRadioGroup.getCheckedRadioButtonId() == R.id.radio_bookmark) {
            if (mBookmarkAdapter.getItemCount() > 0) {
                binding.readIvBookmark.setVisibility(View.VISIBLE);
                binding.includedEmptyBookMark.getRoot().setVisibility(View.GONE);
            } else {
                binding.readIvBookmark.setVisibility(View.GONE);
                binding.includedEmptyBookMark.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns false when there are no bookmarks or the loader's chapter index is past its
     * category. Otherwise it matches bookmarks by chapter id and then by page.marked(content). A
     * hit writes pagePos back to the bookmark and caches its id and adapter index for deletion. A
     * null page ends the search with false.
     */
    protected boolean curPageHasBookmark(int pagePos) {
        if (mBookmarkAdapter.getItemCount() == 0) return false;
        int chapterPos = mPageLoader.getChapterPos();
        if (chapterPos >= mPageLoader.getChapterCategory().size()) return false;
        TxtPage txtPage = mPageLoader.getCurPageNoCallback(pagePos);
        int chaptersId = mPageLoader.getChapterCategory().get(chapterPos).getChapterId();
        for (BookmarkVO bookmarkVO : mBookmarkAdapter.getData()) {
            if (bookmarkVO.getChaptersId() == chaptersId) {
                if (null == txtPage) {
                    break;
                }
                if (txtPage.marked(bookmarkVO.getContent())) {
                    bookmarkVO.setPagePos(pagePos);
                    bookmarkId = String.valueOf(bookmarkVO.getId());
                    bookmarkPos = mBookmarkAdapter.getData().indexOf(bookmarkVO);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Needs a built page list, bookmarks and a valid chapter, or returns. For each bookmark in
     * this chapter, every page is tested. If the snippet matches more than one page, the last
     * match sets pagePos.
     */
    public void updateBookmarkTag() {
        List<TxtPage> pageList = mPageLoader.getCurPageList();
        if (null == pageList || pageList.size() <= 0) {
            return;
        }
        List<BookmarkVO> bookmarkVOS = mBookmarkAdapter.getData();
        if (null == bookmarkVOS || bookmarkVOS.size() <= 0) {
            return;
        }
        int chapterPos = mPageLoader.getChapterPos();
        if (chapterPos >= mPageLoader.getChapterCategory().size()) return;
        int chaptersId = mPageLoader.getChapterCategory().get(chapterPos).getChapterId();
        for (BookmarkVO bookmarkVO : bookmarkVOS) {
            if (bookmarkVO.getChaptersId() != chaptersId) {
                continue;
            }
            for (TxtPage page : pageList) {
                if (page.marked(bookmarkVO.getContent())) {
                    bookmarkVO.setPagePos(pageList.indexOf(page));
                }
            }

        }
    }

    /**
     * New chapters are added to the loader's book, categoryLoaded stops processLogic from
     * requesting the list again, and the loader rebuilds its chapter list. The inactivity timer
     * starts here, a read count is reported, and the bookmark icon is re-checked against the
     * current page.
     */
    @Override
    public void showCategory(List<Chapter> chapterList) {
        if (null == mPageLoader) {
            return;
        }
        if (mPageLoader.getCollBook() != null) {
            mPageLoader.getCollBook().addChapters(chapterList);
        }
        categoryLoaded = true;

        mPageLoader.refreshChapterList();
        startRemindTimer();
        mPresenter.reportBookReadCount(Integer.parseInt(mBookId), mBookName);
        if (curPageHasBookmark(mPageLoader.getPagePos())) {
            hasBookmark = true;
            binding.ivBookmarkIcon.setVisibility(View.VISIBLE);
        } else {
            hasBookmark = false;
            binding.ivBookmarkIcon.setVisibility(View.GONE);
        }
    }

    /**
     * A null model changes nothing. This callback also sets bookMarkLoaded, which unlocks the
     * more-menu. A non-zero joinBookshelf marks the book as shelved.
     */
    @Override
    public void onLoadBookDetail(BookDetailDataModel model) {
        if (null == model) {
            return;
        }
        bookMarkLoaded = true;
        if (null != model.getBookReadingProgress() && supplyChapter == -1) {
            // Progress from the server positions the book unless a chapter to open was passed;
            // otherwise useLocalReadRecord(false) is called.
            mPageLoader.locationBook(mBookId, model.getBookReadingProgress().getChapterPos(), model.getBookReadingProgress().getPagePos());
        } else {
            mPageLoader.useLocalReadRecord(false);
        }
        if (null != model.getBookInfoDTO()) {
            isBookInShelf = model.getBookInfoDTO().getJoinBookshelf() != 0;
            renderBookDetail(model.getBookInfoDTO());
        }
    }

    /**
     * The cover is loaded with 10 px rounded corners into the cover layout. notFinished is true
     * when bookFinish is 1. The status line uses the chapter adapter's current count, which
     * onCategoryFinish rewrites once chapters arrive.
     */
    protected void renderBookDetail(BookDetailInfoModel book) {
        if (null == book) {
            return;
        }
        mBookId = String.valueOf(book.getId());
        RequestOptions bookRo = RequestOptions.bitmapTransform(new RoundedCorners(10));
        mBookName = book.getBookName();
        mBookCover = book.getBookLogoUrl();
        mBookDesc = book.getBookSummary();
        Glide.with(this)
                .load(mBookCover)
                .apply(bookRo)
                .into(coverBinding.imgReaderBookcover);
        coverBinding.tvReaderBookname.setText(mBookName);
        coverBinding.tvReaderBookauthor.setText(String.format(getResources().getString(R.string.placeholder_author), book.getBookAuthor()));
        coverBinding.tvCoverDisclaimer.setText(String.format(getString(R.string.cover_disclaimer), BookUtil.getThirdSource(book.getThirdAccount())));

        binding.tvDrawerBookName.setText(book.getBookName());
        notFinished = book.getBookFinish() == 1;
        binding.tvDrawerBookStatus.setText(String.format("%s 共%s章", notFinished ? "连载中" : "已完结", chapterListAdapter.getItemCount()));
        binding.bookNotFinishedTips.setVisibility(notFinished ? View.VISIBLE : View.GONE);
    }

    private boolean rewardVideoAdLoaded = false;
    private View mCachedAdView = null;
    private View mAdViewContainer = null;
    /**
     * bookMarkLoaded gates the more-menu and the bookmark request in processLogic; categoryLoaded
     * gates the chapter list request.
     */
    private boolean bookMarkLoaded = false;
    private boolean categoryLoaded = false;

    @Override
    public void finishChapter() {
        // While the page is loading, the chapter is opened through the handler.
        if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING) {
            mHandler.sendEmptyMessage(WHAT_CHAPTER);
        }
        // The chapter list is redrawn in either case.
        chapterListAdapter.notifyDataSetChanged();
    }

    /**
     * A page-turn animation still running is stopped when the network error is shown.
     */
    @Override
    public void showNetworkError() {
        super.showNetworkError();
        if (binding.readPvPage.isRunning()) {
            binding.readPvPage.abortAnimation();
        }
    }

    /**
     * Passes the chapter load failure to the loader.
     */
    @Override
    public void errorChapter() {
        mPageLoader.chapterError();
    }

    /**
     * Only code 1 shows the points toast; other codes are ignored.
     */
    @Override
    public void onRequestSendReadTime(int code) {
        if (code == 1) {
            showPointAddToast();
        }
    }

    /**
     * The span covers characters 8 to 12 (exclusive), which is the "+100" part of the text, drawn
     * in the highlight color.
     */
    private void showPointAddToast() {
        SpannableString content = new SpannableString("阅读满10分钟，+100积分");
        ForegroundColorSpan span = new ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.color_FF8700)
        );
        content.setSpan(span, 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        new ToastUtil()
                ._short(this, content)
                .setToastBackground(ContextCompat.getColor(this, R.color.white), R.drawable.bg_toast)
                .setToastSize(SizeUtils.dp2px(187), SizeUtils.dp2px(45), 14)
                .show();
    }

    /**
     * One timer is kept and reused; each start restarts the full 300000 ms (five minutes), and the
     * 60000 ms ticks do nothing. Every touch-down cancels it and every touch-up restarts it, so
     * the reminder appears after five minutes without a touch.
     */
    private void startRemindTimer() {
        if (null == remindTimer) {
            remindTimer = new CountDownTimer(300000L, 60000L) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    showRemindDialog();
                }
            };
        }
        remindTimer.start();
    }

    /**
     * Reading time is the gap between touch-downs in whole seconds, by integer division: 95800 ms
     * adds 95. Gaps of 120 s or more add nothing, though lastDownTime still moves on. On touch-up,
     * 540 or more accumulated seconds request points and reset the point counter and the last down
     * time, while totalReadTime keeps growing for onStop.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (lastDownTime == 0) {
                    lastDownTime = new Date().getTime();
                } else {
                    long now = new Date().getTime();
                    long interval = (now - lastDownTime) / 1000;
                    // 两次按下间隔不足2分钟才计入阅读时长
                    if (interval < 120) {
                        totalReadTime += interval;
                        pointAmountTime += interval;
                    }
                    lastDownTime = now;
                }
                if (null != remindTimer) {
                    remindTimer.cancel();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pointAmountTime >= 540) {
                    mPresenter.requestSendReadTime();
                    pointAmountTime = 0;
                    lastDownTime = 0;
                }
                startRemindTimer();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    int pageNo = 1;

    /**
     * The three settings watched by mBrightObserver; the auto-adjust setting is looked up by name.
     */
    private final Uri BRIGHTNESS_MODE_URI =
            Settings.System.getUriFor(android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE);
    private final Uri BRIGHTNESS_URI =
            Settings.System.getUriFor(android.provider.Settings.System.SCREEN_BRIGHTNESS);
    private final Uri BRIGHTNESS_ADJ_URI =
            Settings.System.getUriFor("screen_auto_brightness_adj");

    /**
     * The Handler is created with the activity, so change callbacks run on its thread. The
     * one-argument onChange passes a null uri, which matches no branch. Only outside changes made
     * while the popup follows the system are acted on. A level change copies the system brightness
     * to the window, and an auto-adjust change restores the default brightness. Mode changes match
     * no branch.
     */
    private ContentObserver mBrightObserver = new ContentObserver(new Handler()) {

        @Override
        public void onChange(boolean selfChange) {
            onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);

            if (mBrightnessSettingPopup == null) {
                return;
            }

            boolean followSys = mBrightnessSettingPopup.isBrightFollowSystem();

            if ((!selfChange) && (followSys)) {
                if (BRIGHTNESS_URI.equals(uri)) {
                    if (followSys) {
                        mBrightnessSettingPopup.updateAutoBrightnessValue();
                        BrightnessUtils.setBrightness(XReaderActivity.this,
                                BrightnessUtils.getScreenBrightness(
                                        XReaderActivity.this));
                    }
                } else if (BRIGHTNESS_ADJ_URI.equals(uri)) {
                    if (followSys) {
                        mBrightnessSettingPopup.updateAutoBrightnessValue();
                        BrightnessUtils.setDefaultBrightness(XReaderActivity.this);
                    }
                }
            }
        }
    };

    /**
     * onDestroy removes its pending messages and then sets this field to null.
     */
    public Handler mHandler = new ReaderMsgHandler(XReaderActivity.this);

    /**
     * Holds the activity only through a WeakReference, so a queued message does nothing once the
     * activity is gone.
     */
    private static final class ReaderMsgHandler extends Handler {

        private WeakReference<XReaderActivity> xReaderActivityWeakReference;

        public ReaderMsgHandler(XReaderActivity xReaderActivity) {
            xReaderActivityWeakReference = new WeakReference<>(xReaderActivity);
        }

        private XReaderActivity getReader() {
            if (xReaderActivityWeakReference == null) {
                return null;
            }
            return xReaderActivityWeakReference.get();
        }

        /**
         * Each case checks the reference first and returns quietly if the activity has been
         * collected.
         */
        @Override
        public void handleMessage(Message msg) {
            XReaderActivity xReaderActivity = getReader();
            switch (msg.what) {
                case WHAT_CATEGORY:
                    if (null != xReaderActivity) {
                        xReaderActivity.chapterListAdapter.setCurrentChapterPosition(xReaderActivity.mPageLoader.getChapterPos());
                    }

                    break;

                case WHAT_CHAPTER:
                    if (null != xReaderActivity) {
                        xReaderActivity.mPageLoader.openChapter();
                    }

                    break;
            }
        }
    }

    private PowerManager.WakeLock mWakeLock;
    /**
     * lastDownTime 0 means no earlier touch-down to measure from. totalReadTime and
     * pointAmountTime count seconds; the second is reset after each point request.
     */
    private long lastDownTime;
    private long totalReadTime;
    private long pointAmountTime;
    public ReadSettingPopup mReadSettingPopup;
    protected boolean notFinished;

    /**
     * Only the id comes from the caller; every other field is a fixed sample value.
     */
    protected static CollBookBean newEmptyBookBean(int bookId) {
        CollBookBean bean = new CollBookBean();
        bean.set_id(String.valueOf(bookId));
        bean.setTitle("逍遥派");
        bean.setAuthor("白马出淤泥");
        bean.setShortIntro("金庸武侠中有不少的神秘高手，书中或提起名字，或不曾提起，总之他们要么留下了绝世秘笈，要么就名震武林。 独孤九剑的创始者，独孤求败，他真的只创出九剑吗？ 残本葵花...");
        bean.setCover("");
        bean.setHasCp(true);
        bean.setLatelyFollower(60213);
        bean.setRetentionRatio(22.87d);
        bean.setUpdated("2017-05-07T18:24:34.720Z");
        bean.setChaptersCount(1160);
        bean.setLastChapter("第1659章 朱长老");
        bean.setIsLocal(false);
        bean.setIsUpdate(true);
        return bean;
    }

    /**
     * Tracks whether mBrightObserver is registered, so register and unregister are not repeated.
     */
    private boolean isRegistered = false;

    /**
     * binding is created here; every other method reaches views through it, and onDestroy sets it
     * to null.
     */
    @Override
    protected View getContentView() {
        binding = ActivityReaderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The reader uses its own readerToolbar, installed as the support action bar in initTopMenu.
     */
    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Paired with unregisterBrightObserver in onStop, so system brightness is watched only while
     * the reader is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        registerBrightObserver();
    }

    /**
     * Keeps the screen on while in the foreground; onPause releases the lock.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != mWakeLock) {
            mWakeLock.acquire();
        }
    }

    /**
     * The wake lock, eye-care overlay and inactivity timer stop while the reader is not in front.
     */
    @Override
    protected void onPause() {
        LogTool.v("阅读器----> onPause()");
        super.onPause();
        if (null != mWakeLock && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        if (isOpenEyeProtectionMode) {
            EyeCareUtil.pauseEyeCare();
        }
        if (null != remindTimer) {
            remindTimer.cancel();
        }
    }

    /**
     * 保存阅读记录与进度
     */
    @Override
    protected void onStop() {
        // The last-read book, its shelf state, time, cover, name and chapter are saved before
        // super.onStop. Accumulated reading time is reported to the presenter.
        PrefHelper.INSTANCE.putInt(PrefHelper.KEY_LAST_READ_BOOKID, Integer.parseInt(mBookId));
        PrefHelper.INSTANCE.putBoolean(PrefHelper.KEY_LAST_READ_IN_BOOKSHELF, isBookInShelf);
        PrefHelper.INSTANCE.putLastReadTime(System.currentTimeMillis());
        PrefHelper.INSTANCE.putString(PrefHelper.KEY_LAST_READ_BOOK_THUMB, mBookCover);
        PrefHelper.INSTANCE.putString(PrefHelper.KEY_LAST_READ_BOOK_NAME, mBookName);
        PrefHelper.INSTANCE.putInt(PrefHelper.KEY_LAST_READ_CHAPTER_POS, mPageLoader.getChapterPos());
        Map<String, String> map = new HashMap<>(16);
        if (totalReadTime <= 5) {
            map.put("0-5s", String.valueOf(mBookId));
        } else if (totalReadTime <= 59) {
            map.put("6-59s", String.valueOf(mBookId));
        } else if (totalReadTime <= 600) {
            map.put("1-10m", String.valueOf(mBookId));
        } else if (totalReadTime <= 1800) {
            map.put("10-30m", String.valueOf(mBookId));
        } else if (totalReadTime <= 3600) {
            map.put("30-60m", String.valueOf(mBookId));
        } else {
            map.put("60m+", String.valueOf(mBookId));
        }
        mPresenter.reportBookReadTime(Integer.parseInt(mBookId), mBookName, totalReadTime);
        mPresenter.reportPageVisitTime(getPageName(), totalReadTime);
        LogTool.v("阅读器 onStop()");
        super.onStop();
        unregisterBrightObserver();
        // mPageLoader is null after onDestroy; progress is saved only with a non-empty category
        // and positions in range.
        if (null == mPageLoader) {
            return;
        }
        if (null != mPageLoader.getChapterCategory() && mPageLoader.getChapterCategory().size() > 0) {
            int tempChapterPos = mPageLoader.getChapterPos();
            int tempPagePos = mPageLoader.getPagePos();
            if (tempChapterPos >= mPageLoader.getChapterCategory().size() || tempPagePos < 0) {
                return;
            }
            // In scroll mode the saved page is stepped back one. Page 0 wraps to the last page of
            // the previous chapter list. For example, chapter 3, page 0, with 8 previous pages
            // saves chapter 2, page 7; at chapter 0 the chapter is held at 0.
            if (binding.readPvPage.getPageAnim() instanceof ScrollPageAnim) {
                if (null != mPageLoader.mPrePageList && mPageLoader.mPrePageList.size() > 0) {
                    tempPagePos--;
                    if (tempPagePos < 0) {
                        tempPagePos = mPageLoader.mPrePageList.size() - 1;
                        tempChapterPos -= 1;
                        if (tempChapterPos < 0) {
                            tempChapterPos = 0;
                        }
                    }
                }
            }
            LogTool.e("XPager", "tempChapterPos:" + tempChapterPos + "; tempPagePos:" + tempPagePos);
            mPresenter.requestSaveReadProgress(Integer.parseInt(mBookId), mPageLoader.getChapterCategory().get(tempChapterPos).getChapterId(), 1, tempPagePos, tempChapterPos);
        }
    }

    /**
     * Coming back to the reader re-checks the overlay permission. If it was lost, the popup's
     * eye-care switch is turned off; if not, the overlay restarts.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isOpenEyeProtectionMode) {
            if (!EyeCareUtil.checkPermission(this)) {
                if (null != mBrightnessSettingPopup) {
                    mBrightnessSettingPopup.closeEyeCareSwitch();
                }
            } else {
                EyeCareUtil.restartEyeCare();
            }
        }
    }

    /**
     * Back closes, in this order: the menus, the reading-setting popup, the drawer. Only when none
     * is open does the shelf rule decide between finishing and offering the add dialog.
     */
    @Override
    public void onBackPressed() {
        //如果打开 menu,关闭菜单。
        //If the drawer is open,close the drawer.
        if (binding.readAblTopMenu.getVisibility() == View.VISIBLE) {
            toggleMenu();
            return;
        } else if (null != mReadSettingPopup && mReadSettingPopup.isShowing()) {
            mReadSettingPopup.dismiss();
            return;
        } else if (binding.readDlSlide.isDrawerOpen(Gravity.START)) {
            binding.readDlSlide.closeDrawer(Gravity.START);
            return;
        }
        if (!isBookInShelf) {
            if (!NetworkUtils.isConnected()) {
                finish();
            } else {
                //加入书架
                showAddToShelfDialog();
            }
        } else {
            finish();
        }
    }

    /**
     * BusEvent 19 tells listeners the reader closed. Receiver, handler messages, wake lock,
     * loader, presenter and timer are each released only if still held, and the fields are nulled.
     * The reminder dialog is dismissed only when it is showing.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        ThemeManager.unregisterThemeChangeListener(this);
        EventBus.getDefault().post(new BusEvent(19));
        if (null != mReceiver) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        if (null != mHandler) {
            mHandler.removeMessages(LOAD_REWARD_VIDEO_AD);
            mHandler.removeMessages(WHAT_CATEGORY);
            mHandler.removeMessages(WHAT_CHAPTER);
            mHandler = null;
        }
        if (null != mWakeLock && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        if (null != mPageLoader) {
            mPageLoader.closeBook();
            mPageLoader = null;
        }
        binding = null;
        if (null != remindDialog && null != remindDialog.getDialog() && remindDialog.getDialog().isShowing()) {
            remindDialog.dismiss();
            remindDialog = null;
        }
        if (null != mPresenter) {
            mPresenter.detachView();
            mPresenter = null;
        }
        if (null != remindTimer) {
            remindTimer.cancel();
            remindTimer = null;
        }
    }

    /**
     * Battery events pass the level to the loader and minute ticks refresh its clock. Broadcasts
     * are ignored while no loader exists.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == mPageLoader) {
                return;
            }
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // The raw EXTRA_LEVEL extra is passed on, or 0 if missing; the battery scale is not
                // read.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                mPageLoader.updateBattery(level);
            } else if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                mPageLoader.updateTime();
            }
        }
    };

    /**
     * Eye-care teardown runs after the framework finish, whichever path closes the reader.
     */
    @Override
    public void finish() {
        super.finish();
        EyeCareUtil.destroy();
    }

    /**
     * With volume paging on, volume up and down turn pages and the key counts as handled when the
     * loader says it turned. With paging off they fall through to normal volume handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean isVolumeTurnPage = ReadSettingManager.getInstance().isVolumeTurnPage();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (isVolumeTurnPage) {
                    return mPageLoader.skipToPrePage();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (isVolumeTurnPage) {
                    return mPageLoader.skipToNextPage();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only a shelved book posts event 22, with its id and the reading progress cut to an int.
     */
    @Override
    public void postUpdateEvent(BookShelfDataModel model) {
        if (isBookInShelf) {
            BusEvent busEvent = new BusEvent();
            busEvent.setEventType(22);
            Bundle bundle = new Bundle();
            bundle.putInt("bookId", model.getBookId());
            bundle.putInt("readProgress", (int) model.getReadingProgress());
            busEvent.setData(bundle);
            EventBus.getDefault().post(busEvent);
        }
    }

    /**
     * Mirrors the eye-protect switch. Read in onPause and onRestart to pause or restart the
     * overlay.
     */
    private boolean isOpenEyeProtectionMode = false; // 是否打开护眼模式

    /**
     * Turning on without overlay permission opens the popup's permission dialog and changes
     * nothing else. Otherwise EyeCareUtil switches the overlay to isOpen, on or off.
     */
    private void checkEyeCare(boolean isOpen) {
        if (isOpen) {
            if (!EyeCareUtil.checkPermission(this)) {//没有取得弹出其他应用上层权限时
                mBrightnessSettingPopup.showPermissionDialog();
                return;
            }
        }
        EyeCareUtil.switchEyeCare(this, isOpen);
    }

    /**
     * Only the eye-protect switch is handled; other switches from the popup are ignored.
     */
    @Override
    public void onSwitchChecked(CompoundButton compoundButton, boolean isCheck) {
        if (R.id.switch_protect_eye == compoundButton.getId()) {
            isOpenEyeProtectionMode = isCheck;
            checkEyeCare(isOpenEyeProtectionMode);
        }
    }

    /**
     * After the permission screen, a granted permission applies the remembered switch state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return for REQUEST_CODE_OVERLAY the permission is checked again; if it is still
        // missing, eye care is turned off and the switch is reset.
        if (EyeCareUtil.REQUEST_CODE_OVERLAY == requestCode) {
            if (!EyeCareUtil.checkPermission(this)) {
                isOpenEyeProtectionMode = false;
                mBrightnessSettingPopup.closeEyeCareSwitch();
            } else {
                EyeCareUtil.switchEyeCare(this, isOpenEyeProtectionMode);
            }
        }
    }

    /**
     * The last PageStyle value counts as night and every other style as day. The setting popup
     * closes after the mode is applied.
     */
    @Override
    public void onPageStyleCheck(int pageStyle) {
        if (pageStyle == PageStyle.values().length - 1) {
            isNightMode = true;
            ThemeManager.setThemeMode(ThemeManager.ThemeMode.NIGHT);
        } else {
            isNightMode = false;
            ThemeManager.setThemeMode(ThemeManager.ThemeMode.DAY);
        }
        switchMode();
        mReadSettingPopup.dismiss();
    }

    /**
     * Pushes isNightMode to the chapter scroll handle, the options menu, the three dialogs, the
     * brightness popup, both adapters and the mode label. Every one of them must already exist.
     */
    private void switchMode() {
        if (isNightMode) {
            binding.recyclerChapter.setHandleIcon(R.mipmap.icon_chapter_progress_night);
        } else {
            binding.recyclerChapter.setHandleIcon(R.mipmap.icon_chapter_progress);
        }
        invalidateOptionsMenu();
        addShelfDialog.setNightMode(isNightMode);
        remindDialog.setNightMode(isNightMode);
        removeAdDialog.setNightMode(isNightMode);
        mBrightnessSettingPopup.setNightMode(isNightMode);
        mBookmarkAdapter.setNightMode(isNightMode);
        chapterListAdapter.setNightMode(isNightMode);
        toggleNightMode();
    }

    /**
     * Called by ThemeManager through the listener registered in initView and removed in onDestroy.
     */
    @Override
    public void onThemeChanged() {
        initTheme();
    }

    /**
     * Each color and drawable is resolved through ThemeManager.getCurrentThemeRes, so the same
     * resource ids give the current mode's values.
     */
    private void initTheme() {
        if (isNightMode) {
            binding.recyclerChapter.setHandleIcon(R.mipmap.icon_chapter_progress_night);
        } else {
            binding.recyclerChapter.setHandleIcon(R.mipmap.icon_chapter_progress);
        }
        modifyDrawerTheme();
        modifyCoverTheme();
        binding.tvAddBookshelf.setBackground(ContextCompat.getDrawable(this, ThemeManager.getCurrentThemeRes(mContext, R.drawable.shape_add_bookshelf)));
        binding.tvAddBookshelf.setTextColor(ContextCompat.getColor(this, ThemeManager.getCurrentThemeRes(mContext, R.color.reader_op_textColor1)));
        binding.readAblTopMenu.setBackgroundColor(ContextCompat.getColor(this, ThemeManager.getCurrentThemeRes(mContext, R.color.bg_reader_op)));
        binding.readLlBottomMenu.setBackgroundColor(ContextCompat.getColor(this, ThemeManager.getCurrentThemeRes(mContext, R.color.bg_reader_op)));
        binding.readTvPageTip.setTextColor(ContextCompat.getColor(this, ThemeManager.getCurrentThemeRes(mContext, R.color.reader_op_textColor1)));
        binding.readTvPreChapter.setTextColor(ContextCompat.getColor(this, ThemeManager.getCurrentThemeRes(mContext, R.color.reader_op_textColor1)));
        binding.readTvNextChapter.setTextColor(ContextCompat.getColor(this, ThemeManager.getCurrentThemeRes(mContext, R.color.reader_op_textColor1)));
        binding.readTvCategory.setTextColor(ContextCompat.getColor(this, ThemeManager.getCurrentThemeRes(mContext, R.color.reader_op_textColor1)));
        binding.tvModeSetting.setTextColor(ContextCompat.getColor(this, ThemeManager.getCurrentThemeRes(mContext, R.color.reader_op_textColor1)));
        binding.tvBrightnessSetting.setTextColor(ContextCompat.getColor(this, ThemeManager.getCurrentThemeRes(mContext, R.color.reader_op_textColor1)));
        binding.tvReadSetting.setTextColor(ContextCompat.getColor(this, ThemeManager.getCurrentThemeRes(mContext, R.color.reader_op_textColor1)));


    }

    /**
     * Repaints the drawer header, tabs, lists, unfinished notice and empty-bookmark view in the
     * current theme.
     */
    private void modifyDrawerTheme() {
        binding.readerDrawerBookDetailBox.setBackgroundColor(ContextCompat.getColor(mContext, ThemeManager.getCurrentThemeRes(mContext, R.color.bg_drawer_top)));
        binding.tvDrawerBookName.setTextColor(ContextCompat.getColor(mContext, ThemeManager.getCurrentThemeRes(mContext, R.color.tc_drawer_book_name)));
        binding.drawerLine.setBackgroundColor(ContextCompat.getColor(mContext, ThemeManager.getCurrentThemeRes(mContext, R.color.bg_drawer_line)));

        binding.activityReaderCategoryRadioGroup.setBackgroundColor(ContextCompat.getColor(mContext, ThemeManager.getCurrentThemeRes(mContext, R.color.bg_drawer_top)));

        binding.radioChapters.setTextColor(ContextCompat.getColorStateList(mContext, ThemeManager.getCurrentThemeRes(mContext, R.color.drawer_catalog_tab)));
        binding.radioBookmark.setTextColor(ContextCompat.getColorStateList(mContext, ThemeManager.getCurrentThemeRes(mContext, R.color.drawer_catalog_tab)));

        binding.recyclerChapter.setBackgroundColor(ContextCompat.getColor(mContext, ThemeManager.getCurrentThemeRes(mContext, R.color.bg_drawer_list)));

        binding.readIvBookmark.setBackgroundColor(ContextCompat.getColor(mContext, ThemeManager.getCurrentThemeRes(mContext, R.color.bg_drawer_list)));

        binding.bookNotFinishedTips.setBackgroundColor(ContextCompat.getColor(mContext, ThemeManager.getCurrentThemeRes(mContext, R.color.bg_drawer_list)));
        binding.bookNotFinishedTips.setTextColor(ContextCompat.getColor(mContext, ThemeManager.getCurrentThemeRes(mContext, R.color.drawer_text_color)));

        binding.includedEmptyBookMark.getRoot().setBackgroundColor(ContextCompat.getColor(mContext, ThemeManager.getCurrentThemeRes(mContext, R.color.bg_drawer_list)));
        binding.includedEmptyBookMark.readerEmptyBookmarkImg.setImageResource(ThemeManager.getCurrentThemeRes(mContext, R.mipmap.icon_empty_book_mark));
        binding.includedEmptyBookMark.readerEmptyBookmarkTitle1.setTextColor(ContextCompat.getColor(mContext, ThemeManager.getCurrentThemeRes(mContext, R.color.tc_drawer_reverse_ctrl)));
        binding.includedEmptyBookMark.readerEmptyBookmarkTitle2.setTextColor(ContextCompat.getColor(mContext, ThemeManager.getCurrentThemeRes(mContext, R.color.drawer_text_color2)));
    }

    /**
     * Day mode colors the cover by page style BG_1 to BG_4, and any other style leaves the cover
     * as it was. Night mode uses one fixed palette. The status bar color and back icon follow the
     * mode too.
     */
    private void modifyCoverTheme() {
        if (ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY) {
            ImmersionBar.with(this).statusBarColor(R.color.color_FAFAFA).init();
            binding.readerToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.ic_reader_back));
            if (mPageLoader.getPageStyle() == PageStyle.BG_1) {
                coverBinding.flCoverRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_read_page_1));
                coverBinding.rlCoverLayer.setBackgroundResource(R.mipmap.bg_cover_layer_yellow);
                coverBinding.tvReaderBookname.setTextColor(ContextCompat.getColor(this, R.color.color_323030));
                coverBinding.tvReaderBookauthor.setTextColor(ContextCompat.getColor(this, R.color.color_323030));
                coverBinding.tvCoverDisclaimer.setTextColor(ContextCompat.getColor(this, R.color.color_323030));
            } else if (mPageLoader.getPageStyle() == PageStyle.BG_2) {
                coverBinding.flCoverRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_read_page_2));
                coverBinding.rlCoverLayer.setBackgroundResource(R.mipmap.bg_cover_layer_pink);
                coverBinding.tvReaderBookname.setTextColor(ContextCompat.getColor(this, R.color.color_894E5E));
                coverBinding.tvReaderBookauthor.setTextColor(ContextCompat.getColor(this, R.color.color_894E5E));
                coverBinding.tvCoverDisclaimer.setTextColor(ContextCompat.getColor(this, R.color.color_894E5E));
            } else if (mPageLoader.getPageStyle() == PageStyle.BG_3) {
                coverBinding.flCoverRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_read_page_3));
                coverBinding.rlCoverLayer.setBackgroundResource(R.mipmap.bg_cover_layer_green);
                coverBinding.tvReaderBookname.setTextColor(ContextCompat.getColor(this, R.color.color_566352));
                coverBinding.tvReaderBookauthor.setTextColor(ContextCompat.getColor(this, R.color.color_566352));
                coverBinding.tvCoverDisclaimer.setTextColor(ContextCompat.getColor(this, R.color.color_566352));
            } else if (mPageLoader.getPageStyle() == PageStyle.BG_4) {
                coverBinding.flCoverRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_read_page_4));
                coverBinding.rlCoverLayer.setBackgroundResource(R.mipmap.bg_cover_layer_blue);
                coverBinding.tvReaderBookname.setTextColor(ContextCompat.getColor(this, R.color.color_5F7398));
                coverBinding.tvReaderBookauthor.setTextColor(ContextCompat.getColor(this, R.color.color_5F7398));
                coverBinding.tvCoverDisclaimer.setTextColor(ContextCompat.getColor(this, R.color.color_5F7398));
            }
        } else if (ThemeManager.getThemeMode() == ThemeManager.ThemeMode.NIGHT) {
            ImmersionBar.with(this).statusBarColor(R.color.color_333333).init();
            binding.readerToolbar.setNavigationIcon(R.mipmap.ic_reader_back_night);
            coverBinding.flCoverRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_read_page_night));
            coverBinding.rlCoverLayer.setBackgroundResource(R.mipmap.bg_cover_layer_night);
            coverBinding.tvReaderBookname.setTextColor(ContextCompat.getColor(this, R.color.color_80FFFFFF));
            coverBinding.tvReaderBookauthor.setTextColor(ContextCompat.getColor(this, R.color.color_80FFFFFF));
            coverBinding.tvCoverDisclaimer.setTextColor(ContextCompat.getColor(this, R.color.color_80FFFFFF));
        }
    }

    /**
     * Name used in page visit and visit time reports.
     */
    @Override
    public String getPageName() {
        return "阅读器页面";
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Built once on first use. Outside taps do not close it, and the back key closes the reader
     * instead of just the dialog.
     */
    private void showForceDialog() {
        if (mForceViewRewardVideoDlg == null) {
            mForceViewRewardVideoDlg = new AppDialog.Builder(this, R.style.DialygBackgroundDimEnabled)
                    .setContentView(R.layout.dialog_force_view_video)
                    .addDefaultAnim()
                    .create();
            mForceViewRewardVideoDlg.setCanceledOnTouchOutside(false);
            mForceViewRewardVideoDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        finish();
                        return true;
                    }
                    return false;
                }
            });
            mForceViewRewardVideoDlg.findViewById(R.id.click_to_view).setOnClickListener(v -> {

            });
        }
    }

    private AppDialog mForceViewRewardVideoDlg;
}
