/*
 * Shows the notification hub, with one row for system messages and one for reward messages.
 * requestData creates the presenter lazily, reads the session id and requests a summary. The
 * callbacks show or hide each row and its unread prompt from the returned NotificationInfo.
 * Tapping a row opens MessageDetailActivity with the matching title string. onRestart calls
 * loadData so the summary is fetched again on return.
 */
package com.qb.mango.ui.message;

import android.content.Intent;
import android.view.View;

import com.qb.mango.R;
import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.bean.MessageNotification;
import com.qb.mango.bean.NotificationInfo;
import com.qb.mango.databinding.ActivityNotificationsBinding;

public class MsgNotificationActivity extends BaseReportActivity implements MsgNotificationContract.IMsgNotificationView
        , View.OnClickListener {

    ActivityNotificationsBinding binding;
    private MsgNotificationPresenter<MsgNotificationActivity> mPresenter;
    private String mSessionId;


    @Override
    protected View getContentView() {
        binding = ActivityNotificationsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mTitleTv.setText(getString(R.string.notifications));
    }

    @Override
    protected void initView() {
        binding.sysMsgLayout.setOnClickListener(this);
        binding.rewardMsgLayout.setOnClickListener(this);
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Created here rather than in initView; the null check keeps one presenter across repeated
        // requestData calls.
        if (mPresenter == null) {
            mPresenter = new MsgNotificationPresenter<>(this);
        }
        mSessionId = mPresenter.getSessionId();
        loadNotifyMessage();
    }

    private void loadNotifyMessage() {
        mPresenter.requestMsgNotifications(mSessionId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadData();
    }

    @Override
    public void onRequestMsgNotifications(MessageNotification messageNotification) {
        // Both summaries null switches to the empty state; otherwise content is shown and each row
        // is handled on its own.
        if (messageNotification.getSystemNotification() == null
                && messageNotification.getRewardNotification() == null) {
            showEmptyDataView();
        } else {
            showContent();
            NotificationInfo sysNotificationInfo = messageNotification.getSystemNotification();
            if (sysNotificationInfo != null) {
                binding.sysMsgLayout.setVisibility(View.VISIBLE);
                // The prompt marks unread items: num 2 shows it, num 0 hides it, and the row
                // itself stays visible.
                if (sysNotificationInfo.getNum() > 0) {
                    binding.sysMsgPrompt.setVisibility(View.VISIBLE);
                } else {
                    binding.sysMsgPrompt.setVisibility(View.GONE);
                }
                binding.sysMsgTime.setText(sysNotificationInfo.getTime());
                binding.sysMsgDesc.setText(sysNotificationInfo.getContent());
            } else {
                // A missing summary hides the whole row.
                binding.sysMsgLayout.setVisibility(View.GONE);
            }
            NotificationInfo rewardNotificationInfo = messageNotification.getRewardNotification();
            if (rewardNotificationInfo != null) {
                binding.rewardMsgLayout.setVisibility(View.VISIBLE);
                if (rewardNotificationInfo.getNum() > 0) {
                    binding.rewardMsgPrompt.setVisibility(View.VISIBLE);
                } else {
                    binding.rewardMsgPrompt.setVisibility(View.GONE);
                }
                binding.rewardMsgTime.setText(rewardNotificationInfo.getTime());
                binding.rewardMsgDesc.setText(rewardNotificationInfo.getContent());
            } else {
                binding.rewardMsgLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestSystemMessagePre(NotificationInfo notificationInfo) {
        if (notificationInfo != null) {
            binding.sysMsgLayout.setVisibility(View.VISIBLE);
            if (notificationInfo.getNum() > 0) {
                binding.sysMsgPrompt.setVisibility(View.VISIBLE);
            } else {
                binding.sysMsgPrompt.setVisibility(View.GONE);
            }
            binding.sysMsgTime.setText(notificationInfo.getTime());
            binding.sysMsgDesc.setText(notificationInfo.getContent());
        } else {
            binding.sysMsgLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestRewardMessagePre(NotificationInfo notificationInfo) {
        if (notificationInfo != null) {
            binding.rewardMsgLayout.setVisibility(View.VISIBLE);
            if (notificationInfo.getNum() > 0) {
                binding.rewardMsgPrompt.setVisibility(View.VISIBLE);
            } else {
                binding.rewardMsgPrompt.setVisibility(View.GONE);
            }
            binding.rewardMsgTime.setText(notificationInfo.getTime());
            binding.rewardMsgDesc.setText(notificationInfo.getContent());
        } else {
            binding.rewardMsgLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The title extra must equal the exact string MessageDetailActivity compares against,
        // since that string alone picks which list it loads.
        Intent intent = new Intent(mContext, MessageDetailActivity.class);
        switch (v.getId()) {
            case R.id.sys_msg_layout:
                intent.putExtra(MessageDetailActivity.INTENT_TITLE, getString(R.string.system_message));
                mContext.startActivity(intent);
                break;
            case R.id.reward_msg_layout:
                intent.putExtra(MessageDetailActivity.INTENT_TITLE, getString(R.string.reward_message));
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.msg_notification_page);
    }

    @Override
    protected int getEmptyDataLayoutId() {
        return R.layout.layout_empty_msgnotification;
    }
}
