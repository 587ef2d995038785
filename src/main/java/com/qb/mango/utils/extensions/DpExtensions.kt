package com.qb.mango.utils.extensions

/**
 * The function form of [dp] (LoginActivity calls it as a function). It lives in its own file,
 * because [dp]'s getter has the same JVM name.
 */
fun Int.getDp(): Int = dp
