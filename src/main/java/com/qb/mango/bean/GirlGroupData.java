/*
 * Maps a JSON object keyed by Chinese genre names into six Book lists, one per genre, each bound
 * through @SerializedName to its literal key. A key absent from the response leaves its list null
 * rather than empty, so callers must null-check before iterating. The English field names serve
 * only the code, and the JSON keys decide which lists get filled.
 */
package com.qb.mango.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GirlGroupData extends BaseBean{

    /**
     * The key must match the server text character for character; if it is changed, that genre's
     * list simply stays unfilled, with no parse error.
     */
    @SerializedName("古代言情")
    private List<Book> ancientRomanceBooks;

    @SerializedName("现代言情")
    private List<Book> modernRomanceBooks;

    @SerializedName("玄幻言情")
    private List<Book> fantasyRomanceBooks;

    @SerializedName("青春校园")
    private List<Book> adolescentBooks;

    @SerializedName("穿越重生")
    private List<Book> traverseBooks;

    @SerializedName("耽美同人")
    private List<Book> fanficBooks;

    public List<Book> getAncientRomanceBooks() {
        return ancientRomanceBooks;
    }

    public void setAncientRomanceBooks(List<Book> ancientRomanceBooks) {
        this.ancientRomanceBooks = ancientRomanceBooks;
    }

    public List<Book> getModernRomanceBooks() {
        return modernRomanceBooks;
    }

    public void setModernRomanceBooks(List<Book> modernRomanceBooks) {
        this.modernRomanceBooks = modernRomanceBooks;
    }

    public List<Book> getFantasyRomanceBooks() {
        return fantasyRomanceBooks;
    }

    public void setFantasyRomanceBooks(List<Book> fantasyRomanceBooks) {
        this.fantasyRomanceBooks = fantasyRomanceBooks;
    }

    public List<Book> getAdolescentBooks() {
        return adolescentBooks;
    }

    public void setAdolescentBooks(List<Book> adolescentBooks) {
        this.adolescentBooks = adolescentBooks;
    }

    public List<Book> getTraverseBooks() {
        return traverseBooks;
    }

    public void setTraverseBooks(List<Book> traverseBooks) {
        this.traverseBooks = traverseBooks;
    }

    public List<Book> getFanficBooks() {
        return fanficBooks;
    }

    public void setFanficBooks(List<Book> fanficBooks) {
        this.fanficBooks = fanficBooks;
    }
}
