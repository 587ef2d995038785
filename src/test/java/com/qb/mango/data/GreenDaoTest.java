/*
 * Drives greenDAO through AppDbHelper on a Robolectric application. Saving a reading record twice
 * for book 7 must keep one row with the same id. A stored user's nickname can be changed without
 * touching the avatar. With two users stored, each is looked up by its own name. The helper's Rx
 * results are awaited with blockingFirst, so each write has finished before the next read.
 */
package com.qb.mango.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.qb.mango.data.db.AppDbHelper;
import com.qb.mango.data.db.GreenDaoManager;
import com.qb.mango.data.db.model.GReadRecord;
import com.qb.mango.data.db.model.GReadRecordDao;
import com.qb.mango.data.db.model.GUserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import splitties.init.AppCtxKt;

/** greenDAO through AppDbHelper: reading records and the stored user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GreenDaoTest {

    @Test
    public void keepsOneReadRecordPerBookAndUpdatesTheUser() {
        // Comes before AppDbHelper is constructed, so anything that reads splitties' appCtx finds
        // the test application.
        AppCtxKt.injectAsAppCtx(RuntimeEnvironment.getApplication());
        AppDbHelper helper = new AppDbHelper();

        helper.saveReadRecord(new GReadRecord(null, 7)).blockingFirst();
        // The id the first save got; the second save for the same book must reuse it.
        Long id = helper.queryReadRecord(7).blockingFirst().getId();
        // a second save for the same book overwrites its record
        helper.saveReadRecord(new GReadRecord(null, 7)).blockingFirst();
        assertEquals(id, helper.queryReadRecord(7).blockingFirst().getId());
        // Counting with the DAO's query builder checks the table itself, not only the one record
        // queryReadRecord returns.
        assertEquals(1, GreenDaoManager.getDaoSession().getGReadRecordDao().queryBuilder()
                .where(GReadRecordDao.Properties.BookId.eq(7)).count());

        helper.insertUserInfo(new GUserInfoEntity(0, "greendao-test", "a.png", "old"));
        helper.requestUpdateNickName("greendao-test", "new").blockingFirst();
        assertEquals("new", helper.getNickname("greendao-test").blockingFirst());
        // The avatar from the insert survives the nickname update unchanged.
        assertEquals("a.png", helper.getAvatarUrl("greendao-test").blockingFirst());
        // with two users stored, a session's query answers its own user, not the first row
        helper.insertUserInfo(new GUserInfoEntity(1, "greendao-other", "b.png", "other"));
        // The second user is inserted after the first, so a lookup that fell back to the first row
        // would answer "new" instead of "other".
        assertEquals("other", helper.queryUserInfo("greendao-other").blockingFirst().getNickName());
    }
}
