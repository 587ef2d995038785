package com.qb.mango.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qb.mango.common.R;

/**
 * One tab of {@link VerticalTabLayout}: its title (set before anything else), centred. A checked tab shows the title's
 * selected colour on a light background; an unchecked one the normal colour on none.
 */
public class TabView extends FrameLayout implements ITabView {
    private final TextView titleView;
    private TabTitle title;
    private boolean checked;

    public TabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setMaxLines(1);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    public TabView setTitle(TabTitle title) {
        this.title = title;
        refresh();
        return this;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    private void refresh() {
        titleView.setText(title.getContent());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.getTextSize());
        titleView.setTextColor(checked ? title.getColorSelected() : title.getColorNormal());
        setBackgroundColor(checked ? ContextCompat.getColor(getContext(), R.color.widget_tab_selected_bg) : Color.TRANSPARENT);
    }
}
