/*
 * Playback state codes. Value 2 is unused, so PAUSE is 3.
 */
package com.qb.mango.constant

object Status {
    const val STOP = 0
    const val PLAY = 1
    const val PAUSE = 3

}
