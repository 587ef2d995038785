/*
 * Joins preferences, database and API access into one type, so an implementer must provide all
 * three.
 */
package com.qb.mango.data

import com.qb.mango.data.db.DbHelper
import com.qb.mango.helper.PreferencesHelper
import com.qb.mango.http.ApiService

interface DataManager : PreferencesHelper, DbHelper, ApiService
