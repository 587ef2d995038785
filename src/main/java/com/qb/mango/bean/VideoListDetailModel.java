/*
 * Describes one video entry linked to a book. It holds book details, video image and link Strings,
 * an int watched flag and an entry id. The class is both a BaseBean and Serializable, and the
 * accessors read and write each field with no checks.
 */
package com.qb.mango.bean;

import java.io.Serializable;

/**
 * Every field declared here is an int or a String, so all of them can take part in default Java
 * serialization.
 */
public class VideoListDetailModel extends BaseBean implements Serializable {

    /**
     * bookId and id are separate ints, and setting one never changes the other.
     */
    private int bookId;
    private String bookName;
    private String bookSummary;
    /**
     * category and categoryStr are independent Strings, and nothing here derives one from the
     * other.
     */
    private String category;
    private String categoryStr;
    private String bookLogoUrl;
    private String bookAuthor;
    private String videoDefaultImg;//	视频的默认图片地址
    private int id;
    /**
     * isWatched is an int, not a boolean, so callers compare it against numbers; a new instance
     * holds 0.
     */
    private int isWatched;
    private String videoLogoUrl;
    private String videoSharePage;
    private String videoUrl;

    public String getBookLogoUrl() {
        return bookLogoUrl;
    }

    public void setBookLogoUrl(String bookLogoUrl) {
        this.bookLogoUrl = bookLogoUrl;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public String getVideoDefaultImg() {
        return videoDefaultImg;
    }

    public void setVideoDefaultImg(String videoDefaultImg) {
        this.videoDefaultImg = videoDefaultImg;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookSummary() {
        return bookSummary;
    }

    public void setBookSummary(String bookSummary) {
        this.bookSummary = bookSummary;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryStr() {
        return categoryStr;
    }

    public void setCategoryStr(String categoryStr) {
        this.categoryStr = categoryStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsWatched() {
        return isWatched;
    }

    public void setIsWatched(int isWatched) {
        this.isWatched = isWatched;
    }

    public String getVideoLogoUrl() {
        return videoLogoUrl;
    }

    public void setVideoLogoUrl(String videoLogoUrl) {
        this.videoLogoUrl = videoLogoUrl;
    }

    public String getVideoSharePage() {
        return videoSharePage;
    }

    public void setVideoSharePage(String videoSharePage) {
        this.videoSharePage = videoSharePage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Leaves out bookLogoUrl, bookAuthor and videoDefaultImg, and wraps each String in single
     * quotes, so a null prints as 'null'.
     */
    @Override
    public String toString() {
        return "VideoListDetailModel{" +
                "bookId=" + bookId +
                ", bookName='" + bookName + '\'' +
                ", bookSummary='" + bookSummary + '\'' +
                ", category='" + category + '\'' +
                ", categoryStr='" + categoryStr + '\'' +
                ", id=" + id +
                ", isWatched=" + isWatched +
                ", videoLogoUrl='" + videoLogoUrl + '\'' +
                ", videoSharePage='" + videoSharePage + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                '}';
    }
}
