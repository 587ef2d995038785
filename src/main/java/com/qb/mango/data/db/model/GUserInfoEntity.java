/*
 * A plain holder for one stored user: a long id plus session id, photo and nickname strings, none
 * of them checked when set.
 */
package com.qb.mango.data.db.model;

/**
 * 本地保存的用户信息
 *
 */
public class GUserInfoEntity {

    /**
     * This is a primitive, so it is never null. GUserInfoEntityDao binds it on every insert, which
     * makes it the stored row key.
     */
    private long id;
    private String sessionId;
    private String photo;
    private String nickName;

    public GUserInfoEntity(long id, String sessionId, String photo, String nickName) {
        this.id = id;
        this.sessionId = sessionId;
        this.photo = photo;
        this.nickName = nickName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

}
