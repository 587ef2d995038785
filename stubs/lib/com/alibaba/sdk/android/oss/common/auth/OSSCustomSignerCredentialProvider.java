// Stand-in for Aliyun OSS's OSSCustomSignerCredentialProvider (com.aliyun.dpa:oss-android-sdk, cloud upload, not
// used here): the app signs each request's string-to-sign itself.
package com.alibaba.sdk.android.oss.common.auth;

public abstract class OSSCustomSignerCredentialProvider {
    public abstract String signContent(String content);
}
