/*
 * ARouter route paths for the app's pages, grouped by feature, each with at least two segments.
 * ARouter by default treats the first segment as the route group. RouterUtil.goTargetActivity
 * builds a route by joining a URI path to itself, so only constants whose two halves are identical
 * can be reached from a banner URI. For example, "/lotterypage" becomes
 * "/lotterypage/lotterypage". Constants such as SETTINGS or MAIN cannot be reached that way.
 */
package com.qb.mango.router

object RouterPath {

    const val SPLASH = "/app/splash"
    const val MAIN = "/app/main"

    /**
     * 通用web
     */
    const val COMMON_WEB = "/app/commonWeb"

    /**
     * 登陆相关
     */
    const val LOGIN = "/userlogin/userlogin"
    const val REGISTER = "/userlogin/register"
    const val CHANGE_PASSWORD = "/userlogin/changePassword"
    const val BIND_PHONE = "/BindPhone/BindPhone"
    /************************************************/

    /**
     * 阅读相关
     */
    const val BOOK_READER = "/bookreader/bookreader"
    /************************************************/

    /**
     * 书籍详情
     */
    const val BOOK_DETAIL = "/bookdetailpage/bookdetailpage"
    /**
     * Its first segment differs from BOOK_DETAIL's, so it is in a different ARouter group and is
     * not reachable through goTargetActivity.
     */
    const val BOOK_CHAPTER = "/bookdetail/bookchapter"
    const val BOOK_HOT = "/bookhotpage/bookhotpage"
    /************************************************/

    /**
     * 书库
     */
    const val SEARCH = "/booksearchpage/booksearchpage"
    /**
     * Different path from SEARCH above; the two are separate routes.
     */
    const val BOOK_SEARCH = "/bookheaderBindingllTopOppage/bookheaderBindingllTopOppage"
    const val BOOK_FINISHED = "/bookfinished/bookfinished"
    const val BOOK_SORT = "/booksort/booksort"
    const val BOOK_SORT_DETAIL = "/booksortdetail/booksortdetail"
    const val BOOK_POPULAR = "/Bookpopular/Bookpopular"
    const val WEEKLY_READ = "/WeeklyRead/WeeklyRead"
    const val BOOK_RANKING_DETAIL = "/bookrankingdetail/bookrankingdetail"
    const val CATEGORY_DETAIL = "/category/category"
    /***********************************************/

    /**
     * 我的相关
     */
    const val PROFILE = "/userprofilepage/userprofilepage"
    /**
     * Its two segments differ, so a banner URI cannot reach this page.
     */
    const val SETTINGS = "/settings/setting"
    const val FEEDBACK = "/Feedback/Feedback"
    const val READ_PREF = "/readprefpage/readprefpage"
    const val READ_RECORD = "/readrecordpage/readrecordpage"
    /**
     * Different route from FEEDBACK; the two strings name different pages even though their keys
     * look alike.
     */
    const val FEED_BACK = "/feedbackpage/feedbackpage"

    const val MSG_NOTIFICATION = "/MsgNotification/MsgNotification"
    const val MESSAGE_NOTIFY_DETAIL = "/messagenotifydetail/messagenotifydetail"
    const val READING_HABIT = "/ReadingHabit/ReadingHabit"
    /************************************************/

    /**
     * 积分
     */
    const val POINTS_CENTER = "/pointcenterpage/pointcenterpage"
    /**
     * Referenced as RouterPath.point_detail, with the lowercase name exactly as written.
     */
    const val point_detail = "/pointdetailpage/pointdetailpage"
    const val LOTTERY = "/lotterypage/lotterypage"
    const val QUIZ_ANSWER = "/quizanswer/quizanswer"
    /************************************************/

    /**
     * 视频
     */
    const val VIDEO_LIST = "/videolistpage/videolistpage"
    const val VIDEO_PLAYER = "/videoplayer/videoplayer"

    /**
     * 消息
     */
    const val MESSAGE_DETAIL = "/messagedetail/messagedetail"

    /**
     * 模块书籍
     */
    const val MODULE_BOOK_DISPLAY = "/moduledisplaypage/moduledisplaypage"
}
