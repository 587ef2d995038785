/*
 * Loads a banner's logo URL into an ImageView through Glide, clipping the bitmap to rounded
 * corners of 5 dp converted to pixels.
 */
package com.qb.mango.helper

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.qb.mango.bean.BannerBean
import com.qb.mango.utils.SizeUtils
import com.qb.mango.widget.banner.loader.ImageLoader

class GlideImageLoader : ImageLoader() {


    override fun displayImage(context: Context, banner: BannerBean, imageView: ImageView) {
        val bitmapTransform = RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(5f)))
        // Glide is bound to the application context, so the request follows the application's
        // lifecycle rather than that of the context passed in.
        Glide.with(context.applicationContext)
            .load(banner.bannerLogoUrl)
            .apply(bitmapTransform)
            .into(imageView)
    }

}
