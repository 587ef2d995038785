/*
 * Alert dialog whose colours follow a night-mode flag. onCreate looks up the hint container, the
 * hint text and the confirm button, and each show applies the day or night drawables and colours
 * to them.
 */
package com.selrelio.x.reader.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.selrelio.x.reader.R;

public class AdRemoveDialog extends AlertDialog {

    private Context mContext;

    private TextView mHintTv;
    private TextView mConfirmTv;

    private boolean isNightMode;
    private LinearLayout mHintContainer;

    public AdRemoveDialog(Context context,boolean isNightMode) {
        super(context);
        this.mContext = context;
        this.isNightMode = isNightMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHintContainer = findViewById(R.id.ll_hint_content);
        mHintTv = findViewById(R.id.tv_ad_remove_hint);
        mConfirmTv = findViewById(R.id.tv_ad_remove_confirm);
    }

    public void setNightMode(boolean isNightMode) {
        this.isNightMode = isNightMode;
    }

    @Override
    public void show() {
        // Styling comes after super.show() because the views are looked up in onCreate, which runs
        // during the first show. A setNightMode call takes effect only on the next show.
        super.show();
        mHintContainer.setBackground(ContextCompat.getDrawable(mContext,isNightMode?R.drawable.bg_grey_radius_style1:R.drawable.shape_white_radius_style1));
        mHintTv.setTextColor(ContextCompat.getColor(mContext,isNightMode?R.color.color_AFAFAF:R.color.color_333333));
        mConfirmTv.setTextColor(ContextCompat.getColor(mContext,isNightMode?R.color.color_AFAFAF:R.color.white));
        mConfirmTv.setBackground(ContextCompat.getDrawable(mContext,isNightMode? R.drawable.bg_remind_confirm_night:R.drawable.shape_orange2));
    }

    /**
     * Does not call super, so the back key does not close the dialog.
     */
    @Override
    public void onBackPressed() {

    }
}
