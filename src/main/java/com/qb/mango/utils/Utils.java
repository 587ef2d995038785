package com.qb.mango.utils;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context, set once by App.onCreate, for utils that have no context of
 * their own.
 */
public class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
