/*
 * MVP contract for the message list. The view gets one callback per message type. The presenter
 * supplies the stored session id and paged system and reward requests, each taking page number,
 * page size and session id.
 */
package com.qb.mango.ui.message;

import com.qb.mango.base.mvp.MvpPresenter;
import com.qb.mango.base.mvp.MvpView;
import com.qb.mango.bean.MessageInfo;
import com.qb.mango.bean.RewardMsg;
import com.qb.mango.bean.SystemMsg;

public interface MessageDetailContract {

    interface IMessageDetailView extends MvpView {
        void onRequestSystemMessages(MessageInfo<SystemMsg> messageInfo);
        void onRequestRewardMessages(MessageInfo<RewardMsg> messageInfo);
    }

    interface IMessageDetailPresenter<V extends IMessageDetailView> extends MvpPresenter<V> {

        String getSessionId();

        void requestSystemMessages(int pageNo, int pageSize, String sessionId);

        void requestRewardMessages(int pageNo, int pageSize, String sessionId);

    }

}
