/*
 * A plain data holder for one bookmark. Its fields are read and written only through the
 * accessors. addTime, bookId, imei, progress and sessionId have setters but no getters, so this
 * class only writes them. id has a getter but no setter.
 */
package com.selrelio.x.reader.model;

/**
 * A bookmark: the JSON body of {@code book/saveBookmark} and an item of {@code book/getBookmark}.
 * content is the line of the page the bookmark was taken on.
 */
public class BookmarkVO {

    private long id;
    private String addTime;
    private int bookId;
    /**
     * Position of the bookmark within the book. chapterPos sits beside chaptersId, and pagePos
     * locates the page inside that chapter.
     */
    private int chapterPos;
    private int chaptersId;
    /**
     * TxtPage.marked looks for this snippet in a page's text with all whitespace removed, so a
     * reflowed page still matches it.
     */
    private String content;
    private String imei;
    private int pagePos;
    private String chapterName;
    private String progress;
    private String sessionId;

    public long getId() {
        return id;
    }

    public int getChaptersId() {
        return chaptersId;
    }

    public void setChaptersId(int chaptersId) {
        this.chaptersId = chaptersId;
    }

    public int getChapterPos() {
        return chapterPos;
    }

    public void setChapterPos(int chapterPos) {
        this.chapterPos = chapterPos;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
