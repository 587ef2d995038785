package com.qb.mango.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import jp.wasabeef.glide.transformations.internal.FastBlur;

/**
 * Blurs a bitmap into an ImageView: GaussianBlur.with(context).size(300).put(bitmap, imageView).
 * The bitmap is first scaled so its longer side is at most size pixels, then blurred in plain
 * Java, so it needs no RenderScript.
 */
public class GaussianBlur {

    private static final int RADIUS = 25;

    private float size = 400;

    private GaussianBlur() {
    }

    public static GaussianBlur with(Context context) {
        return new GaussianBlur();
    }

    /**
     * Longest side, in pixels, the bitmap is scaled down to before blurring.
     */
    public GaussianBlur size(float size) {
        this.size = size;
        return this;
    }

    public void put(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(render(bitmap));
    }

    private Bitmap render(Bitmap bitmap) {
        float scale = Math.min(1f, size / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return FastBlur.blur(scaled, RADIUS, false);
    }
}
