package com.qb.mango.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One reading-preference tag of the boys' or girls' grid. Its id, the tag saved in the preference, is the name with
 * the grid's prefix, so the same name in both grids stays two tags.
 */
public class HabitItem {
    private final String name;
    private final String id;
    private boolean checked;

    public HabitItem(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public static List<HabitItem> build(List<String> names, boolean male) {
        List<HabitItem> items = new ArrayList<>();
        for (String name : names) {
            items.add(new HabitItem(name, (male ? "m_" : "f_") + name));
        }
        return items;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Checks this item when the saved tag is its own; true when it matched.
     */
    public boolean setChecked(String tag) {
        if (id.equals(tag)) {
            checked = true;
            return true;
        }
        return false;
    }
}
