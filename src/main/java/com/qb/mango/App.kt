/*
 * Application subclass that, after the base class has initialised, sets up routing, MMKV storage,
 * shared utilities, the file downloader and Umeng analytics in turn. It then asks Umeng for the
 * device OAID asynchronously and caches it in preferences.
 */
package com.qb.mango

import com.alibaba.android.arouter.launcher.ARouter
import com.liulishuo.filedownloader.FileDownloader
import com.qb.mango.base.BaseApplication
import com.qb.mango.helper.PrefHelper
import com.qb.mango.utils.Utils
import com.qb.mango.utils.extensions.channel
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure

class App : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        // MMKV must be initialised before any MMKV instance is opened.
        MMKV.initialize(this)
        Utils.init(this)
        FileDownloader.setup(this)
        // Umeng expects preInit before init, and both receive the same channel extension value.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", channel)
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET")
        UMConfigure.setLogEnabled(false)
        // Store the OAID once the SDK reports a non-empty value
        UMConfigure.getOaid(this) {
            // A null or empty OAID leaves any stored value untouched.
            if (!it.isNullOrEmpty()) {
                PrefHelper.putString(PrefHelper.KEY_UM_OAID, it)
            }
        }
    }
}
