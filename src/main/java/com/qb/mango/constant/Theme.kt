/*
 * Theme choices. theme picks one from app config, with e-ink taking priority over night mode.
 * getTheme picks Light or Dark from a colour's lightness.
 */
package com.qb.mango.constant

import com.qb.mango.helper.AppConfig
import com.qb.mango.utils.ColorUtils

enum class Theme {

    Dark, Light, Auto, Transparent, EInk;

    companion object {

        /**
         * Only EInk, Dark or Light can result. Auto and Transparent are never chosen here.
         */
        val theme: Theme
            get() = when {
                AppConfig.isEInkMode -> EInk
                AppConfig.isNightTheme -> Dark
                else -> Light
            }

        fun getTheme(backgroundColor: Int): Theme {
            return if (ColorUtils.isColorLight(backgroundColor))
                Light
            else
                Dark
        }
    }
}
