package com.selrelio.x.reader.model.page;

/**
 * One entry of the reader's catalog: the chapter id used to request its text and the title under
 * which that text is cached.
 */
public class TxtChapter {

    private String bookId;
    private int chapterId;
    private String title;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
