/*
 * Runs the phone-and-password login screen. Input filters and a text watcher decide when the login
 * button is enabled, and login() checks and trims the fields, hashes the password and passes a
 * LoginModel to LoginPresenter. The presenter replies through the ILoginView callbacks. A
 * successful login stores the session in PrefHelper and posts a type-3 BusEvent, and any type-3
 * event makes this screen finish. initView must run before login() because it creates the
 * presenter, and every exit goes through finish(), which hides the keyboard.
 */
package com.qb.mango.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.qb.mango.base.BaseReportActivity
import com.qb.mango.bean.LoginModel
import com.qb.mango.bean.UserInfo
import com.qb.mango.constant.BusEvent
import com.qb.mango.helper.PrefHelper
import com.qb.mango.http.report.ReportPresenter
import com.qb.mango.ui.login.databinding.ActivityLoginBinding
import com.qb.mango.ui.login.databinding.DialogRegisterSuccessBinding
import com.qb.mango.utils.ClickProxy
import com.qb.mango.utils.MD5Utils
import com.qb.mango.utils.extensions.getDp
import com.qb.mango.utils.extensions.toastOnUi
import org.greenrobot.eventbus.EventBus

class LoginActivity : BaseReportActivity(), LoginContract.ILoginView,
        View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Set in getContentView; the later !! uses depend on that having run first.
     */
    var binding: ActivityLoginBinding? = null
    /**
     * Read from the launch intent. It is forwarded to the register screen and, after a successful
     * login, opens the points centre page.
     */
    private var enterPointsCenter = false
    private var mPresenter: LoginPresenter<LoginActivity>? = null
    private var isNewUser: Int = 0
    private var mAvatarUrl: String? = null
    private var mNickname: String? = null
    private val mDialog: AlertDialog by lazy {
        AlertDialog.Builder(mContext).create()
    }
    override fun getContentView(): View {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * Success callback from the presenter. The bind-phone flag is true only when mobile is
     * non-null and non-empty, and the user counts as new only when registerTips is exactly "1".
     */
    override fun onRequestLogin(userInfo: UserInfo) {
        val sessionId = userInfo.sessionId
        PrefHelper.updateSessionId(sessionId)
        mAvatarUrl = userInfo.photo
        mNickname = userInfo.nickname
        isNewUser = if ("1" == userInfo.registerTips) 1 else 0
        PrefHelper.setUserBindPhone(userInfo.mobile?.isNotEmpty() == true)
        val bundle = Bundle().apply {
            putBoolean("isLogin", true)
            putString("sessionId", sessionId)
            putString("NICKNAME", mNickname)
            putString("PHOTO", mAvatarUrl)
        }
        // Type 3 with isLogin true carries the session, nickname and photo to subscribers. Because
        // onBusEvent finishes on type 3, a registered instance of this screen also closes.
        EventBus.getDefault().post(BusEvent(3, bundle))
        if (enterPointsCenter) {
            ARouter.getInstance().build("/pointcenterpage/pointcenterpage").navigation()
        }
    }

    override fun onRequestLoginFail(msg: String) {
        toastOnUi(msg)
    }

    /**
     * Only status 1 counts as success; every other value shows the failure toast.
     */
    override fun onRequestGetSmsCode(status: Int) {
        if (1 == status) {
            toastOnUi(R.string.send_verify_code_success)
        } else {
            toastOnUi(R.string.send_verify_code_failed)
        }
    }

    override fun onChangePassword(msg: Boolean) {}

    private val mTextWatcher: TextWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        // Login stays disabled until both fields are non-empty and the agreement box is ticked.
        override fun afterTextChanged(s: Editable) {
            binding?.run { tvLoginIn.isEnabled = !TextUtils.isEmpty(etPassword.text) && cbLogin.isChecked && !TextUtils.isEmpty(edtPhone.text) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Any stored session is wiped before the screen is built, so opening login always starts
        // logged out.
        PrefHelper.updateSessionId("")
        enterPointsCenter = intent.getBooleanExtra("enter_points_center", false)
        // When launched with postLogout, subscribers get a type-3 event with isLogin false. It is
        // posted before super.onCreate.
        if (intent.getBooleanExtra("postLogout", false)) {
            val bundle = Bundle().apply {
                putBoolean("isLogin", false)
            }
            EventBus.getDefault().post(BusEvent(3, bundle))
        }
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(R.id.iv_back)
            .navigationBarColor(android.R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun initView() {
        mPresenter = LoginPresenter(this)
        // Returning "" drops the inserted text and null keeps it. Only an insertion that is
        // exactly one space or one newline is dropped, so pasted text that contains spaces still
        // gets through.
        val mInputFilter = InputFilter { source, _, _, _, _, _ ->
            val speChat = source.toString()
            if (speChat == " " || speChat.contentEquals("\n"))
                "" else null
        }
        binding?.run {
            // The phone field is limited to 11 characters, the same length checkPhoneNumber
            // requires.
            edtPhone.filters = arrayOf(InputFilter.LengthFilter(11), mInputFilter)
            etPassword.filters = arrayOf(InputFilter.LengthFilter(16), mInputFilter)
            edtPhone.addTextChangedListener(mTextWatcher)
            etPassword.addTextChangedListener(mTextWatcher)
            tvLoginDesc.text = getPrivacyStr()
            tvLoginDesc.movementMethod = LinkMovementMethod.getInstance()
            tvLoginDesc.highlightColor = Color.TRANSPARENT
            ivBack.setOnClickListener(this@LoginActivity)
            ivClearPhoneNumber.setOnClickListener(this@LoginActivity)
            tvLoginIn.setOnClickListener(this@LoginActivity)
            tvRegister.setOnClickListener(this@LoginActivity)
            etPassword.onFocusChangeListener = this@LoginActivity
            edtPhone.onFocusChangeListener = this@LoginActivity
            // Ticking the box changes no text, so the watcher does not fire; this listener repeats
            // the same enable rule.
            cbLogin.setOnCheckedChangeListener { _, isChecked ->
                tvLoginIn.isEnabled = !etPassword.text.isNullOrEmpty()  && isChecked && !edtPhone.text.isNullOrEmpty()
            }
        }
    }

    /**
     * Builds the description text with two clickable, non-underlined, main-colour spans.
     * login_desc must contain the agreement and privacy strings. If either is missing, indexOf
     * gives -1 and setSpan receives a negative start.
     */
    private fun getPrivacyStr(): SpannableString {
        val content: String = resources.getString(R.string.login_desc)
        val spanContent = SpannableString(content).apply {
            val agreementStr: String = resources.getString(R.string.agreement)
            val agreementStart: Int = content.indexOf(agreementStr)
            val agreementEnd = agreementStart + agreementStr.length
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ReportPresenter.reportClickEvent("点击用户协议", "", "")
                    ARouter.getInstance().build("/app/commonWeb")
                        .withString(Intent.EXTRA_TITLE, resources.getString(R.string.agreement_title))
                        .navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(mContext, R.color.mainColor)
                    ds.isUnderlineText = false
                }
            }, agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val privacyStr = resources.getString(R.string.privacy)
            val privateStart = content.indexOf(privacyStr)
            val privateEnd = privateStart + privacyStr.length
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ReportPresenter.reportClickEvent("点击隐私政策", "", "")
                    ARouter.getInstance().build("/app/commonWeb")
                        .withString(Intent.EXTRA_TITLE, resources.getString(R.string.privacy_title))
                        .navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(mContext, R.color.mainColor)
                    ds.isUnderlineText = false
                }
            }, privateStart, privateEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanContent
    }

    /**
     * Nothing is fetched when the screen opens; the loading state is cleared and the content shown
     * at once.
     */
    override fun loadData() {
        hideLoading()
        showContent()
    }

    override fun hasToolbar(): Boolean = false

    override fun getPageName() = resources.getString(R.string.login_page)

    /**
     * Reports an event only when a field gains focus, with one event name for the phone field and
     * one for the password field.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            when(v.id) {
                R.id.edt_phone -> reportPresenter.reportClickEvent("输入手机号码", "登录页面", "")
                R.id.et_password -> reportPresenter.reportClickEvent("输入密码", "登录页面", "")
            }
        }
    }
    override fun onClick(v: View) {
        // Rapid repeat clicks, as judged by ClickProxy, are ignored for every button.
        if (ClickProxy.isFastClick()) return
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.tv_register -> {
                ARouter.getInstance().build("/userlogin/register")
                    .withBoolean("enter_points_center", enterPointsCenter)
                    .navigation()
            }
            R.id.iv_clear_phone_number -> {
                binding!!.edtPhone.setText("")
            }
            R.id.tv_login_in -> {
                reportPresenter.reportClickEvent("点击登录", "", "")
                login()
            }
        }
    }

    /**
     * 验证手机号码的正确性
     */
    private fun checkPhoneNumber(phoneNumber: String?): Boolean {
        // Code points up to 32 (space and control characters) are trimmed from both ends before
        // the length check.
        if (phoneNumber.isNullOrEmpty()) return false
        // 先去掉输入的手机号码开头和结尾有空格的情况
        var start = 0
        var end = phoneNumber.length - 1
        var isStart = false
        while (start <= end) {
            val isSpace = phoneNumber[if (!isStart) start else end].code <= 32
            if (!isStart) {
                if (!isSpace) isStart = true else start++
            } else {
                if (!isSpace) break else end--
            }
        }
        val phone = phoneNumber.subSequence(start, end + 1).toString()
        // The length test uses the trimmed text, but the pattern is matched against phoneNumber as
        // passed. The pattern needs a 1 followed by ten digits across the whole string, so
        // "13800000000" passes.
        if (phone.length != 11) return false
        val regex = "[1][0123456789]\\d{9}"
        return phoneNumber.matches(regex.toRegex())
    }

    private fun login() {
        val phoneNumber = binding!!.edtPhone.text.toString()
        if (!checkPhoneNumber(phoneNumber)) {
            toastOnUi("手机号码格式错误")
            return
        }
        // 先去掉输入的密码开头和结尾有空格的情况
        val passwordText = binding!!.etPassword.text.toString()
        // Same end-trim as checkPhoneNumber. For "  abc ", start moves to 2, end moves back from 5
        // to 4, and the result is "abc".
        var start = 0
        var end = passwordText.length - 1
        var isStart = false
        while (start <= end) {
            val isSpace = passwordText[if (!isStart) start else end].code <= 32
            if (!isStart) {
                if (!isSpace) isStart = true else start++
            } else {
                if (!isSpace) break else end--
            }
        }
        // 去掉前后空格的密码
        val password = passwordText.subSequence(start, end + 1).toString()
        // An all-whitespace password ends with start one past end, which gives "", and the method
        // returns without a message.
        if (password.isEmpty()) return
        if (!binding!!.cbLogin.isChecked) {
            toastOnUi("请同意隐私协议")
            return
        }
        // The password is sent through MD5Utils.strToMd5By32 rather than as typed. mobile is the
        // untrimmed field text.
        val loginModel = LoginModel().apply {
            loginType = "1"
            accountPassword = MD5Utils.strToMd5By32(password)
            mobile = phoneNumber
        }
        // Non-null only once initView has run.
        mPresenter!!.login(loginModel)
    }

    private fun showRegisterSuccessDialog() {
        val dialogBinding = DialogRegisterSuccessBinding.inflate(layoutInflater)
        dialogBinding.tvRegisterConfirm.setOnClickListener {
            mDialog.dismiss()
            finish()
        }
        mDialog.apply {
            setView(dialogBinding.root)
            show()
            window?.apply {
                setBackgroundDrawable(null)
                val lp = WindowManager.LayoutParams()
                lp.copyFrom(attributes)
                lp.width = 284.getDp()
                lp.height = 272.getDp()
                attributes = lp
            }
        }
    }

    /**
     * The dialog is dismissed before super.onDestroy so its window is not left attached to a
     * destroyed activity.
     */
    override fun onDestroy() {
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
        super.onDestroy()
        running = false
    }

    /**
     * Finishes on any type-3 event, whether it signals login or logout.
     */
    override fun onBusEvent(busEvent: BusEvent?) {
        if (busEvent?.eventType == 3) {
            finish()
        }
    }

    companion object {
        /**
         * 是否正在运行
         */
        private var running = false
    }

    /**
     * Every exit path, including back, bus events and the dialog, hides the soft keyboard before
     * the activity closes.
     */
    override fun finish() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        super.finish()
    }
}
