package com.qb.mango.bean;

import android.app.Activity;

/**
 * What a {@link com.qb.mango.widget.dialog.ShareDialog} shares: title, description, link and
 * image address, and the activity the share starts from.
 */
public class ShareEntity {
    private Activity activity;
    private String imgUrl;
    private String linkUrl;
    private String title;
    private String content;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
