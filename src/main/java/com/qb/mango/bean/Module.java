/*
 * Describes one module entry with numeric type codes, an order, a title and parameter strings,
 * plus a comment-state string that isShowComments turns into a boolean. The one-argument
 * constructor sets only modelType and leaves every other field at its default. toString lists all
 * fields except commentState.
 */
package com.qb.mango.bean;

public class Module extends BaseBean {
    public Module() {
    }

    public Module(int modelType) {
        this.modelType = modelType;
    }

    private int actType;
    private int id;
    private int modelType;
    private int order;
    private int showType;
    private int styleType;
    private String title;
    private int type;

    /**
     * param and leaderboardParam are opaque strings, and nothing in this class parses them.
     */
    private String param;

    /**
     * Stays null until setCommentState runs, and isShowComments treats null as no comments.
     */
    private String commentState;//评论标志，"1" 为有评论

    private String leaderboardParam;

    public String getCommentState() {
        return commentState;
    }

    public void setCommentState(String commentState) {
        this.commentState = commentState;
    }

    /**
     * Calls equals on the literal, so a null commentState yields false instead of throwing; only
     * the exact string "1" gives true, so " 1" or "01" do not.
     */
    public boolean isShowComments() {
        return "1".equals(commentState);
    }

    public String getLeaderboardParam() {
        return leaderboardParam;
    }

    public void setLeaderboardParam(String leaderboardParam) {
        this.leaderboardParam = leaderboardParam;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Unlike title and param, leaderboardParam is printed without quotes.
        return "Module{" +
                "actType=" + actType +
                ", id=" + id +
                ", modelType=" + modelType +
                ", order=" + order +
                ", param='" + param + '\'' +
                ", showType=" + showType +
                ", styleType=" + styleType +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", leaderboardParam=" + leaderboardParam +
                '}';
    }
}
