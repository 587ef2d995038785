/*
 * Gives page JavaScript two working calls through the WebView bridge. getLoginInfo returns the
 * stored session id and device details as one JSON string. toScoreCenter opens the points center,
 * or the login screen when no session is stored. The activity passed to either constructor
 * supplies the context for reading the device identifier.
 */
package com.qb.mango.ui.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.qb.mango.bean.DeviceInfoBean;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.utils.DeviceUtils;
import com.qb.mango.utils.LogTool;
import com.qb.mango.utils.NetworkUtils;

public class AndroidInterface {

    public static final int RC_TO_LOGIN = 1;

    private AgentWeb mAgentWeb;
    private Activity mActivity;

    public AndroidInterface(Activity activity) {
        this.mActivity = activity;
    }

    public AndroidInterface(AgentWeb agent, Activity activity) {
        this.mAgentWeb = agent;
        this.mActivity = activity;
    }


    @JavascriptInterface
    public String getLoginInfo() {
        String sessionId = PrefHelper.INSTANCE.getSessionId();
        String devIdentifierId = DeviceUtils.getIMEI(mActivity);
        String devIdentifierId2 = DeviceUtils.getSerialNo();
        String ip = NetworkUtils.getIPAddress(true);

        String appVer = "1.0";


        DeviceInfoBean bean = new DeviceInfoBean(sessionId,devIdentifierId, devIdentifierId2, ip,appVer);
        // Gson turns the bean's fields into the JSON string the page receives.
        return new Gson().toJson(bean);
    }


    @JavascriptInterface
    public void jsCallAndroidAndArgs(String moduleName, String... values) {
    }



    @JavascriptInterface
    public void getOnclicButton(String modulename,String pageId,String url) {
    }



    @JavascriptInterface
    public void getpagesLookTime(String url,String modulename,String pageId,long starttime)
    {

    }


    @JavascriptInterface
    public void getpagesLookTimeend(String modulename,long endtime,long charttime)
    {

    }



    @JavascriptInterface
    public void toScoreCenter() {

        // A null or empty session id counts as logged out. Both targets are ARouter path strings
        // that must match the paths the destination screens register.
        if (!TextUtils.isEmpty(PrefHelper.INSTANCE.getSessionId())) {
            ARouter.getInstance().build("/pointcenterpage/pointcenterpage").navigation();
        } else {
            ARouter.getInstance().build("/userlogin/userlogin").navigation();
        }

    }


    @JavascriptInterface
    public void toShare() {
        LogTool.v("toShare....");
    }

}
