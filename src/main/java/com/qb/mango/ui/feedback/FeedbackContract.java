/*
 * Pairs the feedback presenter, which sends a FeedbackModel and fetches an upload signature, with
 * the view that receives the resulting status.
 */
package com.qb.mango.ui.feedback;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.FeedbackModel;

public interface FeedbackContract {

    interface IFeedbackPresenter<V extends IFeedbackView> extends MvpPresenter<V> {
        void requestFeedback(FeedbackModel feedbackModel);
        String requestOssToken(String disposeToken);
    }

    interface IFeedbackView extends MvpView {
        void onRequestFeedback(int status);
    }
}
