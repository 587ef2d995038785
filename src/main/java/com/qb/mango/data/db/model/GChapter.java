/*
 * Plain data holder for one cached reading chapter, filled from JSON through Gson's SerializedName
 * keys and read back by AppDbHelper. Instances come from the full constructor or the empty one
 * plus setters; no field is checked or derived.
 */
package com.qb.mango.data.db.model;

import com.google.gson.annotations.SerializedName;

/**
 * 对应前台缓存的阅读章节
 *
 */
public class GChapter {

    /**
     * Dates stay as the raw strings received; nothing here parses or compares them.
     */
    @SerializedName("addDate")
    private String addDate;
    @SerializedName("bookId")
    private int bookId;
    @SerializedName("buyNum")
    private int buyNum;
    @SerializedName("chapterBackCounts")
    private int chapterBackCounts;
    @SerializedName("chapterBackName")
    private String chapterBackName;
    /**
     * Holds the whole chapter text, which toString also prints in full.
     */
    @SerializedName("chapterContent")
    private String chapterContent;
    @SerializedName("chapterContentCounts")
    private int chapterContentCounts;
    @SerializedName("chapterName")
    private String chapterName;
    @SerializedName("chapterOrders")
    private int chapterOrders;
    @SerializedName("chapterPrice")
    private int chapterPrice;
    /**
     * The JSON key "id" is stored as chapterId, the one key that differs from its field name;
     * AppDbHelper.queryChapterInfo searches by this value.
     */
    @SerializedName("id")
    private int chapterId;
    @SerializedName("isDelete")
    private int isDelete;
    @SerializedName("miguChapterId")
    private String miguChapterId;
    @SerializedName("txtIsCharge")
    private int txtIsCharge;
    @SerializedName("updateDate")
    private String updateDate;

    /**
     * Arguments follow field order, with chapterId eleventh; many neighbours are int, so swapped
     * arguments still compile.
     */
    public GChapter(String addDate, int bookId, int buyNum, int chapterBackCounts, String chapterBackName, String chapterContent, int chapterContentCounts, String chapterName, int chapterOrders, int chapterPrice, int chapterId, int isDelete, String miguChapterId, int txtIsCharge, String updateDate) {
        this.addDate = addDate;
        this.bookId = bookId;
        this.buyNum = buyNum;
        this.chapterBackCounts = chapterBackCounts;
        this.chapterBackName = chapterBackName;
        this.chapterContent = chapterContent;
        this.chapterContentCounts = chapterContentCounts;
        this.chapterName = chapterName;
        this.chapterOrders = chapterOrders;
        this.chapterPrice = chapterPrice;
        this.chapterId = chapterId;
        this.isDelete = isDelete;
        this.miguChapterId = miguChapterId;
        this.txtIsCharge = txtIsCharge;
        this.updateDate = updateDate;
    }

    /**
     * Lets Gson create an empty instance before filling its fields.
     */
    public GChapter() {
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getChapterBackCounts() {
        return chapterBackCounts;
    }

    public void setChapterBackCounts(int chapterBackCounts) {
        this.chapterBackCounts = chapterBackCounts;
    }

    public String getChapterBackName() {
        return chapterBackName;
    }

    public void setChapterBackName(String chapterBackName) {
        this.chapterBackName = chapterBackName;
    }

    public String getChapterContent() {
        return chapterContent;
    }

    public void setChapterContent(String chapterContent) {
        this.chapterContent = chapterContent;
    }

    public int getChapterContentCounts() {
        return chapterContentCounts;
    }

    public void setChapterContentCounts(int chapterContentCounts) {
        this.chapterContentCounts = chapterContentCounts;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterOrders() {
        return chapterOrders;
    }

    public void setChapterOrders(int chapterOrders) {
        this.chapterOrders = chapterOrders;
    }

    public int getChapterPrice() {
        return chapterPrice;
    }

    public void setChapterPrice(int chapterPrice) {
        this.chapterPrice = chapterPrice;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getMiguChapterId() {
        return miguChapterId;
    }

    public void setMiguChapterId(String miguChapterId) {
        this.miguChapterId = miguChapterId;
    }

    public int getTxtIsCharge() {
        return txtIsCharge;
    }

    public void setTxtIsCharge(int txtIsCharge) {
        this.txtIsCharge = txtIsCharge;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // Lists every field, so the output grows with the length of chapterContent.
        return "GChapter{addDate='" + addDate + "', bookId=" + bookId + ", buyNum=" + buyNum + ", chapterBackCounts="
                + chapterBackCounts + ", chapterBackName='" + chapterBackName + "', chapterContent='" + chapterContent
                + "', chapterContentCounts=" + chapterContentCounts + ", chapterName='" + chapterName
                + "', chapterOrders=" + chapterOrders + ", chapterPrice=" + chapterPrice + ", chapterId=" + chapterId
                + ", isDelete=" + isDelete + ", miguChapterId='" + miguChapterId + "', txtIsCharge=" + txtIsCharge
                + ", updateDate='" + updateDate + "'}";
    }

}
