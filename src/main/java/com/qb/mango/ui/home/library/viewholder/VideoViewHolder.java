/*
 * Drives a video card in the home library: a bind requests the module's video list, and the reply
 * loads its first entry into the player and the book cover, title and author beneath it. Playback
 * follows visibility: calPlayStates starts the player when more than two thirds of the row is on
 * screen and pauses it otherwise, and the adapter's idle-scroll callback pauses it.
 * storePlayStatus and restorePlayStatus carry the play state across an interruption. A single
 * click listener handles reading the book, refreshing to another video and opening the video list.
 */
package com.qb.mango.ui.home.library.viewholder;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.VideoListDetailModel;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.ijkplayer.custom.XVideoPlayer;
import com.qb.mango.ijkplayer.custom.XVideoUtil;
import com.qb.mango.player.MainPageVideoPlayerController;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;

import java.util.List;

public class VideoViewHolder extends BaseComponentViewHolder implements ComponentSeizeAdapter.OnScrollStateCallback {

    private final XVideoPlayer xVideoPlayer;
    private MainPageVideoPlayerController playerController;
    private ClickedListener listener;
    /**
     * Set by the refresh button and cleared on each bind, so a reply starts playback by itself
     * only after a refresh.
     */
    private boolean refreshed = false;
    /**
     * Play state saved by storePlayStatus for restorePlayStatus to reapply.
     */
    private boolean isPlaying = false;
    /**
     * Video last loaded; the clicks that open the reader do nothing while it is null.
     */
    private VideoListDetailModel currentVideo;
    /**
     * Minimum visible height in pixels for playback; -1 until calPlayerVisibility first works it
     * out.
     */
    private int playThreshold = -1; // 播放的阈值

    public VideoViewHolder(ViewGroup parent, ComponentSeizeAdapter seizeAdapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_video, parent, false), seizeAdapter);
        xVideoPlayer = itemView.findViewById(R.id.x_video_player);
        if (listener == null) {
            listener = new ClickedListener(this);
        }
        itemView.findViewById(R.id.book_to_read).setOnClickListener(listener);
        itemView.findViewById(R.id.video_component_more).setOnClickListener(listener);
        itemView.findViewById(R.id.video_component_refresh).setOnClickListener(listener);
        itemView.findViewById(R.id.book_box).setOnClickListener(listener);
        itemView.findViewById(R.id.book_cover_box).setOnClickListener(listener);
        // Registers this row for the adapter's scroll callback so onScrollIdle can pause the
        // video.
        seizeAdapter.setCallback(this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        // A fresh bind clears the refresh flag, so the video this request returns does not start
        // by itself.
        refreshed = false;
        int sourcePosition = position.getSubSourcePosition();
        module = adapter.getList().get(sourcePosition);
        url = "video" + module.getParam();
        mPresenter.requestVideoModuleData(url);
    }

    public void start() {
        if (playerController != null) {
            playerController.start();
        }
    }

    /**
     * Both branches reduce to the same rule: start when calPlayerVisibility is true and pause
     * otherwise, whether or not a scroll is in progress.
     */
    public void calPlayStates(boolean scrolling) {
        if (!scrolling) {
            if (!calPlayerVisibility()) {
                pause();
            } else {
                start();
            }
        } else {
            if (calPlayerVisibility()) {
                start();
            } else {
                pause();
            }
        }
    }

    private boolean calPlayerVisibility() {
        Rect rect = new Rect();
        // 获取View相对于整个屏幕的可见区域
        itemView.getGlobalVisibleRect(rect);
        // The threshold is two thirds of the measured height, worked out until it is positive.
        // Integer division runs first: a 301-pixel row gives 100*2 = 200, so more than 200 pixels
        // must be visible. If the row is not yet measured the result is 0 and is recomputed on the
        // next call.
        if (playThreshold <= 0) {
            // 设置播放的阈值:itemView的2/3
            playThreshold = (itemView.getMeasuredHeight() / 3) * 2;
        }
        // getGlobalVisibleRect fills only the on-screen part of the row, so this compares visible
        // height, not full height.
        return (rect.bottom - rect.top > playThreshold);
    }

    public void storePlayStatus() {
        isPlaying = isPlaying();
    }

    /**
     * Reapplies the saved state only when it differs from the player's current one.
     */
    public void restorePlayStatus() {
        if (isPlaying) {
            if (playerController != null
                    && xVideoPlayer != null
                    && !xVideoPlayer.isPlaying()) {
                playerController.start();
            }
        } else {
            if (playerController != null
                    && xVideoPlayer != null
                    && xVideoPlayer.isPlaying()) {
                playerController.pause();
            }
        }
    }

    public void pause() {
        if (playerController != null) {
            playerController.pause();
        }
    }

    public boolean isPlaying() {
        if (xVideoPlayer == null) {
            return false;
        }
        return xVideoPlayer.isPlaying();
    }

    @Override
    public void onRequestModuleData(List<Book> list) {
        // ignore
    }

    /**
     * Releases the previous playback before setting up the new URL; the controller is built once,
     * and on later calls it is handed the new model and the module.
     */
    private void initPlayer(VideoListDetailModel model) {
        xVideoPlayer.release();
        xVideoPlayer.setPlayerType(111);
        //视频地址
        xVideoPlayer.setUp(model.getVideoUrl(), null);
        if (playerController == null) {
            playerController = new MainPageVideoPlayerController(itemView.getContext(), model);
            xVideoPlayer.setController(playerController);
        } else {
            playerController.setVideoModel(model);
            playerController.setModule(module);
        }
        // The preview image goes into the controller's image view, so the controller has to exist
        // by this point, which the branch above ensures.
        Glide.with(itemView.getContext())
                .load(model.getVideoDefaultImg())
                .placeholder(R.color.color_image_placeholder)
                .into(playerController.imageView());
        Glide.with(itemView.getContext())
                .load(model.getBookLogoUrl())
                .placeholder(R.color.color_image_placeholder)
                .into((ImageView) itemView.findViewById(R.id.book_cover));
        ((TextView) itemView.findViewById(R.id.book_name)).setText(model.getBookName());
        ((TextView) itemView.findViewById(R.id.book_author)).setText(String.format("%s 著", model.getBookAuthor()));
    }

    @Override
    public void onRequestRefresh(List<Book> list) {
        // ignore
    }

    @Override
    public void onRequestVideoModuleData(List<VideoListDetailModel> list) {
        // Only the first video of a non-empty reply is used; an empty or null reply keeps the
        // current video.
        if (list != null && list.size() > 0) {
            currentVideo = list.get(0);
            initPlayer(currentVideo);
            if (refreshed) {
                if (playerController != null) {
                    playerController.start();
                }
            }
        }
    }

    @Override
    public void onScrollIdle() {
        pause();
    }

    /**
     * One instance serves every clickable view and branches on the view id.
     */
    private class ClickedListener implements View.OnClickListener {

        private final VideoViewHolder viewHolder;

        ClickedListener(VideoViewHolder holder) {
            viewHolder = holder;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.book_cover_box || id == R.id.book_box) {
                if (viewHolder.currentVideo == null) {
                    return;
                }
                // Progress is saved under the video URL only while it plays, before the reader
                // opens for the linked book.
                if (xVideoPlayer != null && xVideoPlayer.isPlaying()) {
                    //保存播放进度
                    long position = xVideoPlayer.getCurrentPosition();
                    XVideoUtil.savePlayPosition(view.getContext(), viewHolder.currentVideo.getVideoUrl(), position);
                }
                ARouter.getInstance()
                        .build("/bookreader/bookreader")
                        .withInt("bookId", viewHolder.currentVideo.getBookId())
                        .navigation();
                //上报--模块点击
                ReportPresenter.INSTANCE.reportModuleBookClickEvent(viewHolder.currentVideo.getBookId(), viewHolder.module);
            } else if (id == R.id.video_component_refresh) { // 刷新
                if (viewHolder.mPresenter == null) {
                    // ignore
                    return;
                }
                // The flag makes the reply's video start in onRequestVideoModuleData; the url's
                // "pageNo=1" text is also replaced by "pageNo=" before the request is sent.
                viewHolder.refreshed = true;
                // 覆盖url中的pageNo
                viewHolder.url = viewHolder.url.replace("pageNo=1", "pageNo=");
                viewHolder.mPresenter.requestVideoModuleData(viewHolder.url);
                //上报--刷新按钮
                ReportPresenter.INSTANCE.reportModuleRefreshClickEvent(viewHolder.module);
            } else if (id == R.id.video_component_more) { //点击更多
                //上报--- 点击更多
                ReportPresenter.INSTANCE.reportClickEvent(
                        "点击更多",
                        "视频列表页",
                        viewHolder.module.getId() + "",
                        "视频组件"
                );
                ARouter.getInstance().build("/videolistpage/videolistpage").navigation();
            } else if (id == R.id.book_to_read) { // 去阅读
                // Opens the reader for the same book as the cover click, but without saving video
                // progress.
                if (viewHolder.currentVideo == null) {
                    return;
                }
                ARouter.getInstance()
                        .build("/bookreader/bookreader")
                        .withInt("bookId", viewHolder.currentVideo.getBookId())
                        .navigation();
                //点击免费阅读按钮（视频组件）
                ReportPresenter.INSTANCE.reportClickEvent(
                        "点击免费阅读按钮",
                        String.valueOf(viewHolder.currentVideo.getBookId()),
                        String.valueOf(viewHolder.module.getModelType()),
                        viewHolder.module.getTitle()
                );
            }
        }
    }
}
