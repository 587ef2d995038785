/*
 * One message row: its time kept as text, not parsed into a date, and its content, each with a
 * getter and setter.
 */
package com.qb.mango.bean;

public class MessageBean {
    private String time;
    private String content;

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
