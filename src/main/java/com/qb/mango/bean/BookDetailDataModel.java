/*
 * BookDetailDataModel gathers everything Gson parses for one book's detail response. That covers
 * the core record in a BookDetailInfoModel, two lists of related-book summaries, the
 * latest-chapter string, a reading-progress object and several id and URL strings. It is a plain
 * holder with no logic.
 */
package com.qb.mango.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BookDetailDataModel extends BaseBean implements Serializable {
    /**
     * Gson fills List fields with an ArrayList, but a key absent from the response leaves the
     * field null, not an empty list; the same holds for bookReadByOther.
     */
    @SerializedName("authorOtherBooks")
    private List<BookDetailOtherDataModel> authorOtherBooks;
    /**
     * The JSON key is "bookInfo", not the field name, so renaming the field or its accessors does
     * not affect parsing.
     */
    @SerializedName("bookInfo")
    private BookDetailInfoModel bookInfoDTO;

    @SerializedName("lastChapters")
    private String lastChapters;
    @SerializedName("bookReadByOther")
    private List<BookDetailOtherDataModel> bookReadByOther;
    @SerializedName("detailIds")
    private String detailIds;
    @SerializedName("firstCc")
    private String firstCc;
    @SerializedName("guessYouListUrl")
    private String guessYouListUrl;

    public String getGuessYouListUrl() {
        return guessYouListUrl;
    }

    public void setGuessYouListUrl(String guessYouListUrl) {
        this.guessYouListUrl = guessYouListUrl;
    }

    @SerializedName("firstCcName")
    private String firstCcName;
    //阅读进度
    @SerializedName("bookReadingProgress")
    private BookReadingProgress bookReadingProgress;

    public BookReadingProgress getBookReadingProgress() {
        return bookReadingProgress;
    }

    public void setBookReadingProgress(BookReadingProgress bookReadingProgress) {
        this.bookReadingProgress = bookReadingProgress;
    }

    public List<BookDetailOtherDataModel> getAuthorOtherBooks() {
        return authorOtherBooks;
    }

    public void setAuthorOtherBooks(List<BookDetailOtherDataModel> authorOtherBooks) {
        this.authorOtherBooks = authorOtherBooks;
    }

    public BookDetailInfoModel getBookInfoDTO() {
        return bookInfoDTO;
    }


    public String getLastChapters() {
        return lastChapters;
    }

    public void setLastChapters(String lastChapters) {
        this.lastChapters = lastChapters;
    }

    public void setBookInfoDTO(BookDetailInfoModel bookInfoDTO) {
        this.bookInfoDTO = bookInfoDTO;
    }

    public List<BookDetailOtherDataModel> getBookReadByOther() {
        return bookReadByOther;
    }

    public void setBookReadByOther(List<BookDetailOtherDataModel> bookReadByOther) {
        this.bookReadByOther = bookReadByOther;
    }

    public String getDetailIds() {
        return detailIds;
    }


    public void setDetailIds(String detailIds) {
        this.detailIds = detailIds;
    }

    /**
     * firstCc and firstCcName have getters but no setters, so only deserialization puts values
     * into them.
     */
    public String getFirstCc() {
        return firstCc;
    }

    public String getFirstCcName() {
        return firstCcName;
    }

    /**
     * Includes authorOtherBooks, bookInfoDTO and bookReadByOther; any of them that is null is
     * printed as null.
     */
    @Override
    public String toString() {
        return "BookDetailDataModel{" +
                "authorOtherBooks=" + authorOtherBooks +
                ", bookInfoDTO=" + bookInfoDTO +
                ", bookReadByOther=" + bookReadByOther +
                ", detailIds='" + detailIds + '\'' +
                '}';
    }

    /**
     * Returns the lastChapters string as is, exactly what getLastChapters returns; nothing is
     * parsed or converted.
     */
    public String getNewChapterPos() {
        return lastChapters;
    }
}
