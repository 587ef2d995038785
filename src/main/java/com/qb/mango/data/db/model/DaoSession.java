/*
 * Holds one DAO per entity, each with its own copy of the master's config, so identity caches
 * belong to this session alone. It maps entity classes to DAOs, letting generic session calls such
 * as insert or update pick the right DAO. clear empties every cache.
 */
package com.qb.mango.data.db.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO session: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig gChapterDaoConfig;
    private final DaoConfig gReadRecordDaoConfig;
    private final DaoConfig gUserInfoEntityDaoConfig;
    private final DaoConfig reportEntityDaoConfig;

    private final GChapterDao gChapterDao;
    private final GReadRecordDao gReadRecordDao;
    private final GUserInfoEntityDao gUserInfoEntityDao;
    private final ReportEntityDao reportEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map; a DAO missing from the map makes get return null, and the clone call then
        // fails.
        gChapterDaoConfig = daoConfigMap.get(GChapterDao.class).clone();
        gChapterDaoConfig.initIdentityScope(type);

        gReadRecordDaoConfig = daoConfigMap.get(GReadRecordDao.class).clone();
        gReadRecordDaoConfig.initIdentityScope(type);

        gUserInfoEntityDaoConfig = daoConfigMap.get(GUserInfoEntityDao.class).clone();
        gUserInfoEntityDaoConfig.initIdentityScope(type);

        reportEntityDaoConfig = daoConfigMap.get(ReportEntityDao.class).clone();
        reportEntityDaoConfig.initIdentityScope(type);

        gChapterDao = new GChapterDao(gChapterDaoConfig, this);
        gReadRecordDao = new GReadRecordDao(gReadRecordDaoConfig, this);

        gUserInfoEntityDao = new GUserInfoEntityDao(gUserInfoEntityDaoConfig, this);
        reportEntityDao = new ReportEntityDao(reportEntityDaoConfig, this);

        // Registration by entity class lets callers pass a GChapter or GReadRecord straight to the
        // session's insert, update or insertOrReplace.
        registerDao(GChapter.class, gChapterDao);
        registerDao(GReadRecord.class, gReadRecordDao);

        registerDao(GUserInfoEntity.class, gUserInfoEntityDao);
        registerDao(ReportEntity.class, reportEntityDao);
    }

    public void clear() {
        // Empties the cached entities only; rows in the database stay as they are.
        gChapterDaoConfig.clearIdentityScope();
        gReadRecordDaoConfig.clearIdentityScope();

        gUserInfoEntityDaoConfig.clearIdentityScope();
        reportEntityDaoConfig.clearIdentityScope();
    }

    public GChapterDao getGChapterDao() {
        return gChapterDao;
    }

    public GReadRecordDao getGReadRecordDao() {
        return gReadRecordDao;
    }

    public GUserInfoEntityDao getGUserInfoEntityDao() {
        return gUserInfoEntityDao;
    }

    public ReportEntityDao getReportEntityDao() {
        return reportEntityDao;
    }

}
