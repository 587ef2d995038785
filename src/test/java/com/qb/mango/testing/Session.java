package com.qb.mango.testing;

import com.qb.mango.bean.LoginModel;
import com.qb.mango.bean.ResponseBean;
import com.qb.mango.bean.UserInfo;
import com.qb.mango.data.AppDataManager;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.utils.MD5Utils;

/** A user registered on the stand-in backend through the app's data layer, its session stored as a login stores it. */
public final class Session {
    private Session() {
    }

    public static String register(String mobile, String password) {
        LoginModel model = new LoginModel();
        model.setLoginType("0");
        model.setMobile(mobile);
        model.setAccountPassword(MD5Utils.strToMd5By32(password));
        ResponseBean<UserInfo> response = AppDataManager.INSTANCE.requestLoginWithPassword(model).blockingFirst();
        String sessionId = response.getData().getSessionId();
        PrefHelper.INSTANCE.updateSessionId(sessionId);
        PrefHelper.INSTANCE.putString(PrefHelper.KEY_PHONE, mobile);
        return sessionId;
    }
}
