/*
 * Formats counts into short display labels. Values below ten thousand print in full, larger ones
 * print in units of ten thousand with one decimal, and values past the limit get a capped label; a
 * source code also maps to a label.
 */
package com.qb.mango.utils

import java.math.BigDecimal

object  BookUtil{

    @JvmStatic
    fun getHotVolume(hotVolume: Int): String {
        var volume = ""
        if (hotVolume < 10000) {
            volume = String.format("%d热度", hotVolume)
        } else if (hotVolume > 99999999 || hotVolume < 0) {
            volume = "9999万热度"
        } else {
            // For example, 123456 becomes 12.3456, rounds half up to 12.3 and prints as 12.3万热度.
            val decimal = BigDecimal(hotVolume).divide(BigDecimal(10000))
            val rounded = decimal.setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
            volume = String.format("%.1f万热度", rounded)
        }
        return volume
    }

    @JvmStatic
    fun getStudyVolume(studyVolume: Int): String {
        var volume = ""
        if (studyVolume < 10000) {
            volume = String.format("%d在读", studyVolume)
        } else if (studyVolume > 99999999 || studyVolume < 0) {
            volume = "9999万在读"
        } else {
            val decimal = BigDecimal(studyVolume).divide(BigDecimal(10000))
            val rounded = decimal.setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
            volume = String.format("%.1f万在读", rounded)
        }
        return volume
    }

    @JvmStatic
    fun getThirdSource(source:String?):String{
        // Any unmatched source, including null or an empty string, falls back to the last label.
        return when (source) {
            "1" -> "咪咕"
            "2" -> "暗夜"
            "3" -> "谜鹿"
            else -> "芒果"
        }
    }
}
