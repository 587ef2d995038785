/*
 * A plain holder for a long id and the content and deviceNum strings. The constructor sets all
 * three, and setters replace them with no checks, so either string may be null.
 */
package com.qb.mango.data.db.model;

/**
 * 待上报的统计数据
 *
 */
public class ReportEntity {

    private long id;
    private String content;
    private String deviceNum;

    public ReportEntity(long id, String content, String deviceNum) {
        this.id = id;
        this.content = content;
        this.deviceNum = deviceNum;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

}
