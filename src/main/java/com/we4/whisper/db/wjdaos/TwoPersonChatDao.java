/*
 * Maps TwoPersonChat entities to rows of the hujies table through greenDAO's AbstractDao.
 * createTable builds the table with a unique index on U_ID2U_ID, and dropTable removes both. The
 * bindValues overloads write an entity into parameters 1 to 9, and the readEntity overloads read
 * columns offset+0 to offset+8, in the order of the Properties ordinals. updateKeyAfterInsert
 * writes the generated row id into the entity for getKey to return.
 */
package com.we4.whisper.db.wjdaos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.we4.whisper.db.entity.group.TwoPersonChat;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.repo.DaoSession;

@SuppressWarnings("all")
public class TwoPersonChatDao extends AbstractDao<TwoPersonChat, Long> {
    
    /**
     * The table name also appears as literals in createTable, dropTable and the index name.
     */
    public static final String TABLENAME = "hujies";

    /** Properties of entity TwoPersonChat.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position and cursor offset; the last argument is the SQL
         * column name.
         */
        public final static Property primaryKey = new Property(0, long.class, "index", true, "_id");
        public final static Property uId2uId = new Property(1, String.class, "uId2uId", false, "U_ID2U_ID");
        public final static Property fromUserId = new Property(2, String.class, "fromUserId", false, "FROM_USER_ID");
        public final static Property toUserId = new Property(3, String.class, "toUserId", false, "TO_USER_ID");
        /**
         * FROM_AND_TO_IDS_KEY and TO_AND_FROM_IDS_KEY are plain TEXT with no index, so duplicates
         * are allowed there; only U_ID2U_ID is unique.
         */
        public final static Property fromAndToIdsKey = new Property(4, String.class, "fromAndToIDsKey", false, "FROM_AND_TO_IDS_KEY");
        public final static Property toAndFromIdsKey = new Property(5, String.class, "toAndFromIDsKey", false, "TO_AND_FROM_IDS_KEY");
        /**
         * IS_OPEN is stored as 1 or 0.
         */
        public final static Property isOpen = new Property(6, boolean.class, "isOpen", false, "IS_OPEN");
        public final static Property todayChatNumber = new Property(7, int.class, "todayChatNumber", false, "TODAY_CHAT_NUMBER");
        public final static Property lastForbiddenTimeStamp = new Property(8, long.class, "lastForbiddenTimeStamp", false, "LAST_FORBIDDEN_TIME_STAMP");
    }


    public TwoPersonChatDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also gives AbstractDao the DaoSession.
     */
    public TwoPersonChatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix applies to the table and the index alike, so with ifNotExists true a repeat
        // call changes nothing, and with false the second CREATE TABLE fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All five TEXT columns accept NULL. The unique index rejects a second row with the same
        // non-null U_ID2U_ID, while rows with NULL there do not clash.
        db.execSQL("CREATE TABLE " + constraint + "\"hujies\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: index
                "\"U_ID2U_ID\" TEXT," + // 1: uId2uId
                "\"FROM_USER_ID\" TEXT," + // 2: fromUserId
                "\"TO_USER_ID\" TEXT," + // 3: toUserId
                "\"FROM_AND_TO_IDS_KEY\" TEXT," + // 4: fromAndToIDsKey
                "\"TO_AND_FROM_IDS_KEY\" TEXT," + // 5: toAndFromIDsKey
                "\"IS_OPEN\" INTEGER NOT NULL ," + // 6: isOpen
                "\"TODAY_CHAT_NUMBER\" INTEGER NOT NULL ," + // 7: todayChatNumber
                "\"LAST_FORBIDDEN_TIME_STAMP\" INTEGER NOT NULL );"); // 8: lastForbiddenTimeStamp
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_hujies_U_ID2U_ID" +
                " ON \"hujies\"" +
                " (\"U_ID2U_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also drops IDX_hujies_U_ID2U_ID; without IF EXISTS, a missing table
        // makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"hujies\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, TwoPersonChat entity) {
        // Cleared first so that each null string skipped below ends up NULL rather than keeping a
        // value bound earlier on the same statement.
        stmt.clearBindings();
 
        // The primitive index is bound to _id unchanged.
        stmt.bindLong(1, entity.getIndex());
 
        // The five strings fill positions 2 to 6 in column order, each left NULL when null.
        String uId2uId = entity.getUId2uId();
        if (uId2uId != null) {
            stmt.bindString(2, uId2uId);
        }
 
        String fromUserId = entity.getFromUserId();
        if (fromUserId != null) {
            stmt.bindString(3, fromUserId);
        }
 
        String toUserId = entity.getToUserId();
        if (toUserId != null) {
            stmt.bindString(4, toUserId);
        }
 
        String fromAndToIdsKey = entity.getFromAndToIDsKey();
        if (fromAndToIdsKey != null) {
            stmt.bindString(5, fromAndToIdsKey);
        }
 
        String toAndFromIdsKey = entity.getToAndFromIDsKey();
        if (toAndFromIdsKey != null) {
            stmt.bindString(6, toAndFromIdsKey);
        }
        // isOpen becomes 1 or 0.
        stmt.bindLong(7, entity.isOpen() ? 1L: 0L);
        // The int chat count is widened to long for bindLong and read back with getInt.
        stmt.bindLong(8, entity.getTodayChatNumber());
        stmt.bindLong(9, entity.getLastForbiddenTimeStamp());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, TwoPersonChat entity) {
        // Same bindings for a raw SQLiteStatement; keep both overloads in step.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getIndex());
 
        String uId2uId = entity.getUId2uId();
        if (uId2uId != null) {
            stmt.bindString(2, uId2uId);
        }
 
        String fromUserId = entity.getFromUserId();
        if (fromUserId != null) {
            stmt.bindString(3, fromUserId);
        }
 
        String toUserId = entity.getToUserId();
        if (toUserId != null) {
            stmt.bindString(4, toUserId);
        }
 
        String fromAndToIdsKey = entity.getFromAndToIDsKey();
        if (fromAndToIdsKey != null) {
            stmt.bindString(5, fromAndToIdsKey);
        }
 
        String toAndFromIdsKey = entity.getToAndFromIDsKey();
        if (toAndFromIdsKey != null) {
            stmt.bindString(6, toAndFromIdsKey);
        }
        stmt.bindLong(7, entity.isOpen() ? 1L: 0L);
        stmt.bindLong(8, entity.getTodayChatNumber());
        stmt.bindLong(9, entity.getLastForbiddenTimeStamp());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from the first of this entity's columns, at offset+0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TwoPersonChat readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; the TEXT columns map NULL to null, and IS_OPEN is true
        // for any nonzero value.
        TwoPersonChat entity = new TwoPersonChat(
            cursor.getLong(offset + 0), // index
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uId2uId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fromUserId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // toUserId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fromAndToIDsKey
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // toAndFromIDsKey
            cursor.getShort(offset + 6) != 0, // isOpen
            cursor.getInt(offset + 7), // todayChatNumber
            cursor.getLong(offset + 8) // lastForbiddenTimeStamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TwoPersonChat entity, int offset) {
        // Overwrites every field of an existing instance from the same columns the constructor
        // path reads.
        entity.setIndex(cursor.getLong(offset + 0));
        entity.setUId2uId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFromUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFromAndToIDsKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToAndFromIDsKey(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Any nonzero IS_OPEN value, such as 1 or 2, sets open to true.
        entity.setOpen(cursor.getShort(offset + 6) != 0);
        entity.setTodayChatNumber(cursor.getInt(offset + 7));
        entity.setLastForbiddenTimeStamp(cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(TwoPersonChat entity, long rowId) {
        // Stores the new row id in the entity so that later getKey, update and delete calls target
        // that row, and returns it boxed.
        entity.setIndex(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TwoPersonChat entity) {
        // Returns null only for a null entity; otherwise returns the boxed primitive index.
        if(entity != null) {
            return entity.getIndex();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TwoPersonChat entity) {
        // Throws on every call, since the long key is never null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Always true; the setters used by the in-place readEntity and updateKeyAfterInsert can
        // change an existing TwoPersonChat.
        return true;
    }
    
}
