/*
 * Feedback fields kept public, set and read directly without accessors.
 */
package com.qb.mango.bean;

public class FeedbackModel {
    public int feedbackType;
    public String content;
    public String contact;
    public String sessionId;
    public String imgUrl;
}
