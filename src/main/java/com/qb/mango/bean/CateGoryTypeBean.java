/*
 * Holds one selectable category for a filter list: its name, id and checked flag, plus a hot-book
 * number and an image string that the constructor leaves at their defaults.
 */
package com.qb.mango.bean;

/**
 * desc : 筛选类别实体类
 */
public class CateGoryTypeBean {

    private int categoryId;
    private int hotBook;

    public int getHotBook() {
        return hotBook;
    }

    public void setHotBook(int hotBook) {
        this.hotBook = hotBook;
    }

    public String getBookImg() {
        return bookImg;
    }

    public void setBookImg(String bookImg) {
        this.bookImg = bookImg;
    }

    private String bookImg;

    /**
     * Only the name, checked state and id are set here, so hotBook stays 0 and bookImg stays null
     * until their setters run.
     */
    public CateGoryTypeBean(String categoryName, boolean isChecked, int categoryId) {
        this.categoryName = categoryName;
        this.isChecked = isChecked;
        this.categoryId = categoryId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private String categoryName;

    /**
     * Starts true, but the only constructor always overwrites it with the value passed in.
     */
    private boolean isChecked = true;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
