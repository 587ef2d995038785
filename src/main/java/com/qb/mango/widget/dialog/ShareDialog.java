package com.qb.mango.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.qb.mango.bean.ShareEntity;
import com.qb.mango.common.R;

/**
 * Bottom sheet with the share targets WeChat, Moments, QQ and Qzone (indexes 0 to 3) and a
 * cancel button. A tap on a target tells the listener its index, then hands the entity's title,
 * description and link to the system's share sheet and closes the dialog.
 */
public class ShareDialog extends Dialog {
    private static final int[] ITEM_IDS = {R.id.share_wechat, R.id.share_wechat_circle, R.id.share_qq, R.id.share_qzone};

    private final Activity activity;
    private final ShareEntity entity;
    private OnShareItemClickListener listener;

    public ShareDialog(Activity activity, ShareEntity entity) {
        super(activity);
        this.activity = activity;
        this.entity = entity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < ITEM_IDS.length; i++) {
            final int index = i;
            findViewById(ITEM_IDS[i]).setOnClickListener(v -> onItemClick(index));
        }
        findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());
    }

    private void onItemClick(int index) {
        if (listener != null) {
            listener.onShareItemClick(index);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, entity.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, entity.getContent() + "\n" + entity.getLinkUrl());
        activity.startActivity(Intent.createChooser(intent, entity.getTitle()));
        dismiss();
    }

    public void setShareItemClickListener(OnShareItemClickListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        show();
    }

    public interface OnShareItemClickListener {
        void onShareItemClick(int index);
    }
}
