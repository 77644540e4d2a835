/*
 * Maps LoginState entities to rows of the login_states table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema with a unique USER_ID index. The two bindValues
 * overloads write an entity into statement parameters 1 to 12, and the readEntity overloads read
 * cursor columns offset+0 to offset+11 back, in the same order as the Properties ordinals. Several
 * columns are filled from getters whose names differ from the column names; the in-place
 * readEntity pairs each with the matching setter. updateKeyAfterInsert stores the generated row id
 * in the entity, and getKey returns it.
 */
package com.we4.whisper.db.wjdaos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.we4.whisper.db.entity.business.LoginState;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.repo.DaoSession;

@SuppressWarnings("all")
public class LoginStateDao extends AbstractDao<LoginState, Long> {
    
    /**
     * createTable, dropTable and the index name spell this name as literals, so a rename must
     * touch them too.
     */
    public static final String TABLENAME = "login_states";

    /** Properties of entity LoginState.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal matches the column's position in createTable and its cursor offset, and the
         * last argument is the SQL column name used when building queries.
         */
        public final static Property primaryKey = new Property(0, long.class, "index", true, "_id");
        public final static Property userId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property loginType = new Property(2, String.class, "loginType", false, "LOGIN_TYPE");
        public final static Property isLogin = new Property(3, boolean.class, "isLogin", false, "IS_LOGIN");
        public final static Property isLastLogin = new Property(4, boolean.class, "isLastLogin", false, "IS_LAST_LOGIN");
        public final static Property phoneNumber = new Property(5, String.class, "phoneNumber", false, "PHONE_NUMBER");
        /**
         * FIRST_LOGIN holds the value of isNeedVerify and HAS_SHOW_FRESH_MAN_FULI holds
         * isNeedBind; readEntity restores them through setNeedVerify and setNeedBind.
         */
        public final static Property firstLogin = new Property(6, boolean.class, "firstLogin", false, "FIRST_LOGIN");
        public final static Property hasShowFreshManFuli = new Property(7, boolean.class, "hasShowFreshManFuli", false, "HAS_SHOW_FRESH_MAN_FULI");
        public final static Property keyFromServer = new Property(8, String.class, "keyFromServer", false, "KEY_FROM_SERVER");
        public final static Property authFromServer = new Property(9, String.class, "authFromServer", false, "AUTH_FROM_SERVER");
        /**
         * PUSH_TOKEN is bound from getSessionKey and IS_PUSH_TOKEN_HAS_BIND from isForceLogin; the
         * in-place readEntity restores them through setSessionKey and setForceLogin.
         */
        public final static Property pushToken = new Property(10, String.class, "pushToken", false, "PUSH_TOKEN");
        public final static Property isPushTokenHasBind = new Property(11, boolean.class, "isPushTokenHasBind", false, "IS_PUSH_TOKEN_HAS_BIND");
    }


    public LoginStateDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the DaoSession to AbstractDao; otherwise the same as the config-only
     * constructor.
     */
    public LoginStateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to the table and the index, so with ifNotExists true a
        // repeated call leaves both untouched; with false, the second CREATE TABLE fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The TEXT columns USER_ID, LOGIN_TYPE, PHONE_NUMBER, KEY_FROM_SERVER, AUTH_FROM_SERVER
        // and PUSH_TOKEN accept NULL, and the flag columns are NOT NULL. The unique index then
        // allows one row per non-null USER_ID, while rows with a NULL USER_ID do not collide with
        // each other.
        db.execSQL("CREATE TABLE " + constraint + "\"login_states\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: index
                "\"USER_ID\" TEXT," + // 1: userId
                "\"LOGIN_TYPE\" TEXT," + // 2: loginType
                "\"IS_LOGIN\" INTEGER NOT NULL ," + // 3: isLogin
                "\"IS_LAST_LOGIN\" INTEGER NOT NULL ," + // 4: isLastLogin
                "\"PHONE_NUMBER\" TEXT," + // 5: phoneNumber
                "\"FIRST_LOGIN\" INTEGER NOT NULL ," + // 6: firstLogin
                "\"HAS_SHOW_FRESH_MAN_FULI\" INTEGER NOT NULL ," + // 7: hasShowFreshManFuli
                "\"KEY_FROM_SERVER\" TEXT," + // 8: keyFromServer
                "\"AUTH_FROM_SERVER\" TEXT," + // 9: authFromServer
                "\"PUSH_TOKEN\" TEXT," + // 10: pushToken
                "\"IS_PUSH_TOKEN_HAS_BIND\" INTEGER NOT NULL );"); // 11: isPushTokenHasBind
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_login_states_USER_ID" +
                " ON \"login_states\"" +
                " (\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also drops IDX_login_states_USER_ID; with ifExists false, a missing
        // table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"login_states\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, LoginState entity) {
        // Clearing first makes each skipped null string below bind as NULL instead of keeping the
        // previous entity's value on a reused statement.
        stmt.clearBindings();
 
        // The primitive index goes to _id as it stands.
        stmt.bindLong(1, entity.getIndex());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String loginType = entity.getLoginType();
        if (loginType != null) {
            stmt.bindString(3, loginType);
        }
        // Flags become 1 or 0; getIsLogin fills IS_LOGIN and getIsLastLogin fills IS_LAST_LOGIN.
        stmt.bindLong(4, entity.getIsLogin() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsLastLogin() ? 1L: 0L);
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(6, phoneNumber);
        }
        // Positions 7 and 8 are FIRST_LOGIN and HAS_SHOW_FRESH_MAN_FULI, filled from isNeedVerify
        // and isNeedBind.
        stmt.bindLong(7, entity.isNeedVerify() ? 1L: 0L);
        stmt.bindLong(8, entity.isNeedBind() ? 1L: 0L);
 
        String keyFromServer = entity.getKeyFromServer();
        if (keyFromServer != null) {
            stmt.bindString(9, keyFromServer);
        }
 
        String authFromServer = entity.getAuthFromServer();
        if (authFromServer != null) {
            stmt.bindString(10, authFromServer);
        }
 
        // The string bound to position 11, PUSH_TOKEN, comes from getSessionKey.
        String pushToken = entity.getSessionKey();
        if (pushToken != null) {
            stmt.bindString(11, pushToken);
        }
        // Position 12, IS_PUSH_TOKEN_HAS_BIND, takes isForceLogin as 1 or 0.
        stmt.bindLong(12, entity.isForceLogin() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, LoginState entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; both must bind the
        // same getters at the same positions.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getIndex());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String loginType = entity.getLoginType();
        if (loginType != null) {
            stmt.bindString(3, loginType);
        }
        stmt.bindLong(4, entity.getIsLogin() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsLastLogin() ? 1L: 0L);
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(6, phoneNumber);
        }
        stmt.bindLong(7, entity.isNeedVerify() ? 1L: 0L);
        stmt.bindLong(8, entity.isNeedBind() ? 1L: 0L);
 
        String keyFromServer = entity.getKeyFromServer();
        if (keyFromServer != null) {
            stmt.bindString(9, keyFromServer);
        }
 
        String authFromServer = entity.getAuthFromServer();
        if (authFromServer != null) {
            stmt.bindString(10, authFromServer);
        }
 
        String pushToken = entity.getSessionKey();
        if (pushToken != null) {
            stmt.bindString(11, pushToken);
        }
        stmt.bindLong(12, entity.isForceLogin() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the first of this entity's columns, so with offset 0 it is cursor column
        // 0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LoginState readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. Nullable TEXT columns map NULL to null, and each flag is
        // true for any nonzero stored value.
        LoginState entity = new LoginState(
            cursor.getLong(offset + 0), // index
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // loginType
            cursor.getShort(offset + 3) != 0, // isLogin
            cursor.getShort(offset + 4) != 0, // isLastLogin
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phoneNumber
            cursor.getShort(offset + 6) != 0, // firstLogin
            cursor.getShort(offset + 7) != 0, // hasShowFreshManFuli
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // keyFromServer
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // authFromServer
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pushToken
            cursor.getShort(offset + 11) != 0 // isPushTokenHasBind
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LoginState entity, int offset) {
        // Refreshes an existing instance in place using the setters that pair with the getters in
        // bindValues.
        entity.setIndex(cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLoginType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getIsLogin and getIsLastLogin are read back through setLogin and setLastLogin.
        entity.setLogin(cursor.getShort(offset + 3) != 0);
        entity.setLastLogin(cursor.getShort(offset + 4) != 0);
        entity.setPhoneNumber(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Columns 6 and 7 restore setNeedVerify and setNeedBind, matching bind positions 7 and 8.
        entity.setNeedVerify(cursor.getShort(offset + 6) != 0);
        entity.setNeedBind(cursor.getShort(offset + 7) != 0);
        entity.setKeyFromServer(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAuthFromServer(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Column 10, PUSH_TOKEN, is restored through setSessionKey, and column 11 through
        // setForceLogin.
        entity.setSessionKey(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setForceLogin(cursor.getShort(offset + 11) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(LoginState entity, long rowId) {
        // Saves the row id SQLite assigned so that later updates and deletes reach this row, and
        // returns it boxed.
        entity.setIndex(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LoginState entity) {
        // Null in gives null out; any entity gives its boxed index, never null.
        if(entity != null) {
            return entity.getIndex();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LoginState entity) {
        // Throws on every call; the primitive long key has no unset state to check.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Always true; the setters used by the in-place readEntity and updateKeyAfterInsert let an
        // existing LoginState be changed.
        return true;
    }
    
}
