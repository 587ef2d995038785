/*
 * Keeps three named tabs in a list of FragmentVM; the first tab's LibraryListFragment is built in
 * the constructor, and the second and third are built on first use in addFragment. addFragment
 * stores each new fragment back into its FragmentVM so later calls reuse it. It then queues an add
 * onto the inherited pending transaction and calls notifyDataSetChanged, but it does not commit
 * the transaction itself. Titles and the page count are read from the same list.
 */
package com.qb.mango.ui.home.library.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.qb.mango.adapter.XFragmentAdapter;
import com.qb.mango.base.mvp.FragmentVM;
import com.qb.mango.ui.home.library.LibraryListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选，男生，女生
 * = * = * = * = * = * = * = * = * = * = * = * = * = * = * = * = * = * = * =
 */
public class ViewPagerFragmentAdapter extends XFragmentAdapter {

    /**
     * The index is the tab position; entries 1 and 2 hold a null fragment until addFragment fills
     * them.
     */
    private List<FragmentVM> fragmentVMS;
    private int libraryStyle;

    public ViewPagerFragmentAdapter(FragmentManager fm, int libraryStyle) {
        super(fm);
        this.libraryStyle = libraryStyle;
        fragmentVMS = new ArrayList<>();
        // Type numbers are one-based, so tab 0 uses TYPE_CHOSEN (1).
        LibraryListFragment fragment = LibraryListFragment.newInstance(LibraryListFragment.TYPE_CHOSEN, libraryStyle);
        fragmentVMS.add(new FragmentVM(fragment, "精选"));
        fragmentVMS.add(new FragmentVM(null, "男生"));
        fragmentVMS.add(new FragmentVM(null, "女生"));
    }

    /**
     * 按位置创建（如尚未创建）对应的fragment，加入当前事务后调用notifyDataSetChanged
     *
     * @param position
     */
    @Override
    public void addFragment(int position) {

        // Positions outside 0 to 2 throw IndexOutOfBoundsException here, before any branch runs.
        Fragment fragment = fragmentVMS.get(position).getFragment();

        // Tab 2 creates TYPE_GIRL and stores it back, so later calls reuse the same fragment.
        if (position == 2) {
            if (fragment == null) {
                fragment = LibraryListFragment.newInstance(LibraryListFragment.TYPE_GIRL, libraryStyle);
                fragmentVMS.get(position).setFragment(fragment);
            }

            // An open transaction is reused, so several adds are batched into one; a new one
            // begins only when none is pending.
            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
            }

            // The tag combines the container id and the position, so each tab's fragment gets its
            // own tag.
            mCurTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), position));
            notifyDataSetChanged();

        } else if (position == 1) {
            if (fragment == null) {
                // Tab 1 uses TYPE_BOY and, as with tab 2, stores the fragment for reuse.
                fragment = LibraryListFragment.newInstance(LibraryListFragment.TYPE_BOY, libraryStyle);
                fragmentVMS.get(position).setFragment(fragment);
            }

            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
            }

            mCurTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), position));
            notifyDataSetChanged();

        } else if (position == 0) {
            // The constructor already set this fragment, so a new one is made only if the stored
            // one is null.
            if (fragment == null) {
                fragment = LibraryListFragment.newInstance(LibraryListFragment.TYPE_CHOSEN, libraryStyle);
                fragmentVMS.get(position).setFragment(fragment);
            }

            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
            }

            mCurTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), position));
            notifyDataSetChanged();
        }
    }

    @Override
    public FragmentVM getItem(int position) {
        return fragmentVMS.get(position);
    }

    public Fragment getFragment(int position) {
        // May return null for tabs 1 and 2 before addFragment has created them.
        return fragmentVMS.get(position).getFragment();
    }

    public List<FragmentVM> getFragmentVMS() {
        // The live list is returned, so adding or removing entries changes getCount and the page
        // titles.
        return fragmentVMS;
    }

    @Override
    public int getCount() {
        return fragmentVMS.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentVMS.get(position).getName();
    }
}
