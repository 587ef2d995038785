package com.qb.mango.ui.home.category;

/**
 * One cell of the category grid: the category's name and id, and whether it is the chosen one.
 */
public class CateGoryTypeInfo {
    private final String name;
    private final int id;
    private final boolean checked;

    public CateGoryTypeInfo(String name, int id, boolean checked) {
        this.name = name;
        this.id = id;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }
}
