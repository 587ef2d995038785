package com.qb.mango.ijkplayer.custom;

import android.content.Context;

/**
 * Remembers where each video (by its url) was left, so {@link XVideoPlayer} can go on from there.
 */
public class XVideoUtil {
    private static final String PREFS_NAME = "x_video_player_play_position";

    public static void savePlayPosition(Context context, String url, long position) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putLong(url, position)
                .apply();
    }

    public static long getSavedPlayPosition(Context context, String url) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(url, 0);
    }
}
