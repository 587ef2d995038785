// Stand-in for Aliyun OSS's ClientException (com.aliyun.dpa:oss-android-sdk, cloud upload, not used here): a local
// failure, e.g. a missing file.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
