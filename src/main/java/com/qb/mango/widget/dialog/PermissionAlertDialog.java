package com.qb.mango.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Alert that explains a missing permission, with a negative and a positive button. Built by its
 * {@link Builder}; the listener learns which button was tapped (true for the positive one).
 */
public class PermissionAlertDialog {

    public static class Builder {
        private String message;
        private String negativeTitle;
        private String positiveTitle;
        private OnButtonClickListener listener;

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder negtiveTitle(String negativeTitle) {
            this.negativeTitle = negativeTitle;
            return this;
        }

        public Builder positiveTitle(String positiveTitle) {
            this.positiveTitle = positiveTitle;
            return this;
        }

        public Builder setButtonClickListener(OnButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog create(Context context) {
            return new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setNegativeButton(negativeTitle, (dialog, which) -> listener.onClick(false))
                    .setPositiveButton(positiveTitle, (dialog, which) -> listener.onClick(true))
                    .create();
        }
    }

    public interface OnButtonClickListener {
        void onClick(boolean isPositiveButtonClicked);
    }
}
