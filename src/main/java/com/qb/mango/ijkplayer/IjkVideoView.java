/*
 * Plays one video at a time into a TextureView that fills this frame, through ijk's IMediaPlayer
 * interface backed by AndroidMediaPlayer. A call to setVideoPath first tears down any earlier
 * player, then builds and configures a new one. prepareAsync runs only once a data source was
 * accepted, and the prepared callback starts playback. The surface and the player may appear in
 * either order, so whichever comes second attaches the surface. A self-rescheduling Runnable
 * reports progress while the player plays and stops rescheduling when it does not.
 */
package com.qb.mango.ijkplayer;

import android.net.Uri;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.AndroidMediaPlayer;

/**
 * Full-screen video view: an ijk player drawing into a TextureView. {@link #setVideoPath} makes a
 * new player for the path (reachable at once through {@link #getMediaPlayer()}), and
 * {@link #prepareAsync()} prepares it; the video starts as soon as it is ready. While it plays,
 * the progress listener hears the position about twice a second. {@link #stopPlayback()} lets
 * the player go.
 */
public class IjkVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final long PROGRESS_INTERVAL_MS = 500;

    private IMediaPlayer mediaPlayer;
    private Surface surface;
    /**
     * True only after setDataSource succeeded; cleared by stopPlayback, and it gates prepareAsync.
     */
    private boolean sourceSet;
    /**
     * Set by the prepared callback and cleared by stopPlayback; start and seekTo do nothing until
     * it is true.
     */
    private boolean prepared;
    private OnVideoProgressUpdateListener progressListener;

    /**
     * Runs on the view's thread through post; once the player is gone or not playing it returns
     * without reposting, so a pause ends the loop and start posts it again.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                return;
            }
            if (progressListener != null) {
                long current = mediaPlayer.getCurrentPosition();
                long total = mediaPlayer.getDuration();
                // Example: position 30000 ms of 120000 ms gives 0.25; a duration of 0 or less
                // gives 0 instead of dividing by it.
                progressListener.onProgressUpdate(total > 0 ? (float) current / total : 0, current, total);
            }
            postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoPath(String path) {
        // Releasing first also removes the old progress loop and resets both flags, so the new
        // player is never taken as prepared.
        stopPlayback();
        mediaPlayer = new AndroidMediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            start();
        });
        // Without a surface yet, onSurfaceTextureAvailable attaches it later.
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(path), null);
            sourceSet = true;
        } catch (Exception e) {
            // A path the player cannot open leaves the view without video.
            e.printStackTrace();
        }
    }

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Needs setVideoPath first, since mediaPlayer is null before it and after stopPlayback.
     */
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void prepareAsync() {
        // With no accepted source the player is never prepared, so start stays a no-op.
        if (sourceSet) {
            mediaPlayer.prepareAsync();
        }
    }

    public void start() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
            // Removing before posting keeps repeated start calls from running two progress loops.
            removeCallbacks(progressTask);
            post(progressTask);
        }
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void stopPlayback() {
        removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        sourceSet = false;
        prepared = false;
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(msec);
        }
    }

    public int getCurrentPosition() {
        return mediaPlayer == null ? 0 : (int) mediaPlayer.getCurrentPosition();
    }

    public void setOnVideoProgressUpdateListener(OnVideoProgressUpdateListener listener) {
        this.progressListener = listener;
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) {
            // Detach the player before releasing the surface it draws into.
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
    }

    public interface OnVideoProgressUpdateListener {
        /**
         * @param fraction   currentNow / totalTime, 0 while the length is unknown
         * @param currentNow position in ms
         * @param totalTime  length in ms
         */
        void onProgressUpdate(float fraction, long currentNow, long totalTime);
    }
}
