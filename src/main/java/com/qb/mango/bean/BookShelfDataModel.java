/*
 * BookShelfDataModel is one book on the shelf as Gson reads it: book and record ids, cover, name,
 * status, chapter and page positions, reading progress and chapter names. Alongside the parsed
 * data it keeps three flags, isShelfAdd, isEditMode and isSelected, that carry no @SerializedName.
 * The class only stores values; none of its methods compute anything.
 */
package com.qb.mango.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookShelfDataModel extends BaseBean implements Serializable {
    /**
     * ITEM_IN_TOP equals BaseBean's default beanType of 1; ITEM_IN_LIST is 2.
     */
    public static final int ITEM_IN_TOP = 1;
    public static final int  ITEM_IN_LIST = 2;
    /**
     * isShelfAdd, isEditMode and isSelected are not transient, so Gson also writes them out and
     * would read keys of the same names if present.
     */
    public boolean isShelfAdd;
    @SerializedName("bookId")
    private int bookId;
    @SerializedName("bookLogoUrl")
    private String bookLogoUrl;
    @SerializedName("bookName")
    private String bookName;
    /**
     * bookStatus and bookFinish are Strings here, though Book reads both as int; Gson's String
     * handling accepts a JSON number too, so 1 arrives as "1".
     */
    @SerializedName("bookStatus")
    private String bookStatus;
    @SerializedName("chaptersId")
    private int chaptersId;
    @SerializedName("id")
    private int id;
    /**
     * A double, so progress such as 0.35 or 35.5 keeps its fraction; nothing here fixes its range.
     */
    @SerializedName("readingProgress")
    private double readingProgress;

    @SerializedName("numChapters")
    private int numChapters;
    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    /**
     * Initialised to false, which holds for parsed items because the implicit no-arg constructor
     * lets Gson run field initializers; isSelected below relies on the same.
     */
    private boolean isEditMode = false;

    @SerializedName("realReadtime")
    private String realReadtime;


    /**
     * chapterPos is an int while pagePos is kept as a String, so a page position has to be parsed
     * before any arithmetic.
     */
    @SerializedName("chapterPos")
    private int chapterPos;


    @SerializedName("pagePos")
    private String pagePos;



    private boolean isSelected = false;

    @SerializedName("chapterName")
    private String chapterName;

    @SerializedName("lastChapterName")
    private String lastChapterName;

    public String getLastChapterName() {
        return lastChapterName;
    }

    @SerializedName("chapterOrders")
    private String chapterOrders;

    public String getChapterOrders() {
        return chapterOrders;
    }

    public void setChapterOrders(String chapterOrders) {
        this.chapterOrders = chapterOrders;
    }

    public void setLastChapterName(String lastChapterName) {
        this.lastChapterName = lastChapterName;
    }

    @SerializedName("bookFinish")
    private String bookFinish;

    public String getBookFinish() {
        return bookFinish;
    }

    public void setBookFinish(String bookFinish) {
        this.bookFinish = bookFinish;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }



    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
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

    public int getChaptersId() {
        return chaptersId;
    }

    public void setChaptersId(int chaptersId) {
        this.chaptersId = chaptersId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getReadingProgress() {
        return readingProgress;
    }

    public int getNumChapters() {
        return numChapters;
    }

    public void setNumChapters(int numChapters) {
        this.numChapters = numChapters;
    }

    public void setReadingProgress(double readingProgress) {
        this.readingProgress = readingProgress;
    }

    public int getChapterPos() {
        return chapterPos;
    }

    public void setChapterPos(int chapterPos) {
        this.chapterPos = chapterPos;
    }

    public String getPagePos() {
        return pagePos;
    }

    public void setPagePos(String pagePos) {
        this.pagePos = pagePos;
    }

    public String getRealReadtime() {
        return realReadtime;
    }

    public void setRealReadtime(String realReadtime) {
        this.realReadtime = realReadtime;
    }

    /**
     * Prints ids, name, cover, status, progress and edit mode only; numChapters, chapter names,
     * positions, isSelected and isShelfAdd are omitted.
     */
    @Override
    public String toString() {
        return "BookShelfDataModel{" +
                "bookId=" + bookId +
                ", bookLogoUrl='" + bookLogoUrl + '\'' +
                ", bookName='" + bookName + '\'' +
                ", bookStatus='" + bookStatus + '\'' +
                ", chaptersId=" + chaptersId +
                ", id=" + id +
                ", readingProgress=" + readingProgress +
                ", isEditMode=" + isEditMode +
                '}';
    }
}
