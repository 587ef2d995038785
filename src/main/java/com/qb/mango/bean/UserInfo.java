/*
 * Carries a user's account, profile, login and points values as Gson binds them from JSON, each
 * annotated field taking the key named in its @SerializedName. Two fields, preference and
 * isNewUser, have no annotation, so Gson matches them by their field names. The accessors read and
 * write the fields with no validation or conversion. Absent keys leave Strings null and numeric
 * fields 0.
 */
package com.qb.mango.bean;

import com.google.gson.annotations.SerializedName;

public class UserInfo extends BaseBean {

    @SerializedName("birth")
    private String birth;
    @SerializedName("career")
    private String career;
    @SerializedName("city")
    private String city;
    @SerializedName("constellation")
    private String constellation;
    @SerializedName("dealInvitation")
    private String dealInvitation;
    @SerializedName("photo")
    private String photo;
    @SerializedName("registerTips")
    private String registerTips;
    @SerializedName("sex")
    private int sex;
    /**
     * userId is the only long field, so it can hold ids beyond int range, unlike the int fields
     * here.
     */
    @SerializedName("userId")
    private long userId;
    /**
     * The JSON key is spelled addBookself, while the field and its accessors use addBookshelf;
     * only this annotation ties them together, so the key string must stay as written. Unlike most
     * fields, this one is package-private.
     */
    @SerializedName("addBookself")
    int addBookshelf;//没有加入书架的图书本数
    @SerializedName("inviteCode")
    private String inviteCode;
    @SerializedName("loginAccount")
    private String loginAccount;
    /**
     * loginTime and registerTime are kept as raw Strings, so any date parsing happens outside this
     * class.
     */
    @SerializedName("loginTime")
    private String loginTime;
    @SerializedName("loginType")
    private int loginType;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("openId")
    private String openId;
    /**
     * The JSON key is nickName with a capital N, while the field is nickname. wxNickname, by
     * contrast, matches its key exactly.
     */
    @SerializedName("nickName")
    private String nickname;
    /**
     * money and points are plain ints with no unit conversion here, so any arithmetic on them is
     * left to callers.
     */
    @SerializedName("money")
    private int money;
    @SerializedName("registerTime")
    private String registerTime;
    @SerializedName("points")
    private int points;
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName("wxNickname")
    private String wxNickname;
    private String preference;
    private int isNewUser;
    /**
     * isDoSign is a String here, while PointsData binds the same key to an int. Code that checks
     * sign-in state must therefore compare differently depending on which class it reads.
     */
    @SerializedName("isDoSign")
    private String isDoSign;
    /**
     * An int flag; a missing key yields 0.
     */
    @SerializedName("isOpenPointCenter")
    private int isOpenPointCenter;

    public String getIsDoSign() {
        return isDoSign;
    }

    public void setIsDoSign(String isDoSign) {
        this.isDoSign = isDoSign;
    }

    public int getIsOpenPointCenter() {
        return isOpenPointCenter;
    }

    public void setIsOpenPointCenter(int isOpenPointCenter) {
        this.isOpenPointCenter = isOpenPointCenter;
    }

    public String getPreference() {
        return preference;
    }

    public void setPreference(String preference) {
        this.preference = preference;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getAddBookshelf() {
        return addBookshelf;
    }

    public String getBirth() {
        return birth;
    }

    public String getCareer() {
        return career;
    }

    public String getCity() {
        return city;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getDealInvitation() {
        return dealInvitation;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRegisterTips() {
        return registerTips;
    }

    public int getSex() {
        return sex;
    }

    public long getUserId() {
        return userId;
    }

    public void setAddBookshelf(int addBookshelf) {
        this.addBookshelf = addBookshelf;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setDealInvitation(String dealInvitation) {
        this.dealInvitation = dealInvitation;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRegisterTips(String registerTips) {
        this.registerTips = registerTips;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Prints the fields in its own order and labels preference as preferences. It leaves out
     * isNewUser, isDoSign and isOpenPointCenter, and wraps Strings in single quotes, so a null
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "addBookshelf=" + addBookshelf +
                ", birth='" + birth + '\'' +
                ", career='" + career + '\'' +
                ", city='" + city + '\'' +
                ", preferences='" + preference + '\'' +
                ", dealInvitation='" + dealInvitation + '\'' +
                ", userId=" + userId +
                ", inviteCode='" + inviteCode + '\'' +
                ", loginAccount='" + loginAccount + '\'' +
                ", loginTime='" + loginTime + '\'' +
                ", loginType=" + loginType +
                ", mobile='" + mobile + '\'' +
                ", money=" + money +
                ", nickname='" + nickname + '\'' +
                ", openId='" + openId + '\'' +
                ", photo='" + photo + '\'' +
                ", points=" + points +
                ", registerTime='" + registerTime + '\'' +
                ", registerTips='" + registerTips + '\'' +
                ", sex=" + sex +
                ", sessionId='" + sessionId + '\'' +
                ", wxNickname='" + wxNickname + '\'' +
                '}';
    }
}
