/*
 * BookDetailInfoModel is the core book record inside a detail response, read by Gson. Apart from
 * hotComment, which reads the JSON key "commentRemark", no field is annotated, so each takes the
 * key spelled like its own name. getCategoryFirstStr repeats the comma-split logic of Book. Some
 * keys shared with Book use other types here: bookNum is int and hotVolume is float.
 */
package com.qb.mango.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookDetailInfoModel extends BaseBean implements Serializable {

    private String bookAuthor;
    private int bookFinish;
    private String bookLogoUrl;
    private String bookName;
    /**
     * An int, so a fractional JSON value such as 12.5 makes Gson reject the whole response with a
     * JsonSyntaxException; Book reads the same key into a double.
     */
    private int bookNum;
    private float bookScore;
    private String bookSummary;
    private String category;
    private String categoryStr;
    private int hasVideo;
    private int id;
    private int joinBookshelf;
    private String thirdAccount;
    private int videoId;
    /**
     * Declared float, while Book and BookDetailOtherDataModel read hotVolume as int, so 8.5 parses
     * here but would fail in those classes.
     */
    private float hotVolume;

    public float getHotVolume() {
        return hotVolume;
    }

    public void setHotVolume(float hotVolume) {
        this.hotVolume = hotVolume;
    }

    /**
     * Gson fills this from "commentRemark"; there is no setter, so after parsing it can only be
     * read.
     */
    @SerializedName("commentRemark")
    private String hotComment;

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }


    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookFinish(int bookFinish) {
        this.bookFinish = bookFinish;
    }

    public int getBookFinish() {
        return bookFinish;
    }

    public void setBookLogoUrl(String bookLogoUrl) {
        this.bookLogoUrl = bookLogoUrl;
    }

    public String getBookLogoUrl() {
        return bookLogoUrl;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookNum(int bookNum) {
        this.bookNum = bookNum;
    }

    public int getBookNum() {
        return bookNum;
    }

    public void setBookScore(float bookScore) {
        this.bookScore = bookScore;
    }

    public float getBookScore() {
        return bookScore;
    }

    public void setBookSummary(String bookSummary) {
        this.bookSummary = bookSummary;
    }

    public String getBookSummary() {
        return bookSummary;
    }

    public void setCategory(String category) {
        this.category = category;
    }


    /**
     * categoryStr likewise has no setter; only parsing sets the string that getCategoryFirstStr
     * splits.
     */
    public String getCategoryStr() {
        return categoryStr;
    }

    //解析第一个类别
    public String getCategoryFirstStr() {
        // null or "" returns "" before any split, so a record without categories still yields a
        // non-null string.
        if (TextUtils.isEmpty(categoryStr)){
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // "A,B" gives "A" and a string with no comma is returned whole; entries are not trimmed.
        String categoryStrs[] = categoryStr.split(",");
        builder.append(categoryStrs[0]);
        return builder.toString();
    }


    public String getCategory() {
        return category;
    }

    public void setHasVideo(int hasVideo) {
        this.hasVideo = hasVideo;
    }

    public int getHasVideo() {
        return hasVideo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setJoinBookshelf(int joinBookshelf) {
        this.joinBookshelf = joinBookshelf;
    }

    public int getJoinBookshelf() {
        return joinBookshelf;
    }

    public void setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getHotComment() {
        return hotComment;
    }

    /**
     * Leaves out categoryStr, hotVolume, hotComment and the inherited beanType.
     */
    @Override
    public String toString() {
        return "BookDetailInfoModel{" +
                "bookAuthor='" + bookAuthor + '\'' +
                ", bookFinish=" + bookFinish +
                ", bookLogoUrl='" + bookLogoUrl + '\'' +
                ", bookName='" + bookName + '\'' +
                ", bookNum=" + bookNum +
                ", bookScore=" + bookScore +
                ", bookSummary='" + bookSummary + '\'' +
                ", category='" + category + '\'' +
                ", hasVideo=" + hasVideo +
                ", id=" + id +
                ", joinBookshelf=" + joinBookshelf +
                ", thirdAccount='" + thirdAccount + '\'' +
                ", videoId=" + videoId +
                '}';
    }
}
