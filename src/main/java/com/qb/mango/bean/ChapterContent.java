/*
 * Carries one chapter as Gson maps it from JSON: ids for the chapter and its book, names and
 * ordering, the text with a count, numeric fields such as price and purchase count, and add and
 * update times kept as raw strings. Each field is bound to a JSON key through @SerializedName, so
 * renaming a Java field leaves parsing intact, while changing a key string breaks the mapping for
 * that field. Getters and setters pass values through unchanged, with no conversion or checks.
 */
package com.qb.mango.bean;

import com.google.gson.annotations.SerializedName;

public class ChapterContent extends BaseBean{

    /**
     * Dates stay as the server's strings, and any parsing into date types is left to callers.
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
     * Holds the chapter body text; chapterContentCounts is a separate field and is not recomputed
     * when this setter changes the text.
     */
    @SerializedName("chapterContent")
    private String chapterContent;

    @SerializedName("chapterContentCounts")
    private int chapterContentCounts;

    @SerializedName("chapterName")
    private String chapterName;

    /**
     * An int as delivered in JSON; a missing key leaves it at 0, like every int field here, and
     * callers cannot tell that apart from a real 0.
     */
    @SerializedName("chapterOrders")
    private int chapterOrders;

    @SerializedName("chapterPrice")
    private int chapterPrice;

    /**
     * Separate from bookId; each comes straight from its own JSON key.
     */
    @SerializedName("id")
    private int id;

    /**
     * Kept as an int rather than a boolean, so any number the server sends is stored as it is.
     */
    @SerializedName("isDelete")
    private int isDelete;

    @SerializedName("miguChapterId")
    private String miguChapterId;

    @SerializedName("txtIsCharge")
    private int txtIsCharge;

    @SerializedName("updateDate")
    private String updateDate;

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
}
