/*
 * Describes one filter option: its label, a nullable index, a checked state and a female flag. The
 * class also defines the constants MALE and FEMALE as 1 and 2.
 */
package com.qb.mango.bean;

import java.io.Serializable;

/**
 * desc : 筛选类别实体类
 */
public final class FilterTypeBean extends BaseBean implements Serializable {

    public static final int MALE = 1;
    public static final int FEMALE = 2;

    private boolean checked;
    private String typeName;
    /**
     * Boxed, so the no-argument constructor leaves it null rather than 0.
     */
    private Integer typeIndex;
    /**
     * Defaults to false with the no-argument constructor, while the four-argument constructor sets
     * it explicitly.
     */
    private boolean isFemale = false;

    public FilterTypeBean() {
    }

    public FilterTypeBean(boolean checked, String typeName, Integer typeIndex, boolean isFemale) {
        this.checked = checked;
        this.typeName = typeName;
        this.typeIndex = typeIndex;
        this.isFemale = isFemale;
    }

    public boolean isFemale() {
        return isFemale;
    }

    public void setFemale(boolean female) {
        isFemale = female;
    }

    public Integer getTypeIndex() {
        return typeIndex;
    }

    public void setTypeIndex(Integer typeIndex) {
        this.typeIndex = typeIndex;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
