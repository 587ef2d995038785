package com.qb.mango.utils;

/**
 * Guards against double taps.
 */
public class ClickProxy {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    private ClickProxy() {
    }

    /**
     * True when this call comes less than 500 ms after the previous one that was let through; the
     * caller then ignores the click.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
