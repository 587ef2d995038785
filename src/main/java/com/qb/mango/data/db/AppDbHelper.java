/*
 * Wraps the greenDAO session from GreenDaoManager to read and write user info by session id,
 * reading records by book id and cached chapters by chapter id. Most methods return RxJava sources
 * built with create, fromCallable or fromRunnable, so their queries run only on subscription, on
 * the caller's chosen scheduler. insertUserInfo and queryChapterInfo run at once on the calling
 * thread. Writes use either the typed DAO or the session's generic update, insert and
 * insertOrReplace, which pick the DAO by entity class.
 */
package com.qb.mango.data.db;

import com.qb.mango.data.db.model.DaoSession;
import com.qb.mango.data.db.model.GChapter;
import com.qb.mango.data.db.model.GChapterDao;
import com.qb.mango.data.db.model.GReadRecord;
import com.qb.mango.data.db.model.GReadRecordDao;
import com.qb.mango.data.db.model.GUserInfoEntity;
import com.qb.mango.data.db.model.GUserInfoEntityDao;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DbHelper实现
 *
 */
public class AppDbHelper implements DbHelper {

    /**
     * Single session shared by every method, so all reads and writes go through the same DAOs.
     */
    private final DaoSession mDaoSession;

    //初始化mDaoSession
    public AppDbHelper() {
        this.mDaoSession = GreenDaoManager.getDaoSession();
    }

    //插入数据（UserInfoEntity)
    @Override
    public long insertUserInfo(GUserInfoEntity userInfoEntity) {
        // Deletes the row with this entity's key first, so inserting the same entity again
        // replaces it instead of clashing on the key; insert returns the new row id.
        mDaoSession.getGUserInfoEntityDao().delete(userInfoEntity);
        return  mDaoSession.getGUserInfoEntityDao().insert(userInfoEntity);
    }

    //通过sessionID查头像
    @Override
    public Observable<String> getAvatarUrl(String sessionID) {
        // Emits the photo of the first row with this session id, or an empty string when no row
        // matches or the photo is null, so subscribers never receive null.
        return Observable.create(e -> {
            QueryBuilder queryBuilder = mDaoSession.getGUserInfoEntityDao().queryBuilder();
            queryBuilder.where(GUserInfoEntityDao.Properties.SessionId.eq(sessionID));
            if(queryBuilder.list() != null && queryBuilder.list().size() > 0) {
                String photo = ((GUserInfoEntity)queryBuilder.list().get(0)).getPhoto();
                e.onNext(photo != null ? photo : "");
            }else {
                e.onNext("");
            }
        });
    }

    //通过sessionID查nickname
    @Override
    public Observable<String> getNickname(String sessionID) {
        // Same lookup as getAvatarUrl but for the nickname; a missing row and a null nickname both
        // emit an empty string.
        return Observable.create(e->{
            QueryBuilder queryBuilder = mDaoSession.getGUserInfoEntityDao().queryBuilder();
            queryBuilder.where(GUserInfoEntityDao.Properties.SessionId.eq(sessionID));
            if(queryBuilder.list() != null && queryBuilder.list().size() > 0) {
                String nickName = ((GUserInfoEntity)queryBuilder.list().get(0)).getNickName();
                e.onNext(nickName != null ? nickName : "");
            }else {
                e.onNext("");
            }
        });
    }

    //删除数据
    @Override
    public Completable deleteUserInfo(String sessionId) {
        return Completable.fromRunnable(() -> {
            mDaoSession.getGUserInfoEntityDao().queryBuilder()
                    .where(GUserInfoEntityDao.Properties.SessionId.eq(sessionId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            // The bulk delete does not detach cached entities, so the session's identity caches
            // are cleared to drop copies of the deleted rows.
            mDaoSession.clear();
        });
    }

    /*查询数据，返回第一条用户信息*/
    @Override
    public Observable<GUserInfoEntity> queryUserInfo(String sessionId) {
        // Returning null makes the Maybe complete empty, so a missing user gives an Observable
        // that completes without emitting anything.
        return Maybe.fromCallable(() -> {
            QueryBuilder<GUserInfoEntity> builder = mDaoSession.getGUserInfoEntityDao().queryBuilder();
            builder.where(GUserInfoEntityDao.Properties.SessionId.eq(sessionId));
            if (builder.list() != null && builder.list().size() > 0) {
                return builder.list().get(0);
            } else {
                return null;
            }
        }).toObservable();
    }

    //请求更新头像photo
    @Override
    public Observable<GUserInfoEntity> requestUpdateAvatar(String sessionId,String photo) {
        return Observable.fromCallable(()->{
            // Takes the first row with this session id; when none exists, get(0) throws and the
            // stream ends in onError.
            GUserInfoEntity userInforEntity = mDaoSession.getGUserInfoEntityDao().queryBuilder()
                    .where(GUserInfoEntityDao.Properties.SessionId.eq(sessionId)).build().list().get(0);
            userInforEntity.setPhoto(photo);
            mDaoSession.update(userInforEntity);
            return userInforEntity;
        });
    }

    //请求更新用户信息，如果没有就新增一条数据
    @Override
    public Observable<Boolean> requestUpdateUserInforEntity(GUserInfoEntity inforEntity) {
        return Observable.fromCallable(()->{
            // Existence is tested by session id, but update writes by the passed entity's own key;
            // insert is used only when no row has that session id.
            List<GUserInfoEntity> userInforEntities = mDaoSession.getGUserInfoEntityDao().queryBuilder()
                    .where(GUserInfoEntityDao.Properties.SessionId.eq(inforEntity.getSessionId())).build().list();
            GUserInfoEntity userInforEntity = userInforEntities.isEmpty() ? null : userInforEntities.get(0);
            if (userInforEntity != null){
                mDaoSession.update(inforEntity);
            }else {
                mDaoSession.insert(inforEntity);
            }
            return true;
        });
    }

    //请求更新用户昵称
    @Override
    public Observable<Boolean> requestUpdateNickName(String sessionId, String nickName) {
        return Observable.fromCallable(()->{
            // As in requestUpdateAvatar, an empty result makes get(0) throw, which reaches
            // subscribers as onError rather than false.
            GUserInfoEntity userInforEntity = mDaoSession.getGUserInfoEntityDao().queryBuilder()
                    .where(GUserInfoEntityDao.Properties.SessionId.eq(sessionId)).build().list().get(0);
            userInforEntity.setNickName(nickName);
            mDaoSession.update(userInforEntity);
            return true;
        });
    }


    /*查询阅读历史*/
    @Override
    public Observable<GReadRecord> queryReadRecord(int bookId) {
        return Maybe.fromCallable(()-> {
            QueryBuilder<GReadRecord> builder = mDaoSession.getGReadRecordDao().queryBuilder()
                    .where(GReadRecordDao.Properties.BookId.eq(bookId));
            if (builder.list() != null && builder.list().size() > 0) {
                GReadRecord record = builder.list().get(0);
                if (record != null) {
                    return record;
                }
            }
            return null;
        }).toObservable();
    }

    /*保存阅读记录*/
    @Override
    public Observable<Boolean> saveReadRecord(GReadRecord gReadRecord) {
        return Observable.fromCallable(()->{
            QueryBuilder<GReadRecord> builder = mDaoSession.getGReadRecordDao().queryBuilder()
                    .where(GReadRecordDao.Properties.BookId.eq(gReadRecord.getBookId()));
            if (builder.list() != null && builder.list().size() > 0) {
                GReadRecord record = builder.list().get(0);
                if (record != null) {
                    // Copies the stored row's id onto the incoming record so update overwrites
                    // that row, keeping one record per book; e.g. book 7 stored with id 3 gives
                    // the new record id 3 before update.
                    gReadRecord.setId(record.getId());
                    mDaoSession.update(gReadRecord);
                }
                else{
                    mDaoSession.insertOrReplace(gReadRecord);
                }
            }
            else{
                // No record for this book yet, so the record is written as given; insertOrReplace
                // overwrites any row already holding its key.
                mDaoSession.insertOrReplace(gReadRecord);
            }
            return true;
        });
    }

    /*保存阅读章节记录*/
    @Override
    public Observable<Boolean> saveChapterInfo(GChapter chapter) {
        return Observable.fromCallable(()->{
            mDaoSession.insertOrReplace(chapter);
            return true;
        });
    }

    /*查询数据*/
    @Override
    public GChapter queryChapterInfo(int id) {
        // Runs synchronously and returns null when no chapter has this chapter id; when several
        // match, the first one listed is returned.
        QueryBuilder<GChapter> builder =
                mDaoSession.getGChapterDao().queryBuilder().where(GChapterDao.Properties.ChapterId.eq(id));

        if(builder.list().size()>0)
        {
            return builder.list().get(0);
        }

        return null;
    }

}
