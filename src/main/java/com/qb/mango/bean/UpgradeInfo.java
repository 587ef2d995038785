/*
 * Describes an upgrade: the package file address, the version and the text of its notes. All are
 * strings with plain getters and setters.
 */
package com.qb.mango.bean;

public class UpgradeInfo extends BaseBean {
    private String apkUrl;
    /**
     * Kept as text; nothing here compares versions.
     */
    private String version;
    private String content;

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
