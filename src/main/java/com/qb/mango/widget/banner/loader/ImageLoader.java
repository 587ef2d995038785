package com.qb.mango.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.qb.mango.bean.BannerBean;

/**
 * Loads a banner's picture into the ImageView that shows it.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, BannerBean banner, ImageView imageView);
}
