/*
 * BoyGroupData maps a JSON object whose keys are Chinese genre labels onto six lists of Book, one
 * per label, each matched by the exact string in its @SerializedName. A key the response lacks
 * leaves that list null, and keys not named here are ignored.
 */
package com.qb.mango.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoyGroupData extends BaseBean {


    /**
     * Each label has to match the response character for character; a changed spelling, such as a
     * traditional-character form, leaves the list null without any error.
     */
    @SerializedName(value = "玄幻奇幻")
    private List<Book> fantasyBooks;
    @SerializedName(value = "仙侠武侠")
    private List<Book> martialBooks;
    @SerializedName(value = "悬疑推理")
    private List<Book> suspenseBooks;
    @SerializedName(value = "现代都市")
    private List<Book> urbanBooks;
    @SerializedName(value = "历史架空")
    private List<Book> historicalBooks;
    @SerializedName(value = "官场权谋")
    private List<Book> trickBooks;

    public List<Book> getFantasyBooks() {
        return fantasyBooks;
    }

    public void setFantasyBooks(List<Book> fantasyBooks) {
        this.fantasyBooks = fantasyBooks;
    }

    public List<Book> getMartialBooks() {
        return martialBooks;
    }

    public void setMartialBooks(List<Book> martialBooks) {
        this.martialBooks = martialBooks;
    }

    public List<Book> getSuspenseBooks() {
        return suspenseBooks;
    }

    public void setSuspenseBooks(List<Book> suspenseBooks) {
        this.suspenseBooks = suspenseBooks;
    }

    public List<Book> getUrbanBooks() {
        return urbanBooks;
    }

    public void setUrbanBooks(List<Book> urbanBooks) {
        this.urbanBooks = urbanBooks;
    }

    public List<Book> getHistoricalBooks() {
        return historicalBooks;
    }

    public void setHistoricalBooks(List<Book> historicalBooks) {
        this.historicalBooks = historicalBooks;
    }

    public List<Book> getTrickBooks() {
        return trickBooks;
    }

    public void setTrickBooks(List<Book> trickBooks) {
        this.trickBooks = trickBooks;
    }
}
