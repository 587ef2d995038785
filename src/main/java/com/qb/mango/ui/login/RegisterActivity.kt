/*
 * Runs one screen in one of two modes, chosen by intent extras: registering with a phone number
 * and password, or changing the password, where the phone field is reused for the old password.
 * initView sets input filters, labels and listeners. A shared TextWatcher and the agreement
 * checkbox keep the submit button enabled only while every field is filled and, when registering,
 * the agreement is checked. Submitting checks the input here, passes passwords through
 * MD5Utils.strToMd5By32, and sends a LoginModel to LoginPresenter. The presenter answers through
 * the ILoginView callbacks. After a registration succeeds, the screen stores the session, posts a
 * BusEvent and finishes.
 */
package com.qb.mango.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton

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
import com.qb.mango.ui.login.databinding.ActivityRegisterBinding
import com.qb.mango.ui.login.databinding.DialogRegisterSuccessBinding
import com.qb.mango.utils.ClickProxy
import com.qb.mango.utils.MD5Utils
import com.qb.mango.utils.extensions.toastOnUi
import com.qb.mango.utils.extensions.dp

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the presenter's view and as the single click, focus and checked-change listener for its
 * own widgets, so each callback branches on view id.
 */
class RegisterActivity : BaseReportActivity(), LoginContract.ILoginView,
    View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {
    private var mPresenter: LoginPresenter<RegisterActivity>? = null
    var binding: ActivityRegisterBinding? = null
    private var isNewUser: Int = 0
    /**
     * Both flags come from intent extras in onCreate and stay fixed for the activity's lifetime.
     */
    private var enterPointsCenter = false
    private var isForgetPassword = false
    // 个人信息
    private var mAvatarUrl: String? = null
    private var mNickname: String? = null

    override fun getContentView(): View {
        // Inflated once here; the rest of the class reads it through binding? so a null binding
        // skips the work instead of throwing.
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate, so the flags are already set if the base
        // class calls getContentView or initView from there.
        enterPointsCenter = intent.getBooleanExtra("enter_points_center", false)
        isForgetPassword = intent.getBooleanExtra("change_password", false)
        super.onCreate(savedInstanceState)
        // Keeps dark status bar text, pads the view line_top below the status bar, and gives the
        // navigation bar a white background with dark icons.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(R.id.line_top)
            .navigationBarColor(android.R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun initView() {
        mPresenter = LoginPresenter(this)
        // Returning "" drops an insertion and null keeps it. Only input that is exactly one space
        // or one newline is dropped, so typing " " is blocked but pasting "a b" is kept.
        val inputFilter = InputFilter { source, _, _, _, _, _ ->
            if (source.toString() == " " || source.toString().contentEquals("\n")) ""
            else null
        }
        if (isForgetPassword) {
            binding?.apply {
                tvLoginDesc.visibility = View.INVISIBLE
                cbLogin.visibility = View.INVISIBLE
                tvTitle.text = "修改密码"
                tvLoginIn.text = "提交"
                tvTipPhone.text = "原密码"
                tvTipPassword.text = "新密码"
                tvConfirmPassword.text = "确认新密码"
                etPhone.hint = "请输入原密码"
                // The old-password field stays readable instead of masked.
                etPhone.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                // One filter array is shared by all three fields, so each takes at most 16
                // characters and no lone space or newline.
                val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(16), inputFilter)
                etPhone.filters = filters
                etPassword.filters = filters
                etConfirmPassword.filters = filters
            }
        }
        else {
            binding?.apply {
                // Capped at 11 characters, the length checkPhoneNumber requires.
                etPhone.filters = arrayOf(InputFilter.LengthFilter(11), inputFilter)
                etPassword.filters = arrayOf(InputFilter.LengthFilter(16), inputFilter)
                etConfirmPassword.filters = arrayOf(InputFilter.LengthFilter(16), inputFilter)

                tvLoginDesc.visibility = View.VISIBLE
                tvLoginDesc.text = getPrivacyString()
                tvLoginDesc.movementMethod = LinkMovementMethod.getInstance()
                // A transparent highlight stops the tapped link text from flashing a background
                // colour.
                tvLoginDesc.highlightColor = Color.TRANSPARENT
                tvLoginIn.text = "注册"
            }
        }

        binding?.apply {
            ivBack.setOnClickListener(this@RegisterActivity)
            tvLoginIn.setOnClickListener(this@RegisterActivity)

            etPhone.onFocusChangeListener = this@RegisterActivity
            etPassword.onFocusChangeListener = this@RegisterActivity
            etConfirmPassword.onFocusChangeListener = this@RegisterActivity

            etPhone.addTextChangedListener(mTextWatcher)
            etPassword.addTextChangedListener(mTextWatcher)
            etConfirmPassword.addTextChangedListener(mTextWatcher)

            // 同意协议
            cbLogin.setOnCheckedChangeListener(this@RegisterActivity)
            // 查看密码
            cbLookPassword.setOnCheckedChangeListener(this@RegisterActivity)
            // 查看确认密码
            cbConfirmLookPassword.setOnCheckedChangeListener(this@RegisterActivity)
            // The listener is already attached, so this runs onCheckedChanged, which unmasks both
            // password fields and checks cbLookPassword too; the passwords therefore start
            // visible.
            cbConfirmLookPassword.isChecked = true
        }
    }

    /**
     * Runs after each edit to any of the three fields and recomputes the submit button state from
     * scratch. In change-password mode the agreement box is ignored.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            binding?.let {
                if (isForgetPassword) {
                    it.tvLoginIn.isEnabled = !(
                            TextUtils.isEmpty(it.etPhone.text) ||
                                    TextUtils.isEmpty(it.etPassword.text) ||
                                    TextUtils.isEmpty(it.etConfirmPassword.text)
                    )
                } else {
                    it.tvLoginIn.isEnabled = !(
                            TextUtils.isEmpty(it.etPhone.text) ||
                                    TextUtils.isEmpty(it.etPassword.text) ||
                                    TextUtils.isEmpty(it.etConfirmPassword.text) ||
                                    !it.cbLogin.isChecked
                    )
                }
            }
        }
    }

    private fun getPrivacyString(): SpannableString {
        // 定位协议与隐私政策文字
        val loginDescStr = resources.getString(R.string.login_desc)
        val agreementStr = resources.getString(R.string.agreement)
        // login_desc must contain both the agreement and privacy strings. If either is missing,
        // indexOf returns -1 and setSpan throws. For example, agreement found at 7 with length 6
        // gives the span 7..13.
        val agreementStart = loginDescStr.indexOf(agreementStr)
        val agreementEnd = agreementStart + agreementStr.length

        val privacyStr = resources.getString(R.string.privacy)
        val privacyStart = loginDescStr.indexOf(privacyStr)
        val privacyEnd = privacyStart + privacyStr.length
        // A tap reports the click, then opens the web route with the agreement title as
        // EXTRA_TITLE.
        val agreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ReportPresenter.reportClickEvent(
                    "点击用户协议",
                    "",
                    ""
                )
                ARouter.getInstance().build("/app/commonWeb")
                    .withString(
                        Intent.EXTRA_TITLE,
                        getString(R.string.agreement_title)
                    )
                    .navigation()
            }

            // Draws the link in mainColor without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(mContext, R.color.mainColor)
                ds.isUnderlineText = false
            }
        }
        // Same as the agreement span, but with the privacy report text and title.
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ReportPresenter.reportClickEvent(
                    "点击隐私政策",
                    "",
                    ""
                )
                ARouter.getInstance().build("/app/commonWeb")
                    .withString(
                        Intent.EXTRA_TITLE,
                        getString(R.string.privacy_title)
                    )
                    .navigation()
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(mContext, R.color.mainColor)
                ds.isUnderlineText = false
            }
        }
        val spanSb = SpannableString(loginDescStr)
        spanSb.setSpan(agreementSpan, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanSb.setSpan(privacySpan, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanSb
    }

    /**
     * No request is made here; it only switches the base screen from loading to content.
     */
    override fun loadData() {
        hideLoading()
        showContent()
    }

    /**
     * Only gaining focus is reported, once for each field entered; losing focus does nothing.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            when (view.id) {
                R.id.et_phone -> {
                    ReportPresenter.reportClickEvent(
                        "输入手机号码",
                        "注册页面",
                        ""
                    )
                }
                R.id.et_password -> {
                    ReportPresenter.reportClickEvent(
                        "输入密码",
                        "注册页面",
                        ""
                    )
                }
                R.id.et_confirm_password -> {
                    ReportPresenter.reportClickEvent(
                        "确认号码",
                        "注册页面",
                        ""
                    )
                }
            }
        }
    }

    override fun onClick(view: View) {
        // The tap is dropped whenever ClickProxy.isFastClick returns true, so a quick double tap
        // cannot submit twice.
        if (ClickProxy.isFastClick()) return

        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_login_in -> {
                if (isForgetPassword) {
                    ReportPresenter.reportClickEvent(
                        "点击修改密码",
                        "",
                        ""
                    )
                    changePassword()
                } else {
                    ReportPresenter.reportClickEvent(
                        "点击注册",
                        "",
                        ""
                    )
                    register()
                }

            }
        }
    }

    /**
     * Both look-password boxes run the same branch. Toggling either one sets both password fields
     * and then sets both boxes to the same state. Setting the other box fires this method once
     * more, but the second pass changes no box state, so it stops there.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
       when(buttonView?.id) {
           R.id.cb_confirm_look_password, R.id.cb_look_password -> {
               binding?.let {
                   it.etPassword.transformationMethod =
                       if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                   it.etConfirmPassword.transformationMethod =
                       if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                   // Moves the cursor to the end after the transformation swap, so typing
                   // continues after the existing text.
                   if (it.etPassword.text.isNotEmpty()) {
                       it.etPassword.setSelection(it.etPassword.text.length)
                   }
                   if (it.etConfirmPassword.text.isNotEmpty()) {
                       it.etConfirmPassword.setSelection(it.etConfirmPassword.text.length)
                   }

                   it.cbLookPassword.isChecked = isChecked
                   it.cbConfirmLookPassword.isChecked = isChecked
               }
           }
           // A checkbox change does not fire the TextWatcher, so the button state is rebuilt here
           // from the same fields plus the new checked value.
           R.id.cb_login -> {
               binding?.apply {
                   tvLoginIn.isEnabled =
                       isChecked && !(TextUtils.isEmpty(etPhone.text) ||
                               TextUtils.isEmpty(etPassword.text) ||
                               TextUtils.isEmpty(etConfirmPassword.text))
               }
           }
       }
    }

    /**
     * Accepts exactly 11 digits starting with 1. "13812345678" passes, while "23812345678" and
     * "1381234567" fail. matches tests the untrimmed string, so any surrounding space also fails.
     */
    private fun checkPhoneNumber(phoneNumber: String): Boolean {
        if (TextUtils.isEmpty(phoneNumber)) return false
        val regex = "[1][0123456789]\\d{9}"
        return phoneNumber.trim { it <= ' ' }.length == 11 && phoneNumber.matches(regex.toRegex())
    }

    /**
     * The checks run in order and stop at the first failure with a toast. The old password is used
     * untrimmed, while the new one is trimmed and must be 6 to 16 characters. For example, "abc12"
     * is rejected as too short.
     */
    private fun changePassword() {
        binding?.apply {
            val oldPassword = etPhone.text.toString()
            if (oldPassword.isEmpty()) {
                this@RegisterActivity.toastOnUi("原密码不能为空")
                return
            }

            val password = etPassword.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(password)) {
                this@RegisterActivity.toastOnUi("请输入密码")
                return
            }

            if (password.length !in 6 .. 16) {
                this@RegisterActivity.toastOnUi("请输入6-16位密码")
                return
            }

            // Both values are compared after trimming, so "abc123 " and "abc123" count as equal
            // here.
            if (etPassword.text.toString().trim() != etConfirmPassword.text.toString().trim()) {
                this@RegisterActivity.toastOnUi("两次密码输入不一致")
                return
            }

            // The confirm value equals the trimmed new password by this point, so this compares
            // the old password with the new one.
            if (oldPassword == etConfirmPassword.text.toString().trim()) {
                this@RegisterActivity.toastOnUi("新密码不能与原密码相同")
                return
            }

            val loginModel = LoginModel().apply {
                // The account is identified by the phone number stored under KEY_PHONE, or "" if
                // none is stored.
                mobile = PrefHelper.getString(PrefHelper.KEY_PHONE, "")
                accountPassword = MD5Utils.strToMd5By32(oldPassword)
                accountNewPassword = MD5Utils.strToMd5By32(password)
            }
            mPresenter?.changePassword(loginModel)
        }
    }

    /**
     * Only success is handled here; a false result leaves the screen open and shows nothing from
     * this method.
     */
    override fun onChangePassword(success: Boolean) {
        if (success) {
            toastOnUi("密码修改成功")
            finish()
        }
    }

    /**
     * The same first-failure toast chain as changePassword, but the phone number comes first and
     * must pass checkPhoneNumber.
     */
    private fun register() {
        binding?.apply {
            val phoneNum = etPhone.text.toString()
            if (!checkPhoneNumber(phoneNum)) {
                this@RegisterActivity.toastOnUi("请输入正确的手机号码")
                return
            }

            val password = etPassword.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(password)) {
                this@RegisterActivity.toastOnUi("请输入密码")
                return
            }

            if (password.length !in 6 .. 16) {
                this@RegisterActivity.toastOnUi("请输入6-16位密码")
                return
            }

            // Unlike changePassword, this compares the raw texts, so "abc123 " and "abc123" count
            // as different.
            if (etPassword.text.toString() != etConfirmPassword.text.toString()) {
                this@RegisterActivity.toastOnUi("两次密码输入不一致")
                return
            }

            // The agreement is checked again here, independently of the button state.
            if (!cbLogin.isChecked) {
                this@RegisterActivity.toastOnUi("请同意隐私协议")
                return
            }

            val loginModel = LoginModel().apply {
                // Registration is sent through the presenter's login call with loginType "0". Only
                // the trimmed password is hashed.
                loginType = "0"
                mobile = phoneNum
                accountPassword = MD5Utils.strToMd5By32(password)
            }
            mPresenter?.login(loginModel)
        }
    }

    /**
     * Called by the presenter after registration succeeds. It shows the success toast, stores the
     * session, records the user details and notifies other screens before closing.
     */
    override fun onRequestLogin(userInfo: UserInfo) {
        toastOnUi("注册成功")
        val sessionId = userInfo.getSessionId()
        PrefHelper.updateSessionId(sessionId)
        mAvatarUrl = userInfo.getPhoto()
        mNickname = userInfo.getNickname()
        // Set to 1 only when the server's register tips value is exactly "1".
        isNewUser = if ("1" == userInfo.getRegisterTips()) 1 else 0
        // The bind-phone flag is true only when the returned mobile is non-empty.
        PrefHelper.setUserBindPhone(!TextUtils.isEmpty(userInfo.getMobile()))

        val bundle = Bundle()
        bundle.putBoolean("isLogin", true)
        bundle.putString("sessionId", sessionId)
        bundle.putString("NICKNAME", mNickname)
        bundle.putString("PHOTO", mAvatarUrl)
        // Sends code 3 with the login bundle to every subscriber of the default EventBus.
        EventBus.getDefault().post(BusEvent(3, bundle))
        // The points center opens only when this screen was started with enter_points_center set
        // to true.
        if (enterPointsCenter) {
            ARouter.getInstance().build("/pointcenterpage/pointcenterpage").navigation()
        }
        finish()
    }

    override fun onRequestLoginFail(msg: String) {
        toastOnUi(msg)
    }

    /**
     * A status of 1 means success; any other value shows the failure text.
     */
    override fun onRequestGetSmsCode(status: Int) {
        if (1 == status) {
            toastOnUi(R.string.send_verify_code_success)
        } else {
            toastOnUi(R.string.send_verify_code_failed)
        }
    }

    /**
     * Created on first use. Because onDestroy reads it, the dialog is built there even if it was
     * never shown.
     */
    private val mDialog: AlertDialog by lazy { AlertDialog.Builder(mContext).create() }
    private fun showRegisterSuccessDialog() {
        val dialogBinding = DialogRegisterSuccessBinding.inflate(layoutInflater)
        dialogBinding.tvRegisterConfirm.setOnClickListener {
            mDialog.dismiss()
            finish()
        }
        mDialog.setView(dialogBinding.root)
        mDialog.show()
        mDialog.window?.run {
            setBackgroundDrawable(null)
            val params = WindowManager.LayoutParams()
            params.copyFrom(attributes)
            params.width = 284.dp
            params.height = 272.dp
            attributes = params
        }
    }

    override fun getPageName(): String {
        return resources.getString(R.string.register_page)
    }

    /**
     * Every exit passes through here, including back, a successful change and registration. The
     * keyboard is hidden using the decor view's window token before the activity closes.
     */
    override fun finish() {
        // 强制隐藏软键盘
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        super.finish()
    }

    /**
     * The base toolbar is turned off; the layout's own top bar, line_top, is the one ImmersionBar
     * pads.
     */
    override fun hasToolbar(): Boolean = false

    override fun onDestroy() {
        // Dismissing before destruction keeps a showing dialog from outliving its window.
        if (mDialog.isShowing) mDialog.dismiss()
        super.onDestroy()
    }

}
