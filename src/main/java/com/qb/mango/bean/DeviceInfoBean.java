package com.qb.mango.bean;

/**
 * Device info handed to web pages as JSON; the field names are the keys they read.
 */
public class DeviceInfoBean {
    private final String sessionId;
    private final String devIdentifierId;
    private final String devIdentifierId2;
    private final String ip;
    private final String appVer;

    public DeviceInfoBean(String sessionId, String devIdentifierId, String devIdentifierId2, String ip, String appVer) {
        this.sessionId = sessionId;
        this.devIdentifierId = devIdentifierId;
        this.devIdentifierId2 = devIdentifierId2;
        this.ip = ip;
        this.appVer = appVer;
    }
}
