/*
 * Shows a three-option gender dialog and reports the choice only on confirm. The constructor
 * stores the starting gender and the listener; onCreate inflates the layout, checks the radio
 * button matching that gender and routes every button to onClick. onClick keeps the latest radio
 * choice in genderType and, when confirm is clicked, passes it to the listener before dismissing.
 */
package com.qb.mango.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.qb.mango.common.R;

/**
 * 性别选择弹窗
 */
public class GenderPickerDialog extends Dialog implements View.OnClickListener {
    public static final int GENDER_SECRET = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;
    public static final int GENDER_UNKNOWN = 3;

    private OnGenderPickerConfirmClickedListener clickedListener;

    // 当前的性别
    private int genderType = GENDER_UNKNOWN;

    /**
     * gender decides which radio starts checked; GENDER_UNKNOWN or any value outside 0 to 2 leaves
     * all three unchecked until the user picks one.
     */
    public GenderPickerDialog(Context context, int gender, OnGenderPickerConfirmClickedListener listener) {
        super(context);
        genderType = gender;
        clickedListener = listener;
    }

    /**
     * This constructor sets neither listener nor gender, so genderType stays GENDER_UNKNOWN and
     * confirming calls no listener.
     */
    protected GenderPickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gender_picker);
        setCanceledOnTouchOutside(false);

        RadioButton maleRB = findViewById(R.id.dialog_gender_man);
        maleRB.setOnClickListener(this);
        maleRB.setChecked(genderType == GENDER_MALE);

        RadioButton femaleRB = findViewById(R.id.dialog_gender_woman);
        femaleRB.setOnClickListener(this);
        femaleRB.setChecked(genderType == GENDER_FEMALE);

        // The radio with id dialog_gender_unknown stands for GENDER_SECRET; GENDER_UNKNOWN has no
        // button of its own.
        RadioButton secretRB = findViewById(R.id.dialog_gender_unknown);
        secretRB.setOnClickListener(this);
        secretRB.setChecked(genderType == GENDER_SECRET);

        findViewById(R.id.dialog_gender_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_gender_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.dialog_gender_man) {
            genderType = GENDER_MALE;
        } else if (viewId == R.id.dialog_gender_woman) {
            genderType = GENDER_FEMALE;
        } else if (viewId == R.id.dialog_gender_unknown) {
            genderType = GENDER_SECRET;
        } else if (viewId == R.id.dialog_gender_cancel) {
            // Cancel closes without calling the listener, so radio choices made so far are
            // dropped.
            dismiss();
        } else if (viewId == R.id.dialog_gender_confirm) {
            if (clickedListener != null) {
                clickedListener.onConfirmed(genderType);
            }
            dismiss();
        }
    }

    public interface OnGenderPickerConfirmClickedListener {
        void onConfirmed(int genderType);
    }
}
