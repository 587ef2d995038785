/*
 * Wraps a page of chapters returned as JSON: the list under "chaptersContentList" is read into
 * GChapter objects, together with a chapter id, a page number and several status values. toString
 * prints every field, and it prints the chapter list through the list's own toString.
 */
package com.qb.mango.bean;

import com.google.gson.annotations.SerializedName;
import com.qb.mango.data.db.model.GChapter;

import java.util.List;

public class ChapterInfo extends BaseBean{

    @SerializedName("chapterId")
    private int chapterId;

    /**
     * The Java name differs from the JSON key, so the annotation alone binds them; the list is
     * stored and returned by reference, so a caller that modifies it changes this object's state.
     */
    @SerializedName("chaptersContentList")
    private List<GChapter> chapters;

    @SerializedName("fictionModify")
    private String fictionModify;

    /**
     * These ints hold whatever number the server sends, and absent keys leave 0.
     */
    @SerializedName("joinBookshelf")
    private int joinBookshelf;

    @SerializedName("newChapterName")
    private String newChapterName;

    @SerializedName("pageNum")
    private int pageNum;

    @SerializedName("whetherRemind")
    private int whetherRemind;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public List<GChapter> getChapters() {
        return chapters;
    }

    public void setChapters(List<GChapter> chapters) {
        this.chapters = chapters;
    }

    public String getFictionModify() {
        return fictionModify;
    }

    public void setFictionModify(String fictionModify) {
        this.fictionModify = fictionModify;
    }

    public int getJoinBookshelf() {
        return joinBookshelf;
    }

    public void setJoinBookshelf(int joinBookshelf) {
        this.joinBookshelf = joinBookshelf;
    }

    public String getNewChapterName() {
        return newChapterName;
    }

    public void setNewChapterName(String newChapterName) {
        this.newChapterName = newChapterName;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getWhetherRemind() {
        return whetherRemind;
    }

    public void setWhetherRemind(int whetherRemind) {
        this.whetherRemind = whetherRemind;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes while numbers and the list are not, so a null name
        // prints as 'null'.
        return "ChapterInfo{" +
                "chapterId=" + chapterId +
                ", chapters=" + chapters +
                ", fictionModify='" + fictionModify + '\'' +
                ", joinBookshelf=" + joinBookshelf +
                ", newChapterName='" + newChapterName + '\'' +
                ", pageNum=" + pageNum +
                ", whetherRemind=" + whetherRemind +
                '}';
    }
}
