package com.qb.mango.helper

/**
 * App-wide display modes read by constant.Theme. Both are off unless set.
 */
object AppConfig {
    var isNightTheme: Boolean = false
    var isEInkMode: Boolean = false
}
