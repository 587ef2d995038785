/*
 * Shows the splash layout and then decides how to reach the main page. If the agreement flag is
 * stored, it starts a delayed move to the main page at once; otherwise it first shows a privacy
 * dialog. Agreeing leads to a permission request whose outcome also starts the delayed move, while
 * declining finishes the activity. The move is one Runnable posted on the root view that reports
 * device info, navigates and finishes, and onDestroy removes it so it is cancelled if the activity
 * goes first.
 */
package com.qb.mango.ui.splash

import android.Manifest
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.qb.mango.databinding.ActivitySplashBinding
import com.qb.mango.helper.PrefHelper
import com.qb.mango.http.report.ReportPresenter
import com.qb.mango.utils.SystemBarUtils

class SplashActivity : AppCompatActivity() {

    private var binding: ActivitySplashBinding? = null
    private var privacyDialog: PrivacyDialog? = null
    /**
     * Kept as a single field so the very instance that is posted can later be removed.
     */
    private val toMainRunnable = Runnable {
        ReportPresenter.reportDevInfo()
        ARouter.getInstance().build("/app/main").navigation()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SystemBarUtils.setFullScreen(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The flag defaults to false, so when nothing is stored the privacy dialog is shown.
        if (PrefHelper.getBoolean("agreement_flag", false)) {
            // 同意过用户协议直接去主页
            toMainActivity()
        } else {
            // 未同意的展示提示框
            if (privacyDialog == null) {
                privacyDialog = PrivacyDialog(this)
            }
            privacyDialog?.let {
                it.setDismissListener { agreed ->
                    if (agreed) {
                        // 同意后动态申请权限
                        requestPermission()
                    } else {
                        finish()
                    }
                }
                // The dialog is shown only if it is not already showing, which avoids showing it
                // twice.
                if (!it.isShowing()) {
                    it.show()
                }
            }
        }
    }

    private fun requestPermission() {
        XXPermissions.with(this)
            .permission(Manifest.permission.READ_PHONE_STATE)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                // A partial grant also calls onDenied, which goes on to the main page then.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) toMainActivity()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    toMainActivity()
                }

            })
    }

    private fun toMainActivity() {
        // Every path to the main page waits 3000 ms on the root view before the runnable runs.
        binding?.root?.postDelayed(toMainRunnable, 3000)
    }

    override fun onDestroy() {
        // Removing the pending runnable keeps a splash screen closed within the 3000 ms delay from
        // navigating or finishing later.
        binding?.root?.removeCallbacks(toMainRunnable)
        super.onDestroy()
    }
}
