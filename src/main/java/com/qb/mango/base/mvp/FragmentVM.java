package com.qb.mango.base.mvp;

import androidx.fragment.app.Fragment;

/**
 * One pager tab: its title and its fragment, which may be created later.
 */
public class FragmentVM {

    private Fragment fragment;
    private final String name;

    public FragmentVM(Fragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getName() {
        return name;
    }
}
