package com.qb.mango.bean;

public class LocalSearchHistoryItemBean extends BaseBean {

    private String historyName;

    public String getHistoryName() {
        return historyName;
    }

    public void setHistoryName(String historyName) {
        this.historyName = historyName;
    }

    /**
     * Compares historyName with the string form of the given object.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        // Any object whose toString gives the same text counts as equal. historyName must be
        // non-null here.
        return this.historyName.equals(o.toString());
    }
}
