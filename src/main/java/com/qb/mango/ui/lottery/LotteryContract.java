/*
 * MVP contract for the lottery screen: the view adds nothing to MvpView, and the presenter offers
 * one share request keyed by session id.
 */
package com.qb.mango.ui.lottery;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;

public interface LotteryContract {

    interface ILotteryView extends MvpView {

    }

    interface ILotteryPresenter<V extends ILotteryView> extends MvpPresenter<V> {

        void requestSendShare(String sessionId);

    }

}
