package com.qb.mango.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Dialog showing one layout, built by its {@link Builder}:
 * {@code new AppDialog.Builder(context, theme).setContentView(layout).addDefaultAnim().create()}.
 * The layout's views are then reached through {@link #findViewById}.
 */
public class AppDialog extends Dialog {

    private AppDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private final int themeResId;
        private int layoutResId;
        private boolean defaultAnim;

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setContentView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        /** Lets the dialog fade and zoom in and out with the platform's dialog animation. */
        public Builder addDefaultAnim() {
            defaultAnim = true;
            return this;
        }

        public AppDialog create() {
            AppDialog dialog = new AppDialog(context, themeResId);
            dialog.setContentView(layoutResId);
            if (defaultAnim) {
                dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
            }
            return dialog;
        }
    }
}
