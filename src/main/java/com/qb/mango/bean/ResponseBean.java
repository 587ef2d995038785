/*
 * Generic reply envelope: a status code, a message, a payload of type T and a page count.
 * BookDatas, MessageInfo and the category bean extend it.
 */
package com.qb.mango.bean;

public class ResponseBean<T> extends BaseBean {
    private int status;
    private String message;
    /**
     * Null until set; T fixes its shape, such as a list for MessageInfo.
     */
    private T data;
    private int pages;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
