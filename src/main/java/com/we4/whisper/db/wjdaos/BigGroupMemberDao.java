/*
 * Maps BigGroupMember entities to the bigGroupMembers table for greenDAO, using the eight-column
 * layout listed in Properties and created by createTable. bindValues writes an entity's eight
 * values into statement parameters, and the two readEntity methods and readKey rebuild entities
 * from cursor rows. updateKeyAfterInsert keeps the generated row id on the entity.
 * queryByBigGroupId builds one shared query into bigGroupQuery on first use and reuses it for
 * every later lookup.
 */
package com.we4.whisper.db.wjdaos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.we4.whisper.db.entity.group.BigGroupMember;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.db.repo.DaoSession;

public class BigGroupMemberDao extends AbstractDao<BigGroupMember, Long> {

    public static final String TABLENAME = "bigGroupMembers";


    /**
     * Ordinals 0 to 7 are the column positions the readers use as offset + n. The last argument of
     * each Property is the SQL column name.
     */
    public static class Properties {
        public final static Property id = new Property(0, long.class, "index", true, "_id");
        public final static Property groupIdWithUerId = new Property(1, String.class, "groupIdWithUerId", false, "GROUP_ID_WITH_UER_ID");
        public final static Property userId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property bigGroupId = new Property(3, Long.class, "bigGroupId", false, "BIG_GROUP_ID");
        public final static Property groupId = new Property(4, String.class, "groupId", false, "GROUP_ID");
        public final static Property identity = new Property(5, int.class, "identity", false, "IDENTITY");
        public final static Property avartor = new Property(6, String.class, "avartor", false, "AVARTOR");
        public final static Property displayName = new Property(7, String.class, "displayName", false, "DISPLAY_NAME");
    }

    /**
     * Built on the first queryByBigGroupId call and shared by all threads afterwards. Each call
     * takes its own thread-bound copy before binding its parameter.
     */
    public Query<BigGroupMember> bigGroupQuery;


    public BigGroupMemberDao(DaoConfig config) {
        super(config);
    }

    public BigGroupMemberDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the superclass. No field keeps it, and this DAO attaches no
        // session to its entities.
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is the auto-incremented key and IDENTITY is NOT NULL. All other columns accept NULL,
        // which is why bindValues binds them only when they are non-null.
        db.execSQL("CREATE TABLE " + constraint + "\"bigGroupMembers\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: index
                "\"GROUP_ID_WITH_UER_ID\" TEXT," + // 1: groupIdWithUserId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"BIG_GROUP_ID\" INTEGER," + // 3: bigGroupId
                "\"GROUP_ID\" TEXT," + // 4: groupId
                "\"IDENTITY\" INTEGER NOT NULL ," + // 5: identity
                "\"AVARTOR\" TEXT," + // 6: avatar
                "\"DISPLAY_NAME\" TEXT);"); // 7: name
        // Two members with the same non-null GROUP_ID_WITH_UER_ID cannot coexist, so inserting a
        // duplicate fails.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_bigGroupMembers_GROUP_ID_WITH_UER_ID ON \"bigGroupMembers\"" +
                " (\"GROUP_ID_WITH_UER_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"bigGroupMembers\"";
        db.execSQL(sql);
    }
    /**
     * Returns the members with the given big group id; the query is built once and reused per thread.
     */
    public List<BigGroupMember> queryByBigGroupId(Long bigGroupId) {
        // The lock covers only the lazy build, so two threads arriving together cannot both build
        // and publish a query. Running the query happens outside the lock.
        synchronized (this) {
            if (bigGroupQuery == null) {
                QueryBuilder<BigGroupMember> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0 as a placeholder, and each call fills in the real
                // id with setParameter.
                queryBuilder.where(Properties.bigGroupId.eq(null));
                bigGroupQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back a copy owned by the calling thread, so concurrent callers
        // can bind different ids without sharing state. For example, thread A can ask for id 5
        // while thread B asks for id 9.
        Query<BigGroupMember> query = bigGroupQuery.forCurrentThread();
        query.setParameter(0, bigGroupId);
        return query.list();
    }


    @Override
    public final void bindValues(SQLiteStatement stmt, BigGroupMember entity) {
        // Clearing is needed because null values below are skipped rather than bound. Otherwise a
        // reused statement would carry the previous entity's values into those parameters.
        stmt.clearBindings();
        // Parameter 1 carries getMemberId, the same value that getKey reports and
        // updateKeyAfterInsert sets.
        stmt.bindLong(1, entity.getMemberId());

        // Parameters 2 to 8 take userId, nickname, joinTime, avatar, memberType, alias and remark
        // in that order. Each reference value is bound only when it is non-null.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
        Long lastReceiveMessageTime = entity.getJoinTime();
        if (lastReceiveMessageTime != null) {
            stmt.bindLong(4, lastReceiveMessageTime);
        }
        String lastMessageId = entity.getAvatar();
        if (lastMessageId != null) {
            stmt.bindString(5, lastMessageId);
        }
        // memberType is a primitive int, so it is always bound, which keeps the NOT NULL IDENTITY
        // column filled.
        stmt.bindLong(6, entity.getMemberType());
        String lastReceiveMessage = entity.getAlias();
        if (lastReceiveMessage != null) {
            stmt.bindString(7, lastReceiveMessage);
        }
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BigGroupMember entity) {
        stmt.clearBindings();

        // Uses the same binding order as the SQLiteStatement overload above. The two must stay in
        // step so that either statement type writes identical rows.
        stmt.bindLong(1, entity.getMemberId());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
        Long lastReceiveMessageTime = entity.getJoinTime();
        if (lastReceiveMessageTime != null) {
            stmt.bindLong(4, lastReceiveMessageTime);
        }
        String lastMessageId = entity.getAvatar();
        if (lastMessageId != null) {
            stmt.bindString(5, lastMessageId);
        }
        stmt.bindLong(6, entity.getMemberType());
        String lastReceiveMessage = entity.getAlias();
        if (lastReceiveMessage != null) {
            stmt.bindString(7, lastReceiveMessage);
        }
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
    }


    @Override
    public final Long updateKeyAfterInsert(BigGroupMember entity, long rowId) {
        // Copies the database row id into the entity's member id after insert and returns that
        // same id as the key.
        entity.setMemberId(rowId);
        return rowId;
    }


    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(BigGroupMember entity) {
        if (entity != null) {
            // A null entity gives a null key.
            return entity.getMemberId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(BigGroupMember entity) {
        // Calling hasKey always throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public BigGroupMember readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the eight columns in Properties order. SQL NULL becomes null
        // for the reference columns, while identity at offset + 5 is read with getInt as a plain
        // int.
        BigGroupMember entity = new BigGroupMember( //
                cursor.getLong(offset + 0), // index
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupIdWithUerId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // bigGroupId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // groupId
                cursor.getInt(offset + 5), // identity
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) ,// avartor
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7)// displayName
        );
        return entity;
    }
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BigGroupMember entity, int offset) {
        // Refills an existing entity by column position, in the same order bindValues writes them.
        // Offset + 0 goes to memberId, + 1 to userId, + 2 to nickname, + 3 to joinTime, + 4 to
        // avatar, + 5 to memberType, + 6 to alias and + 7 to remark.
        entity.setMemberId(cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJoinTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMemberType(cursor.getInt(offset + 5));
        entity.setAlias(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, counted from offset.
        return cursor.getLong(offset + 0);
    }

}
