/*
 * Shows a single-row strip of seven daily sign-in cells, each with a fixed score label and an
 * optional date. The layout builds a GridView with one column per score and gives it a private
 * adapter. Callers push dates and signed flags through setSignState, which copies the dates, keeps
 * the flag array and asks the grid to redraw. Each cell shows its score, or an icon and a
 * highlighted date once that day is signed.
 */
package com.qb.mango.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qb.mango.common.R;

import java.util.ArrayList;
import java.util.List;

public class SignInLayout extends LinearLayout {
    /**
     * The order of the seven cells; its length sets both the column count and the adapter's item
     * count.
     */
    private String[] scores = {"+10", "+20", "+30", "+40", "+50", "+60", "+70"};
    private SignAdapter signAdapter;

    public SignInLayout(Context context) {
        super(context);
        initView(context);
    }

    public SignInLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SignInLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        GridView mGridView = new GridView(context);
        // With one column per score, all seven cells sit in one row.
        mGridView.setNumColumns(scores.length);
        signAdapter = new SignAdapter();
        mGridView.setAdapter(signAdapter);
        addView(mGridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param dateList  dates shown under each score
     * @param stateList whether each day is signed
     */
    public void setSignState(List<String> dateList, boolean[] stateList) {
        // Null input leaves the current state as it is. A non-empty dateList needs at least seven
        // entries and stateList at least seven flags, because getView reads both by position 0 to
        // 6.
        if (dateList == null || stateList == null) {
            return;
        }
        signAdapter.setSignState(dateList, stateList);
    }

    /**
     * Keeps a cell's views and their inflated background and date colors, so a recycled cell can
     * go back to the unsigned look.
     */
    private static class SignViewHolder {
        TextView tvScore;
        TextView tvDate;
        Drawable scoreBackground;
        ColorStateList dateColors;
    }

    private class SignAdapter extends BaseAdapter {
        List<String> strDates = new ArrayList<>();
        /**
         * All false until setSignState is called, so every cell starts unsigned.
         */
        boolean[] stateList = new boolean[scores.length];

        public void setSignState(List<String> dateList, boolean[] stateList) {
            this.strDates.clear();
            this.strDates.addAll(dateList);
            // The caller's array itself is kept, not copied.
            this.stateList = stateList;
            signAdapter.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return scores.length;
        }

        @Override
        public Object getItem(int position) {
            // Items carry no data objects, because the grid only needs views.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SignViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sign_in, parent, false);
                holder = new SignViewHolder();
                holder.tvScore = convertView.findViewById(R.id.tv_sign_in_score);
                holder.tvDate = convertView.findViewById(R.id.tv_sign_in_date);
                holder.scoreBackground = holder.tvScore.getBackground();
                holder.dateColors = holder.tvDate.getTextColors();
                convertView.setTag(holder);
            } else {
                holder = (SignViewHolder) convertView.getTag();
            }
            holder.tvScore.setText(scores[position]);
            // With no dates set, the date text keeps whatever the layout or a recycled view last
            // showed.
            if (strDates.size() > 0) {
                holder.tvDate.setText(strDates.get(position));
            }
            // Signed cells clear the score set above and show the sign icon. Unsigned cells get
            // the cached originals back, which undoes the signed look on recycled views.
            if (stateList[position]) {
                holder.tvScore.setText("");
                holder.tvScore.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.icon_sign_daily));
                holder.tvDate.setTextColor(ContextCompat.getColor(getContext(), R.color.secondaryColor));
            } else {
                holder.tvScore.setBackground(holder.scoreBackground);
                holder.tvDate.setTextColor(holder.dateColors);
            }
            return convertView;
        }
    }
}
