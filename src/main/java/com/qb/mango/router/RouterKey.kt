/*
 * String keys under which routed pages put and read their extras; several also appear as query
 * keys that RouterUtil.goTargetActivity parses from a URI.
 */
package com.qb.mango.router

object RouterKey {

    const val EXTRA_BOOK_IN_SHELF = "book_in_shelf"
    const val EXTRA_IS_COLLECTED = "extra_is_collected" //bookdetail
    const val EXTRA_SUPPLY_CHAPTER_POS = "extra_supply_chapter_pos"
    const val EXTRA_COLL_BOOK = "extra_coll_book"

    const val BOOK_ID = "bookId"

    //主页面跳转
    const val EXTRA_ENTER_POINTS_CENTER = "enter_points_center"

    /**
     * Same text as the postLogout query key that goTargetActivity converts to a Boolean extra.
     */
    const val EXTRA_POST_LOGOUT = "postLogout"

    const val EXTRA_CHANGE_PASSWORD = "change_password"
}
