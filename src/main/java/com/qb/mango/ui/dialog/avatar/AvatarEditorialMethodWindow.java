/*
 * Shows a full-screen bottom popup offering camera or photo album for the avatar, and dims the
 * activity while it is open. pop builds and shows the window, lowers the activity window's alpha,
 * and wires all three buttons to one listener; cancelMask sets the alpha back to 1. A button click
 * reports TYPE_CAMERA or TYPE_PHOTO (cancel reports nothing) and then dismisses. The dismiss
 * listener restores the alpha as well, so any dismissal undims the activity.
 */
package com.qb.mango.ui.dialog.avatar;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.qb.mango.common.R;

public class AvatarEditorialMethodWindow extends PopupWindow {

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PHOTO = 2;

    public AvatarEditorialMethodWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * 弹出头像选择菜单
     */
    public static AvatarEditorialMethodWindow pop(Activity activity, OnCameraSelectorListener listener) {
        // The first child of the activity's content frame serves only as the anchor view that
        // showAtLocation needs.
        View rootView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.window_avatar_edit, null);
        // The popup is sized to the whole display, in pixels.
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        AvatarEditorialMethodWindow editorialMethodWindow = new AvatarEditorialMethodWindow(contentView, w, h);

        //设置蒙层
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha 0.3 makes the whole activity window 30% opaque behind the popup until cancelMask
        // sets it back to 1.
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);

        View.OnClickListener onClickListener = v -> {
            int id = v.getId();
            if (id == R.id.mobile_phones) {
                if (listener != null) {
                    listener.onAvatarEditornalSelected(TYPE_CAMERA);
                }
            } else if (id == R.id.local_photo) {
                if (listener != null) {
                    listener.onAvatarEditornalSelected(TYPE_PHOTO);
                }
            } else if (id == R.id.cancel) {

            }
            // The mask is restored before dismiss, and the dismiss listener below restores it once
            // more; both set alpha to 1, so the second call changes nothing.
            editorialMethodWindow.cancelMask(activity);
            editorialMethodWindow.dismiss();
        };
        //拍照
        contentView.findViewById(R.id.mobile_phones).setOnClickListener(onClickListener);
        //相册
        contentView.findViewById(R.id.local_photo).setOnClickListener(onClickListener);
        //取消
        contentView.findViewById(R.id.cancel).setOnClickListener(onClickListener);

        //设置动画
        editorialMethodWindow.setAnimationStyle(R.style.AnimBottom);
        //设置属性
        editorialMethodWindow.setFocusable(true);
        //点击外部不消失
        editorialMethodWindow.setOutsideTouchable(false);
        //设置背景颜色
        editorialMethodWindow.setBackgroundDrawable(new ColorDrawable(16777215));
        //显示在底部居中位置
        editorialMethodWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        //添加pop窗口关闭事件
        editorialMethodWindow.setOnDismissListener(() -> {
            //关闭窗口时恢复背景不透明
            editorialMethodWindow.cancelMask(activity);
        });

        return editorialMethodWindow;
    }

    /**
     * 取消蒙层
     */
    public void cancelMask(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    public interface OnCameraSelectorListener {
        void onAvatarEditornalSelected(int type);
    }
}
