/*
 * BookDetailOtherDataModel is the short summary Gson parses for each related book listed in
 * BookDetailDataModel. It holds a cover URL, name and id, plus an unannotated hotVolume read from
 * the key of the same name.
 */
package com.qb.mango.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookDetailOtherDataModel extends BaseBean implements Serializable {

    @SerializedName("bookLogoUrl")
    private String bookLogoUrl;
    @SerializedName("bookName")
    private String bookName;
    @SerializedName("id")
    private int id;

    /**
     * An int here, though BookDetailInfoModel keeps hotVolume as a float.
     */
    private  int hotVolume;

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHotVolume() {
        return hotVolume;
    }

    public void setHotVolume(int hotVolume) {
        this.hotVolume = hotVolume;
    }

    /**
     * hotVolume is not part of this text, so two entries differing only in it print identically.
     */
    @Override
    public String toString() {
        return "BookDetailOtherDataModel{" +
                "bookLogoUrl='" + bookLogoUrl + '\'' +
                ", bookName='" + bookName + '\'' +
                ", id=" + id +
                '}';
    }
}
