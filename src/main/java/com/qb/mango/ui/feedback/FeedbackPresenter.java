/*
 * Turns a submitted form into a FeedbackModel and sends it through the data manager, after
 * starting cloud storage uploads for any attached local images. submitFeedback stores the joined
 * local paths in mLocalPaths and maps them to remote URLs, and requestFeedback then reads
 * mLocalPaths, so submitFeedback must set it first. Uploads are signed by a custom provider that
 * fetches each signature from the server through requestOssToken. The view is put into a loading
 * state and then receives either onRequestFeedback or onError.
 */
package com.qb.mango.ui.feedback;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.qb.mango.R;
import com.qb.mango.base.BasePresenter;
import com.qb.mango.bean.FeedbackModel;
import com.qb.mango.bean.ResponseBean;
import com.qb.mango.rx.RxScheduler;
import com.qb.mango.utils.LogTool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class FeedbackPresenter<V extends FeedbackContract.IFeedbackView> extends BasePresenter<V> implements FeedbackContract.IFeedbackPresenter<V> {

    /**
     * A ';'-joined list of local file paths, shared between submitFeedback and requestFeedback;
     * empty or null means no uploads.
     */
    private String mLocalPaths;

    public FeedbackPresenter(V mvpView) {
        super(mvpView);
    }

    public String getSessionId() {
        return getDataManager().getSessionId();
    }

    @Override
    public String requestOssToken(String disposeJson) {
        // execute() runs the call synchronously on the calling thread; a null body or any
        // exception (logged) yields null.
        try {
            ResponseBean<String> body = getDataManager().requestOssToken(disposeJson).execute().body();
            if (body != null) {
                return body.getData();
            }
        } catch (Exception e) {
            LogTool.e(e.getMessage());
        }
        return null;
    }

    public void submitFeedback(int feedbackType, String content, String contact, String imgPaths, String sessionId) {
        mLocalPaths = imgPaths;
        FeedbackModel model = new FeedbackModel();
        model.feedbackType = feedbackType;
        model.content = content;
        model.contact = contact;
        model.sessionId = sessionId;
        if (!TextUtils.isEmpty(imgPaths)) {
            // split drops the trailing empty piece, so "/a/x.jpg;/b/y.png;" yields two paths.
            String[] split = imgPaths.split(";");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                // Keeps only the text after the last '/', so "/a/x.jpg" becomes "x.jpg" after the
                // remote prefix; this is the same name requestFeedback uses as the upload key.
                list.add("http://feedback-bucket.example/mango/imagetotal/" + split[i].substring(split[i].lastIndexOf("/") + 1));
            }
            model.imgUrl = contactImgUrl(list);
        } else {
            // An empty or null path string is passed through unchanged as the image field.
            model.imgUrl = imgPaths;
        }
        requestFeedback(model);
    }

    /**
     * Same joining as the activity's: each URL followed by ';', or "" for an empty list.
     */
    private String contactImgUrl(List<String> urls) {
        if (urls == null || urls.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String url : urls) {
            stringBuilder.append(url);
            stringBuilder.append(";");
        }
        return stringBuilder.toString();
    }

    @Override
    public void requestFeedback(FeedbackModel feedbackModel) {
        getMvpView().showLoading();
        if (!TextUtils.isEmpty(mLocalPaths)) {

            // Each upload asks this provider to sign its request, which fetches the signature from
            // the server; an encoding failure returns null.
            OSSCustomSignerCredentialProvider provider = new OSSCustomSignerCredentialProvider() {
                @Override
                public String signContent(String content) {
                    try {
                        // Retrofit encodes the query again, as for the avatar upload.
                        return "OSS YOUR_ACCESS_KEY_ID:" + requestOssToken(URLEncoder.encode(content, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            };
            // One OSSClient and one asynchronous put per local path, stored under
            // "mango/imagetotal/" plus the file name, which matches the URL built in
            // submitFeedback.
            String[] split = mLocalPaths.split(";");
            for (int i = 0; i < split.length; i++) {
                String localPath = split[i];
                String path = localPath.substring(localPath.lastIndexOf("/") + 1);
                OSSClient oss = new OSSClient(getMvpView().getContext().getApplicationContext(), "https://oss-cn-hangzhou.aliyuncs.com", provider);
                PutObjectRequest put = new PutObjectRequest("feedback-bucket", "mango/imagetotal/" + path, localPath);
                // Upload results are only logged, and the feedback request below is sent without
                // waiting for them.
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        LogTool.v("成功上传图片到阿里云");
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            LogTool.e("upload image failed:" + clientExcepion.getMessage());
                        }
                        if (serviceException != null) {
                            // 服务异常
                            LogTool.e("upload image failed:" + serviceException.getRawMessage());
                        }
                    }
                });
            }
        }
        // Only response status 1 reaches the view, with the response data unboxed to an int status.
        // Other statuses go to onErrorStatus, and a thrown error shows the network error toast.
        getCompositeDisposable().add(getDataManager().requestFeedback(feedbackModel).compose(RxScheduler.io_main()).subscribe(response -> {
            if (response.getStatus() == 1) {
                getMvpView().hideLoading();
                getMvpView().onRequestFeedback(response.getData());
            } else {
                onErrorStatus(response.getStatus());
            }
        }, throwable -> {
            getMvpView().onError(R.string.network_error_toast);
        }));
    }
}
