/*
 * Selects one leaderboard by its type and gender, both strings, plus its title. It has plain
 * getters and setters and no checks.
 */
package com.qb.mango.bean;

public class LeaderBoardParam extends BaseBean {
    private String type;
    private String gender;
    private String title;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
