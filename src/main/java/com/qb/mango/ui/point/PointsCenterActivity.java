/*
 * Shows the user's points center: the balance, a seven-day sign-in strip, novice reading tasks, a
 * daily reading task and an invite share. requestData creates the presenter once and asks for
 * points data with the session id read in onCreate. onRequestPointsData stores the balance, sign
 * days, task states and invite code, then redraws the cards. A novice task button either opens the
 * book library route or, when its status is 1, records type 2 or 4 and asks the presenter to
 * claim. onRequestEarnPoints uses that type to grey out the matching button.
 */
package com.qb.mango.ui.point;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.bean.EarnPoints;
import com.qb.mango.bean.InviteTask;
import com.qb.mango.bean.PointsData;
import com.qb.mango.bean.ResponseBean;
import com.qb.mango.bean.ShareEntity;
import com.qb.mango.constant.BusEvent;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.ui.point.databinding.ActivityPointscenterBinding;
import com.qb.mango.utils.AppUtils;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.widget.dialog.ShareDialog;
import com.qb.mango.widget.rv.CommonAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PointsCenterActivity extends BaseReportActivity implements PointsCenterContract.IPointsCenterView, View.OnClickListener {

    /**
     * Assigned in getContentView, so every method that touches views depends on that having run
     * first.
     */
    ActivityPointscenterBinding binding;

    /**
     * Both popups are built on first show and then reused, so their listeners are attached only
     * once.
     */
    private BasePopupView mBindPhoneDialog;
    private BasePopupView mBindCodeDialog;
    /**
     * Read from the intent in initView and defaults to false; show() starts the activity without
     * this extra.
     */
    private boolean isBindPhone;
    private PointsCenterPresenter<PointsCenterActivity> mPresenter;
    private String mSessionId;
    /**
     * Set to 2 for the ten-book claim or 4 for the thirty-book claim just before
     * requestEarnPoints. It is kept until the response arrives, so onRequestEarnPoints updates the
     * button of the most recent click.
     */
    private int type;
    /**
     * Filled from the invite task in points data and appended to the share link.
     */
    private String inviteCode;
    /**
     * dates and signStateList run in parallel: slot i holds the "MM.dd" label and whether that day
     * counts as signed, seven slots each.
     */
    private List<String> dates = new ArrayList<>(7);
    private boolean[] signStateList = {false, false, false, false, false, false, false};
    /**
     * Consecutive sign days from the server; updateSignList uses it to place today in the strip,
     * and showSignDialog uses it to pick the reward shown.
     */
    private int mSignDays;

    /**
     * In each status field, 0 shows the go-read button, 1 the receive button and 2 the grey
     * received state; only 1 leads to a claim request on click.
     */
    private int tenReadStatus;//10本书的任务状态
    private int twentyReadStatus;//20本的状态
    private int thirtyReadStatus;//30本的状态
    private int invitationStatus;//邀请任务的状态
    private int questionStatus;//答题的状态
    private int shareStatus;//分享链接的状态
    private CommonAdapter<InviteTask.InvitedAccount> mInvitedAccountAdapter;
    private List<InviteTask.InvitedAccount> mInvitedAccounts = new ArrayList<>();
    private AlertDialog mSignDialog;
    /**
     * Updated from points data and after a successful claim, and passed to PointsDetailActivity
     * under KEY_SCORES.
     */
    private int currentPoints;

    public static void show(Context context){
        context.startActivity(new Intent(context, PointsCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the session id is already set if the base class's
        // creation leads to requestData.
        mSessionId = PrefHelper.INSTANCE.getSessionId();
        super.onCreate(savedInstanceState);

    }

    @Override
    protected View getContentView() {
        binding = ActivityPointscenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // Reads the flag from the intent extra; it is stored here and not read again anywhere in
        // this class.
        isBindPhone = getIntent().getBooleanExtra("isBindPhone", false);

        binding.ivBaseBack.setOnClickListener(this);
        binding.tvBaseSummary.setOnClickListener(this);
        binding.tvBaseTitle.setText("积分中心");
        binding.tvBaseSummary.setVisibility(View.VISIBLE);
        binding.layoutDaily.tvDailyGoRead.setOnClickListener(this);
        binding.tvActivityRule.setOnClickListener(this);
        binding.layoutNewUser.tvGoRead10.setOnClickListener(this);
        binding.layoutNewUser.tvGoRead30.setOnClickListener(this);

    }

    @Override
    protected void requestData() {
        super.requestData();
        // Created only once; later calls to requestData reuse the same presenter.
        if(mPresenter == null){
            mPresenter = new PointsCenterPresenter<>(this);
        }

        mPresenter.requestPointsData(mSessionId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity returns from being stopped, so the page reloads through
        // the base class's loadData each time it comes back.
        loadData();
    }

    @Override
    public void onClick(View v) {
        // Created for every click but used only by the summary branch, which sets its target
        // class.
        Intent intent = new Intent();
        int id = v.getId();
        if (id == R.id.iv_base_back) {
            finish();
        } else if (id == R.id.tv_base_summary) {
            intent.setClass(mContext,PointsDetailActivity.class);
            intent.putExtra(PointsDetailActivity.KEY_SCORES,currentPoints);
            startActivity(intent);
        } else if (id == R.id.tv_activity_rule) {
            ARouter.getInstance()
                    .build("/app/commonWeb")
                    .withString(Intent.EXTRA_TITLE, getResources().getString(R.string.daily_task_rule))
                    .navigation();
        } else if (id == R.id.tv_go_read_10) {
            // Status 0 opens the library, status 1 claims the reward, and status 2 or any other
            // value does nothing.
            if (tenReadStatus == 0){
                ARouter.getInstance()
                        .build("/Bookpopular/Bookpopular")//书库
                        .navigation();
            }else if (tenReadStatus == 1){
                type = 2;
                // The button is not changed here; onRequestEarnPoints restyles it once the server
                // confirms with status "1".
                mPresenter.requestEarnPoints(mSessionId,type);//领取阅读10本书积分
            }
        } else if (id == R.id.tv_go_read_30) {
            if (thirtyReadStatus == 0){
                ARouter.getInstance()
                        .build("/Bookpopular/Bookpopular")//书库
                        .navigation();
            }else if (thirtyReadStatus == 1){
                type = 4;
                mPresenter.requestEarnPoints(mSessionId,type);//领取阅读30本书积分
            }
        } else if (id == R.id.tv_daily_go_read) { //去阅读
            ARouter.getInstance()
                    .build("/Bookpopular/Bookpopular")//书城
                    .navigation();
        } else if (id == R.id.tv_go_invite) {//去邀请
            showShareDialog();//打开分享
        } else if (id == R.id.iv_invite_task) {//活动规则
            ARouter.getInstance()
                    .build("/app/commonWeb")
                    .withString(Intent.EXTRA_TITLE,getString(R.string.invite_task_rule))
                    .navigation();
        }
    }

    private void showBindPhoneDialog() {

        // Built once. Cancel only dismisses; forward dismisses with a callback that starts an
        // activity and dismisses again.
        if (mBindPhoneDialog == null){

            mBindPhoneDialog = new XPopup.Builder(this).asCustom(new CenterPopupView(this) {
                @Override
                protected int getImplLayoutId() {
                    return R.layout.dialog_bind_phone;
                }

                @Override
                protected void onCreate() {
                    super.onCreate();
                    findViewById(R.id.tv_bind_phone_cancel).setOnClickListener(v -> mBindPhoneDialog.dismiss());
                    findViewById(R.id.tv_bind_phone_forward).setOnClickListener(v -> dismissWith(() -> {
                        Intent intent = new Intent();
                        PointsCenterActivity.this.startActivity(intent);
                        mBindPhoneDialog.dismiss();
                    }));
                }
            });
        }

        // These flags are reapplied before every show, so the popup closes only through its own
        // buttons.
        mBindPhoneDialog.popupInfo.isDismissOnTouchOutside = false;
        mBindPhoneDialog.popupInfo.enableDrag = false;
        mBindPhoneDialog.show();
    }

    private void showBindCodeDialog(){

        if (mBindCodeDialog == null){
            mBindCodeDialog = new XPopup.Builder(mContext).asCustom(new CenterPopupView(mContext) {
                @Override
                protected int getImplLayoutId() {
                    return R.layout.dialog_bind_code;
                }

                @Override
                protected void onCreate() {
                    super.onCreate();

                    EditText edtInviteCode = findViewById(R.id.edt_invite_code);

                    findViewById(R.id.tv_bind_code_cancel).setOnClickListener(v -> dismiss());
                    // dismissWith runs the lambda after the popup closes, so the text is read
                    // after dismissal.
                    findViewById(R.id.tv_bind_code_confirm).setOnClickListener(v ->
                            dismissWith(() -> {
                                // This local shadows the inviteCode field, so a typed code is sent
                                // to the server but never replaces the code used in the share
                                // link.
                                String inviteCode =  edtInviteCode.getText().toString();
                                // An empty entry shows a toast and skips the request; a non-empty
                                // code is sent as typed.
                                if (TextUtils.isEmpty(inviteCode)){
                                    PointsCenterActivity.this.toast("邀请码错误，请重新输入");
                                }else {
                                    mPresenter.bindInviteCode(inviteCode,mSessionId);
                                }
                            }));
                }
            });
        }
        mBindCodeDialog.show();
        mBindCodeDialog.popupInfo.enableDrag = false;
        mBindCodeDialog.popupInfo.isDismissOnTouchOutside = false;

    }

    private void showShareDialog(){
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setActivity(this);
        shareEntity.setTitle(getResources().getString(R.string.mango_share_title));
        shareEntity.setContent(getResources().getString(R.string.mango_share_content));
        shareEntity.setImgUrl("https://assets.example/sd/bookLogo/y1564400841557M.png");
        // The link is the WEB_URL meta-data value plus "#/download?code=" and the invite code.
        // Until points data has arrived, the field is null and string concatenation appends the
        // text "null".
        shareEntity.setLinkUrl(AppUtils.getAppMetaData(PointsCenterActivity.this, "WEB_URL") + "#/download?code="+inviteCode);
        ShareDialog shareDialog = new ShareDialog(this, shareEntity);
        shareDialog.setShareItemClickListener(position -> {});
        shareDialog.showDialog();
    }

    @Override
    public void onLoginStatusError() {
        finish();
    }

    @Override
    public void onRequestPointsData(PointsData pointsData) {
        // A null result shows the error state and returns before hideLoading, so no field or card
        // is updated.
        if (pointsData == null) {
            showError();
            return;
        }
        hideLoading();
        showContent();

        currentPoints = pointsData.getPoints();
        mSignDays = pointsData.getSignDays();
        // When isDoSign is 1, BusEvent(9) is posted and the sign dialog opens. mSignDays is set on
        // the line above so the dialog shows this response's reward.
        if(1 == pointsData.getIsDoSign()){
            EventBus.getDefault().post(new BusEvent(9));
            showSignDialog();
        }

        binding.tvCurrentPoints.setText(String.valueOf(pointsData.getPoints()));
        updateSignListCard(pointsData.getSignDays());
        // Only newbies get the novice card. The status fields are copied here, and
        // updateNewTaskCard copies them again.
        if (pointsData.getIsNewbie() == 1){//新手任务
            invitationStatus = pointsData.getNewBieTask().getInvitationStatus();
            questionStatus = pointsData.getNewBieTask().getQuestionStatus();
            shareStatus = pointsData.getNewBieTask().getShareStatus();
            tenReadStatus = pointsData.getNewBieTask().getTenStatus();
            twentyReadStatus = pointsData.getNewBieTask().getTwentyStatus();
            thirtyReadStatus = pointsData.getNewBieTask().getThirtyStatus();
            updateNewTaskCard(questionStatus,shareStatus,tenReadStatus,twentyReadStatus,thirtyReadStatus);
        }else{
            binding.layoutNewUser.cardNovice.setVisibility(View.GONE);
            // Without the novice card, the daily card keeps its start and end margins and gets a
            // 16 dp top margin (converted to pixels) and a zero bottom margin.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.layoutDaily.cardDaily.getLayoutParams();
            params.setMargins(params.getMarginStart(),SizeUtils.dp2px(16),params.getMarginEnd(),0);

        }

        // The daily task is read without a null check, so the response must always include it.
        updateDailyTaskCard(pointsData.getDailyTask().getDailyPoints(),pointsData.getDailyTask().getDailyShares(),pointsData.getDailyTask().getDailyReadCount());
        pointsData.getInviteTask().getInvitationCount();
        inviteCode = pointsData.getInviteTask().getInviteCode();


    }

    @Override
    public void onRequestBindInviteCode(ResponseBean responseBean) {

    }

    @Override
    public void onRequestEarnPoints(EarnPoints bean) {

        // Status here is a string, compared with "1"; any other value leaves the balance and
        // buttons unchanged.
        if (bean.getStatus().equals("1")){

            // currentPoints changes only when the text is non-empty and all digits. For example
            // "120" sets it to 120, while "1,200" leaves the old number in place.
            if(!TextUtils.isEmpty(bean.getCurrentPoints()) && TextUtils.isDigitsOnly(bean.getCurrentPoints())){
                currentPoints = Integer.parseInt(bean.getCurrentPoints());
            }
            // The label shows the server's text as is, even when it could not be parsed on the
            // line above.
            binding.tvCurrentPoints.setText(bean.getCurrentPoints());//领取后更新总积分

            if (type == 2){
                binding.layoutNewUser.tvGoRead10.setText(R.string.received);
                binding.layoutNewUser.tvGoRead10.setTextColor(ContextCompat.getColor(getContext(),R.color.color_AAAAAA));
                binding.layoutNewUser.tvGoRead10.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_grey_bg));
                tenReadStatus = 2;
            }else if (type == 4){
                binding.layoutNewUser.tvGoRead30.setText(R.string.received);
                binding.layoutNewUser.tvGoRead30.setTextColor(ContextCompat.getColor(getContext(),R.color.color_AAAAAA));
                binding.layoutNewUser.tvGoRead30.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_grey_bg));
                thirtyReadStatus = 2;
            }
            // BusEvent(19) is posted after a successful claim of either type, and again in
            // onDestroy.
            EventBus.getDefault().post(new BusEvent(19));
        }
    }

    private void showSignDialog() {
        if (mSignDialog == null) {
            // The dialog is created once, but its view is inflated and set again on each show, so
            // the hint and confirm listener always match the current mSignDays.
            mSignDialog = new AlertDialog.Builder(mContext, R.style.SignDialog).create();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sign_in, null);
        TextView tvGetScoreHint = view.findViewById(R.id.tv_get_score_hint);
        // The reward shown is 10 points per sign day up to 6 days: 3 days gives 30, and 7 or more
        // gives 70. Zero or negative days leave the hint as the layout defines it.
        if (mSignDays == 1) {
            tvGetScoreHint.setText(String.format(getResources().getString(R.string.dialog_got_hint), 10));
        } else if (mSignDays == 2) {
            tvGetScoreHint.setText(String.format(getResources().getString(R.string.dialog_got_hint), 20));
        } else if (mSignDays == 3) {
            tvGetScoreHint.setText(String.format(getResources().getString(R.string.dialog_got_hint), 30));
        } else if (mSignDays == 4) {
            tvGetScoreHint.setText(String.format(getResources().getString(R.string.dialog_got_hint), 40));
        } else if (mSignDays == 5) {
            tvGetScoreHint.setText(String.format(getResources().getString(R.string.dialog_got_hint), 50));
        } else if (mSignDays == 6) {
            tvGetScoreHint.setText(String.format(getResources().getString(R.string.dialog_got_hint), 60));
        } else if (mSignDays >= 7) {
            tvGetScoreHint.setText(String.format(getResources().getString(R.string.dialog_got_hint), 70));
        }
        view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            mSignDialog.dismiss();
        });

        mSignDialog.setView(view);
        mSignDialog.show();

    }

    private void updateSignListCard(int days) {
        String signDaysHint = String.format(getResources().getString(R.string.sign_in_hint), days);
        SpannableString spannableString = new SpannableString(signDaysHint);
        // The three spans cover from index 6 up to the last character, excluding it, so the
        // formatted hint must be at least 7 characters long or setSpan throws.
        spannableString.setSpan(new TypefaceSpan("default-bold"), 6, signDaysHint.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second argument true makes 24 a dip size, not a pixel size.
        spannableString.setSpan(new AbsoluteSizeSpan(24, true), 6, signDaysHint.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.secondaryColor)), 6, signDaysHint.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.layoutSign.tvSignInHint.setText(spannableString);
        updateSignList(days);
    }

    private void updateSignList(int days) {

        // The strip is anchored at the current date, then shifted back so today lands in the right
        // slot.
        Date startDate = Calendar.getInstance().getTime();
        // All slots are cleared first, so a smaller day count after a reload never leaves stale
        // ticks.
        Arrays.fill(signStateList, false);

        // Shifts start so today sits at index days-1, capped at index 3. For example, days 2 puts
        // the start at yesterday and ticks slots 0 and 1; days 5 puts the start three days back
        // and ticks slots 0 to 3. Days 0 or less ticks nothing and starts at today.
        switch (days) {
            case 1:
                signStateList[0] = true;
                break;
            case 2:
            case 3:
                startDate = getStartDate(startDate, days - 1);
                for (int i = 0; i < days; i++) {
                    signStateList[i] = true;
                }
                break;
            default:
                if (days >= 4) {
                    startDate = getStartDate(startDate, 3);
                    for (int i = 0; i < 4; i++) {
                        signStateList[i] = true;
                    }
                }
        }

        // The list is cleared before refilling, so it holds exactly seven labels, one per slot
        // from the start date onward.
        dates.clear();
        for (int i = 0; i < 7; i++) {
            dates.add(getFutureDate(startDate, i));
        }

        binding.layoutSign.layoutSignIn.setSignState(dates, signStateList);

    }

    /**
     * Calendar is lenient by default, so a day-of-month below 1 rolls into the previous month. For
     * example, the 2nd minus 3 days gives the last day but one of the previous month.
     */
    private Date getStartDate(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - days);
        return c.getTime();
    }

    /**
     * Adds days the same lenient way and formats the result as month.day with leading zeros, for
     * example "03.05".
     */
    private String getFutureDate(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + days);
        Date d = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
        return sdf.format(d);
    }

    /**
     * Stores the given states in the fields and restyles only the ten-book and thirty-book
     * buttons. A value outside 0 to 2 leaves that button as it was.
     */
    private void updateNewTaskCard(int questionStatus, int shareStatus, int tenReadStatus, int twentyReadStatus, int thirtyReadStatus) {
        this.questionStatus = questionStatus;
        this.shareStatus = shareStatus;
        this.tenReadStatus = tenReadStatus;
        this.twentyReadStatus = twentyReadStatus;
        this.thirtyReadStatus = thirtyReadStatus;
        //一次性的奖励，状态
        if (tenReadStatus == 0){
            binding.layoutNewUser.tvGoRead10.setText(R.string.go_read);
            binding.layoutNewUser.tvGoRead10.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFFFF));
            binding.layoutNewUser.tvGoRead10.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_orange_bg));
        }else if (tenReadStatus == 1){
            binding.layoutNewUser.tvGoRead10.setText(R.string.receive);
            binding.layoutNewUser.tvGoRead10.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFFFF));
            binding.layoutNewUser.tvGoRead10.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_orange_bg));
        }else if (tenReadStatus == 2){
            binding.layoutNewUser.tvGoRead10.setText(R.string.received);
            binding.layoutNewUser.tvGoRead10.setTextColor(ContextCompat.getColor(mContext,R.color.color_AAAAAA));
            binding.layoutNewUser.tvGoRead10.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_grey_bg));
        }

        if (thirtyReadStatus == 0){
            binding.layoutNewUser.tvGoRead30.setText(R.string.go_read);
            binding.layoutNewUser.tvGoRead30.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFFFF));
            binding.layoutNewUser.tvGoRead30.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_orange_bg));
        }else if (thirtyReadStatus == 1){
            binding.layoutNewUser.tvGoRead30.setText(R.string.receive);
            binding.layoutNewUser.tvGoRead30.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFFFF));
            binding.layoutNewUser.tvGoRead30.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_orange_bg));
        }else if (thirtyReadStatus == 2){
            binding.layoutNewUser.tvGoRead30.setText(R.string.received);
            binding.layoutNewUser.tvGoRead30.setTextColor(ContextCompat.getColor(mContext,R.color.color_AAAAAA));
            binding.layoutNewUser.tvGoRead30.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_grey_bg));
        }
    }

    private void updateDailyTaskCard(int dailyPoints, int currCount, int getCount) {

        // Spans from index 5 up to two characters before the end, so the formatted sub hint must
        // be at least 7 characters long.
        String subHint = String.format(getResources().getString(R.string.daily_read_task_sub_hint), dailyPoints);
        SpannableString subString = new SpannableString(subHint);
        // The value 16 is a dip size because the second argument is true.
        subString.setSpan(new AbsoluteSizeSpan(16, true), 5, subHint.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.secondaryColor)), 5, subHint.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.layoutDaily.tvDailyReadTaskSub.setText(subString);

        String hint = String.format(getResources().getString(R.string.read_progress_hint), currCount);
        SpannableString spannableString = new SpannableString(hint);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.secondaryColor));
        // Only the first character of the progress hint gets the secondary color.
        spannableString.setSpan(foregroundColorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed first.
        if (mSignDialog != null && mSignDialog.isShowing()) {
            mSignDialog.dismiss();
        }
        // Posted on every destroy, whether or not any points were claimed.
        EventBus.getDefault().post(new BusEvent(19));
        super.onDestroy();
    }


    @Override
    public String getPageName() {
        return getString(R.string.points_center_page);
    }

    @Override
    protected boolean hasToolbar() {
        // false tells the base activity to skip its toolbar; this screen uses its own back, title
        // and summary views from the binding.
        return false;
    }

}
