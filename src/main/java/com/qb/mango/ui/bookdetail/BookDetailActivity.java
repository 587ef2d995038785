/*
 * Shows the detail page for one book and the actions on it. onCreate resolves the book id from an
 * int or string extra, and requestData asks the presenter for the book detail and its leaderboard
 * entry. When the detail arrives, onRequestBookDetail caches the book's fields in this activity,
 * fills either the static header or the video header, builds the intro and catalog tabs, and a
 * moment later wires the coordinator behaviors that collapse the header. Shelf, share and read
 * clicks go through onClick to the presenter, the report presenter or the router. Video playback
 * is paused, resumed and released in step with the activity lifecycle.
 */
package com.qb.mango.ui.bookdetail;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.bean.BookDetailDataModel;
import com.qb.mango.bean.BookDetailInfoModel;
import com.qb.mango.bean.LeaderboardTop;
import com.qb.mango.bean.ShareEntity;
import com.qb.mango.bean.VideoListDetailModel;
import com.qb.mango.constant.BusEvent;
import com.qb.mango.data.Const;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.ijkplayer.custom.XVideoUtil;
import com.qb.mango.player.MangoVideoPlayerController;
import com.qb.mango.ui.bookdetail.databinding.ActivityBookdetailBinding;
import com.qb.mango.utils.AppUtils;
import com.qb.mango.utils.GaussianBlur;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.utils.ToastUtils;
import com.qb.mango.widget.behavior.ContentBehavior;
import com.qb.mango.widget.behavior.HeaderBehavior;
import com.qb.mango.widget.behavior.NavigationBehavior;
import com.qb.mango.widget.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 书籍详情Activity
 */
public class BookDetailActivity extends BaseReportActivity implements IBookDetailContract.IBookDetailView, View.OnClickListener {

    /**
     * The initial value is replaced in onCreate before super.onCreate runs, and replaced again by
     * the id the server returns in onRequestBookDetail.
     */
    private int bookId = 17;
    /**
     * Index 0 is the introduction and index 1 the catalog, matching the tab positions; built once
     * in initTabs and read by the pager adapter.
     */
    private List<Fragment> mFragments;
    ActivityBookdetailBinding binding;


    /**
     * Created lazily on the first requestData call and reused afterwards; the shelf click and the
     * video header also send their requests through it.
     */
    private BookDetailPresenter<BookDetailActivity> mPresenter;

    /**
     * These fields are cached from the detail response: the shelf flag, status and last chapter
     * feed CatalogFragment and the video controller, while name, cover and description feed the
     * share dialog.
     */
    private boolean isInBookshelf;
    private int bookStatus;
    private String lastChapters;
    private String bookName;
    private String bookCover;
    private String bookDesc;

    /**
     * Records whether the video was playing or buffering toward playback at onStop, so onRestart
     * resumes only in those cases.
     */
    private boolean videoState;

    /**
     * Set when the video detail arrives; a non-empty value tells onDestroy to store a play
     * position of 0 for this URL.
     */
    private String mVideoUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // the book id may arrive as an int or as a string extra
        bookId = getIntent().getIntExtra("bookId", -1);
        // -1 is the default passed to getIntExtra, so it means the int extra was absent and the
        // string form is tried next.
        if (bookId == -1) {
            String idStr = getIntent().getStringExtra("bookId");
            if (TextUtils.isEmpty(idStr)) {
                ToastUtils.makeToast("无效的书籍ID").show();
                finish();
            } else {
                // A non-numeric string such as "abc" throws, the exception is swallowed and bookId
                // stays -1, so the check below refuses it; a string of "-1" is refused the same
                // way.
                try {
                    bookId = Integer.parseInt(idStr);
                } catch (Exception ignored) {
                }

                if (bookId == -1) {
                    ToastUtils.makeToast("无效的书籍ID").show();
                    finish();
                }
            }
        }
        // Runs after bookId has been resolved, so base-class setup sees the final id; a refused id
        // runs it too (an activity must), and requestData then loads nothing for the closing page.
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns false because the layout carries its own title bar, fl_detail_title, which
     * ImmersionBar pads below the status bar in initView.
     */
    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected View getContentView() {
        // Every other method reads binding, so this inflation has to happen before initView and
        // before any presenter callback touches the views.
        binding = ActivityBookdetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

        // Lets the page draw under the status bar while keeping fl_detail_title clear of it.
        ImmersionBar.with(this).titleBar(R.id.fl_detail_title).init();

        initListener();

        binding.ivDetailBack.setOnClickListener(this);
        binding.ivDetailShare.setOnClickListener(this);
        binding.tvDetailBeginRead.setOnClickListener(this);
        binding.tvAddBookshelf.setOnClickListener(this);
    }

    /**
     * Posted from onRequestBookDetail rather than called in initView, because the header's offset
     * range needs its measured height, which exists only after layout.
     */
    private void initBehaviors() {

        //navigation behavior
        CoordinatorLayout.LayoutParams lpNavigation = (CoordinatorLayout.LayoutParams) findViewById(R.id.fl_detail_title).getLayoutParams();
        NavigationBehavior navigationBehavior = (NavigationBehavior) lpNavigation.getBehavior();
        // Both the navigation bar and the content view follow the header container as it moves.
        Objects.requireNonNull(navigationBehavior).setDependsLayoutId(R.id.detail_header_container);

        //header behavior
        CoordinatorLayout.LayoutParams lpHeader = (CoordinatorLayout.LayoutParams) binding.detailHeaderContainer.getLayoutParams();
        HeaderBehavior headerBehavior = (HeaderBehavior) lpHeader.getBehavior();
        // The header may move up by its whole height; a 600 px header gives a range of -600 to 0.
        Objects.requireNonNull(headerBehavior).setHeaderOffsetRange(-binding.detailHeaderContainer.getMeasuredHeight());
        headerBehavior.setCouldScrollOpen(true);
        headerBehavior.setPagerStateListener(new HeaderBehavior.OnPagerStateListener() {
            @Override
            public void onPagerOpened() {
                binding.tvDetailTitle.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPagerClosed() {
            }

            // When scrolling stops with the header moved more than 10 dp, the title shows. With a
            // 400 px video, stopping at -250 pauses playback since 250 exceeds 200; any other
            // call, including those while still scrolling, restarts a paused video.
            @Override
            public void onScrollChange(boolean isStopScroll, int topAndBottomOffset, int downY) {
                if (isStopScroll && Math.abs(topAndBottomOffset) > SizeUtils.dp2px(10)) {
                    binding.tvDetailTitle.setVisibility(View.VISIBLE);
                }

                if (binding.detailVideoHeader.detailVideo != null) {
                    if (isStopScroll && Math.abs(topAndBottomOffset) > binding.detailVideoHeader.detailVideo.getHeight() / 2) {
                        if (binding.detailVideoHeader.detailVideo.isPlaying()) {
                            binding.detailVideoHeader.detailVideo.pause();
                        }
                    } else {
                        if (binding.detailVideoHeader.detailVideo.isPaused()) {
                            binding.detailVideoHeader.detailVideo.restart();
                        }
                    }
                }
            }
        });

        //content behavior
        CoordinatorLayout.LayoutParams lpContent = (CoordinatorLayout.LayoutParams) findViewById(R.id.ll_detail_content).getLayoutParams();
        ContentBehavior contentBehavior = (ContentBehavior) lpContent.getBehavior();
        Objects.requireNonNull(contentBehavior).setDependsLayoutId(R.id.detail_header_container);
        // The content stops just under the title bar: a 150 px nav height plus a 72 px status bar
        // gives a final Y of 222 px.
        contentBehavior.setFinalY(getResources().getDimensionPixelOffset(R.dimen.detail_nav_height) + SizeUtils.getStatusBarHeight(mContext));

    }

    private void initTabs() {
        // The tab count guard keeps a second detail response from adding duplicate tabs or a new
        // adapter, so the fragments keep the catalog values captured on the first call.
        if (binding.detailTab.getTabCount() == 0) {
            binding.detailTab.addTab(binding.detailTab.newTab().setText("简介"));
            binding.detailTab.addTab(binding.detailTab.newTab().setText("目录"));
            mFragments = new ArrayList<>();
            mFragments.add(IntroductionFragment.newInstance(bookId));
            mFragments.add(CatalogFragment.newInstance(bookId, lastChapters, bookStatus, isInBookshelf));
            binding.vpDetail.setOffscreenPageLimit(-1);
            // Swiping is disabled, so pages change only through the tab listener in initListener.
            binding.vpDetail.setUserInputEnabled(false);
            binding.vpDetail.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), this.getLifecycle()) {
                @Override
                public int getItemCount() {
                    return mFragments.size();
                }

                @Override
                public Fragment createFragment(int position) {
                    // Returns the prebuilt instances from mFragments instead of creating new ones.
                    return mFragments.get(position);
                }
            });
        }
    }

    /**
     * listeners
     */
    private void initListener() {

        binding.detailTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab, then reports the tap; the catalog report
                // carries this page's name, the introduction report an empty one.
                binding.vpDetail.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 1) {
                    reportPresenter.reportClickEvent("点击目录", String.valueOf(bookId), getPageName());
                } else if (tab.getPosition() == 0) {
                    reportPresenter.reportClickEvent("点击简介", String.valueOf(bookId), "");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void requestData() {
        super.requestData();
        // A refused id has already called finish in onCreate, so this stops any request from going
        // out with -1.
        if (isFinishing()) {
            return;
        }
        if (mPresenter == null) {
            mPresenter = new BookDetailPresenter<>(this);
        }
        // Results come back through onRequestBookDetail and onRequestLeaderboardTop10.
        mPresenter.requestBookDetail(bookId);
        mPresenter.requestLeaderboardTop10(bookId);

        requestAd();
    }

    @Override
    public void onRequestBookDetail(BookDetailDataModel bookDetailDataModel) {
        // A null response does nothing here, so the loading state stays on screen.
        if (bookDetailDataModel != null) {
            hideLoading();
            showContent();
            // bookId is overwritten with the server's id, which the later clicks, reports and
            // share link use.
            bookId = bookDetailDataModel.getBookInfoDTO().getId();
            isInBookshelf = bookDetailDataModel.getBookInfoDTO().getJoinBookshelf() == 1;
            bookStatus = bookDetailDataModel.getBookInfoDTO().getBookFinish();
            bookName = bookDetailDataModel.getBookInfoDTO().getBookName();
            bookCover = bookDetailDataModel.getBookInfoDTO().getBookLogoUrl();
            bookDesc = bookDetailDataModel.getBookInfoDTO().getBookSummary();
            lastChapters = bookDetailDataModel.getNewChapterPos();

            binding.tvDetailTitle.setText(bookName);
            refreshDetailData(bookDetailDataModel);
            updateAddInShelfViewStatus(bookDetailDataModel.getBookInfoDTO().getJoinBookshelf() == 1);

            // Runs after the fields above are set, because the catalog fragment is created with
            // lastChapters, bookStatus and isInBookshelf.
            initTabs();

            // The 50 ms delay lets the freshly filled header be laid out so its measured height is
            // available to initBehaviors.
            binding.detailHeaderContainer.postDelayed(() -> initBehaviors(), 50);
        }
    }

    @Override
    public void onRequestLeaderboardTop10(LeaderboardTop leaderboardTop) {
        // No leaderboard entry hides the label entirely.
        if (leaderboardTop == null) {
            binding.bookRank.tvLeaderboardTop.setVisibility(View.GONE);
        } else {
            binding.bookRank.tvLeaderboardTop.setVisibility(View.VISIBLE);

            String str = String.format("%s 第%d名", leaderboardTop.getLeaderboardName(), leaderboardTop.getOrder());
            // The highlight starts at the rank digits: "Hot 第3名" has length 7, so it starts at 5,
            // the "3"; "Hot 第12名" has length 8 and also starts at 5, the "1". The end, length
            // minus 1, stops just before "名".
            int startLen = leaderboardTop.getOrder() >= 10 ? str.length() - 3 : str.length() - 2;
            SpannableString spannableString = new SpannableString(str);
            ForegroundColorSpan orangeSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF8700));
            spannableString.setSpan(orangeSpan, startLen, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            binding.bookRank.tvLeaderboardTop.setText(spannableString);
        }
    }

    @Override
    public void onRequestAddToShelf(boolean isSuccess) {
        // The success flag becomes the shelf state, and a bus event of type 1 is posted whatever
        // the result.
        isInBookshelf = isSuccess;

        updateAddInShelfViewStatus(isInBookshelf);

        EventBus.getDefault().post(new BusEvent(1));
    }

    @Override
    public void onRequestVideoDetail(VideoListDetailModel model) {
        // Sets up the header player with the returned URL and a controller that gets the book id,
        // URL and shelf flag; the video's default image loads into the controller's image view.
        binding.detailVideoHeader.detailVideo.setPlayerType(111);
        // Kept so onDestroy can store a play position of 0 for this URL.
        mVideoUrl = model.getVideoUrl();
        binding.detailVideoHeader.detailVideo.setUp(model.getVideoUrl(), null);
        MangoVideoPlayerController controller = new MangoVideoPlayerController(mContext, bookId, model.getVideoUrl(), isInBookshelf);
        Glide.with(mContext).load(model.getVideoDefaultImg()).placeholder(R.drawable.bookdetail_default_header_bg).into(controller.imageView());
        binding.detailVideoHeader.detailVideo.setController(controller);

        controller.start();
    }

    @Override
    protected void onBusEvent(BusEvent event) {
        super.onBusEvent(event);
        Bundle data = event.getData();
        switch (event.getEventType()) {
            // Type 20 carries the outcome under "addShelfResult" in the event bundle; only the
            // button is refreshed, isInBookshelf is left as it was.
            case 20:
                updateAddInShelfViewStatus(data.getBoolean("addShelfResult"));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_detail_back) {
            finish();
        } else if (id == R.id.iv_detail_share) {
            showShareDialog();
        } else if (id == R.id.tv_add_bookshelf) {
            reportPresenter.reportClickEvent("点击加入书架", String.valueOf(bookId), getPageName());
            // The outcome returns through onRequestAddToShelf, which updates the button.
            mPresenter.requestAddToShelf(bookId);
        } else if (id == R.id.tv_detail_begin_read) {
            reportPresenter.reportClickEvent("点击开始阅读", String.valueOf(bookId), getPageName());
            // Opens the reader through ARouter with the current id as an int extra.
            ARouter.getInstance().build("/bookreader/bookreader")
                    .withInt("bookId", bookId)
                    .navigation();
        }
    }

    void refreshDetailData(BookDetailDataModel bookDetailDataModel) {
        // A hasVideo value of 0 shows the static header; any other value shows the video header.
        // Rank and comments are filled in either case.
        if (bookDetailDataModel.getBookInfoDTO().getHasVideo() == 0) {
            binding.detailHeader.getRoot().setVisibility(View.VISIBLE);
            binding.detailVideoHeader.getRoot().setVisibility(View.GONE);
            refreshDetailHeader(bookDetailDataModel.getBookInfoDTO());
        } else {
            binding.detailHeader.getRoot().setVisibility(View.GONE);
            binding.detailVideoHeader.getRoot().setVisibility(View.VISIBLE);
            refreshDetailHeaderWithVideo(bookDetailDataModel.getBookInfoDTO());
        }
        refreshRankAndComments(bookDetailDataModel.getBookInfoDTO());
    }

    void refreshDetailHeader(BookDetailInfoModel infoModel) {
        if (infoModel == null) {
            return;
        }

        // load bg bitmap
        if (binding.detailHeader.ivBlurCover.getVisibility() != View.VISIBLE) {
            binding.detailHeader.ivBlurCover.setVisibility(View.VISIBLE);
        }

        Glide.with(mContext).asBitmap().load(infoModel.getBookLogoUrl()).into(new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Posted so the blur view has been laid out and its height is known.
                binding.detailHeader.ivBlurCover.post(() -> {
                    // The bitmap is scaled down before blurring: a 1080 px screen and a 500 px
                    // view give a 540 by 250 bitmap. If either value is 0, nothing is blurred.
                    int targetWidth = SizeUtils.getScreenWidth(mContext) / 2;
                    int targetHeight = binding.detailHeader.ivBlurCover.getHeight() / 2;
                    if (targetWidth > 0 && targetHeight > 0) {
                        Bitmap bitmap = Bitmap.createScaledBitmap(resource, targetWidth, targetHeight, false);
                        if (bitmap != null) {
                            GaussianBlur.with(mContext).size(300).put(bitmap, binding.detailHeader.ivBlurCover);
                        }
                    }
                });
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        // Rounds the cover's corners by 5 dp.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(5)));
        // load book cover
        if (binding.detailHeader.ivBookCover.getVisibility() != View.VISIBLE) {
            binding.detailHeader.ivBookCover.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).load(infoModel.getBookLogoUrl()).apply(options).into(binding.detailHeader.ivBookCover);

        // load book name
        binding.detailHeader.tvBookName.setText(infoModel.getBookName());

        // book author | final loading | chapter nums

        String authorStr = getString(R.string.book_asd_placeholder);
        String bookAuthor;
        // Authors longer than 10 characters are cut: a 12-character name becomes its first 10
        // characters plus "...".
        if (infoModel.getBookAuthor().length() > 10) {
            bookAuthor = infoModel.getBookAuthor().substring(0, 10) + "...";
        } else {
            bookAuthor = infoModel.getBookAuthor();
        }

        // A bookFinish of 0 selects finished_already and anything else finished_loading; the
        // placeholder is filled with author, that state and getBookNum.
        if (infoModel.getBookFinish() == 0) {
            authorStr = String.format(authorStr, bookAuthor, getString(R.string.finished_already), infoModel.getBookNum());
        } else {
            authorStr = String.format(authorStr, bookAuthor, getString(R.string.finished_loading), infoModel.getBookNum());
        }
        binding.detailHeader.tvBookStateDesc.setText(authorStr);

        // category
        String category = infoModel.getCategory();
        // Each comma-separated entry is an index into Const.CATETORIES: "3,7" shows entries 3 and
        // 7 joined by "·". One to three entries are shown; four or more leave the text untouched.
        if (!TextUtils.isEmpty(category)) {
            String[] split = category.split(",");
            if (split.length == 1) {
                binding.detailHeader.tvBookCategory.setText(Const.CATETORIES[Integer.parseInt(split[0])]);
            } else if (split.length == 2) {
                binding.detailHeader.tvBookCategory.setText(Const.CATETORIES[Integer.parseInt(split[0])] + "·" + Const.CATETORIES[Integer.parseInt(split[1])]);
            } else if (split.length == 3) {
                binding.detailHeader.tvBookCategory.setText(Const.CATETORIES[Integer.parseInt(split[0])] + "·" + Const.CATETORIES[Integer.parseInt(split[1])] + "·" + Const.CATETORIES[Integer.parseInt(split[2])]);
            }
        }
    }

    void refreshDetailHeaderWithVideo(BookDetailInfoModel infoModel) {
        if (infoModel == null) {
            return;
        }

        // Asks for the video, whose details arrive in onRequestVideoDetail and set up the header
        // player.
        int videoId = infoModel.getVideoId();
        mPresenter.requestVideoDetail(videoId);

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(5)));

        // load book cover
        Glide.with(mContext).load(infoModel.getBookLogoUrl()).apply(options).into(binding.detailVideoHeader.ivDvBookCover);

        // load book name
        binding.detailVideoHeader.tvDvBookName.setText(infoModel.getBookName());

        //book author
        String bookAuthor = infoModel.getBookAuthor().length() > 10 ? infoModel.getBookAuthor().substring(0, 10) + "..." : infoModel.getBookAuthor();
        // In this header the author has its own line with a suffix, so the shared placeholder is
        // filled with the category tag instead of the author.
        String author = bookAuthor + getString(R.string.book_author_sufix);
        binding.detailVideoHeader.tvDvBookAuthor.setText(author);

        // category | final loading | chapter nums
        String category = infoModel.getCategory();
        String finishLoading = getString(infoModel.getBookFinish() == 0 ? R.string.finished_already : R.string.finished_loading);
        String tag = "";
        // Only the first category is used; "3,7" gives tag CATETORIES[3], and an empty category
        // leaves the tag empty.
        if (!TextUtils.isEmpty(category)) {
            String[] split = category.split(",");
            tag = Const.CATETORIES[Integer.parseInt(split[0])];
        }
        String authorText = String.format(getString(R.string.book_asd_placeholder), tag, finishLoading, infoModel.getBookNum());
        binding.detailVideoHeader.tvDvBookState.setText(authorText);
    }

    void refreshRankAndComments(BookDetailInfoModel infoModel) {

        // The score text is styled in two parts: everything but the last two characters gets the
        // first color and 22 sp, the last two the second color. A 6-character text styles
        // characters 0 to 3 large and 4 to 5 in the other color.
        String rankPlaceholder = getString(R.string.book_score_placeholder);
        String rankStr = String.format(rankPlaceholder, infoModel.getBookScore());

        // The discussion text follows the same scheme with its last three characters split off.
        String discussPlaceholder = getString(R.string.book_discussion_placeholder);
        String discussStr = String.format(discussPlaceholder, infoModel.getHotVolume());

        SpannableString spannableString = new SpannableString(rankStr);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF8700));
        spannableString.setSpan(foregroundColorSpan, 0, rankStr.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(22, true);
        spannableString.setSpan(sizeSpan, 0, rankStr.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF8A06));
        spannableString.setSpan(orangeSpan, rankStr.length() - 2, rankStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.bookRank.tvDetailRank.setText(spannableString);

        //hot

        SpannableString discussSpannable = new SpannableString(discussStr);
        ForegroundColorSpan hotForeColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF8700));
        discussSpannable.setSpan(hotForeColorSpan, 0, discussStr.length() - 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan hotSizeSpan = new AbsoluteSizeSpan(22, true);
        discussSpannable.setSpan(hotSizeSpan, 0, discussStr.length() - 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan hotOrangeSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF8A06));
        discussSpannable.setSpan(hotOrangeSpan, discussStr.length() - 3, discussStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        binding.bookRank.tvDetailHotness.setText(discussSpannable);

        // An empty hot comment hides its view instead of showing a blank line.
        if (TextUtils.isEmpty(infoModel.getHotComment())) {
            binding.bookRank.tvHotComment.setVisibility(View.GONE);
        } else {
            binding.bookRank.tvHotComment.setVisibility(View.VISIBLE);
            binding.bookRank.tvHotComment.setText(infoModel.getHotComment());
        }

    }

    // 分享弹窗
    private void showShareDialog() {
        ShareEntity entity = new ShareEntity();
        entity.setActivity(this);
        entity.setImgUrl(this.bookCover);// 图片的地址
        // The link is the WEB_URL manifest meta-data plus the details route: book 42 gives WEB_URL
        // followed by "#/details?id=42&share=1".
        entity.setLinkUrl(AppUtils.getAppMetaData(this, "WEB_URL") + "#/details?id=" + bookId + "&share=" + 1);// 分享的链接地址
        entity.setTitle(this.bookName);// 分享的标题
        entity.setContent(this.bookDesc);// 分享的描述
        ShareDialog dialog = new ShareDialog(this, entity);
        dialog.setShareItemClickListener(index -> {
            // The share is sent to the server only when a session id is stored.
            String sessionId = PrefHelper.INSTANCE.getString(PrefHelper.KEY_SESSIONID, "");
            if (!TextUtils.isEmpty(sessionId)) {
                mPresenter.requestSendShare(sessionId);
            }

            // Index 0 maps to WeChat, 1 to WeChat circle, 2 to QQ, and every other index to Qzone.
            String channel = index == 0 ? getString(R.string.wechat) : (1 == index ? getString(R.string.wechat_circle) : (2 == index ? getString(R.string.qq) : getString(R.string.qzone)));

            reportPresenter.reportBookShare(bookId, bookName);
            reportPresenter.reportClickEvent("分享", channel, "书籍详情页");

        });
        dialog.showDialog();
    }

    /**
     * Added books get a disabled button with the completed icon, text and grey color; otherwise
     * the button is enabled with the add icon and dark text, and the add_to_shelf view is enabled
     * too.
     */
    private void updateAddInShelfViewStatus(boolean isAdded) {
        if (isAdded) {
            binding.tvAddBookshelf.setEnabled(false);
            setAddShelfDrawable(binding.tvAddBookshelf, R.mipmap.ic_add_to_shelf_completed);
            binding.tvAddBookshelf.setText(R.string.already_in_shelf);
            binding.tvAddBookshelf.setTextColor(ContextCompat.getColor(this, R.color.color_DDDDDD));
            binding.tvAddBookshelf.setEnabled(false);
        } else {
            findViewById(R.id.add_to_shelf).setEnabled(true);
            setAddShelfDrawable(binding.tvAddBookshelf, R.mipmap.ic_add_to_shelf);
            binding.tvAddBookshelf.setText(R.string.add_to_shelf);
            binding.tvAddBookshelf.setTextColor(ContextCompat.getColor(this, R.color.color_505050));
            binding.tvAddBookshelf.setEnabled(true);
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's current bounds, so they are set to its
     * minimum size first; a missing drawable leaves the view unchanged.
     */
    private void setAddShelfDrawable(TextView textView, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(this, drawableRes);
        if (drawable == null) {
            return;
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public String getPageName() {
        // Used as the page name in the click reports sent from this activity.
        return "书籍详情页";
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The play state is captured before pausing; reading it afterwards would always give
        // false.
        videoState = binding.detailVideoHeader.detailVideo.isPlaying() || binding.detailVideoHeader.detailVideo.isBufferingPlaying();
        if (binding.detailVideoHeader.detailVideo != null && binding.detailVideoHeader.detailVideo.isPlaying()) {
            binding.detailVideoHeader.detailVideo.pause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts only if the video was playing or buffering when the activity stopped.
        if (videoState) {
            binding.detailVideoHeader.detailVideo.restart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a page whose video detail arrived has a URL, and only then is position 0 stored for
        // it.
        if (!TextUtils.isEmpty(mVideoUrl)) {
            XVideoUtil.savePlayPosition(mContext, mVideoUrl, 0);
        }
        // Releases the player once the activity is destroyed.
        if (binding.detailVideoHeader.detailVideo != null) {
            binding.detailVideoHeader.detailVideo.release();
        }
    }

    private void requestAd() {
    }
}
