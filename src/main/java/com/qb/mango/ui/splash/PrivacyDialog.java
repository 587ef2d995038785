/*
 * Shows a consent dialog for the user agreement and privacy policy and records the answer. Each of
 * the two buttons writes its choice to agreement_flag through PrefHelper, reports it to the
 * registered listener, dismisses the dialog and then drops the listener. The body text is built in
 * code with two colored, clickable ranges that each open CommonWebPage, differing only in the
 * title extra.
 */
package com.qb.mango.ui.splash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qb.mango.R;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.ui.web.CommonWebPage;

public class PrivacyDialog extends Dialog {
    /**
     * Set through setDismissListener and may be null; it is cleared after either button fires, so
     * one registration is notified at most once.
     */
    private OnPrivacyDismissListener dismissListener;


    public PrivacyDialog(Context context) {
        super(context, R.style.PrivacyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_layout);
        initTxtSpan(findViewById(R.id.dialog_privacy_content));
        findViewById(R.id.tv_agree).setOnClickListener((v) -> {
            // The flag is stored before the listener runs, so a listener that reads agreement_flag
            // already sees the choice.
            PrefHelper.INSTANCE.putBoolean("agreement_flag", true);
            if (dismissListener != null) {
                dismissListener.onDismiss(true);
            }
            dismiss();
            dismissListener = null;
        });
        findViewById(R.id.tv_no_use).setOnClickListener((v) -> {
            PrefHelper.INSTANCE.putBoolean("agreement_flag", false);
            if (dismissListener != null) {
                dismissListener.onDismiss(false);
            }
            dismiss();
            dismissListener = null;
        });
        // Only touches outside are blocked; a back press still closes the dialog through the
        // default cancel path, which runs neither button handler nor this listener.
        setCanceledOnTouchOutside(false);
    }

    private void initTxtSpan(TextView tvContent) {
        int mainColor = ContextCompat.getColor(getContext(), R.color.mainColor);
        ClickableSpan privacyClickSpan = new ClickableSpan() {
            // Sets only the color and does not call super, so the link keeps mainColor and is
            // drawn without the default underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mainColor);
            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CommonWebPage.class);
                intent.putExtra(Intent.EXTRA_TITLE, getContext().getString(R.string.privacy_title));
                getContext().startActivity(intent);
            }
        };

        ClickableSpan agreementClickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mainColor);
            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CommonWebPage.class);
                intent.putExtra(Intent.EXTRA_TITLE, getContext().getString(R.string.agreement_title));
                getContext().startActivity(intent);
            }

        };

        // The offsets below rely on app_name containing no 《 and app_company no 》, since the first
        // 《 and the last 》 in the whole string locate the two titles.
        String contentTxt = "欢迎使用" + getContext().getString(R.string.app_name) + "！您需要阅读并同意《用户协议》和《隐私政策》，方可使用" + getContext().getString(R.string.app_company) + "提供的阅读服务。";
        SpannableString spannableString = new SpannableString(contentTxt);
        // agreementStart is the first 《, which opens 《用户协议》. privacyEnd is the index just past
        // the last 》, the end of 《隐私政策》.
        int agreementStart = contentTxt.indexOf("《");
        int privacyEnd = contentTxt.lastIndexOf("》") + 1;

        // Each title with its brackets is 6 chars. With app_name "AB", the first 《 is at index 15,
        // so 《用户协议》 spans 15 to 21, and 《隐私政策》 then spans 22 to 28.
        spannableString.setSpan(new ForegroundColorSpan(mainColor), agreementStart, agreementStart + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(agreementClickSpan, agreementStart, agreementStart + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(mainColor), privacyEnd - 6, privacyEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(privacyClickSpan, privacyEnd - 6, privacyEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tvContent.setText(spannableString);
        // LinkMovementMethod routes taps to the ClickableSpan onClick handlers; the transparent
        // highlight hides the background that would otherwise show on the tapped range.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    public interface OnPrivacyDismissListener {
        /**
         * confirm is true from the agree button and false from the decline button.
         */
        void onDismiss(boolean confirm);
    }

    public void setDismissListener(OnPrivacyDismissListener listener) {
        dismissListener = listener;
    }
}
