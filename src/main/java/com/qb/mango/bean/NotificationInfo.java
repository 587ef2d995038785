/*
 * A notification summary: a count, a time kept as text and the content, with plain getters and
 * setters.
 */
package com.qb.mango.bean;

public class NotificationInfo extends BaseBean {
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int num;
    private String time;
    private String content;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
