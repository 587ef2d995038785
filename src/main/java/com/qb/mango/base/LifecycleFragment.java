package com.qb.mango.base;

import com.qb.mango.base.mvp.BaseFragment;

/**
 * BaseFragment that tells its subclass when it becomes visible to the user and when it stops
 * being visible: resumed and not hidden. The first time it becomes visible loadData runs, before
 * the subclass's own onResume body (BookshelfFragment needs the presenter loadData creates).
 */
public abstract class LifecycleFragment extends BaseFragment {

    private boolean isFirstVisible = true;
    private boolean isViewDestroyed;

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onFragmentPause();
        }
    }

    /**
     * Shown or hidden by a transaction while resumed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isResumed()) {
            return;
        }
        if (hidden) {
            onFragmentPause();
        } else {
            dispatchVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewDestroyed = true;
    }

    private void dispatchVisible() {
        boolean first = isFirstVisible;
        if (first) {
            isFirstVisible = false;
            loadData();
        }
        onFragmentResume(first, isViewDestroyed);
        isViewDestroyed = false;
    }

    /**
     * Runs once, the first time the fragment becomes visible.
     */
    protected void loadData() {
    }

    /**
     * The fragment became visible.
     *
     * @param first           true the first time
     * @param isViewDestroyed true when its view was destroyed and created again since it was last
     *                        visible
     */
    protected void onFragmentResume(boolean first, boolean isViewDestroyed) {
    }

    /**
     * The fragment stopped being visible.
     */
    protected void onFragmentPause() {
    }
}
