/*
 * Finds the foreground activity by reflection over the process's internal activity thread. It
 * returns the first activity whose record is not paused, or null when none is found or a lookup
 * fails.
 */
package com.qb.mango.utils

import android.app.Activity
import java.lang.reflect.InvocationTargetException

object ActivityUtil{
    // Looks up the first non-paused activity through ActivityThread's internal activity records.
    @JvmStatic
    fun getCurrentActivity():Activity?{
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            // The static method is invoked with a null receiver.
            val activityThread: Any? = activityThreadClass.getMethod("currentActivityThread").invoke(null)
            val activitiesField = activityThreadClass.getDeclaredField("mActivities")
            activitiesField.isAccessible = true
            val mActivities = activitiesField.get(activityThread) as Map<*, *>
            for (activityRecord in mActivities.values) {
                val activityRecordClass = activityRecord!!.javaClass
                val pausedField = activityRecordClass.getDeclaredField("paused")
                pausedField.isAccessible = true
                // Records are checked in the map's iteration order, so when several records are
                // unpaused, the first one reached wins.
                if (!pausedField.getBoolean(activityRecord)) {
                    val activityField = activityRecordClass.getDeclaredField("activity")
                    activityField.isAccessible = true
                    return activityField.get(activityRecord) as Activity
                }
            }
        }catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return null
    }
}
