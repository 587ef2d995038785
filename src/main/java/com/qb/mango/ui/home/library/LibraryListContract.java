/*
 * Pairs the library list view with its presenter: the presenter's request methods fetch
 * components, banners and sign-in state, and each result comes back through the matching view
 * callback.
 */
package com.qb.mango.ui.home.library;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.BannerBean;
import com.qb.mango.bean.Module;

import java.util.List;

public interface LibraryListContract {
  interface ILibraryListView extends MvpView {

    void onRequestBanner(List<BannerBean> list);

    void onRequestComponents(List<Module> components);

    void onRequestSignState(boolean isSign);
  }

  interface ILibraryListPresenter<V extends ILibraryListView> extends MvpPresenter<V> {
    void requestComponents(String pageType);

    void requestBanner(int type);

    void requestSignState();

    /**
     * Answers directly, while the other requests deliver their results later through the view
     * callbacks.
     */
    boolean requestLoginStatus();
  }
}
