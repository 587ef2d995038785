/*
 * Pairs a view that receives a notification summary and two message previews (system and reward)
 * with a presenter that requests each one by session id; each presenter request has a matching
 * view callback.
 */
package com.qb.mango.ui.message;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.MessageNotification;
import com.qb.mango.bean.NotificationInfo;

public interface MsgNotificationContract {

    interface IMsgNotificationView extends MvpView {

        void onRequestMsgNotifications(MessageNotification bean);

        void onRequestSystemMessagePre(NotificationInfo bean);

        void onRequestRewardMessagePre(NotificationInfo bean);

    }

    /**
     * V is bounded to this contract's view, so a presenter can call all three result callbacks on
     * getMvpView.
     */
    interface IMsgNotificationPresenter<V extends MsgNotificationContract.IMsgNotificationView> extends MvpPresenter<V> {

        void requestMsgNotifications(String sessionId);

        void requestSystemMessagePre(String sessionId);

        void requestRewardMessagePre(String sessionId);
    }
}
