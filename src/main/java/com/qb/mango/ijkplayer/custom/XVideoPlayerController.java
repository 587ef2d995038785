package com.qb.mango.ijkplayer.custom;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Layer over an {@link XVideoPlayer}: the video's cover picture, shown until the video plays and
 * again once it has stopped, ended or failed; a tap pauses a playing video and plays any other.
 */
public class XVideoPlayerController extends FrameLayout {
    private final ImageView cover;
    protected XVideoPlayer videoPlayer;

    public XVideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (videoPlayer != null && videoPlayer.isPlaying()) {
                pause();
            } else {
                start();
            }
        });
    }

    void setVideoPlayer(XVideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    public ImageView imageView() {
        return cover;
    }

    /**
     * Starts the video from idle, or goes on with a paused or ended one.
     */
    public void start() {
        if (videoPlayer == null) {
            return;
        }
        if (videoPlayer.isIdle()) {
            videoPlayer.start();
        } else {
            videoPlayer.restart();
        }
    }

    public void pause() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    void onPlayStateChanged(int state) {
        switch (state) {
            case XVideoPlayer.STATE_IDLE:
            case XVideoPlayer.STATE_COMPLETED:
            case XVideoPlayer.STATE_ERROR:
                cover.setVisibility(VISIBLE);
                break;
            case XVideoPlayer.STATE_PLAYING:
                cover.setVisibility(GONE);
                break;
        }
    }
}
