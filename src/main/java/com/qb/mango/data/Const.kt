/*
 * Maps a numeric category index to its label. Indices 1–10 and 21–30 hold names, while 0 and 11–20
 * hold empty strings.
 */
package com.qb.mango.data

object Const {
    @JvmField
    val CATETORIES = arrayOf("", "现代言情", "豪门总裁", "青春校园", "古代言情",
            "穿越重生", "宫斗宅斗", "种田发家", "玄幻言情",
            "耽美同人", "灵异科幻", "", "", "", "",
            "", "", "", "", "", "",
            "现代都市", "玄幻奇幻", "仙侠武侠",
            "恐怖惊悚", "悬疑推理", "历史架空",
            "游戏竞技", "科幻末世", "官场权谋", "军事战争")
}
