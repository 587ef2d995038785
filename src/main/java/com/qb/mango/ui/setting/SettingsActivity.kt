/*
 * Builds the settings screen. It shows the current cache size, and it shows the logout entry only
 * while a session id is stored. Every item tap goes through one click handler, which reports the
 * tap through reportPresenter and then acts on it. The agreement and privacy items open the same
 * web route with different titles, and a failed password-change route falls back to the register
 * route with a flag. Logout is confirmed in a centered popup, and the session, login state and
 * bind-phone flag are cleared only after that popup has finished closing.
 */
package com.qb.mango.ui.setting

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.qb.mango.base.BaseReportActivity
import com.qb.mango.constant.BusEvent
import com.qb.mango.helper.PrefHelper
import com.qb.mango.ui.setting.databinding.ActivitySettingsBinding
import com.qb.mango.utils.AppUtils
import com.qb.mango.utils.extensions.toastOnUi

import org.greenrobot.eventbus.EventBus

class SettingsActivity : BaseReportActivity(), View.OnClickListener {
    /**
     * Assigned in getContentView, so it is null until the base class asks for the content view;
     * most later uses go through safe calls.
     */
    var binding: ActivitySettingsBinding? = null
    override fun getContentView(): View {
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initToolbar() {
        super.initToolbar()
        mTitleTv.setText(R.string.item_settings)
    }

    override fun initView() {
        binding?.apply {
            // The placeholder is filled with the size text from AppUtils.getTotalCacheSize, and
            // the same formatting is repeated after clearing so the hint shows what remains.
            tvCacheHint.text = String.format(
                getString(R.string.current_cache_placeholder),
                AppUtils.getTotalCacheSize(mContext)
            )
            // TextUtils.isEmpty treats null and an empty id alike, so either one counts as logged
            // out and hides the logout entry.
            if (TextUtils.isEmpty(PrefHelper.getSessionId())) {
                tvLogout.visibility = View.GONE
            } else {
                tvLogout.visibility = View.VISIBLE
            }
            // All five views share this activity as their listener, so onClick must tell them
            // apart by view id.
            itemClearCache.setOnClickListener(this@SettingsActivity)
            itemUserAgreement.setOnClickListener(this@SettingsActivity)
            itemPrivacy.setOnClickListener(this@SettingsActivity)
            itemChangePassword.setOnClickListener(this@SettingsActivity)
            tvLogout.setOnClickListener(this@SettingsActivity)

        }
    }

    override fun loadData() {
        // Nothing is fetched for this page; it only switches from the loading state to the content
        // state.
        hideLoading()
        showContent()
    }

    override fun getPageName(): String {
        return getString(R.string.settings_page)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.item_clear_cache -> {
                reportPresenter.reportClickEvent("点击清除缓存", "", "")
                AppUtils.clearAllCache(mContext)
                // The toast depends on the size text being exactly "0M"; any other text for an
                // empty cache shows no toast, but the hint below is still refreshed.
                if (AppUtils.getTotalCacheSize(mContext) == "0M") {
                    toastOnUi("清除缓存成功")
                }
                binding?.tvCacheHint?.let {
                    it.text = String.format(
                        getString(R.string.current_cache_placeholder),
                        AppUtils.getTotalCacheSize(mContext)
                    )
                }
            }

            R.id.item_user_agreement -> {
                reportPresenter.reportClickEvent("点击用户协议", "", "")
                // Agreement and privacy open the same route and differ only in the title passed as
                // Intent.EXTRA_TITLE.
                ARouter.getInstance().build("/app/commonWeb")
                    .withString(Intent.EXTRA_TITLE, resources.getString(R.string.agreement_title))
                    .navigation()
            }

            R.id.item_privacy -> {
                ARouter.getInstance().build("/app/commonWeb")
                    .withString(Intent.EXTRA_TITLE, resources.getString(R.string.privacy_title))
                    .navigation()
                reportPresenter.reportClickEvent("点击隐私政策", "", "")
            }

            R.id.item_change_password -> {
                // Nothing extra runs on arrival; when ARouter finds no route for this path, onLost
                // opens the register page with change_password set to true instead.
                ARouter.getInstance().build("/userlogin/changePassword").navigation(this, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {

                    }

                    override fun onLost(postcard: Postcard) {
                        ARouter.getInstance().build("/userlogin/register")
                            .withBoolean("change_password", true).navigation()
                    }

                })
                reportPresenter.reportClickEvent("点击修改密码", "", "")
            }

            R.id.tv_logout -> {
                reportPresenter.reportClickEvent("点击退出登录", "", "")
                showLogoutConfirmDialog()
            }
        }
    }

    private fun showLogoutConfirmDialog() {
        XPopup.Builder(mContext)
            .asCustom(object : CenterPopupView(mContext) {
                override fun getImplLayoutId(): Int = R.layout.dialog_logout_confirm

                override fun onCreate() {
                    super.onCreate()

                    findViewById<View>(R.id.tv_cancel_logout).setOnClickListener {
                        dismiss()
                    }

                    findViewById<View>(R.id.tv_confirm_logout).setOnClickListener {
                        // dismissWith runs its block only after the popup has finished closing, so
                        // state is cleared and the activity finishes once the dialog is gone.
                        dismissWith {
                            // Storing an empty id makes later isEmpty checks, like the one in
                            // initView, read as logged out.
                            PrefHelper.updateSessionId("")
                            // The logout is announced on two buses: false on the isLogin
                            // LiveEventBus channel, and a BusEvent for EventBus subscribers.
                            LiveEventBus.get<Boolean>("isLogin").post(false)
                            EventBus.getDefault().post(BusEvent(35))
                            binding!!.tvLogout.visibility = View.GONE
                            PrefHelper.setUserBindPhone(false)
                            finish()
                        }
                    }
                }
            })
            .show()
    }

    /**
     * Only forwards to the base handler; no event is handled specially here.
     */
    override fun onBusEvent(event: BusEvent) {
        super.onBusEvent(event)
    }
}
