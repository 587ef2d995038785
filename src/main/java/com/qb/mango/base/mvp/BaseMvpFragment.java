package com.qb.mango.base.mvp;

/**
 * BaseFragment for pages inside another screen (the book detail tabs): the host activity sets
 * the system bars, and the page reports under its class name.
 */
public abstract class BaseMvpFragment extends BaseFragment {

    @Override
    public void initImmersionBar() {
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
