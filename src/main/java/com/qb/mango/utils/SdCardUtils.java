package com.qb.mango.utils;

import android.os.Environment;

public class SdCardUtils {

    private SdCardUtils() {
    }

    /**
     * The app's own download folder on external storage (needs no storage permission).
     */
    public static String getDownloadPath() {
        return Utils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
