package com.qb.mango.data.db;

import com.qb.mango.data.db.model.GChapter;
import com.qb.mango.data.db.model.GReadRecord;
import com.qb.mango.data.db.model.GUserInfoEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 *
 * 数据库Helper
 *
 */
public interface DbHelper {

    /**
     * 插入用户信息
     */
    long insertUserInfo(GUserInfoEntity userInfoEntity);

    /**
     * 通过ID获取头像
     */
    Observable<String> getAvatarUrl(String sessionID);

    /**
     * 通过ID获取用户昵称
     */
    Observable<String> getNickname(String sessionID);

    /**
     * 删除用户信息
     */
    Completable deleteUserInfo(String sessionID);

    /**
     * 查询用户信息
     */
    Observable<GUserInfoEntity> queryUserInfo(String sessionId);

    /**
     * 根据sessionId修改头像
     *
     */
    Observable<GUserInfoEntity> requestUpdateAvatar(String sessionId,String photo);

    //请求更新用户信息，如果没有就新增一条数据
    Observable<Boolean> requestUpdateUserInforEntity(GUserInfoEntity userInforEntity);

    /**
     * 根据sessionId修改昵称
     */
    Observable<Boolean> requestUpdateNickName(String sessionId,String nickName);

    /**
     * 查询阅读记录
     */
    Observable<GReadRecord> queryReadRecord(int bookId);

    /**
     * 保存阅读记录
     */
    Observable<Boolean> saveReadRecord(GReadRecord gReadRecord);


    /**
     * 保存阅读章节记录
     */
    Observable<Boolean> saveChapterInfo(GChapter chapter);

    /**
     * 查询阅读章节记录
     */
    GChapter queryChapterInfo(int id);

}
