package com.qb.mango.bean;

/**
 * A picked feedback image, by its local path.
 */
public class FeedBackBean {
    private final String path;

    public FeedBackBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
