package com.qb.mango.bean;

/**
 * A page of a list: the ResponseBean envelope with the page number and the total count.
 */
public class BookDatas<T> extends ResponseBean<T> {
    private int pageNo;
    private int counts;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }
}
