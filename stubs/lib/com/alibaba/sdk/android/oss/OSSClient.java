// Stand-in for Aliyun OSS's OSSClient (com.aliyun.dpa:oss-android-sdk, cloud upload, not used here): on a background
// thread, as the SDK does, it has the provider sign the request, then stores the file under the app's files
// (files/oss/<bucket>/<key>) instead of the cloud, and reports to the callback on that thread.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike the SDK, this stub sends nothing over the network: the endpoint is ignored, and
 * asyncPutObject returns no task to cancel or wait on.
 */
public class OSSClient {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "oss-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final OSSCustomSignerCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSCustomSignerCredentialProvider credentialProvider) {
        this.context = context;
        this.credentialProvider = credentialProvider;
    }

    public void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        EXECUTOR.execute(() -> {
            // The signature is computed and then dropped in this stub, whereas the SDK sends it in
            // the request's Authorization header.
            credentialProvider.signContent(stringToSign(request));
            File source = new File(request.getUploadFilePath());
            if (!source.isFile()) {
                callback.onFailure(request, new ClientException("The file to upload does not exist: " + source, null), null);
                return;
            }
            File target = new File(context.getFilesDir(), "oss/" + request.getBucketName() + "/" + request.getObjectKey());
            try {
                Files.createDirectories(target.getParentFile().toPath());
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                callback.onFailure(request, new ClientException(e.getMessage(), e), null);
                return;
            }
            callback.onSuccess(request, new PutObjectResult());
        });
    }

    /** The OSS header signature's string-to-sign: verb, Content-MD5 (none), Content-Type, Date, resource. */
    private static String stringToSign(PutObjectRequest request) {
        String contentType = URLConnection.guessContentTypeFromName(request.getObjectKey());
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return "PUT\n\n" + (contentType != null ? contentType : "application/octet-stream") + "\n"
                + format.format(new Date()) + "\n/" + request.getBucketName() + "/" + request.getObjectKey();
    }
}
