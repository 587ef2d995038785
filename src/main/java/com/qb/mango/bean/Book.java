/*
 * Book holds one book record as Gson reads it from JSON. Most fields are bound to keys through
 * @SerializedName. A few, such as studyingVolume, commentRemark, hotVolume and videoUrl, are bound
 * by their own field names. Besides plain accessors, the only computed value is
 * getCategoryFirstStr, which cuts the first comma-separated entry out of categoryStr. The
 * Book(boolean) constructor builds an item that carries only the isAd flag, with every data field
 * left at its default.
 */
package com.qb.mango.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Book extends BaseBean {

    /**
     * Keep this no-arg constructor: Gson calls it when one exists, so field initializers run and a
     * parsed Book starts with isAd false and beanType 1; without it Gson allocates the object
     * without running any constructor and beanType would stay 0.
     */
    public Book() {
    }

    /**
     * Builds an item whose only set value is the ad flag: all counts are 0 and every string is
     * null. beanType keeps the default 1, so beanType alone does not tell it apart from a parsed
     * Book.
     */
    public Book(boolean isAd) {
        this.isAd = isAd;
    }

    /**
     * Public and not transient, so Gson also reads and writes it under the key "isAd"; a parsed
     * record lacking that key keeps false.
     */
    public boolean isAd = false;

    public int getStudyingVolume() {
        return studyingVolume;
    }

    public void setStudyingVolume(int studyingVolume) {
        this.studyingVolume = studyingVolume;
    }

    /**
     * studyingVolume, commentRemark, hotVolume and videoUrl carry no annotation, so under Gson's
     * default naming each maps to a JSON key spelled like the field; renaming one of these fields
     * changes the key it reads.
     */
    private int studyingVolume;

    public String getCommentRemark() {
        return commentRemark;
    }

    public void setCommentRemark(String commentRemark) {
        this.commentRemark = commentRemark;
    }

    private String commentRemark;

    public int getHotVolume() {
        return hotVolume;
    }

    public void setHotVolume(int hotVolume) {
        this.hotVolume = hotVolume;
    }

    private int hotVolume;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    private String videoUrl;
    @SerializedName("bookStatus")
    private int bookStatus;
    @SerializedName("collecteds")
    private int collecteds;
    @SerializedName("comments")
    private int comments;
    @SerializedName("createBy")
    private String createBy;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("hasTxt")
    private int hasTxt;
    @SerializedName("miguBookId")
    private int miguBookId;
    @SerializedName("numChapters")
    private int numChapters;
    @SerializedName("praises")
    private int praises;
    @SerializedName("readingVolume")
    private int readingVolume;
    @SerializedName("realBookScore")
    private String realBookScore;
    @SerializedName("realReadingVolume")
    private int realReadingVolume;
    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("shares")
    private int shares;
    @SerializedName("thirdAccount")
    private String thirdAccount;
    @SerializedName("txtIsCharge")
    private int txtIsCharge;
    @SerializedName("updateBy")
    private String updateBy;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("views")
    private int views;
    @SerializedName("bookAuthor")
    private String bookAuthor;
    @SerializedName("bookFinish")
    private int bookFinish;
    @SerializedName("bookLogoUrl")
    private String bookLogoUrl;
    @SerializedName("bookName")
    private String bookName;
    /**
     * bookNum is a double here, so a fractional value such as 12.5 parses, whereas
     * BookDetailInfoModel keeps the same key in an int.
     */
    @SerializedName("bookNum")
    private double bookNum;
    /**
     * bookScore is numeric; realBookScore above is kept as a String and has to be parsed by the
     * caller before any arithmetic.
     */
    @SerializedName("bookScore")
    private float bookScore;
    @SerializedName("bookSummary")
    private String bookSummary;
    @SerializedName("category")
    private String category;
    @SerializedName("categoryStr")
    private String categoryStr;
    /**
     * id is an int; a JSON id beyond int range, e.g. 3000000000, makes Gson fail the whole parse
     * with a JsonSyntaxException rather than truncate it.
     */
    @SerializedName("id")
    private int id;

    public int getCollecteds() {
        return collecteds;
    }

    public void setCollecteds(int collecteds) {
        this.collecteds = collecteds;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getHasTxt() {
        return hasTxt;
    }

    public void setHasTxt(int hasTxt) {
        this.hasTxt = hasTxt;
    }

    public int getMiguBookId() {
        return miguBookId;
    }

    public void setMiguBookId(int miguBookId) {
        this.miguBookId = miguBookId;
    }

    public int getNumChapters() {
        return numChapters;
    }

    public void setNumChapters(int numChapters) {
        this.numChapters = numChapters;
    }

    public int getPraises() {
        return praises;
    }

    public void setPraises(int praises) {
        this.praises = praises;
    }

    public int getReadingVolume() {
        return readingVolume;
    }

    public void setReadingVolume(int readingVolume) {
        this.readingVolume = readingVolume;
    }

    public String getRealBookScore() {
        return realBookScore;
    }

    public void setRealBookScore(String realBookScore) {
        this.realBookScore = realBookScore;
    }

    public int getRealReadingVolume() {
        return realReadingVolume;
    }

    public void setRealReadingVolume(int realReadingVolume) {
        this.realReadingVolume = realReadingVolume;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getShares() {
        return shares;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }



    public void setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
    }

    public int getTxtIsCharge() {
        return txtIsCharge;
    }

    public void setTxtIsCharge(int txtIsCharge) {
        this.txtIsCharge = txtIsCharge;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public int getBookFinish() {
        return bookFinish;
    }

    public void setBookFinish(int bookFinish) {
        this.bookFinish = bookFinish;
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

    public double getBookNum() {
        return bookNum;
    }

    public void setBookNum(double bookNum) {
        this.bookNum = bookNum;
    }

    public float getBookScore() {
        return bookScore;
    }

    public void setBookScore(float bookScore) {
        this.bookScore = bookScore;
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

    //解析第一个类别
    public String getCategoryFirstStr() {
        // TextUtils.isEmpty covers both null and the empty string, so a record without categories
        // yields "" before any split is tried.
        if (TextUtils.isEmpty(categoryStr)){
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // split drops trailing empty strings and does not trim, so "A,B,C" gives "A", a value with
        // no comma such as "A" comes back whole, and "A ,B" gives "A " with its space.
        String categoryStrs[] = categoryStr.split(",");
        builder.append(categoryStrs[0]);
        return builder.toString();
    }

    public int getBookStatus() {
        return bookStatus;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    /**
     * The setter sits away from its getter; whatever it stores is what getCategoryFirstStr splits
     * on its next call, since no parsed result is cached.
     */
    public void setCategoryStr(String categoryStr) {
        this.categoryStr = categoryStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "Book{" +
                "bookAuthor='" + bookAuthor + '\'' +
                ", bookFinish=" + bookFinish +
                ", bookLogoUrl='" + bookLogoUrl + '\'' +
                ", bookName='" + bookName + '\'' +
                ", bookNum=" + bookNum +
                ", bookScore=" + bookScore +
                ", bookStatus=" + bookStatus +
                ", bookSummary='" + bookSummary + '\'' +
                ", category='" + category + '\'' +
                ", categoryStr='" + categoryStr + '\'' +
                ", collecteds=" + collecteds +
                ", comments=" + comments +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", hasTxt=" + hasTxt +
                ", id=" + id +
                ", miguBookId=" + miguBookId +
                ", numChapters=" + numChapters +
                ", praises=" + praises +
                ", readingVolume=" + readingVolume +
                ", realBookScore='" + realBookScore + '\'' +
                ", realReadingVolume=" + realReadingVolume +
                ", shareUrl='" + shareUrl + '\'' +
                ", shares=" + shares +
                ", thirdAccount='" + thirdAccount + '\'' +
                ", txtIsCharge=" + txtIsCharge +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", views=" + views +
                '}';
    }
}
