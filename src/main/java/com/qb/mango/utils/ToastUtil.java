package com.qb.mango.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Builder for a toast with its own text view, so its text colour, background and size can be set:
 * new ToastUtil()._short(context, text).setToastBackground(textColor, drawable).setToastSize(w, h, sp).show().
 */
public class ToastUtil {

    private Toast toast;
    private TextView messageView;

    public ToastUtil _short(Context context, CharSequence message) {
        messageView = new TextView(context);
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        toast = new Toast(context);
        toast.setView(messageView);
        toast.setDuration(Toast.LENGTH_SHORT);
        return this;
    }

    /**
     * @param messageColor colour of the text
     * @param background   drawable resource behind it
     */
    public ToastUtil setToastBackground(int messageColor, int background) {
        messageView.setTextColor(messageColor);
        messageView.setBackgroundResource(background);
        return this;
    }

    /**
     * Width and height in pixels, text size in sp.
     */
    public ToastUtil setToastSize(int width, int height, int textSizeSp) {
        messageView.setWidth(width);
        messageView.setHeight(height);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        return this;
    }

    public void show() {
        toast.show();
    }
}
