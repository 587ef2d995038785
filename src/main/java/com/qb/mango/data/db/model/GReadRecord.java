package com.qb.mango.data.db.model;

/**
 * 阅读记录，每本书一条
 *
 */
public class GReadRecord {

    /**
     * Null until the record is stored; the database then assigns it.
     */
    private Long id;
    private int bookId;

    public GReadRecord(Long id, int bookId) {
        this.id = id;
        this.bookId = bookId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

}
