/*
 * BookShelfData wraps a bookshelf response: Gson puts the entry list from "datas" into dataModels.
 * bookCoverBmp and status are unannotated extras. Unlike the other beans, it neither extends
 * BaseBean nor implements Serializable.
 */
package com.qb.mango.bean;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BookShelfData {

    /**
     * The JSON key "top1Url" fills this.
     */
    @SerializedName("top1Url")
    private String firstBookUrl;
    /**
     * Left null when "datas" is missing, so check before iterating.
     */
    @SerializedName("datas")
    private ArrayList<BookShelfDataModel> dataModels;
    private Bitmap bookCoverBmp;
    private int status;

    public ArrayList<BookShelfDataModel> getDataModels() {
        return dataModels;
    }

    public void setDataModels(ArrayList<BookShelfDataModel> dataModels) {
        this.dataModels = dataModels;
    }

    public String getFirstBookUrl() {
        return firstBookUrl;
    }

    public void setFirstBookUrl(String firstBookUrl) {
        this.firstBookUrl = firstBookUrl;
    }

    public Bitmap getBookCoverBmp() {
        return bookCoverBmp;
    }

    public void setBookCoverBmp(Bitmap bookCoverBmp) {
        this.bookCoverBmp = bookCoverBmp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
