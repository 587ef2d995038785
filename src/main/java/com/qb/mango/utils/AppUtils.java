/*
 * Reads the app's own package data through PackageManager, using BaseApplication.instances when a
 * method takes no context. It sizes and empties the internal and external cache folders through
 * two recursive private helpers. It also hands an APK file to the system installer through a
 * FileProvider uri.
 */
package com.qb.mango.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.qb.mango.base.BaseApplication;

import java.io.File;
import java.util.Locale;

/**
 * The app's own package: version, manifest meta-data, cache and installing a downloaded APK.
 */
public class AppUtils {

    public static String getVersionName() {
        Context context = BaseApplication.instances;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string instead of an exception, so callers can show or compare the value
            // directly.
            return "";
        }
    }

    /**
     * The value of a manifest meta-data entry of the application, or "" when there is none.
     */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the application declares no meta-data. Values can be numbers
            // or booleans as well as strings, so String.valueOf turns any of them into text.
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogTool.e(e);
        }
        return "";
    }

    public static String getBaseApkPath() {
        return BaseApplication.instances.getApplicationInfo().sourceDir;
    }

    /**
     * The size of the internal and external cache folders, "0M" when both are empty.
     */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        if (size == 0) {
            return "0M";
        }
        // Sizes under 1 MiB are shown in K, larger ones in M, both with two decimals. 512000 bytes
        // gives "500.00K" and 3145728 gives "3.00M".
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fK", size / 1024f);
        }
        return String.format(Locale.US, "%.2fM", size / (1024f * 1024f));
    }

    public static void clearAllCache(Context context) {
        // Only the contents are removed; the two cache directories themselves stay in place.
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    public static void installApk(Context context, File apk) {
        // getUriForFile needs a provider declared with this authority, the package name plus
        // ".fileprovider", whose paths cover the apk file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer. The read grant lets the
        // installer open the content uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private static long folderSize(File file) {
        // getExternalCacheDir can return null, and a missing folder counts as zero bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, so such a folder adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first, because File.delete fails on a directory that is not empty.
            deleteContents(child);
            child.delete();
        }
    }
}
