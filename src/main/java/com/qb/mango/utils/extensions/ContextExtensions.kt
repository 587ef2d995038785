package com.qb.mango.utils.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * The UMENG_CHANNEL meta-data of the application; "" when the manifest has none.
 */
val Context.channel: String
    get() {
        val appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        return appInfo.metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
    }

/**
 * Shows a short toast; from another thread it is posted to the main thread.
 */
fun Context.toastOnUi(message: CharSequence?) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    } else {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }
}

fun Context.toastOnUi(@StringRes message: Int) {
    toastOnUi(getString(message))
}
