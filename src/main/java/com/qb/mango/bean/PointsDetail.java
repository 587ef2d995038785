/*
 * Mirrors ResponseBean's status, message, pages and data fields but declares them itself. The data
 * is fixed to a list of Record entries, and there are getters only.
 */
package com.qb.mango.bean;

import java.util.List;

/**
 * One page of the points history, parsed bare.
 */
public class PointsDetail extends BaseBean {
    private int status;
    private String message;
    private int pages;
    private List<Record> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getPages() {
        return pages;
    }

    public List<Record> getData() {
        return data;
    }

    /**
     * One points change: a description, a creation time kept as text and the points amount.
     */
    public static class Record {
        private String desc;
        private String createTime;
        private int points;

        public String getDesc() {
            return desc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getPoints() {
            return points;
        }
    }
}
