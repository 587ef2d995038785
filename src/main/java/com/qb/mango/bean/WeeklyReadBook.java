/*
 * Holds one book entry of a reading record. Gson binds the book details, read times and chapter
 * counts from JSON keys named in @SerializedName. Three further fields, chapterName, joinBookshelf
 * and readingProgress, carry no annotation. The accessors read and write every field with no
 * checks or conversion.
 */
package com.qb.mango.bean;

import com.google.gson.annotations.SerializedName;

public class WeeklyReadBook extends BaseBean {
    /**
     * bookStatus is a String, so it must be compared with these constants using equals, as in
     * BOOK_STATUS_ON.equals(getBookStatus()), not with ==. Nothing here checks that bookStatus
     * holds one of these two values.
     */
    public static final String BOOK_STATUS_ON = "0";
    public static final String BOOK_STATUS_OFF = "1";

    @SerializedName("bookAuthor")
    private String bookAuthor;
    @SerializedName("bookLogoUrl")
    private String bookLogoUrl;
    @SerializedName("bookName")
    private String bookName;
    @SerializedName("bookStatus")
    private String bookStatus;
    @SerializedName("id")
    private int id;
    @SerializedName("lastReadTime")
    private String lastReadTime;
    @SerializedName("readTime")
    private String readTime;
    /**
     * numChapters, hotVolume and chapterOrders are Strings even though they hold numbers, so
     * callers must parse them before any arithmetic. A missing key leaves null.
     */
    @SerializedName("numChapters")
    private String numChapters;//书籍总章节数
    @SerializedName("hotVolume")
    private String hotVolume;//书籍热度
    @SerializedName("chapterOrders")
    private String chapterOrders;//章节数

    private String chapterName;//章节名
    private int joinBookshelf = 0;
    /**
     * A double with no range enforced here; callers decide what scale it uses.
     */
    private double readingProgress;


    public String getChapterOrders() {
        return chapterOrders;
    }

    public void setChapterOrders(String chapterOrders) {
        this.chapterOrders = chapterOrders;
    }

    public String getNumChapters() {
        return numChapters;
    }

    public void setNumChapters(String numChapters) {
        this.numChapters = numChapters;
    }

    public String getHotVolume() {
        return hotVolume;
    }

    public void setHotVolume(String hotVolume) {
        this.hotVolume = hotVolume;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getJoinBookshelf() {
        return joinBookshelf;
    }

    public void setJoinBookshelf(int joinBookshelf) {
        this.joinBookshelf = joinBookshelf;
    }

    public double getReadingProgress() {
        return readingProgress;
    }

    public void setReadingProgress(double readingProgress) {
        this.readingProgress = readingProgress;
    }


    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public String getBookLogoUrl() {
        return bookLogoUrl;
    }

    public void setBookLogoUrl(String bookLogoUrl) {
        this.bookLogoUrl = bookLogoUrl;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookStatus() {
        return bookStatus;
    }

    public void setBookStatus(String bookStatus) {
        this.bookStatus = bookStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLastReadTime() {
        return lastReadTime;
    }

    public void setLastReadTime(String lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    /**
     * Leaves out numChapters, hotVolume and chapterOrders, and wraps Strings in single quotes, so
     * a null prints as 'null'.
     */
    @Override
    public String toString() {
        return "WeeklyReadBook{" +
                "bookAuthor='" + bookAuthor + '\'' +
                ", bookLogoUrl='" + bookLogoUrl + '\'' +
                ", bookName='" + bookName + '\'' +
                ", bookStatus='" + bookStatus + '\'' +
                ", id=" + id +
                ", lastReadTime='" + lastReadTime + '\'' +
                ", readTime='" + readTime + '\'' +
                ", chapterName='" + chapterName + '\'' +
                ", joinBookshelf=" + joinBookshelf +
                ", readingProgress=" + readingProgress +
                '}';
    }
}
