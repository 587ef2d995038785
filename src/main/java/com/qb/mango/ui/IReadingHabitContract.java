/*
 * Declares both sides of the reading-preference screen: the presenter saves or loads preferences,
 * and the viewer receives the save result and the loaded record.
 */
package com.qb.mango.ui;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.UserPrefs;

public interface IReadingHabitContract {
    interface IReadingHabitPresenter<V extends IReadingHabitViewer> extends MvpPresenter<V> {
        void requestSetReadingPrefs(String readpref);

        void requestGetReadingPrefs();
    }

    interface IReadingHabitViewer extends MvpView {
        void onRequestSetReadPrefs(boolean isSuccess);

        void onRequestGetReadPrefs(UserPrefs readpref);
    }
}
