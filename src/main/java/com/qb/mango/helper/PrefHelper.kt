/*
 * Keeps app settings and small pieces of state in MMKV's default instance, under the string keys
 * declared here, and implements PreferencesHelper on top of that storage. Plain getters and
 * setters pass values straight through with a default supplied by the caller. Structured values,
 * such as category filters and search history, are turned into JSON with Gson and stored as
 * strings. When they are missing they are read back as null or as an empty collection. Every
 * method fetches MMKV.defaultMMKV() on each call, so MMKV has to be initialised before any of them
 * runs.
 */
package com.qb.mango.helper

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qb.mango.bean.CategorySearchParam
import com.qb.mango.bean.LocalSearchHistoryItemBean
import com.tencent.mmkv.MMKV

object PrefHelper : PreferencesHelper {

    //判断用户是否绑定过手机号码
    const val KEY_IS_USER_BIND_PHONE = "is_bind_phone"
    const val KEY_SESSIONID = "sessionId"
    const val KEY_POPULAR_SERACH = "popularSearch"
    const val KEY_HISTORY_SEARCH = "historySearch"
    const val KEY_PAGE_BACKGROUND = "pageBackground"
    const val KEY_FONT_SIZE = "fontSize"
    const val KEY_PAGE_MODE = "pageMode"
    const val KEY_LAST_READ_BOOKID = "last_read_bookId"
    const val KEY_LAST_READ_BOOK_NAME = "last_read_bookName"
    const val KEY_LAST_READ_BOOK_THUMB = "last_read_bookThumb"
    const val KEY_LAST_READ_CHAPTER_POS = "last_read_chapterPos"

    const val KEY_FIRST_VIEW_VIDEO = "firstViewVideo"

    const val KEY_LAST_READ_IN_BOOKSHELF = "last_read_in_bookshelf"
    const val KEY_AD_FREQUENCY = "mg_ad_frequency"
    const val KEY_DELETE_ALL_SHELF = "shelf_empty"//true  空书架

    //获取上一次阅读的时间
    const val KEY_LAST_READ_TIME = "last_read_time"

    const val KEY_IMSI = "Imsi"
    const val KEY_IMEI = "IMEI"
    const val KEY_SERIALNO = "SerialNo"
    const val KEY_NICKNAME = "NICKNAME"
    const val KEY_PHONE = "phone"
    const val KEY_AVATAR_URL = "PHOTO"
    const val KEY_FIRST_READ = "firstRead"
    const val KEY_FIRST_ENTER_READER = "firstEnterReader"
    const val KEY_READER_BRIGHTNESS = "reader_brightness"
    const val KEY_USER_CAREER = "user_career"
    const val KEY_UM_OAID = "UM_OAID"

    //分类筛选的key
    const val KEY_CATEGORY_PREF_FILTER_GIRL = "key_category_pref_filter_girl"
    const val KEY_CATEGORY_PREF_FILTER_BOY = "key_category_pref_filter_boy"
    const val KEY_CATEGORY_PREF_GENDER = "key_category_pref_gender"


    /**
     * These generic accessors take any key, so reads and writes only meet on the same entry when
     * both sides use the same KEY_ constant.
     */
    fun putInt(key: String?, value: Int) {
        MMKV.defaultMMKV().putInt(key, value).apply()
    }

    fun getInt(key: String?, defValue: Int): Int {
        return MMKV.defaultMMKV().getInt(key, defValue)
    }


    fun putLong(key: String?, value: Long) {
        MMKV.defaultMMKV().putLong(key, value).apply()
    }

    fun getLong(key: String?, defValue: Long): Long {
        return MMKV.defaultMMKV().getLong(key, defValue)
    }

    fun putString(key: String?, value: String?) {
        MMKV.defaultMMKV().putString(key, value).apply()
    }

    fun getString(key: String?, defaultValue: String?): String? {
        return  MMKV.defaultMMKV().getString(key, defaultValue)
    }

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return MMKV.defaultMMKV().getBoolean(key, defValue)
    }

    fun putBoolean(key: String?, value: Boolean): Unit {
        MMKV.defaultMMKV().putBoolean(key, value).apply()
    }

    /**
     * Girl and boy filters are stored under separate keys, so each keeps its own last selection. A
     * null param is written by Gson as the text "null" and is not removed from storage.
     */
    fun setCategoryPrefFilter(isGirl: Boolean, param: CategorySearchParam?) {
        val key = if (isGirl) {
            KEY_CATEGORY_PREF_FILTER_GIRL
        } else {
            KEY_CATEGORY_PREF_FILTER_BOY
        }
        MMKV.defaultMMKV().putString(key, Gson().toJson(param)).apply()
    }

    fun getCategoryPrefFilter(isGirl: Boolean):CategorySearchParam? {
        val key = if (isGirl) {
            KEY_CATEGORY_PREF_FILTER_GIRL
        } else {
            KEY_CATEGORY_PREF_FILTER_BOY
        }
        // An absent key returns the empty default, which yields null without calling Gson. A
        // stored "null" also comes back as null from fromJson. JSON parse errors are not caught
        // here and reach the caller.
        val jsonStr = MMKV.defaultMMKV().getString(key, "")
        if (TextUtils.isEmpty(jsonStr)) {
            return null
        } else {
            return Gson().fromJson(jsonStr, CategorySearchParam::class.java)
        }
    }

    /**
     * true means girl, matching the isGirl flag passed to setCategoryGender. Before anything is
     * stored this returns false.
     */
    fun getCategoryGender():Boolean {
        return getBoolean(KEY_CATEGORY_PREF_GENDER, false)
    }

    fun setCategoryGender(isGirl: Boolean) {
        putBoolean(KEY_CATEGORY_PREF_GENDER, isGirl)
    }

    fun isUserBindPhone(): Boolean {
        return MMKV.defaultMMKV().getBoolean(KEY_IS_USER_BIND_PHONE, false)

    }

    fun setUserBindPhone(binded: Boolean) {
        MMKV.defaultMMKV().putBoolean(KEY_IS_USER_BIND_PHONE, binded).apply()

    }

    /**
     * An unset session gives the empty string. The elvis covers a null coming from MMKV's
     * platform-typed getString.
     */
    override fun getSessionId(): String {
        return MMKV.defaultMMKV().getString(KEY_SESSIONID, "") ?: ""
    }

    override fun updateSessionId(sessionId: String) {
        MMKV.defaultMMKV().putString(KEY_SESSIONID, sessionId).apply()
    }

    /**
     * Popular names go into a native MMKV string set, not JSON as the search history does.
     */
    override fun putPopularSearchNames(names: Set<String>) {
        MMKV.defaultMMKV().putStringSet(KEY_POPULAR_SERACH, names).apply()
    }

    /**
     * The !! depends on MMKV returning the supplied empty HashSet when the key is absent.
     */
    override fun getPopularSearchNames(): Set<String> {
        return MMKV.defaultMMKV().getStringSet(KEY_POPULAR_SERACH, HashSet())!!
    }

    /**
     * The whole list is stored as one JSON array string, so the order of its items is kept.
     */
    override fun putHistorySearchNames(names: List<LocalSearchHistoryItemBean>) {
        MMKV.defaultMMKV().putString(KEY_HISTORY_SEARCH, Gson().toJson(names)).apply()
    }

    override fun getHistorySearchNames(): List<LocalSearchHistoryItemBean> {
        val str = MMKV.defaultMMKV().getString(KEY_HISTORY_SEARCH, "")
        if (TextUtils.isEmpty(str)) {
            return ArrayList()
        }
        // unreadable stored data falls back to an empty history
        return try {
            // Without the TypeToken, type erasure would leave Gson unable to see the element type,
            // and the items would not be built as LocalSearchHistoryItemBean.
            val listType = object : TypeToken<List<LocalSearchHistoryItemBean>>() {}.type
            Gson().fromJson<List<LocalSearchHistoryItemBean>>(str, listType)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    override fun putFirstEnterReader(firstEnter: Boolean) {
        MMKV.defaultMMKV().putBoolean(KEY_FIRST_ENTER_READER, firstEnter).apply()
    }

    /**
     * Defaults to true, so until putFirstEnterReader(false) is stored every call reports a first
     * entry.
     */
    override fun getFirstEnterReader(): Boolean {
        return MMKV.defaultMMKV().getBoolean(KEY_FIRST_ENTER_READER, true)
    }

    /**
     * Uses the same storage as putBoolean and getBoolean, but with a non-null key. A value written
     * through either pair is read back by the other for the same key.
     */
    override fun putBooleanValue(key: String, value: Boolean) {
        MMKV.defaultMMKV().putBoolean(key, value).apply()
    }

    override fun getBooleanValue(key: String, defaultValue: Boolean): Boolean {
        return MMKV.defaultMMKV().getBoolean(key, defaultValue)
    }

    override fun putIntValue(key: String, value: Int) {
        MMKV.defaultMMKV().putInt(key, value).apply()
    }

    override fun getIntValue(key: String, defaultValue: Int): Int {
        return MMKV.defaultMMKV().getInt(key, defaultValue)
    }

    /**
     * 0L means no read time has been stored yet. The unit is whatever the caller of
     * putLastReadTime passes.
     */
    fun getLastReadTime(): Long {
        return MMKV.defaultMMKV().getLong(KEY_LAST_READ_TIME, 0L)
    }

    fun putLastReadTime(time: Long) {
        MMKV.defaultMMKV().putLong(KEY_LAST_READ_TIME, time).apply()
    }
}
