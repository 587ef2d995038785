/*
 * Integer codes for library components in separate groups: display metric, action, ranking style,
 * module type and style type. Values repeat across groups (0, 1 and 2 appear in several), so a
 * code only has meaning when compared within its own group.
 */
package com.qb.mango.constant

object LibraryComponentType {
    /**
     * Private offset added to the small style numbers so they land above 10.
     */
    private const val BASE_STYLE_TYPE = 10
    const val SHOW_NONE = 0
    const val SHOW_HOTVOLUME = 1
    const val SHOW_SCORE = 2
    const val SHOW_READVOLUME = 3
    const val ACTION_NONE = 0
    const val ACTION_MORE = 1
    const val ACTION_REFRESH = 2
    /**
     * Unlike the other ranking styles, which run from 301 to 304, this one is 0.
     */
    const val RANKING_STYLE_0 = 0
    const val RANKING_STYLE_1 = 301
    const val RANKING_STYLE_2 = 302
    const val RANKING_STYLE_3 = 303
    const val RANKING_STYLE_4 = 304
    const val MODEL_TYPE_RECOMMEND = 1 // 推荐位类型 书籍推荐位
    const val MODEL_TYPE_LIST = 2 // 列表类型 书籍推荐位
    const val MODEL_TYPE_RANKING = 3 // 榜单推荐位类型
    const val MODEL_TYPE_VIDEO = 4 // 视频推荐位
    const val MODEL_TYPE_READ_PREF = 5 // 阅读偏好推荐位
    const val MODEL_TYPE_FLOW = 6 // 信息流阅读推荐位
    const val MODEL_TYPE_AD = 7 // 广告 推荐位类型
    const val STYLE_TYPE_181 = 181 // 视频流
    const val STYLE_TYPE_601 = 601 // 信息流书籍
    const val STYLE_TYPE_602 = 602 // 盲盒
    const val STYLE_TYPE_603 = 603 // 金刚5
    const val STYLE_TYPE_604 = 604 // 金刚10
    /**
     * These resolve to 13 through 18. For example, STYLE_TYPE_7 is 10 + 7 = 17, which keeps them
     * apart from the three-digit style codes.
     */
    const val STYLE_TYPE_3 = BASE_STYLE_TYPE + 3 //同频读友推荐位-新增样式
    const val STYLE_TYPE_4 = BASE_STYLE_TYPE + 4 //创作模块及模块使用榜单
    const val STYLE_TYPE_5 = BASE_STYLE_TYPE + 5 //类似书城标签
    const val STYLE_TYPE_6 = BASE_STYLE_TYPE + 6 //猜你喜欢
    const val STYLE_TYPE_7 = BASE_STYLE_TYPE + 7 //信息流广告
    const val STYLE_TYPE_8 = BASE_STYLE_TYPE + 8 //热门专题
    const val STYLE_TYPE_131 = 131 // 翻牌插入位
    const val STYLE_TYPE_132 = 132 // 翻牌插入位间距加大
    const val STYLE_TYPE_133 = 133 // 书城金刚插入位
    const val STYLE_TYPE_134 = 134 // 排行榜-横向三列
    const val STYLE_TYPE_135 = 135 // 排行榜-纯文本
    const val STYLE_TYPE_141 = 141 // 冲量书籍推荐-横向
    const val STYLE_TYPE_142 = 142 // 分享书籍推荐-横向
    const val STYLE_TYPE_151 = 151
    const val STYLE_TYPE_161 = 161 // 限免SS
    const val STYLE_TYPE_162 = 162 // 听书+1
}
