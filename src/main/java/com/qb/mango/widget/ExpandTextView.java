package com.qb.mango.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qb.mango.common.R;

/**
 * A titled text (a chapter preview) shown folded to a few lines, with a "read more" button under
 * it. The first tap on the button unfolds the text and reports {@code onExpand(false)}; a tap on
 * the button of the unfolded text reports {@code onExpand(true)} (the caller then goes on to the
 * reader). A tap on the unfolded text folds it again and reports {@code onFold()}.
 */
public class ExpandTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 6;

    private final TextView titleTv;
    private final TextView contentTv;
    private final TextView moreTv;
    private boolean expanded;
    private OnReadMoreClickListener listener;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.widget_text_primary));
        titleTv.setPadding(0, 0, 0, padding);
        addView(titleTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        contentTv = new TextView(context);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentTv.setTextColor(ContextCompat.getColor(context, R.color.widget_text_secondary));
        contentTv.setLineSpacing(0, 1.4f);
        contentTv.setEllipsize(TextUtils.TruncateAt.END);
        addView(contentTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        moreTv = new TextView(context);
        moreTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        moreTv.setTextColor(ContextCompat.getColor(context, R.color.widget_accent));
        moreTv.setGravity(Gravity.CENTER);
        moreTv.setPadding(0, padding, 0, padding);
        addView(moreTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setExpanded(false);
        moreTv.setOnClickListener(v -> {
            boolean wasExpanded = expanded;
            if (!wasExpanded) {
                setExpanded(true);
            }
            if (listener != null) {
                listener.onExpand(wasExpanded);
            }
        });
        contentTv.setOnClickListener(v -> {
            if (expanded) {
                setExpanded(false);
                if (listener != null) {
                    listener.onFold();
                }
            }
        });
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        contentTv.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        moreTv.setText(expanded ? R.string.expand_text_read_next : R.string.expand_text_read_first);
    }

    public void setTitle(CharSequence title) {
        titleTv.setText(title);
    }

    public void setContent(CharSequence content) {
        contentTv.setText(content);
    }

    public void setOnReadMoreListener(OnReadMoreClickListener listener) {
        this.listener = listener;
    }

    public interface OnReadMoreClickListener {
        /**
         * @param isExpand whether the text was already unfolded when the button was tapped
         */
        void onExpand(boolean isExpand);

        void onFold();
    }
}
