/*
 * Maps BusinessState entities to rows of the buz_states table through greenDAO's AbstractDao. The
 * static createTable and dropTable manage the schema. The two bindValues overloads copy an
 * entity's fields into a prepared statement by parameter position, and the two readEntity
 * overloads copy a cursor row into a new or an existing entity. Parameter positions 1 to 13,
 * cursor columns offset+0 to offset+12, the Properties ordinals and the column order in
 * createTable all follow one order, so they must change together. After an insert,
 * updateKeyAfterInsert writes the generated row id into the entity, and getKey later returns it as
 * the key.
 */
package com.we4.whisper.db.wjdaos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.we4.whisper.db.entity.business.BusinessState;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.repo.DaoSession;

@SuppressWarnings("all")
public class BusinessStateDao extends AbstractDao<BusinessState, Long> {
    
    /**
     * The SQL in createTable, dropTable and the index name repeats this name as a literal rather
     * than reading the constant, so renaming the table means editing those strings too.
     */
    public static final String TABLENAME = "buz_states";

    /** Properties of entity BusinessState.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable and its cursor offset; the last
         * argument is the SQL column name used when queries are built from these constants.
         */
        public final static Property primaryKey = new Property(0, long.class, "index", true, "_id");
        public final static Property userId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property hasUnReadSysNoticeMsg = new Property(2, boolean.class, "hasUnReadSysNoticeMsg", false, "HAS_UN_READ_SYS_NOTICE_MSG");
        public final static Property unReadSysNoticeMsg = new Property(3, String.class, "unReadSysNoticeMsg", false, "UN_READ_SYS_NOTICE_MSG");
        public final static Property hasUnReadSocialNoticeMsg = new Property(4, boolean.class, "hasUnReadSocialNoticeMsg", false, "HAS_UN_READ_SOCIAL_NOTICE_MSG");
        public final static Property unReadSocialNoticeMsg = new Property(5, String.class, "unReadSocialNoticeMsg", false, "UN_READ_SOCIAL_NOTICE_MSG");
        public final static Property tipScoreAddedTime = new Property(6, long.class, "tipScoreAddedTime", false, "TIP_SCORE_ADDED_TIME");
        public final static Property lastMatchlurenTime = new Property(7, long.class, "lastMatchlurenTime", false, "LAST_MATCHLUREN_TIME");
        public final static Property lastRefreshTokenTime = new Property(8, long.class, "lastRefreshTokenTime", false, "LAST_REFRESH_TOKEN_TIME");
        public final static Property lastSmsSendTime = new Property(9, long.class, "lastSMSSendTime", false, "LAST_SMSSEND_TIME");
        public final static Property smsReduceResendTime = new Property(10, int.class, "smsReduceResendTime", false, "SMS_REDUCE_RESEND_TIME");
        /**
         * Ordinal 11, LEVEL_VALUE_TIP, is the column bindValues fills from getSmsLimitCount and
         * the in-place readEntity restores through setSmsLimitCount.
         */
        public final static Property levelValueTip = new Property(11, int.class, "levelValueTip", false, "LEVEL_VALUE_TIP");
        /**
         * Ordinal 12, LAST_MOOD_RECORD_TIME, is filled from getLastLoginTime and restored through
         * setLastLoginTime.
         */
        public final static Property lastMoodRecordTime = new Property(12, long.class, "lastMoodRecordTime", false, "LAST_MOOD_RECORD_TIME");
    }


    public BusinessStateDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, but also hands the DaoSession to AbstractDao.
     */
    public BusinessStateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and the index statement, so with ifNotExists true
        // a repeat call changes nothing, while with false a second call fails at CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY AUTOINCREMENT and serves as the row id; only the three
        // TEXT columns accept NULL. The unique index on USER_ID then rejects a second row with the
        // same non-null user id, while SQLite still lets several rows hold a NULL USER_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"buz_states\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: index
                "\"USER_ID\" TEXT," + // 1: userId
                "\"HAS_UN_READ_SYS_NOTICE_MSG\" INTEGER NOT NULL ," + // 2: hasUnReadSysNoticeMsg
                "\"UN_READ_SYS_NOTICE_MSG\" TEXT," + // 3: unReadSysNoticeMsg
                "\"HAS_UN_READ_SOCIAL_NOTICE_MSG\" INTEGER NOT NULL ," + // 4: hasUnReadSocialNoticeMsg
                "\"UN_READ_SOCIAL_NOTICE_MSG\" TEXT," + // 5: unReadSocialNoticeMsg
                "\"TIP_SCORE_ADDED_TIME\" INTEGER NOT NULL ," + // 6: tipScoreAddedTime
                "\"LAST_MATCHLUREN_TIME\" INTEGER NOT NULL ," + // 7: lastMatchlurenTime
                "\"LAST_REFRESH_TOKEN_TIME\" INTEGER NOT NULL ," + // 8: lastRefreshTokenTime
                "\"LAST_SMSSEND_TIME\" INTEGER NOT NULL ," + // 9: lastSMSSendTime
                "\"SMS_REDUCE_RESEND_TIME\" INTEGER NOT NULL ," + // 10: smsReduceResendTime
                "\"LEVEL_VALUE_TIP\" INTEGER NOT NULL ," + // 11: levelValueTip
                "\"LAST_MOOD_RECORD_TIME\" INTEGER NOT NULL );"); // 12: lastMoodRecordTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_buz_states_USER_ID" +
                " ON \"buz_states\"" +
                " (\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table in SQLite also removes its USER_ID index, so no separate DROP INDEX
        // is needed; with ifExists false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"buz_states\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, BusinessState entity) {
        // Every slot is cleared first because a null string below skips its bind; on a reused
        // statement, that slot would otherwise keep the previous entity's string instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // Position 1 is _id; the primitive index is bound as it stands.
        stmt.bindLong(1, entity.getIndex());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // Flags are stored as 1 or 0; isSysNoticeFlag fills HAS_UN_READ_SYS_NOTICE_MSG and, below,
        // isSocialNoticeFlag fills HAS_UN_READ_SOCIAL_NOTICE_MSG.
        stmt.bindLong(3, entity.isSysNoticeFlag() ? 1L: 0L);
 
        String unReadSysNoticeMsg = entity.getUnReadSysNoticeMsg();
        if (unReadSysNoticeMsg != null) {
            stmt.bindString(4, unReadSysNoticeMsg);
        }
        stmt.bindLong(5, entity.isSocialNoticeFlag() ? 1L: 0L);
 
        String unReadSocialNoticeMsg = entity.getUnReadSocialNoticeMsg();
        if (unReadSocialNoticeMsg != null) {
            stmt.bindString(6, unReadSocialNoticeMsg);
        }
        stmt.bindLong(7, entity.getTipScoreAddedTime());
        stmt.bindLong(8, entity.getLastMatchlurenTime());
        stmt.bindLong(9, entity.getLastRefreshTokenTime());
        stmt.bindLong(10, entity.getLastSMSSendTime());
        stmt.bindLong(11, entity.getSmsReduceResendTime());
        // Positions 12 and 13 take getSmsLimitCount and getLastLoginTime, landing in
        // LEVEL_VALUE_TIP and LAST_MOOD_RECORD_TIME; the in-place readEntity reads those columns
        // back through the matching setters, so the round trip keeps the values by position.
        stmt.bindLong(12, entity.getSmsLimitCount());
        stmt.bindLong(13, entity.getLastLoginTime());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, BusinessState entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
        // any change to one must be repeated in the other, or the two write paths store different
        // columns.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getIndex());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.isSysNoticeFlag() ? 1L: 0L);
 
        String unReadSysNoticeMsg = entity.getUnReadSysNoticeMsg();
        if (unReadSysNoticeMsg != null) {
            stmt.bindString(4, unReadSysNoticeMsg);
        }
        stmt.bindLong(5, entity.isSocialNoticeFlag() ? 1L: 0L);
 
        String unReadSocialNoticeMsg = entity.getUnReadSocialNoticeMsg();
        if (unReadSocialNoticeMsg != null) {
            stmt.bindString(6, unReadSocialNoticeMsg);
        }
        stmt.bindLong(7, entity.getTipScoreAddedTime());
        stmt.bindLong(8, entity.getLastMatchlurenTime());
        stmt.bindLong(9, entity.getLastRefreshTokenTime());
        stmt.bindLong(10, entity.getLastSMSSendTime());
        stmt.bindLong(11, entity.getSmsReduceResendTime());
        stmt.bindLong(12, entity.getSmsLimitCount());
        stmt.bindLong(13, entity.getLastLoginTime());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; for example, with offset 3
        // the _id is read from cursor column 3.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BusinessState readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. Each TEXT column goes through isNull so that NULL becomes
        // a Java null, and a flag column reads true for any nonzero value, so a stored 2 gives
        // true.
        BusinessState entity = new BusinessState(
            cursor.getLong(offset + 0), // index
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.getShort(offset + 2) != 0, // hasUnReadSysNoticeMsg
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unReadSysNoticeMsg
            cursor.getShort(offset + 4) != 0, // hasUnReadSocialNoticeMsg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // unReadSocialNoticeMsg
            cursor.getLong(offset + 6), // tipScoreAddedTime
            cursor.getLong(offset + 7), // lastMatchlurenTime
            cursor.getLong(offset + 8), // lastRefreshTokenTime
            cursor.getLong(offset + 9), // lastSMSSendTime
            cursor.getInt(offset + 10), // smsReduceResendTime
            cursor.getInt(offset + 11), // levelValueTip
            cursor.getLong(offset + 12) // lastMoodRecordTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BusinessState entity, int offset) {
        // Refills an existing instance from the same columns. Columns 2 and 4 go to
        // setSysNoticeRead and setSocialNoticeRead, and columns 11 and 12 go to setSmsLimitCount
        // and setLastLoginTime, pairing with the getters bindValues uses.
        entity.setIndex(cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSysNoticeRead(cursor.getShort(offset + 2) != 0);
        entity.setUnReadSysNoticeMsg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSocialNoticeRead(cursor.getShort(offset + 4) != 0);
        entity.setUnReadSocialNoticeMsg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTipScoreAddedTime(cursor.getLong(offset + 6));
        entity.setLastMatchlurenTime(cursor.getLong(offset + 7));
        entity.setLastRefreshTokenTime(cursor.getLong(offset + 8));
        entity.setLastSMSSendTime(cursor.getLong(offset + 9));
        entity.setSmsReduceResendTime(cursor.getInt(offset + 10));
        entity.setSmsLimitCount(cursor.getInt(offset + 11));
        entity.setLastLoginTime(cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(BusinessState entity, long rowId) {
        // Writes the row id SQLite assigned into the entity, so a later getKey, update or delete
        // addresses that row; the same id is returned boxed.
        entity.setIndex(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BusinessState entity) {
        // A null entity yields a null key; for any other entity the primitive index is boxed, so
        // the result is never null.
        if(entity != null) {
            return entity.getIndex();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BusinessState entity) {
        // Every call throws, whatever the entity; the key is a primitive long, so there is no null
        // state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Always true; every column has a setter on the entity, and the in-place readEntity and
        // updateKeyAfterInsert use those setters to change an existing instance.
        return true;
    }
    
}
