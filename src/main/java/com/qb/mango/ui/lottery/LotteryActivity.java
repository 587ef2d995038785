/*
 * Hosts a web page for the points lottery in a full-screen container. It prefers an
 * AgentWeb-managed view and falls back to a plain WebView if building one throws. mUrl is resolved
 * in onCreate and the view is built in requestData. Every later lifecycle, back and result call
 * then branches on whether mAgentWeb or only mWebView exists. A stack of page titles mirrors
 * in-page navigation: toLotteryRule pushes a title, each back step pops one, and the activity
 * finishes when only the root title is left.
 */
package com.qb.mango.ui.lottery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.qb.mango.R;
import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.bean.ShareEntity;
import com.qb.mango.constant.BusEvent;
import com.qb.mango.constant.Constants;
import com.qb.mango.databinding.ActivityLotteryBinding;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.ui.web.AndroidInterface;
import com.qb.mango.ui.web.CommonWebPage;
import com.qb.mango.utils.LogTool;
import com.qb.mango.utils.SPUtils;
import com.qb.mango.widget.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LotteryActivity extends BaseReportActivity implements LotteryContract.ILotteryView
        , View.OnClickListener {

    /**
     * Intent extra key for the page URL to open; a missing or empty value falls back to the
     * lottery constant.
     */
    public static final String URL = "url";
    ActivityLotteryBinding binding;
    private LotteryPresenter<LotteryActivity> mPresenter;

    private WebView mWebView;
    private WebSettings mWebSettings;
    private AgentWeb mAgentWeb;

    private String mUrl;
    private SPUtils spUtils;

    /**
     * Title stack kept in step with web navigation; index 0 is the root title added in initView,
     * and the top entry is what tvLotteryTitle shows.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Resolved before super.onCreate runs; a null or empty extra uses Constants.LOTTERY_URL.
        mUrl = getIntent().getStringExtra(URL);
        if (TextUtils.isEmpty(mUrl)) {
            mUrl = Constants.LOTTERY_URL;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView() {
        binding = ActivityLotteryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        spUtils = new SPUtils();
        showShareBtnOrNot();
        // Seeds the title stack with the root entry; back handling finishes the activity once this
        // is the only entry left.
        titles.add(getString(R.string.points_lottery));
        binding.ivLotteryShare.setOnClickListener(this);
        binding.ivLotteryBack.setOnClickListener(this);
    }

    @Override
    protected void requestData() {
        super.requestData();
        loadWebView();
    }

    private void loadWebView() {
        hideLoading();
        try {
            // AgentWeb builds the WebView inside lotteryWebContainer and starts loading mUrl
            // itself in go, then the bridge object is registered under the JS name Android.
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(binding.lotteryWebContainer, new FrameLayout.LayoutParams(FrameLayout.
                            LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .setWebViewClient(mWebViewClient)
                    .createAgentWeb()
                    .ready()
                    .go(mUrl);
            mAgentWeb.getJsInterfaceHolder().addJavaObject("Android",
                    new AndroidInterface(mAgentWeb, this));
            mWebSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
            mWebView = mAgentWeb.getWebCreator().getWebView();
        } catch (Throwable exception) {
            mWebView = new WebView(getApplicationContext());
            binding.lotteryWebContainer.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            mWebSettings = mWebView.getSettings();
        }

        // Settings apply to whichever WebView was obtained; the cache is disabled and cleared so
        // each visit fetches the page fresh.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.clearCache(true);
        // Only the fallback path needs an explicit load, since the AgentWeb path already started
        // loading in go.
        if (mAgentWeb == null && mWebView != null) {
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Keeps same-origin navigation inside this view and hands other URLs to the system.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A link counts as same-origin when CommonWebPage.isSameOrigin matches it against the
            // starting URL; such links load here.
            if (CommonWebPage.isSameOrigin(mUrl, url)) {
                view.loadUrl(url);
                return true;
            }
            try {
                // Other URLs go to whatever app handles ACTION_VIEW; if none exists the exception
                // is swallowed and nothing opens. Every branch returns true, so the WebView never
                // navigates on its own.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
        }
    };

    @Override
    protected void onBusEvent(BusEvent busEvent) {
        // Only event type 3 re-checks share-button visibility; other types are ignored here.
        if (3 == busEvent.getEventType()) {
            showShareBtnOrNot();
        }
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The back arrow steps web history back and pops the title stack as onBackPressed does,
        // but the plain-WebView branch does not check canGoBack. Example: titles [root, "Rules"]
        // pop to [root], root is shown and share visibility is re-checked; a second tap finishes
        // the activity.
        if (R.id.iv_lottery_back == v.getId()) {
            if (mAgentWeb != null) {
                mAgentWeb.back();
            } else if (mWebView != null) {
                mWebView.goBack();
            }

            if (titles.size() > 1) {
                titles.remove(titles.size() - 1);
                binding.tvLotteryTitle.setText(titles.get(titles.size() - 1));
                showShareBtnOrNot();
            } else {
                finish();
            }
        } else if (R.id.iv_lottery_share == v.getId()) {
            showShareDialog();
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.points_lottery_page);
    }

    /**
     * Share is offered only when PrefHelper holds a non-empty session id.
     */
    private void showShareBtnOrNot() {
        if (!TextUtils.isEmpty(PrefHelper.INSTANCE.getSessionId())) {
            binding.ivLotteryShare.setVisibility(View.VISIBLE);
        } else {
            binding.ivLotteryShare.setVisibility(View.GONE);
        }
    }

    /**
     * 显示分享抽奖链接
     */
    public void showShareDialog() {
        // The link is LOTTERY_URL with share=1 and the stored phone appended as the mobile query
        // value; the phone defaults to an empty string when not stored.
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setActivity(this);
        shareEntity.setImgUrl("https://cdn.example/sd/bookLogo/y1564400841557M.png");
        String phone = PrefHelper.INSTANCE.getString(PrefHelper.KEY_PHONE, "");
        shareEntity.setLinkUrl(Constants.LOTTERY_URL + "?share=1&mobile=" + phone);
        shareEntity.setTitle(getResources().getString(R.string.mango_share_title));
        shareEntity.setContent(getResources().getString(R.string.mango_share_content));
        ShareDialog shareDialog = new ShareDialog(this, shareEntity);
        // Menu indices 0 to 3 each report a share click with their own channel label plus the
        // lottery page label; any other index reports nothing.
        shareDialog.setShareItemClickListener(menuType -> {
            switch (menuType) {
                case 0:
                    reportPresenter.reportClickEvent("分享", "微信", "抽奖页面");
                    break;
                case 1:
                    reportPresenter.reportClickEvent("分享", "朋友圈", "抽奖页面");
                    break;
                case 2:
                    reportPresenter.reportClickEvent("分享", "QQ", "抽奖页面");
                    break;
                case 3:
                    reportPresenter.reportClickEvent("分享", "QQ空间", "抽奖页面");
                    break;
            }
        });
        shareDialog.showDialog();
    }

    /**
     * Pushes a title for a sub-page and reports a click named after it. mArgs must hold at least
     * one element, or mArgs[0] throws. The list push runs on the caller's thread. The view updates
     * go through runOnUiThread so the method works off the main thread. Share stays hidden on
     * sub-pages until a back step re-checks it.
     */
    public void toLotteryRule(String url, String... mArgs) {
        String btnName = "点击";
        btnName += mArgs[0];
        reportPresenter.reportClickEvent(btnName, "", "");
        LogTool.d("url:", url);
        titles.add(mArgs[0]);
        runOnUiThread(() -> {
            binding.tvLotteryTitle.setText(mArgs[0]);
            binding.ivLotteryShare.setVisibility(View.GONE);
        });
    }

    @Override
    protected void onResume() {
        // Resumes the web view before super.onResume, then calls the page's JS function abc; the
        // fallback posts that call to the view's queue as a javascript: URL.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        } else if (mWebView != null) {
            mWebView.onResume();
        }
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("abc");
        } else if (null != mWebView) {
            mWebView.post(() -> mWebView.loadUrl("javascript:abc()"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only for request code 1: calls abc and reloads the page; the fallback path just reloads.
        if (requestCode == 1) {
            if (mAgentWeb != null) {
                mAgentWeb.getJsAccessEntrace().quickCallJs("abc");
                mAgentWeb.getUrlLoader().reload();
            } else if (mWebView != null) {
                mWebView.reload();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same title-stack pop as the back arrow; here the plain WebView goes back only when it
        // has history.
        if (mAgentWeb != null) {
            mAgentWeb.back();
        } else if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        }

        if (titles.size() > 1) {
            titles.remove(titles.size() - 1);
            binding.tvLotteryTitle.setText(titles.get(titles.size() - 1));
            showShareBtnOrNot();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down whichever web view exists after super.onDestroy, then posts a BusEvent of
        // type 19 for other subscribers.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        } else if (mWebView != null) {
            mWebView.destroy();
        }
        EventBus.getDefault().post(new BusEvent(19));
    }
}
