/*
 * Binds rows whose bean type is 2 into an empty frame layout, one advert view per adapter
 * position. convert looks up the view cached for the row's position. When a view is found, it
 * becomes the only child of the holder's container, sized to full width and wrapped height. The
 * cache lives as long as this delegate, so a view cached for a position is reused on every later
 * bind of that position.
 */
package com.qb.mango.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;

import com.qb.mango.bean.BaseBean;
import com.qb.mango.common.R;
import com.qb.mango.widget.rv.base.ItemViewDelegate;
import com.qb.mango.widget.rv.base.ViewHolder;

public class AdItemViewDelegate<T extends BaseBean> implements ItemViewDelegate<T> {
    /**
     * Keyed by adapter position rather than by item. Shifting rows therefore pairs each position
     * with whatever view was stored under it.
     */
    private ArrayMap<Integer, View> loadedAdvert = new ArrayMap<>();
    private Context mContext;

    public AdItemViewDelegate(Context context) {
        this.mContext = context;
        this.loadedAdvert.clear();
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.empty_frame_layout;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // Type 2 is the value that CommonBookAdapter.insertAdvert gives its placeholder beans.
        return item.getBeanType() == 2;
    }

    @Override
    public void convert(ViewHolder holder, T t, int position) {
        // Integer.valueOf boxes the position so it matches the ArrayMap's Integer keys.
        View reuseView = this.loadedAdvert.get(Integer.valueOf(position));
        if (reuseView == null) {
            View adView = null;
            this.loadedAdvert.put(Integer.valueOf(position), adView);
            reuseView = adView;
        }
        // Clearing the recycled container first leaves it holding only this position's view.
        if (reuseView != null) {
            reuseView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ((ViewGroup) holder.getConvertView()).removeAllViews();
            ((ViewGroup) holder.getConvertView()).addView(reuseView);
        }
    }
}
