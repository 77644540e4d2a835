/*
 * Maps BigGroup entities to the bigGroups SQLite table for greenDAO. The static methods create or
 * drop the table, and bindValues copies an entity into an insert or update statement. readEntity
 * and readKey turn cursor rows back into objects, and updateKeyAfterInsert stores the generated
 * row id. The session passed to the two-argument constructor is kept so attachEntity can give it
 * to each entity.
 */
package com.we4.whisper.db.wjdaos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.we4.whisper.db.entity.group.BigGroup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.repo.DaoSession;

public class BigGroupDao extends AbstractDao<BigGroup, Long> {
    public static final String TABLENAME = "bigGroups";

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * the entity.
     */
    public DaoSession daoSession;

    public static class Properties {
        /**
         * Ordinals 0 and 1 are the column positions the readers use as offset + 0 and offset + 1.
         */
        public static final Property id = new Property(0, Long.TYPE, "id", true, "_id");
        public static final Property groupId = new Property(1, String.class, "groupId", false, "GROUP_ID");
    }

    public BigGroupDao(DaoConfig config) {
        super(config);
    }

    public BigGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix also guards the index, so calling with true on an existing schema
        // creates neither the table nor the index a second time.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"bigGroups\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"GROUP_ID\" TEXT);"); // 1: groupId
        // A second row with an equal non-null GROUP_ID is rejected, while SQLite still lets
        // several rows hold NULL there.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_bigGroups_GROUP_ID ON \"bigGroups\"" +
                " (\"GROUP_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"bigGroups\"";
        db.execSQL(sql);
    }

    /**
     * Hands the DAO session to an entity loaded or inserted by this DAO.
     */
    @Override
    public final void attachEntity(BigGroup entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, BigGroup entity) {
        // Clearing comes first because a null group name is skipped rather than bound. Without it,
        // a reused statement would keep the previous entity's value in parameter 2.
        stmt.clearBindings();

        // Parameter 1 gets getGroupId. Parameter 2 gets the group name only when it is non-null,
        // and otherwise stays SQL NULL.
        stmt.bindLong(1, entity.getGroupId());

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BigGroup entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getGroupId());

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Columns are read relative to offset because the entity's columns may start partway
        // through the cursor row; the key is the first of them.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public BigGroup readEntity(Cursor cursor, int offset) {
        BigGroup entity = new BigGroup( //
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // groupId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BigGroup entity, int offset) {
        // Refills an existing object: offset + 0 goes to setGroupId and offset + 1 to
        // setGroupName, with SQL NULL kept as null.
        entity.setGroupId(cursor.getLong(offset + 0));
        entity.setGroupName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(BigGroup entity, long rowId) {
        // After an insert, SQLite's row id becomes the entity's group id, so the object and its
        // row carry the same key from then on.
        entity.setGroupId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(BigGroup entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if (entity != null) {
            return entity.getGroupId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(BigGroup entity) {
        // Calling hasKey always throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
