/*
 * One system message: its time as text and its content, each with a getter and setter.
 */
package com.qb.mango.bean;

public class SystemMsg extends BaseBean {
    private String time;
    private String messageContent;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }
}
