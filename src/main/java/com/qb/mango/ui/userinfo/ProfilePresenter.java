/*
 * Runs the profile screen's server requests through the data manager, moving each result onto the
 * main thread via RxScheduler.io_main and adding every subscription to the shared composite
 * disposable. Results reach the view as user info with its status, a boolean for modify and bind,
 * or the new avatar URL. Avatar upload is a chain: uploadImageToAliyun starts an OSS put whose
 * signer gets each signature from the server through requestOssToken. When the put succeeds,
 * requestUploadAvatarEx sends the image's public URL to the server.
 */
package com.qb.mango.ui.userinfo;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.qb.mango.base.BasePresenter;
import com.qb.mango.bean.ResponseBean;
import com.qb.mango.bean.UserInfo;
import com.qb.mango.rx.RxScheduler;
import com.qb.mango.utils.AppUtils;
import com.qb.mango.utils.DeviceUtils;
import com.qb.mango.utils.LogTool;
import com.qb.mango.utils.NetworkUtils;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ProfilePresenter<V extends ProfileContract.IProfileView> extends BasePresenter<V>
        implements ProfileContract.IProfilePresenter<V> {


    public ProfilePresenter(V baseView) {
        super(baseView);
    }


    @Override
    public void requestUserInfor() {
        // Loading is hidden only on success; any failure is reported with the generic network
        // error string.
        final String sessionId = getDataManager().getSessionId();
        getCompositeDisposable().add(getDataManager().requestUserInfor(sessionId)
                .compose(RxScheduler.io_main())
                .subscribe(responseBean -> {
                    getMvpView().hideLoading();
                    // The status is passed through unchecked, so the view decides what a
                    // non-success status means.
                    getMvpView().onRequestUserInfor(responseBean.getData(),responseBean.getStatus());
                }, throwable -> getMvpView().onError(R.string.network_error_toast)));
    }

    public void uploadImageToAliyun(String imagePath) {
        // The single empty item exists only to run the doOnNext body once inside an Rx chain; the
        // subscriber ignores it, so all the work, including starting the upload, happens in
        // doOnNext.
        getCompositeDisposable().add(Observable.just("")
                .doOnNext(s -> {
                    // The OSS client calls signContent with the text to sign; that text is
                    // URL-encoded as UTF-8, and the server's signature is appended to the fixed
                    // key-id prefix.
                    uploadImage2OSS(imagePath, new OSSCustomSignerCredentialProvider() {
                        @Override
                        public String signContent(String content) {
                            try {
                                // The signature itself is issued by the server for the given content
                                return "OSS YOUR_ACCESS_KEY_ID:" + requestOssToken(URLEncoder.encode(content,"UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                           return null;
                        }
                    });
                })
                .compose(RxScheduler.io_main())
                .subscribe(o -> {

                }));
    }

    /**
     * Blocks the calling thread on the token request and returns the response data, or null when
     * the call is unsuccessful, the body is null, or an IOException is thrown.
     */
    final String requestOssToken(String content) {
        String token = null;
        try {
            if (getDataManager().requestOssToken(content).execute().isSuccessful()) {
                ResponseBean<String> responseBean = getDataManager().requestOssToken(content).execute().body();
                token =responseBean != null ? responseBean.getData() : null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return token;
    }

    private void uploadImage2OSS(String imagePath, OSSCustomSignerCredentialProvider credentialProvider) {
        // The object name is the last path segment, e.g. /sdcard/DCIM/a.jpg gives a.jpg and the
        // key mango/imagetotal/a.jpg.
        String[] segments = imagePath.split("/");
        String imageName = segments[segments.length-1];
        OSSClient oss = new OSSClient(getMvpView().getContext().getApplicationContext(), "https://oss-cn-hangzhou.aliyuncs.com",credentialProvider);
        PutObjectRequest put = new PutObjectRequest("example-bucket", "mango/imagetotal/" + imageName, imagePath);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public URL reuses the key from the put request, so it points at the object
                // just stored.
                String url = "https://example-bucket.oss.example/mango/imagetotal/" + imageName;
                requestUploadAvatarEx(url);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failure is logged and the view is notified on the main thread.
                String msg = "上传头像失败:" + (clientException != null ? clientException.getMessage() : null) + "; ser:" + (serviceException != null ? serviceException.getMessage() : null);
                LogTool.e(msg);
                getCompositeDisposable().add(Observable.just(msg)
                        .compose(RxScheduler.io_main())
                        .subscribe(m -> getMvpView().onError(m)));
            }
        });

    }

    private void requestUploadAvatarEx(String url) {
        // Checked before the session id is read; without a network the view gets the generic error
        // and the server never receives the new URL.
        if (!NetworkUtils.isAvailable()) {
            getMvpView().onError(R.string.network_error_toast);
            return;
        }
        final String sessionId = getDataManager().getSessionId();

        getCompositeDisposable().add(getDataManager().requestUpdateAvatarEx(url, sessionId)
                .compose(RxScheduler.io_main())
                .subscribe(responseBean -> {
                    getMvpView().hideLoading();
                    // Status 1 is success; any other status is handled by the base presenter's
                    // onErrorStatus.
                    if (responseBean.getStatus() == 1) {
                        getMvpView().onRequestUpdateUserAvatar(url);
                    }else {
                        onErrorStatus(responseBean.getStatus());
                    }
                }, throwable -> getMvpView().onError(throwable.getMessage())));
    }

    @Override
    public void requestModifyUserInfo(UserInfo info) {
        // Offline, the request is never sent and the view gets the generic network error.
        if(!NetworkUtils.isAvailable()) {
            getMvpView().onError(R.string.network_error_toast);
            return;
        }
        getCompositeDisposable().add(getDataManager().requestModifyUserInfoEx(info)
                .compose(RxScheduler.io_main())
                .subscribe(dataBean -> {
                    getMvpView().hideLoading();
                    // Only status 1 counts as success; e.g. status 0 yields false.
                    getMvpView().onRequestModifyUserInfoResult(dataBean.getStatus() == 1);
                }, throwable -> getMvpView().onError(throwable == null ? "修改个人信息失败" : throwable.getMessage())));
    }

    @Override
    public void requestBindWechat(String openId, String unionId, String authToken, String userName) {
        // The bind request carries the session id, device serial number and app version alongside
        // the caller's ids and token.
        getCompositeDisposable().add(getDataManager().requestBindWechat(openId, unionId, getDataManager().getSessionId(), authToken, userName, DeviceUtils.getSerialNo(), AppUtils.getVersionName())
                .compose(RxScheduler.io_main())
                .subscribe(dataBean -> {
                    getMvpView().hideLoading();
                    if (dataBean.getStatus() == 1) {
                        // Binding succeeds only when the data is present and positive; e.g. data 0
                        // or null gives false even with status 1.
                        final boolean result = dataBean.getData() != null && dataBean.getData() > 0;
                        getMvpView().onRequestBindWechatResult(result);
                    }else {
                        // Any status other than 1 shows the server's message instead of a false
                        // result.
                        getMvpView().onError(dataBean.getMessage());
                    }
                }, throwable -> getMvpView().onError(throwable.getMessage())));
    }

}
