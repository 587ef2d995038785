package com.qb.mango.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.qb.mango.base.mvp.FragmentVM;

/**
 * ViewPager adapter over FragmentVM tabs whose fragments may not exist yet. A tab's fragment is
 * created and added by the subclass's addFragment, into mCurTransaction, the first time the pager
 * shows it; later it is only attached and detached. The transaction is committed at the end of
 * each pager update.
 */
public abstract class XFragmentAdapter extends PagerAdapter {

    protected final FragmentManager mFragmentManager;
    protected FragmentTransaction mCurTransaction;
    protected ViewGroup container;

    public XFragmentAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * Creates the tab's fragment if needed and adds it to mCurTransaction.
     */
    public abstract void addFragment(int position);

    public abstract FragmentVM getItem(int position);

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        this.container = container;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        this.container = container;
        Fragment fragment = getItem(position).getFragment();
        if (fragment != null && (fragment.isAdded() || fragment.isDetached())) {
            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
            }
            mCurTransaction.attach(fragment);
        } else {
            addFragment(position);
            fragment = getItem(position).getFragment();
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    /**
     * The tag a tab's fragment is added under, as FragmentPagerAdapter names them.
     */
    protected static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
