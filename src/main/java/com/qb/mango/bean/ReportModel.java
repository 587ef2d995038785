/*
 * Only the constructor sets the six private fields, and there are no getters, so the values can be
 * read back only through serialization or reflection.
 */
package com.qb.mango.bean;

import java.io.Serializable;

public class ReportModel implements Serializable {

    private String content;
    private String devNum;
    private String imei;
    private String ip;
    private String sessionId;
    private int type;

    public ReportModel(String content, String devNum, String imei, String ip, String sessionId, int type) {
        this.content = content;
        this.devNum = devNum;
        this.imei = imei;
        this.ip = ip;
        this.sessionId = sessionId;
        this.type = type;
    }
}
