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
     * Compares historyName with the other bean's historyName, or with the string form of any other object.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (o instanceof LocalSearchHistoryItemBean) {
            String other = ((LocalSearchHistoryItemBean) o).historyName;
            return this.historyName == null ? other == null : this.historyName.equals(other);
        }

        // Any other object whose toString gives the same text counts as equal.
        return this.historyName != null && this.historyName.equals(o.toString());
    }

    @Override
    public int hashCode() {
        return historyName == null ? 0 : historyName.hashCode();
    }
}
