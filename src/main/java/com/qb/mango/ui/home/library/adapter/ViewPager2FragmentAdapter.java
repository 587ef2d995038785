/*
 * Supplies three LibraryListFragment pages to a ViewPager2, where page n gets type n+1 with a
 * shared style, and records each page fragment it creates by position.
 */
package com.qb.mango.ui.home.library.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.qb.mango.ui.home.library.LibraryListFragment;

import java.util.HashMap;

public class ViewPager2FragmentAdapter extends FragmentStateAdapter {

    private HashMap<Integer, LibraryListFragment> fragmentMap = new HashMap<>();
    private int libraryStyle;

    public ViewPager2FragmentAdapter(Fragment fragment, int libraryStyle) {
        super(fragment);
        this.libraryStyle = libraryStyle;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Ids equal positions, so an id counts as present only after createFragment has run for
        // that position.
        return fragmentMap.containsKey((int) itemId);
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        LibraryListFragment fragment = LibraryListFragment.newInstance(position + 1, libraryStyle);
        fragmentMap.put(position, fragment);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public LibraryListFragment getFragment(int position) {
        // Null until createFragment has run for the position.
        return fragmentMap.get(position);
    }
}
