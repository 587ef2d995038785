/*
 * Exposes one shared AppDatabase, built from the application context on first access.
 */
@file:JvmName("AppDatabaseKt")

package com.qb.mango.data

import splitties.init.appCtx

val appDb by lazy {
    AppDatabase.createDatabase(appCtx)
}
