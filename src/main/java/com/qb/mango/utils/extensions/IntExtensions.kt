package com.qb.mango.utils.extensions

import android.content.res.Resources

/**
 * This many dp in pixels, rounded to the nearest pixel.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
