/*
 * Data holder for one banner: an id and a type, the book it refers to, a name, a link, a logo
 * image address and a background color, with plain getters and setters.
 */
package com.qb.mango.bean;

public class BannerBean extends BaseBean {
    private int id;
    private String type;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int bookId;
    private String name;
    private String url;
    private String bannerLogoUrl;
    /**
     * Kept as a string; nothing here parses it into a color.
     */
    private String bgColor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBannerLogoUrl() {
        return bannerLogoUrl;
    }

    public void setBannerLogoUrl(String bannerLogoUrl) {
        this.bannerLogoUrl = bannerLogoUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
