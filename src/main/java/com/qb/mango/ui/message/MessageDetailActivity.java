/*
 * Shows a paged list of either system or reward messages, chosen by comparing the title extra to
 * the system_message and reward_message strings. initView creates the presenter and adapter before
 * requestData calls loadMessage, which fetches page 1 with page size 4 when a session id exists.
 * Both response callbacks store the page count, append converted MessageBean items to mMessages
 * and refresh the adapter. Scrolling then requests further pages while the page number does not
 * exceed that count. A title that matches neither string loads nothing and leaves avatars unset.
 */
package com.qb.mango.ui.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.qb.mango.R;
import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.bean.MessageBean;
import com.qb.mango.bean.MessageInfo;
import com.qb.mango.bean.RewardMsg;
import com.qb.mango.bean.SystemMsg;
import com.qb.mango.databinding.ActivityMessageDetailBinding;
import com.qb.mango.utils.LogTool;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.widget.rv.CommonAdapter;
import com.qb.mango.widget.rv.SpaceItemDecoration;
import com.qb.mango.widget.rv.base.ViewHolder;
import com.qb.mango.widget.rv.listener.LoadMoreOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BaseReportActivity implements MessageDetailContract.IMessageDetailView {

    public static final String INTENT_TITLE = "title";
    ActivityMessageDetailBinding binding;
    private MessageDetailPresenter<MessageDetailActivity> mPresenter;

    /**
     * Shared backing list for the adapter; responses only append, so pages build up in arrival
     * order.
     */
    private List<MessageBean> mMessages = new ArrayList<>();
    private CommonAdapter<MessageBean> mAdapter;

    private String mTitle;
    private String mSessionId;
    /**
     * Total page count from the latest response, used as the upper bound for load-more requests.
     */
    private int mPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra(INTENT_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView() {
        binding = ActivityMessageDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
        }
    }

    @Override
    protected void initView() {
        mPresenter = new MessageDetailPresenter<>(this);
        mAdapter = new CommonAdapter<MessageBean>(mContext, R.layout.item_message, mMessages) {
            @Override
            protected void convert(ViewHolder holder, MessageBean messageBean, int position) {
                ImageView ivAvatar = holder.getView(R.id.message_avatar);
                // The avatar follows the list type chosen by the title, not anything in the
                // message itself.
                if (getString(R.string.system_message).equals(mTitle)) {
                    Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.mipmap.ic_sys_notification)).into(ivAvatar);
                } else if (getString(R.string.reward_message).equals(mTitle)) {
                    Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.mipmap.ic_reward_avatar)).into(ivAvatar);
                }
                holder.setText(R.id.message_time, messageBean.getTime());
                holder.setText(R.id.message_content, messageBean.getContent());
            }

            @Override
            public int getItemCount() {
                return mMessages.size();
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvMessage.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(15f)));
        binding.rvMessage.setLayoutManager(layoutManager);
        binding.rvMessage.setAdapter(mAdapter);
        // Example: with mPages = 3, calls for pages 2 and 3 request data and page 4 is skipped.
        // Later pages reuse the mSessionId captured in loadMessage and the same page size of 4.
        binding.rvMessage.addOnScrollListener(new LoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (currentPage <= mPages) {
                    if (getString(R.string.system_message).equals(mTitle)) {
                        mPresenter.requestSystemMessages(currentPage, 4, mSessionId);
                    } else if (getString(R.string.reward_message).equals(mTitle)) {
                        mPresenter.requestRewardMessages(currentPage, 4, mSessionId);
                    }
                }
            }
        });
    }

    @Override
    protected void requestData() {
        super.requestData();
        loadMessage();
    }

    private void loadMessage() {
        // With no session id nothing is requested, so the list stays empty.
        mSessionId = mPresenter.getSessionId();
        if (!TextUtils.isEmpty(mSessionId)) {
            if (getString(R.string.system_message).equals(mTitle)) {
                mPresenter.requestSystemMessages(1, 4, mSessionId);
            } else if (getString(R.string.reward_message).equals(mTitle)) {
                mPresenter.requestRewardMessages(1, 4, mSessionId);
            }
        }
    }

    @Override
    public void onRequestSystemMessages(MessageInfo<SystemMsg> messageInfo) {
        // A null or empty data list still updates mPages and refreshes the adapter.
        this.mPages = messageInfo.getPages();
        List<SystemMsg> systemMsgList = messageInfo.getData();
        if (systemMsgList != null && systemMsgList.size() > 0) {
            for (SystemMsg systemMsg : systemMsgList) {
                MessageBean messageBean = new MessageBean();
                messageBean.setTime(systemMsg.getTime());
                messageBean.setContent(systemMsg.getMessageContent());
                LogTool.v("message content:" + systemMsg.getMessageContent());
                mMessages.add(messageBean);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestRewardMessages(MessageInfo<RewardMsg> messageInfo) {
        this.mPages = messageInfo.getPages();
        List<RewardMsg> rewardMsgList = messageInfo.getData();
        if (rewardMsgList != null && rewardMsgList.size() > 0) {
            for (RewardMsg rewardMsg : rewardMsgList) {
                MessageBean messageBean = new MessageBean();
                messageBean.setTime(rewardMsg.getTime());
                messageBean.setContent(rewardMsg.getMsg());
                mMessages.add(messageBean);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getPageName() {
        return getString(R.string.message_detail_page);
    }
}
