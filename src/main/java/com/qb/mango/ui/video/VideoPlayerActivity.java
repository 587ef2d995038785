/*
 * Plays a vertical, one-page-per-video feed inside a RecyclerView whose layout manager snaps pages
 * and reports when pages are selected or released. The presenter fetches the list for the starting
 * video id, and `onRequestVideoData` hands it to the adapter. Layout-manager callbacks then start
 * playback on the selected page and stop and report the released one. `currentVideoView` is the
 * state shared by play, pause, resume, tap-to-toggle, the seek bar and the lifecycle hooks.
 * `startPlayTime` marks when watching began, and elapsed seconds are bucketed into play-time
 * events sent to Umeng and to `reportPresenter`.
 */
package com.qb.mango.ui.video;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.R;
import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.bean.ShareEntity;
import com.qb.mango.bean.VideoListDetailModel;
import com.qb.mango.constant.BusEvent;
import com.qb.mango.databinding.ActivityVideoPlayerBinding;
import com.qb.mango.ijkplayer.IjkVideoView;
import com.qb.mango.ui.video.adapter.VideoPlayerAdapter;
import com.qb.mango.ui.video.guide.GuideDialog;
import com.qb.mango.ui.video.layoutmanager.ViewPageLayoutManager;
import com.qb.mango.utils.LogTool;
import com.qb.mango.utils.SystemBarUtils;
import com.qb.mango.widget.dialog.ShareDialog;
import com.qb.mango.widget.rv.MultiItemTypeAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoPlayerActivity extends BaseReportActivity implements IVideoPlayerContract.IVideoPlayerView, ViewPageLayoutManager.OnViewPagerListener, MultiItemTypeAdapter.OnItemClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Created lazily in `requestData`, then detached and set to null in `onDestroy`.
     */
    private VideoPlayerPresenter<VideoPlayerActivity> playerPresenter;
    private VideoPlayerAdapter adapter;
    private ActivityVideoPlayerBinding binding;
    /**
     * Never reassigned in this class, so every request passes an empty string.
     */
    private String conditions = "";
    /**
     * Starts from the intent extras. It is replaced by the first returned item's id when data
     * arrives and by each newly selected page's id.
     */
    private int videoId = 1;
    /**
     * Stays -1 until a page that was not already playing goes through `playVideo`; it is the
     * `bookId` passed to the reader route.
     */
    private int bookId = -1;
    private boolean isEntranceFromVideoList = false;

    public static final String KEY_VIDEO_ID = "videoId";
    public static final String EXTRA_ENTRANCE_FROM_VIDEO_LIST = "entrance_from_video_list";
    /**
     * An `elapsedRealtime` value in milliseconds, reset by `playVideo` and `resumeVideo`;
     * play-time reports measure from it.
     */
    private long startPlayTime = 0;
    private long pauseTime = 0;
    /**
     * Video view of the last page passed to `playVideo`; it is null until the first page plays,
     * which is why every use checks for null.
     */
    private IjkVideoView currentVideoView;
    /**
     * The current video's URL, reused as the share link.
     */
    private String shareUrl;
    private String videoName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Defaults to 1 when the extra or the intent is absent.
        videoId = getIntent() != null ? getIntent().getIntExtra(KEY_VIDEO_ID, 1) : 1;
        String videoIdStr = getIntent().getStringExtra(KEY_VIDEO_ID);
        if (!TextUtils.isEmpty(videoIdStr)) { //视频id也可能以String类型传入
            // A non-empty string extra overrides the int extra, so a string "42" yields 42 even
            // when an int extra is also present.
            videoId = Integer.parseInt(videoIdStr);
        }
        isEntranceFromVideoList = getIntent().getBooleanExtra(EXTRA_ENTRANCE_FROM_VIDEO_LIST, false);
        // Extras are read before `super.onCreate` so the fields hold them before any base-class
        // setup runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected View getContentView() {
        // `binding` must exist before `initVideoPlayerRv`, which reads `activityVideoPlayerRv`
        // from it.
        binding = ActivityVideoPlayerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        initVideoPlayerRv();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Reuses the existing presenter when `requestData` runs again.
        if (playerPresenter == null) {
            playerPresenter = new VideoPlayerPresenter<>(this);
        }
        loadVideo();
    }

    /**
     * Routes adapter clicks, the back icon and seek-bar events to this activity, and lets
     * `ViewPageLayoutManager` drive playback through the pager callbacks.
     */
    private void initVideoPlayerRv() {
        adapter = new VideoPlayerAdapter(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnBackIconClickedListener(this::onClick);
        adapter.setSeekBarChangeListener(this);
        ViewPageLayoutManager viewPageLayoutManager = new ViewPageLayoutManager(this, RecyclerView.VERTICAL);
        viewPageLayoutManager.setOnViewPagerListener(this);
        binding.activityVideoPlayerRv.setLayoutManager(viewPageLayoutManager);
        binding.activityVideoPlayerRv.setAdapter(adapter);
        // On finger lift during a drag, scrolling is stopped only when the snap target is page 0,
        // the first child sits exactly at the top and the list can still scroll down. Returning
        // false leaves the touch for RecyclerView to handle normally.
        binding.activityVideoPlayerRv.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                if (binding.activityVideoPlayerRv.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    final int index = ((ViewPageLayoutManager) binding.activityVideoPlayerRv.getLayoutManager()).findSnapPosition();
                    if (index == 0 && binding.activityVideoPlayerRv.getChildAt(0).getY() == 0) {
                        if (binding.activityVideoPlayerRv.canScrollVertically(1)) {
                            binding.activityVideoPlayerRv.stopScroll();
                        }
                    }
                }
            }
            return false;
        });
    }

    private void loadVideo() {
        // The result arrives asynchronously in `onRequestVideoData`.
        playerPresenter.requestVideoData(conditions, videoId);
        if (playerPresenter.firstView()) {
            // The first-view flag is cleared before the dialog is shown, so the guide appears
            // once.
            playerPresenter.disableFirstView();
            new GuideDialog(this).show();
        }
    }

    @Override
    protected void onBusEvent(BusEvent event) {
        // Finishes only when the screen was opened from the video list and the event type is 4.
        if (event != null && event.getEventType() == 4
                && isEntranceFromVideoList) {
            finish();
        }
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Left empty; the visit is reported from `onRequestVideoData` once the real video id is known.
     */
    @Override
    protected void reportPageVisit() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_player_back:
                finish();
                break;
            case R.id.activity_video_share:
                // Pausing first stops playback behind the dialog and sends the play-time report
                // for the watched span.
                pauseVideo();
                showShareDialog();
                break;
            case R.id.activity_video_read:
                reportPresenter.reportReadBtnClickInVideoPage(videoId,videoName);
                // Uses `bookId` from the last `playVideo` setup, or -1 if no page has been set up
                // yet.
                ARouter.getInstance().build("/bookreader/bookreader").withInt("bookId", bookId).navigation();
            default:
                break;
        }
    }

    private void showShareDialog() {

        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setActivity(this);
        shareEntity.setImgUrl("https://cdn.example/sd/bookLogo/y1564400841557M.png");
        shareEntity.setLinkUrl(shareUrl);
        shareEntity.setTitle(getResources().getString(R.string.mango_share_title));
        shareEntity.setContent(getResources().getString(R.string.mango_share_content));
        ShareDialog dialog = new ShareDialog(this, shareEntity);
        dialog.setShareItemClickListener(index -> {
            String platformName;
            // Indexes 0–2 map to named platforms; any other index is recorded as Qzone.
            if (index == 0) {
                platformName = getString(R.string.wechat);
            } else if (1 == index) {
                platformName = getString(R.string.wechat_circle);
            } else if (2 == index) {
                platformName = getString(R.string.qq);
            } else {
                platformName = getString(R.string.qzone);
            }
            // Each share tap sends one Umeng event and two `reportPresenter` reports.
            Map<String, String> params = new HashMap<>(16);
            params.put("videoId", String.valueOf(videoId));
            params.put("sharePlatform", platformName);
            MobclickAgent.onEvent(mContext, "video_share", params);
            reportPresenter.reportVideoShare(videoId,videoName);
            reportPresenter.reportClickEvent("分享", platformName, "视频播放页面");
        });
        dialog.showDialog();
    }


    private void pauseVideo() {
        // Acts only while playing, so repeated pauses do not report the same span twice.
        if (currentVideoView != null && currentVideoView.isPlaying()) {
            currentVideoView.pause();
            currentVideoView.getRootView().findViewById(R.id.video_player_controller_icon).setVisibility(View.VISIBLE);
            currentVideoView.getRootView().findViewById(R.id.video_player_back).setVisibility(View.VISIBLE);
            currentVideoView.getRootView().findViewById(R.id.video_player_progress).setVisibility(View.VISIBLE);

            pauseTime = SystemClock.elapsedRealtime();
            // Integer division truncates to whole seconds. For example, 5.9 s becomes 5 and falls
            // in "0-5s", 10.5 s becomes 10 and falls in "6-10s", and 25 s falls in the last
            // bucket.
            long playTime = (pauseTime - startPlayTime) / 1000;
            Map<String, String> params = new HashMap<>(16);
            if (playTime <= 5) {
                params.put("0-5s", String.valueOf(videoId));
            } else if (playTime <= 10) {
                params.put("6-10s", String.valueOf(videoId));
            } else if (playTime <= 20) {
                params.put("11-20s", String.valueOf(videoId));
            } else {
                params.put("21s及以上", String.valueOf(videoId));
            }
            MobclickAgent.onEvent(mContext, "video_playtime", params);
            reportPresenter.reportVideoPlayTime(videoId,videoName,playTime);
        }
    }


    private void resumeVideo() {
        // Resetting `startPlayTime` here makes the next pause measure only the time since this
        // resume.
        if (currentVideoView != null && !currentVideoView.isPlaying()) {
            currentVideoView.start();
            startPlayTime = SystemClock.elapsedRealtime();
            currentVideoView.getRootView().findViewById(R.id.video_player_controller_icon).setVisibility(View.GONE);
            // The back button and progress bar become INVISIBLE, keeping their layout space, while
            // the play icon is GONE.
            currentVideoView.getRootView().findViewById(R.id.video_player_back).setVisibility(View.INVISIBLE);
            currentVideoView.getRootView().findViewById(R.id.video_player_progress).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRequestVideoData(List<VideoListDetailModel> videoListDetailModelList) {
        // A null or empty list, or a missing adapter, shows the error state instead.
        if (videoListDetailModelList != null && !videoListDetailModelList.isEmpty() && adapter != null) {
            // Takes the first item's id, which belongs to position 0, the page `onInitComplete`
            // plays first.
            videoId = videoListDetailModelList.get(0).getId();
            reportPresenter.reportVideoPageVisit(videoId);
            adapter.setData(videoListDetailModelList);
            adapter.notifyDataSetChanged();
        } else {
            showError();
        }
    }

    @Override
    public void onInitComplete(View view) {
        // Called for the first laid-out page, which is always played as position 0.
        playVideo(view, 0);
    }

    @Override
    public void onPageSelected(View itemView, int position, boolean isBottom) {
        // Keeps `videoId` on the page now on screen for share and read reports.
        videoId = adapter.getDatas().get(position).getId();
        LogTool.v("video id:" + videoId);
        playVideo(itemView, position);
    }

    @Override
    public void onPageRelease(View itemView, boolean isNext, int position) {
        // For out-of-range positions no model exists, so the view is stopped without a play-time
        // report.
        if (position < 0 || position >= adapter.getItemCount()) {
            releaseVideo(itemView);
            return;
        }
        // This local shadows the field so the report names the released page, not the selected
        // one. Its book name is sent as the video name.
        int videoId = adapter.getDatas().get(position).getId();
        String bookName = adapter.getDatas().get(position).getBookName();
        // Measured from the last `playVideo` or `resumeVideo`. For example, 15 s since then falls
        // in "11-20s".
        long playTime = (SystemClock.elapsedRealtime() - startPlayTime) / 1000;
        Map<String, String> params = new HashMap<>(16);
        if (playTime <= 5) {
            params.put("0-5s", String.valueOf(videoId));
        } else if (playTime <= 10) {
            params.put("6-10s", String.valueOf(videoId));
        } else if (playTime <= 20) {
            params.put("11-20s", String.valueOf(videoId));
        } else {
            params.put("21s及以上", String.valueOf(videoId));
        }
        MobclickAgent.onEvent(mContext, "video_playtime", params);
        reportPresenter.reportVideoPlayTime(videoId, bookName, playTime);
        releaseVideo(itemView);
    }

    private void releaseVideo(View itemView) {
        itemView.findViewById(R.id.video_player_controller_icon).setVisibility(View.GONE);
        itemView.findViewById(R.id.video_player_back).setVisibility(View.INVISIBLE);
        itemView.findViewById(R.id.video_player_progress).setVisibility(View.INVISIBLE);
        ((IjkVideoView) itemView.findViewById(R.id.video_player)).stopPlayback();
        // Restores the cover so the page shows its still image until rendering starts again.
        itemView.findViewById(R.id.video_player_cover).setVisibility(View.VISIBLE);
    }

    private void playVideo(View itemView, int position) {
        // From here on, pause, resume, seek and tap-to-toggle all act on this page's view.
        currentVideoView = itemView.findViewById(R.id.video_player);
        VideoListDetailModel videoListDetailModel = adapter.getDatas().get(position);
        shareUrl = videoListDetailModel.getVideoUrl();
        videoName = videoListDetailModel.getBookName();
        // Reset even when the view is already playing, so play time restarts from this selection.
        startPlayTime = SystemClock.elapsedRealtime();
        // Setup runs only for a view that is not playing; `bookId`, the path and the listeners are
        // left untouched otherwise.
        if (!currentVideoView.isPlaying()) {
            bookId = videoListDetailModel.getBookId();
            currentVideoView.setVideoPath(videoListDetailModel.getVideoUrl());
            currentVideoView.getMediaPlayer().setOnInfoListener((mp, what, extra) -> {
                // The cover is hidden only once the first frame renders, avoiding a blank page
                // during preparation.
                if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    itemView.findViewById(R.id.video_player_cover).setVisibility(View.INVISIBLE);
                }
                return false;
            });
            currentVideoView.setOnVideoProgressUpdateListener((fraction, currentNow, totalTime) -> {
                SeekBar seekBar = itemView.findViewById(R.id.video_player_progress);
                // Max and progress use the player's own position units, so seek-bar values feed
                // straight back into `seekTo`.
                seekBar.setMax((int) totalTime);
                seekBar.setProgress((int) currentNow);
            });
            currentVideoView.setLooping(true);
            // Preparation is asynchronous; `setLooping(true)` makes each video repeat until the
            // page is released.
            currentVideoView.prepareAsync();
        }
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen pauses playback and sends the play-time report.
        pauseVideo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SystemBarUtils.setFullScreen(this);
        // On the first start `currentVideoView` is still null, so nothing resumes until a page
        // plays.
        resumeVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the current page's view is stopped here; released pages were already stopped in
        // `releaseVideo`.
        if (currentVideoView != null) {
            currentVideoView.stopPlayback();
        }
        if (playerPresenter != null) {
            playerPresenter.onDetach();
            playerPresenter = null;
        }
    }


    @Override
    public String getPageName() {
        return getString(R.string.video_play_page);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, Object itemModel) {
        // A tap on a page toggles between pause, which reports play time, and resume, which
        // restarts the timer.
        if(currentVideoView != null){
            if(currentVideoView.isPlaying()){
                pauseVideo();
            }else {
                resumeVideo();
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek. Programmatic updates from the progress listener also pass through
        // here and must not trigger seeks.
        if (fromUser){
            if (currentVideoView != null){
                currentVideoView.seekTo(progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(currentVideoView != null){
           // When the drag ends, the bar snaps to the player's actual position in case the seek
           // landed elsewhere.
           seekBar.setProgress(currentVideoView.getCurrentPosition());
        }
    }
}
