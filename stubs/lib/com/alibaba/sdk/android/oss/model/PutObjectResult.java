// Stand-in for Aliyun OSS's PutObjectResult (com.aliyun.dpa:oss-android-sdk, cloud upload, not used here): the app
// reads nothing from it.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
