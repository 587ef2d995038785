/*
 * Shows one web page in an activity, choosing the url from the title it was started with. Two
 * titles map to manifest meta-data urls and two to bundled asset pages; any other title uses the
 * url extra. AgentWeb hosts the page with the bridge registered as "Android". If that setup
 * throws, a plain WebView is added to the same container instead. Lifecycle calls go to whichever
 * of the two was kept, and one WebViewClient keeps same-origin links inside the view and sends the
 * rest to other apps.
 */
package com.qb.mango.ui.web;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.qb.mango.R;
import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.databinding.ActivityCommonWebBinding;
import com.qb.mango.utils.AppUtils;

public class CommonWebPage extends BaseReportActivity {

    private AgentWeb mAgentWeb = null;
    private WebView mWebView;
    private WebSettings mWebSettings;
    private String mTitle;
    private String url = "";

    private ActivityCommonWebBinding binding;



    /**
     * The title and url travel in the standard EXTRA_TITLE and EXTRA_ORIGINATING_URI keys, which
     * onCreate reads back.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebPage.class);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_ORIGINATING_URI, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is compared with localized string resources, so a caller must pass exactly
        // that resource text. For example, the agreement title loads the AGREEMENT_URL meta-data
        // value. Any other title falls through to the url extra, which is null if none was given.
        mTitle = getIntent().getStringExtra(Intent.EXTRA_TITLE);
        if (getResources().getString(R.string.agreement_title).equals(mTitle)) {
            url = AppUtils.getAppMetaData(this, "AGREEMENT_URL");
        } else if (getResources().getString(R.string.privacy_title).equals(mTitle)) {
            url = AppUtils.getAppMetaData(this, "PRIVACY_URL");
        } else if (getResources().getString(R.string.invite_task_rule).equals(mTitle)) {
            url = "file:///android_asset/invite_rules.html";
        } else if (getResources().getString(R.string.daily_task_rule).equals(mTitle)) {
            url = "file:///android_asset/daily_rules.html";
        } else {
            url = getIntent().getStringExtra(Intent.EXTRA_ORIGINATING_URI);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView() {
        // initWebView adds its view to binding.webContainer, so this inflation must happen before
        // any url is loaded.
        binding = ActivityCommonWebBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        mTitleTv.setText(mTitle);
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Loading starts only after the base class's own requestData has run.
        loadUrl(url);
    }

    private void loadUrl(String url) {
        // While either field is still null, initWebView builds the view and also starts the load,
        // so the code below is skipped.
        if (mAgentWeb == null || mWebView == null) {
            initWebView(url);
            return;
        }

        if (mAgentWeb == null) {
            if (mWebView != null) {
                mWebView.loadUrl(url);
            }
            return;
        } else {
            // Once both exist, later loads reuse the WebView that AgentWeb owns.
            mAgentWeb.getWebCreator().getWebView().loadUrl(url);
        }
    }

    private void initWebView(String url) {
        try {
            // The client is set before createAgentWeb, so the first load from go(url) already
            // passes through the origin check in mWebViewClient. If the builder itself throws,
            // mAgentWeb stays null.
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(binding.webContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .setWebViewClient(mWebViewClient)
                    .createAgentWeb()
                    .ready()
                    .go(url);

            // Registered under the name "Android", so page scripts reach these methods as
            // window.Android.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("Android", new AndroidInterface(mAgentWeb, CommonWebPage.this));

            mWebSettings = mAgentWeb.getAgentWebSettings().getWebSettings();

            mWebView  = mAgentWeb.getWebCreator().getWebView();



        } catch (Throwable e) {
            // Fall back to a plain WebView when AgentWeb cannot be created
            mWebView = new WebView(getApplicationContext());
            // The fallback view uses the same client, so the same link and SSL rules apply.
            mWebView.setWebViewClient(mWebViewClient);
            binding.webContainer.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mWebSettings = mWebView.getSettings();

        }



        // These settings apply to whichever WebView was created, AgentWeb's or the fallback.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE together with clearCache(true) below makes each load fetch from the
        // network rather than the disk cache.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebView.setVerticalScrollBarEnabled(false);

        mWebView.clearCache(true);

        // Only the fallback needs an explicit load, because the AgentWeb path already called
        // go(url).
        if (mAgentWeb == null && mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

   private WebViewClient mWebViewClient = new WebViewClient() {
       @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A link counts as same-origin only against the url the screen opened with. If the
            // opened url names no port, getPort gives -1. A link that spells out the default port
            // then gives a different number and is treated as another origin.
            if (isSameOrigin(CommonWebPage.this.url, url)) {
                view.loadUrl(url);
                return true;
            }
            try {
                // A link from another origin goes to the system as ACTION_VIEW. If no app can
                // handle it, the exception is swallowed and the tap does nothing. Either way true
                // is returned, so the WebView never loads it itself.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so a page with an invalid certificate is not
            // shown.
            handler.cancel();
        }

    };





    @Override
    public void finish() {
        // Hides the soft keyboard using the decor view's window token before the activity closes.
        // A null manager is skipped.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        super.finish();
    }

    /**
     * Whether target has the scheme, host and port of page, the url a screen opened with: only
     * such pages are loaded beside the app's javascript bridge.
     */
    public static boolean isSameOrigin(String page, String target) {
        // If either url is null, nothing matches, so a null starting url sends every link out of
        // the app.
        if (page == null || target == null) {
            return false;
        }
        Uri base = Uri.parse(page);
        Uri dest = Uri.parse(target);
        // TextUtils.equals treats two nulls as equal, so two urls without a host still match on
        // host.
        return TextUtils.equals(base.getScheme(), dest.getScheme())
                && TextUtils.equals(base.getHost(), dest.getHost())
                && base.getPort() == dest.getPort();
    }

    private boolean isActivityTop() {
        ActivityManager manager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
        String name = cn.getClassName();
        return name.equals(CommonWebPage.class.getName());
    }


    @Override
    protected void onResume() {

        super.onResume();
        // Resume goes to AgentWeb's lifecycle when present, otherwise straight to the fallback
        // WebView.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        } else if (mWebView != null) {
            mWebView.onResume();
        }
    }



    @Override
    public String getPageName() {
        // The page name is the title extra, or null if none was passed.
        return mTitle;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAgentWeb != null) {
            // The web view is torn down after the base class's onDestroy has run.
            mAgentWeb.getWebLifeCycle().onDestroy();
        } else if (mWebView != null) {
            mWebView.destroy();
        }

    }
}
