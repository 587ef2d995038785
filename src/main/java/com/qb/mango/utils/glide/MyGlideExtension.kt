/*
 * Glide request-option presets: each function takes incoming BaseRequestOptions, sets the same
 * placeholder color for both loading and error states, and returns the options with one
 * transformation chain added. The chains are rounded corners for book covers, a crop plus dark
 * overlay for banners, and a cropped, blurred, rounded, darkened background. The functions keep no
 * state, so they can be chained onto any Glide request.
 */
package com.qb.mango.utils.glide

import android.content.Context
import android.graphics.Color

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.BaseRequestOptions

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object MyGlideExtension {

        /**
         * 书籍封面
         * 有圆角
         */
        @JvmStatic
        fun bookCover(
            options: BaseRequestOptions<*>,
            context: Context?
        ): BaseRequestOptions<*> {
            // The radius of 5 goes to RoundedCornersTransform, which rescales it to the cropped
            // bitmap's size before drawing the corners.
            return options
                .error(com.qb.mango.common.R.color.color_image_placeholder)
                .placeholder(com.qb.mango.common.R.color.color_image_placeholder)
                .transform(RoundedCornersTransform(context, 5f))
        }

        @JvmStatic
        fun bookCover(
            options: BaseRequestOptions<*>,
            radius: Int = 5
        ): BaseRequestOptions<*> {
            // A margin of 0 is passed after the radius. Without @JvmOverloads, Java callers must
            // still pass the radius because they cannot use the default of 5.
            return options
                .error(com.qb.mango.common.R.color.color_image_placeholder)
                .placeholder(com.qb.mango.common.R.color.color_image_placeholder)
                .transform(
                    RoundedCornersTransformation(
                        radius,
                        0,
                    )
                )
        }

        @JvmStatic
        fun banner(
            options: BaseRequestOptions<*>
        ): BaseRequestOptions<*> {
            // CenterCrop runs first, so the overlay covers only the cropped bitmap. The overlay is
            // black at alpha 0x58, which is 88 of 255, or about 35%.
            return options
                .error(com.qb.mango.common.R.color.color_image_placeholder)
                .placeholder(com.qb.mango.common.R.color.color_image_placeholder)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        ColorFilterTransformation(Color.argb(0x58, 0x00, 0x00, 0x00))
                    )
                )
        }

        @JvmStatic
        @JvmOverloads
        fun blurBg(
            options: BaseRequestOptions<*>,
            radius: Int = 9
        ): BaseRequestOptions<*> {
            // The order matters: crop, blur (radius 25, sampling 2), round the corners, then a
            // black overlay at alpha 0x50 (80 of 255, about 31%). @JvmOverloads also gives Java a
            // version without the radius, which uses 9.
            return options
                .error(com.qb.mango.common.R.color.color_image_placeholder)
                .placeholder(com.qb.mango.common.R.color.color_image_placeholder)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        BlurTransformation(25, 2),
                        RoundedCornersTransformation(radius, 0),
                        ColorFilterTransformation(Color.argb(0x50, 0x00, 0x00, 0x00))
                    )
                )
        }


}
