// Stand-in for Aliyun OSS's ServiceException (com.aliyun.dpa:oss-android-sdk, cloud upload, not used here): an error
// answered by the service. The local stand-in store never answers one.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    public String getRawMessage() {
        return getMessage();
    }
}
