/*
 * Declares the storage contract that PrefHelper implements. It covers the session id, popular and
 * historical search terms, the first-reader-entry flag, and generic Boolean and Int values by key.
 */
package com.qb.mango.helper

import com.qb.mango.bean.LocalSearchHistoryItemBean

interface PreferencesHelper {

    companion object {
        const val PREFS_NAME = "mango_pref"
    }

    /**
     * PrefHelper returns the empty string here, not null, when no session is stored.
     */
    fun getSessionId(): String

    fun updateSessionId(sessionId: String)

    fun putPopularSearchNames(names: Set<String>)

    fun getPopularSearchNames(): Set<String>

    fun putHistorySearchNames(names: List<LocalSearchHistoryItemBean>)

    fun getHistorySearchNames(): List<LocalSearchHistoryItemBean>

    fun putFirstEnterReader(firstEnter:Boolean)

    fun getFirstEnterReader(): Boolean

    fun putBooleanValue(key: String, value: Boolean)

    fun getBooleanValue(key: String, defaultValue: Boolean): Boolean

    fun putIntValue(key: String, value: Int)

    fun getIntValue(key: String, defaultValue: Int): Int

}
