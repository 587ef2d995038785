/*
 * Shows a reminder dialog with a hint text and a continue button, themed for day or night. The
 * caller supplies the button's click handler through the constructor and the theme flag through
 * setNightMode or show. onCreateView inflates the layout, wires the button and applies the theme
 * once. showAllowingStateLoss adds the fragment through a transaction that may run after state has
 * been saved.
 */
package com.selrelio.x.reader.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrelio.x.reader.R;

import java.lang.reflect.Field;

public class RemindDialog extends DialogFragment {
    private Context mContext;
    private View.OnClickListener mListener;
    private TextView mContinueTv;
    private TextView mHint;
    private boolean isNightMode;

    /**
     * The fragment framework needs this no-argument constructor to recreate the dialog; the
     * context is then taken from the inflater.
     */
    public RemindDialog(){
    }

    public RemindDialog(Context context,View.OnClickListener listener){
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(mContext == null){
            mContext = inflater.getContext();
        }
        View layout = inflater.inflate(R.layout.dialog_reader_remind, null);
        mHint = layout.findViewById(R.id.tv_read_remind_hint);
        mContinueTv = layout.findViewById(R.id.tv_continue_read);
        // A dialog the system restored has no listener; its button then only closes it.
        mContinueTv.setOnClickListener(mListener != null ? mListener : v -> dismiss());
        // The transparent window background lets the rounded drawables set in updateTheme show
        // without the default dialog frame.
        if(getDialog() != null && getDialog().getWindow() != null){
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        updateTheme();
        return layout;
    }

    /**
     * Only stores the flag; the colours change the next time onCreateView runs updateTheme.
     */
    public void setNightMode(boolean isNightMode){
        this.isNightMode = isNightMode;
    }

    /**
     * Sets the theme before showing, so the first onCreateView already uses it; the fragment is
     * added with an empty tag.
     */
    public void show(FragmentManager manager, boolean isNightMode){
        this.isNightMode = isNightMode;
        showAllowingStateLoss(manager,"");
    }

    private void updateTheme() {
        // Skipped until the views have been inflated in onCreateView.
        if(mHint == null){
            return;
        }

        mHint.setBackground(ContextCompat.getDrawable(mContext, isNightMode ? R.drawable.bg_add_shelf_dialog_night :R.drawable.shape_white_radius_style1));
        mHint.setTextColor(ContextCompat.getColor(mContext, isNightMode ? R.color.color_AFAFAF : R.color.color_333333));

        mContinueTv.setBackground(ContextCompat.getDrawable(mContext, isNightMode ? R.drawable.bg_remind_confirm_night : R.drawable.bg_remind_confirm_day));
        mContinueTv.setTextColor(ContextCompat.getColor(mContext, isNightMode ? R.color.color_AFAFAF : R.color.white));
    }

    /**
     * Sets DialogFragment's mDismissed and mShownByMe flags by reflection, as the library's own
     * show() does, then adds the fragment itself. A failed lookup is only printed, and the
     * transaction still runs.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allowing state loss avoids the exception a plain commit throws after
        // onSaveInstanceState, but the add can be lost if the activity is then restored.
        ft.commitAllowingStateLoss();
    }
}
