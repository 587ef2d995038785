/*
 * Runs an eight-question quiz with two options per question. Question and option texts come from
 * three parallel string arrays, and each answer is checked against a fixed key inside
 * changeOption. questionIndex is the shared position that setIndex, setQuestion, changeOption and
 * the click handler all read. After the last answer, the Next button asks the presenter to send
 * the result, and the presenter reports back through onRequestSendAnswerQuestion. initView reads
 * binding, so getContentView must already have run when initView is called.
 */
package com.qb.mango.ui.answer;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.qb.mango.R;
import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.databinding.ActivityAnswerBinding;
import com.qb.mango.utils.ClickProxy;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.utils.ToastUtils;

/**
 * 答题，答完后领取积分
 */
public class AnswerActivity extends BaseReportActivity implements AnswerContract.IAnswerView, View.OnClickListener {
    ActivityAnswerBinding binding;

    private AnswerPresenter<AnswerActivity> mPresenter;
    /**
     * Position is 1-based and runs from 1 to 8, so question 1 reads element 0 of each text array.
     */
    private int questionIndex = 1;  // 记录当前展示的题目
    //存放选项视图集合
    private TextView[] optionTextViews = new TextView[2];
    /**
     * The same two drawable instances are reused as the background of both option views.
     */
    private Drawable defaultOptionBg;
    private Drawable selectedOptionBg;

    private AlertDialog mDialog; // 弹窗积分发放
    /**
     * These arrays run parallel, one entry per question. Each needs at least 8 entries, or
     * setQuestion throws ArrayIndexOutOfBoundsException.
     */
    private String[] questions;
    private String[] firstOptions;
    private String[] secondOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //黑色字体
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initView() {
        mPresenter = new AnswerPresenter<>(this);
        questions = getResources().getStringArray(R.array.questions);
        firstOptions = getResources().getStringArray(R.array.first_options);
        secondOptions = getResources().getStringArray(R.array.second_options);
        ((RelativeLayout.LayoutParams) binding.ivAnswerBack.getLayoutParams()).setMargins(0,
                SizeUtils.getStatusBarHeight(mContext), 0, 0);

        optionTextViews[0] = binding.tvAnswer1;
        optionTextViews[1] = binding.tvAnswer2;
        defaultOptionBg = ContextCompat.getDrawable(this, R.drawable.shape_grey_bg);
        selectedOptionBg = ContextCompat.getDrawable(this, R.drawable.shape_green_bg);
        // Next stays disabled until an option is chosen, so a question cannot be skipped.
        binding.tvNextQuestion.setEnabled(false);

        binding.ivAnswerBack.setOnClickListener(this);
        binding.tvAnswer2.setOnClickListener(this);
        binding.tvAnswer1.setOnClickListener(this);
        binding.tvNextQuestion.setOnClickListener(this);

        // Shows question 1 from the initial questionIndex.
        setIndex();
        setQuestion();
    }

    @Override
    protected void loadData() {
        // Nothing is fetched here because every question comes from local resources, so the
        // content is shown at once.
        hideLoading();
        showContent();
    }

    @Override
    protected View getContentView() {
        // This is where binding is assigned; initView and every click handler rely on it.
        binding = ActivityAnswerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    private void setIndex() {
        // Only the first character of the formatted label is coloured, so for questions 1 to 7
        // this highlights the single-digit number.
        String index = String.format(getString(R.string.question_index), questionIndex);

        SpannableString ss = new SpannableString(index);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF8700)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置字体前景色
        binding.tvQuestionIndex.setText(ss);
    }

    private void setQuestion() {
        // Subtracting 1 turns the 1-based position into an array index.
        binding.tvQuestion.setText(questions[questionIndex - 1]);
        binding.tvAnswer1.setText(firstOptions[questionIndex - 1]);
        binding.tvAnswer2.setText(secondOptions[questionIndex - 1]);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_answer_back:
                finish();
                break;
            case R.id.tv_answer_1://点击选项1
                // Once an answer is given, Next gets a filled orange style on the last question
                // and an orange outline on every other question.
                changeOption(0);
                binding.tvNextQuestion.setEnabled(true);
                if (questionIndex >= 8) {
                    binding.tvNextQuestion.setText(R.string.finish);
                    binding.tvQuestionIndex.setTextColor(ContextCompat.getColor(this, R.color.color_FF8700));
                    binding.tvNextQuestion.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                    binding.tvNextQuestion.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_orange_bg));
                } else {
                    binding.tvNextQuestion.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_outline_orange));
                    binding.tvNextQuestion.setTextColor(ContextCompat.getColor(this, R.color.color_FF8700));
                }
                break;
            case R.id.tv_answer_2://点击选项2
                changeOption(1);
                binding.tvNextQuestion.setEnabled(true);
                if (questionIndex >= 8) {
                    binding.tvNextQuestion.setText(R.string.finish);
                    binding.tvQuestionIndex.setTextColor(ContextCompat.getColor(this, R.color.color_FF8700));
                    binding.tvNextQuestion.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                    binding.tvNextQuestion.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_orange_bg));
                } else {
                    binding.tvNextQuestion.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_outline_orange));
                    binding.tvNextQuestion.setTextColor(ContextCompat.getColor(this, R.color.color_FF8700));
                }
                break;
            case R.id.tv_next_question:
                // Question 8 is the last one; the fast-click check keeps a double tap from sending
                // the result request twice.
                if (questionIndex == 8) {
                    //最后一题完成
                    if (ClickProxy.isFastClick())
                        return;
                    mPresenter.requestSendAnswerQuestion();
                } else {
                    reportPresenter.reportClickEvent("点击下一题", "", "");
                    // On reaching question 8, the label is set to the literal text "8 / 8" and
                    // coloured in full instead of going through setIndex.
                    questionIndex++;
                    if (questionIndex == 8) {
                        binding.tvNextQuestion.setText(R.string.finish);
                        binding.tvQuestionIndex.setText("8 / 8");
                        binding.tvQuestionIndex.setTextColor(ContextCompat.getColor(this, R.color.color_FF8700));
                    } else {
                        setIndex();
                    }
                    // The options must be reset before the next question is shown, because
                    // changeOption left them disabled and coloured.
                    resetOptions();
                    setQuestion();
                }
                break;
        }
    }


    /**
     * 重置选项
     */
    private void resetOptions() {
        // The bound of 2 matches the length of optionTextViews.
        for (int i = 0; i < 2; i++) {
            optionTextViews[i].setEnabled(true);
            optionTextViews[i].setBackground(defaultOptionBg);
            optionTextViews[i].setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        }
        binding.ivFirstHint.setVisibility(View.GONE);
        binding.ivSecondHint.setVisibility(View.GONE);
        binding.tvNextQuestion.setEnabled(false);
        binding.tvNextQuestion.setTextColor(ContextCompat.getColor(this, R.color.color_AAAAAA));
        binding.tvNextQuestion.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_answer_next));
    }

    /**
     * 点击选项，变色
     */
    private void changeOption(int selectedIndex) {
        // Both options are disabled so an answer cannot be changed once picked.
        for (int index = 0; index < 2; index++) {
            optionTextViews[index].setBackground(selectedIndex == index ? selectedOptionBg : defaultOptionBg);
            optionTextViews[index].setTextColor(ContextCompat.getColor(this, selectedIndex == index ? android.R.color.white : R.color.color_666666));
            optionTextViews[index].setEnabled(false);
        }
        if (selectedIndex == 0) {//选项1
            binding.ivFirstHint.setVisibility(View.VISIBLE);
            // Option 1 is correct for questions 1, 2, 3, 4 and 7. Picking it on question 5, for
            // example, turns it red, shows the wrong mark on it and shows the right mark on option
            // 2.
            if (questionIndex == 1 || questionIndex == 2 || questionIndex == 3 || questionIndex == 4 || questionIndex == 7) {
                binding.ivFirstHint.setImageResource(R.mipmap.ic_answer_right);
                binding.ivSecondHint.setVisibility(View.GONE);
            } else {
                optionTextViews[selectedIndex].setBackground(ContextCompat.getDrawable(this, R.drawable.shape_red_bg));
                binding.ivFirstHint.setImageResource(R.mipmap.ic_answer_wrong);
                binding.ivSecondHint.setVisibility(View.VISIBLE);
                binding.ivSecondHint.setImageResource(R.mipmap.ic_answer_right);
            }
        } else if (selectedIndex == 1) {
            binding.ivSecondHint.setVisibility(View.VISIBLE);
            // Option 2 is correct for questions 5, 6 and 8, which are exactly the cases that rule
            // out option 1 above.
            if (questionIndex == 5 || questionIndex == 6 || questionIndex == 8) {
                binding.ivSecondHint.setImageResource(R.mipmap.ic_answer_right);
                binding.ivFirstHint.setVisibility(View.GONE);
            } else {
                optionTextViews[selectedIndex].setBackground(ContextCompat.getDrawable(this, R.drawable.shape_red_bg));
                binding.ivFirstHint.setVisibility(View.VISIBLE);
                binding.ivFirstHint.setImageResource(R.mipmap.ic_answer_right);
                binding.ivSecondHint.setImageResource(R.mipmap.ic_answer_wrong);
            }
        }
    }


    private void showPointsAwardDialog() {
        // The dialog object is created once and reused, but its content view is inflated again on
        // every call.
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(mContext).create();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_answer, null);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);

        // Confirming closes both the dialog and the quiz screen.
        tv_confirm.setOnClickListener(view1 -> {
            mDialog.dismiss();
            finish();
        });

        mDialog.setView(view);
        mDialog.show();
        // The window attributes are applied after show(); the background is cleared and the size
        // is fixed at 300 by 272 dp.
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(null);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(mDialog.getWindow().getAttributes());
            layoutParams.width = SizeUtils.dp2px(300);
            layoutParams.height = SizeUtils.dp2px(272);
            mDialog.getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public void onRequestSendAnswerQuestion(Integer pointsAward) {
        // A value of 1 means the points were awarded; any other value shows the failure toast.
        if (1 == pointsAward) {
            showPointsAwardDialog();
        } else {
            ToastUtils.makeToast(R.string.get_answer_points_failed).show();
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.answer_page);
    }
}
