/*
 * Presenter for the avatar screen: it uploads a local picture to Aliyun OSS, records the new URL
 * with the backend through two update requests, and fetches the current avatar URL. Each request
 * is added to the composite disposable and passes through RxScheduler.io_main, and the three
 * backend requests send throwable messages to the view's onError. uploadImageToAliyun starts the
 * OSS put with a credential provider whose signature comes from the server through
 * requestOssToken. A successful put then triggers requestUploadAvatar and requestUploadAvatarEx
 * with the object's URL.
 */
package com.qb.mango.ui.dialog.avatar;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.qb.mango.base.BasePresenter;
import com.qb.mango.bean.ResponseBean;
import com.qb.mango.rx.RxScheduler;
import com.qb.mango.utils.LogTool;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 头像MVP的Presenter
 */
public class AvatarPresenter<V extends AvatarContract.IAvatarView> extends BasePresenter<V> implements AvatarContract.IAvatarPresenter<V> {

    public AvatarPresenter(V mvpView) {
        super(mvpView);
    }

    @Override
    public void requestUploadAvatar(String photoUrl) {
        // The view receives the photo field of the returned user info, not the URL that was passed
        // in.
        getCompositeDisposable().add(getDataManager().requestUpdateAvatar(getDataManager().getSessionId(), photoUrl)
                .compose(RxScheduler.io_main())
                .subscribe(userInfoEntity -> {
                            getMvpView().onRequestUploadAvatar(userInfoEntity.getPhoto());
                        }, throwable -> {
                            getMvpView().onError(throwable.getMessage());
                        }
                ));
    }

    @Override
    public void requestUploadAvatarEx(String photoUrl) {
        getCompositeDisposable().add(getDataManager().requestUpdateAvatarEx(photoUrl, getDataManager().getSessionId())
                .compose(RxScheduler.io_main())
                .subscribe(userInfoEntityResponseBean -> {
                    // Only the response status is used: it goes to onErrorStatus, and the view
                    // gets no success callback.
                    onErrorStatus(userInfoEntityResponseBean.getStatus());
                }, throwable -> {
                    getMvpView().onError(throwable.getMessage());
                }));
    }

    @Override
    public void requestUserAvatar() {
        getCompositeDisposable().add(getDataManager().getAvatarUrl(getDataManager().getSessionId())
                .compose(RxScheduler.io_main())
                .subscribe(avatarUrl -> {
                    getMvpView().onRequestUserAvatar(avatarUrl);
                }, throwable -> {
                    getMvpView().onError(throwable.getMessage());
                }));
    }

    /**
     * 上传图片至阿里OSS
     */
    public void uploadImageToAliyun(String filePath) {
        // Observable.just emits one dummy item so that the OSS upload runs inside doOnNext; the
        // outcome is reported through the OSS callbacks, not through this subscription.
        getCompositeDisposable().add(Observable.just("")
                .doOnNext(s -> uploadImage2OSS(filePath, new OSSCustomSignerCredentialProvider() {
                    @Override
                    public String signContent(String content) {
                        try {
                            // 签名由服务端计算
                            return "OSS <ACCESS_KEY_ID>:" + requestOssToken(URLEncoder.encode(content, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // Reached only if URLEncoder rejects UTF-8, which every Java platform must
                        // support.
                        return null;
                    }
                }))
                .compose(RxScheduler.io_main())
                .subscribe());
    }

    /**
     * 获取OSS上传授权
     */
    public String requestOssToken(String content) {
        try {
            // execute() runs the request synchronously on the calling thread; the call is executed
            // once for the success check and again for the body, whose data field is the
            // signature.
            if (getDataManager().requestOssToken(content).execute().isSuccessful()) {
                ResponseBean<String> info = getDataManager().requestOssToken(content).execute().body();
                if (info != null) {
                    return info.getData();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null is returned on an unsuccessful response, a null body or an IOException.
        return null;
    }

    private void uploadImage2OSS(String path, OSSCustomSignerCredentialProvider provider) {
        //传入的图片名字应该设为图片地址的最后的名字
        String[] split = path.split("/");
        // The object key reuses the file's last path segment, e.g. /sdcard/DCIM/a.jpg becomes
        // mango/imagetotal/a.jpg.
        String name = split[split.length - 1];
        OSSClient oss = new OSSClient(getMvpView().getContext().getApplicationContext(), "http://oss-cn-hangzhou.aliyuncs.com", provider);
        PutObjectRequest requst = new PutObjectRequest("example-bucket", "mango/imagetotal/" + name, path);
        oss.asyncPutObject(requst, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Both update requests receive the same URL built from the object key, and each
                // reports back through its own subscription.
                requestUploadAvatar("http://example-bucket.oss.example/mango/imagetotal/" + name);
                requestUploadAvatarEx("http://example-bucket.oss.example/mango/imagetotal/" + name);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failure is logged and the view is notified on the main thread.
                String msg = "上传头像失败:" + (clientException != null ? clientException.getMessage() : null)
                        + "; ser:" + (serviceException != null ? serviceException.getMessage() : null);
                LogTool.e(msg);
                getCompositeDisposable().add(Observable.just(msg)
                        .compose(RxScheduler.io_main())
                        .subscribe(m -> getMvpView().onError(m)));
            }
        });
    }
}
