/*
 * Full-screen alert dialog, themed by a night-mode flag. onCreate clears the window background and
 * decor padding and stretches the window to match the parent in both directions. It then looks up
 * the container, the title, the hint, the divider and the two buttons. Each show reapplies the day
 * or night drawables and colours to those views.
 */
package com.selrelio.x.reader.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.selrelio.x.reader.R;

public class AddShelfDialog extends AlertDialog {

    private Context mContext;
    private LinearLayout mContainer;
    private TextView mTitle;
    private TextView mHint;
    private View line;
    private TextView mCancelTv;
    private TextView mConfirmTv;

    private boolean isNightMode;

    public AddShelfDialog(Context context, boolean isNightMode) {
        super(context);
        this.mContext = context;
        this.isNightMode = isNightMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With the window background and decor padding removed, only the layout's own container
        // background shows around the content.
        this.getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mContainer = findViewById(R.id.ll_dialog_add_shelf);
        mTitle = findViewById(R.id.tv_add_shelf_title);
        mHint = findViewById(R.id.tv_add_book_hint);
        line = findViewById(R.id.divider);
        mCancelTv = findViewById(R.id.tv_cancel);
        mConfirmTv = findViewById(R.id.tv_confirm);
    }

    @Override
    public void show() {
        super.show();
        // The theme is applied after super.show() because the fields used by updateTheme are set
        // in onCreate, which runs during the first show.
        updateTheme();
    }

    /**
     * Only stores the flag; an open dialog keeps its colours until show is called again.
     */
    public void setNightMode(boolean nightMode) {
        this.isNightMode = nightMode;
    }

    /**
     * Every resource is picked from the same flag, so all six views switch together. The method is
     * called only from show, after onCreate has found the views.
     */
    private void updateTheme() {
        mContainer.setBackground(ContextCompat.getDrawable(mContext,isNightMode?R.drawable.bg_add_shelf_dialog_night:R.drawable.shape_white_radius_style1));
        mTitle.setTextColor(ContextCompat.getColor(mContext,isNightMode?R.color.color_AFAFAF:R.color.color_333333));
        mHint.setTextColor(ContextCompat.getColor(mContext,isNightMode?R.color.color_AFAFAF:R.color.color_333333));
        line.setBackgroundColor(ContextCompat.getColor(mContext,isNightMode?R.color.color_43434D:R.color.color_F0F0F0));
        mCancelTv.setBackground(ContextCompat.getDrawable(mContext,isNightMode?R.drawable.bg_as_cancel_night : R.drawable.bg_as_cancel_day));
        mCancelTv.setTextColor(ContextCompat.getColor(mContext,isNightMode?R.color.color_AFAFAF:R.color.color_666666));
        mConfirmTv.setBackground(ContextCompat.getDrawable(mContext,isNightMode?R.drawable.bg_as_confirm_night:R.drawable.bg_as_confirm_day));
        mConfirmTv.setTextColor(ContextCompat.getColor(mContext,isNightMode?R.color.color_AFAFAF:R.color.color_F0F0F0));
    }

}
