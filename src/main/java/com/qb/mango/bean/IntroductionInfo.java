/*
 * Groups a book's summary, category, first chapter title and text, two lists of other-book
 * entries, a source string and a bookshelf flag. All values are fixed at construction, since the
 * class has no setters.
 */
package com.qb.mango.bean;

import java.util.List;

public class IntroductionInfo{

    private String bookSummary;
    private String bookCategory;
    private String firstChapterTitle;
    private String firstChapterContent;
    private List<BookDetailOtherDataModel> authorOtherBooks;
    private List<BookDetailOtherDataModel> readerOtherBooks;
    private String bookSource;
    private boolean bookshelfFlag;

    /**
     * Every value is passed by position, and the four leading strings share a type, so swapping
     * two of them compiles but mislabels the data.
     */
    public IntroductionInfo(String bookSummary, String bookCategory, String firstChapterTitle, String firstChapterContent, List<BookDetailOtherDataModel> authorOtherBooks, List<BookDetailOtherDataModel> readerOtherBooks, String bookSource, boolean bookshelfFlag) {
        this.bookSummary = bookSummary;
        this.bookCategory = bookCategory;
        this.firstChapterTitle = firstChapterTitle;
        this.firstChapterContent = firstChapterContent;
        // Both lists are stored by reference, not copied, so later changes made by the caller show
        // through the getters.
        this.authorOtherBooks = authorOtherBooks;
        this.readerOtherBooks = readerOtherBooks;
        this.bookSource = bookSource;
        this.bookshelfFlag = bookshelfFlag;
    }

    public String getBookSummary() {
        return bookSummary;
    }

    public String getBookCategory() {
        return bookCategory;
    }

    public String getFirstChapterTitle() {
        return firstChapterTitle;
    }

    public String getFirstChapterContent() {
        return firstChapterContent;
    }

    public List<BookDetailOtherDataModel> getAuthorOtherBooks() {
        return authorOtherBooks;
    }

    public List<BookDetailOtherDataModel> getReaderOtherBooks() {
        return readerOtherBooks;
    }

    public String getBookSource() {
        return bookSource;
    }

    /**
     * Returns the flag passed to the constructor, which cannot change afterwards.
     */
    public boolean isBookshelfFlag() {
        return bookshelfFlag;
    }
}
