/*
 * Pairs a bookshelf data model with a span size. The span is fixed by the constructor and has no
 * setter, while the book can be replaced through setBook.
 */
package com.qb.mango.bean;

public class ShelfBook {

    public static final int ITEM_IN_TOP     = 1;
    public static final int ITEM_IN_LIST    = 2;

    private int spanSize;
    private BookShelfDataModel book;

    public ShelfBook(int spanSize, BookShelfDataModel book) {
        this.spanSize = spanSize;
        this.book = book;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public BookShelfDataModel getBook() {
        return book;
    }

    public void setBook(BookShelfDataModel book) {
        this.book = book;
    }
}
