package com.qb.mango.utils;

import android.widget.Toast;

/**
 * Short toasts on the application context. The caller shows the returned toast.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static Toast makeToast(String msg) {
        return Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT);
    }

    public static Toast makeToast(int resId) {
        return Toast.makeText(Utils.getContext(), resId, Toast.LENGTH_SHORT);
    }
}
