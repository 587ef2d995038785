/*
 * Gathers the options of a category book search into one Serializable object: gender, a category
 * string, sort order, length band and finish state. A null length or finish status stands for no
 * restriction.
 */
package com.qb.mango.bean;

import java.io.Serializable;

public class CategorySearchParam implements Serializable {
    public static final Integer GENDER_MALE = 1;
    public static final Integer GENDER_FEMALE = 2;
    /**
     * The *_ALL constants are null, so assigning one clears that filter; for example,
     * setBookLength(LENGTH_ALL) leaves getBookLength() returning null.
     */
    public static final Integer FINISHED_ALL = null;      //全部
    public static final Integer LENGTH_ALL = null;

    /**
     * Sort codes are strings, not ints, and the sort field holds SORT_ALL ("1") until setSort is
     * called.
     */
    public static final String SORT_ALL = "1";
    public static final String SORT_SCORE = "2";
    public static final String SORT_LATEST = "3";
    public static final int FINISHED_YES = 0;     //已完结
    public static final int FINISHED_NO = 1;      //连载中
    public static final int LENGTH_BELOW_20 = 1;      //20万字以内
    public static final int LENGTH_20_TO_100 = 2;     //20-100万字
    public static final int LENGTH_ABOVE_100 = 3;     //100万字以上
    /**
     * Boxed, so it stays null until setGender is called; GENDER_MALE and GENDER_FEMALE supply 1
     * and 2.
     */
    private Integer gender;
    private String categories;
    private String sort = SORT_ALL;
    private Integer bookLength;     //null 全部, 1 20万字以内, 2 20~100万字, 3 100万以上
    private Integer bookFinishStatus; // null 全部, 0 已完结, 1 连载中

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public Integer getBookFinishStatus() {
        return bookFinishStatus;
    }

    public void setBookFinishStatus(Integer bookFinishStatus) {
        this.bookFinishStatus = bookFinishStatus;
    }

    public Integer getBookLength() {
        return bookLength;
    }

    public void setBookLength(Integer bookLength) {
        this.bookLength = bookLength;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }


}
