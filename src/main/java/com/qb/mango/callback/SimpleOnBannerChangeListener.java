package com.qb.mango.callback;

import com.youth.banner.listener.OnPageChangeListener;

/**
 * Banner page listener with empty bodies, so a caller overrides only the callbacks it needs.
 */
public class SimpleOnBannerChangeListener implements OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
