/*
 * Thin static wrappers over android.util.Log. They use the tag "mango" unless the caller passes
 * its own tag.
 */
package com.qb.mango.utils;

import android.util.Log;

/**
 * Logging under one tag.
 */
public class LogTool {
    private static final String TAG = "mango";

    public static void v(String msg) {
        // String.valueOf turns a null message into "null".
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable throwable) {
        // A throwable without a message still logs its stack trace.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
