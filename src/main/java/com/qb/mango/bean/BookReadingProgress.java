package com.qb.mango.bean;

/**
 * Where the reader left a book: chapter position and id, page and the book's status.
 */
public class BookReadingProgress extends BaseBean {
    private int status;
    private int chapterPos;
    private int chaptersId;
    private int pagePos;

    public int getStatus() {
        return status;
    }

    public int getChapterPos() {
        return chapterPos;
    }

    public int getChaptersId() {
        return chaptersId;
    }

    public int getPagePos() {
        return pagePos;
    }
}
