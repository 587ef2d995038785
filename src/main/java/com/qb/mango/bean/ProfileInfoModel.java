/*
 * Holds profile values in public fields that callers set directly, with no accessors, annotations
 * or checks.
 */
package com.qb.mango.bean;

public class ProfileInfoModel {

    public String sessionId;
    public String photo;
    public String career;
    public int sex;
    public String nickname;
    public String city;
    public String constellation;
    public String birth;
}
