package com.selrelio.x.reader.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A chapter as the backend sends it: an item of the catalog ({@code book/readTheDirectory}) or the
 * text of one chapter ({@code book/findChapterContentByChapterId}). The JSON is the one of
 * {@link com.qb.mango.data.db.model.GChapter}; _id and bookId are set by the presenter.
 */
public class Chapter {

    private String _id;

    @SerializedName("bookId")
    private String bookId;

    @SerializedName("id")
    private int chapterId;

    @SerializedName("chapterName")
    private String chapterName;

    @SerializedName("chapterOrders")
    private int chapterOrders;

    @SerializedName("chapterContent")
    private String chapterContent;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getChapterContent() {
        return chapterContent;
    }
}
