/*
 * CatalogInfo bundles a book's chapter list with a book state and chapter position; it has getters
 * only, so values are fixed at construction.
 */
package com.qb.mango.bean;

import com.qb.mango.data.db.model.GChapter;

import java.util.List;

public class CatalogInfo {
    private int bookState;
    private int chapterPos;
    /* 章节列表 */
    private List<GChapter> chapters;

    public CatalogInfo(int bookState, int chapterPos, List<GChapter> chapters) {
        this.bookState = bookState;
        this.chapterPos = chapterPos;
        this.chapters = chapters;
    }

    /**
     * Leaves bookState and chapterPos at 0.
     */
    public CatalogInfo(List<GChapter> chapters) {
        this.chapters = chapters;
    }

    public int getBookState() {
        return bookState;
    }

    public int getChapterPos() {
        return chapterPos;
    }


    public List<GChapter> getChapters() {
        return chapters;
    }
}
