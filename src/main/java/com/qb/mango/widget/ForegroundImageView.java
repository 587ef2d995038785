package com.qb.mango.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView meant to carry a foreground over its image (android:foreground in the layout, e.g. a
 * dark veil over a blurred cover). Views draw their foreground themselves since API 23, so
 * nothing needs adding here.
 */
public class ForegroundImageView extends AppCompatImageView {

    public ForegroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
