package com.qb.mango.base;

import android.app.Application;

/**
 * The application, reachable from code that has no context of its own.
 */
public class BaseApplication extends Application {
    public static BaseApplication instances;

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
    }
}
