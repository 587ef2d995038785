/*
 * Pairs the quiz view with its presenter: the presenter sends the finished quiz, and the view
 * receives the award result.
 */
package com.qb.mango.ui.answer;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;

public interface AnswerContract {

    interface IAnswerView extends MvpView {
        void onRequestSendAnswerQuestion(Integer pointsAward);
    }

    interface IAnswerPresenter<V extends IAnswerView> extends MvpPresenter<V> {
        void requestSendAnswerQuestion();
    }
}
