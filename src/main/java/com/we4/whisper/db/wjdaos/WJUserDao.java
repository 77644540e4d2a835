/*
 * Maps WJUser objects to rows of wj_users for greenDAO. Properties fixes each field's column and
 * its position 0–23; createTable and dropTable manage the schema. bindValues writes an entity into
 * a statement in that order, and readEntity and readKey read a cursor row back from a given column
 * offset. The key is the primitive userIndex in column _id, which updateKeyAfterInsert fills with
 * the new row id after an insert. A unique index on USER_ID allows at most one row per non-null
 * user id.
 */
package com.we4.whisper.db.wjdaos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.we4.whisper.db.entity.wjuser.WJUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.repo.DaoSession;

/**
 * greenDAO data access object for WJUser rows in the table wj_users, keyed by the primitive long
 * userIndex column "_id"; rows are looked up by USER_ID.
 */
@SuppressWarnings("all")
public class WJUserDao extends AbstractDao<WJUser, Long> {

    public static final String TABLENAME = "wj_users";

    /**
     * The first Property argument is the column position readEntity uses relative to its offset,
     * and bindValues binds at that position plus one. Reordering or inserting a property needs
     * matching changes in createTable, both bindValues methods and both readEntity methods.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key (the true argument), mapped to SQLite's "_id"
         * column.
         */
        public final static Property UserIndex = new Property(0, long.class, "userIndex", true, "_id");
        public final static Property LoginType = new Property(1, String.class, "loginType", false, "LOGIN_TYPE");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Sex = new Property(4, String.class, "sex", false, "SEX");
        public final static Property Age = new Property(5, int.class, "age", false, "AGE");
        public final static Property Intro = new Property(6, String.class, "intro", false, "INTRO");
        public final static Property Avatar = new Property(7, String.class, "avatar", false, "AVATAR");
        public final static Property NickName = new Property(8, String.class, "nickName", false, "NICK_NAME");
        public final static Property City = new Property(9, String.class, "city", false, "CITY");
        public final static Property UserType = new Property(10, int.class, "userType", false, "USER_TYPE");
        public final static Property TempName = new Property(11, String.class, "tempName", false, "TEMP_NAME");
        public final static Property Birthday = new Property(12, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Star = new Property(13, String.class, "star", false, "STAR");
        public final static Property Industry = new Property(14, String.class, "industry", false, "INDUSTRY");
        public final static Property Grade = new Property(15, int.class, "grade", false, "GRADE");
        public final static Property Region = new Property(16, String.class, "region", false, "REGION");
        public final static Property Status = new Property(17, int.class, "status", false, "STATUS");
        /**
         * The four boolean properties are stored as INTEGER 1 or 0.
         */
        public final static Property Vip = new Property(18, boolean.class, "vip", false, "VIP");
        public final static Property Verified = new Property(19, boolean.class, "verified", false, "VERIFIED");
        public final static Property Online = new Property(20, boolean.class, "online", false, "ONLINE");
        public final static Property Hidden = new Property(21, boolean.class, "hidden", false, "HIDDEN");
        public final static Property Extra1 = new Property(22, String.class, "extra1", false, "EXTRA_1");
        public final static Property Extra2 = new Property(23, String.class, "extra2", false, "EXTRA_2");
    }

    public WJUserDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used when the DAO belongs to a DaoSession; the other constructor has no session.
     */
    public WJUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and the index, so createTable(db, true) succeeds
        // on a database that already has both.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Properties order. Columns backed by Java primitives (long, int,
        // boolean) are NOT NULL, since the entity cannot hold null for them; String columns may be
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"wj_users\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," + // 0: userIndex
                "\"LOGIN_TYPE\" TEXT," + // 1: loginType
                "\"USER_ID\" TEXT," + // 2: userId
                "\"PHONE\" TEXT," + // 3: phone
                "\"SEX\" TEXT," + // 4: sex
                "\"AGE\" INTEGER NOT NULL," + // 5: age
                "\"INTRO\" TEXT," + // 6: intro
                "\"AVATAR\" TEXT," + // 7: avatar
                "\"NICK_NAME\" TEXT," + // 8: nickName
                "\"CITY\" TEXT," + // 9: city
                "\"USER_TYPE\" INTEGER NOT NULL," + // 10: userType
                "\"TEMP_NAME\" TEXT," + // 11: tempName
                "\"BIRTHDAY\" TEXT," + // 12: birthday
                "\"STAR\" TEXT," + // 13: star
                "\"INDUSTRY\" TEXT," + // 14: industry
                "\"GRADE\" INTEGER NOT NULL," + // 15: grade
                "\"REGION\" TEXT," + // 16: region
                "\"STATUS\" INTEGER NOT NULL," + // 17: status
                "\"VIP\" INTEGER NOT NULL," + // 18: vip
                "\"VERIFIED\" INTEGER NOT NULL," + // 19: verified
                "\"ONLINE\" INTEGER NOT NULL," + // 20: online
                "\"HIDDEN\" INTEGER NOT NULL," + // 21: hidden
                "\"EXTRA_1\" TEXT," + // 22: extra1
                "\"EXTRA_2\" TEXT);"); // 23: extra2
        // A second row with the same non-null USER_ID breaks this unique index, so a plain insert
        // of it fails. SQLite still allows several rows whose USER_ID is NULL.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_wj_users_USER_ID" +
                " ON \"wj_users\"" +
                " (\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes IDX_wj_users_USER_ID, since SQLite drops a table's
        // indexes with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"wj_users\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WJUser entity) {
        // A statement may be reused for several entities, and null strings below are skipped
        // rather than bound. Without this clear, a previous entity's value would stay at that
        // index instead of becoming NULL.
        stmt.clearBindings();
        // SQLite bind indexes start at 1, so each index is the property position plus one:
        // userIndex (0) binds at 1 and extra2 (23) binds at 24.
        stmt.bindLong(1, entity.getUserIndex());
        String loginType = entity.getLoginType();
        // A null string is left unbound, which after clearBindings stores SQL NULL.
        if (loginType != null) {
            stmt.bindString(2, loginType);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(5, sex);
        }
        // Primitive fields are always bound; there is no null case.
        stmt.bindLong(6, entity.getAge());
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(7, intro);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(8, avatar);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(9, nickName);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(10, city);
        }
        stmt.bindLong(11, entity.getUserType());
        String tempName = entity.getTempName();
        if (tempName != null) {
            stmt.bindString(12, tempName);
        }
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(13, birthday);
        }
        String star = entity.getStar();
        if (star != null) {
            stmt.bindString(14, star);
        }
        String industry = entity.getIndustry();
        if (industry != null) {
            stmt.bindString(15, industry);
        }
        stmt.bindLong(16, entity.getGrade());
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(17, region);
        }
        stmt.bindLong(18, entity.getStatus());
        // True is stored as 1 and false as 0; readEntity reads any non-zero value back as true.
        stmt.bindLong(19, entity.isVip() ? 1L: 0L);
        stmt.bindLong(20, entity.isVerified() ? 1L: 0L);
        stmt.bindLong(21, entity.isOnline() ? 1L: 0L);
        stmt.bindLong(22, entity.isHidden() ? 1L: 0L);
        String extra1 = entity.getExtra1();
        if (extra1 != null) {
            stmt.bindString(23, extra1);
        }
        String extra2 = entity.getExtra2();
        if (extra2 != null) {
            stmt.bindString(24, extra2);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for a plain android SQLiteStatement; the two
     * methods must stay in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, WJUser entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserIndex());
        String loginType = entity.getLoginType();
        if (loginType != null) {
            stmt.bindString(2, loginType);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(5, sex);
        }
        stmt.bindLong(6, entity.getAge());
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(7, intro);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(8, avatar);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(9, nickName);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(10, city);
        }
        stmt.bindLong(11, entity.getUserType());
        String tempName = entity.getTempName();
        if (tempName != null) {
            stmt.bindString(12, tempName);
        }
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(13, birthday);
        }
        String star = entity.getStar();
        if (star != null) {
            stmt.bindString(14, star);
        }
        String industry = entity.getIndustry();
        if (industry != null) {
            stmt.bindString(15, industry);
        }
        stmt.bindLong(16, entity.getGrade());
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(17, region);
        }
        stmt.bindLong(18, entity.getStatus());
        stmt.bindLong(19, entity.isVip() ? 1L: 0L);
        stmt.bindLong(20, entity.isVerified() ? 1L: 0L);
        stmt.bindLong(21, entity.isOnline() ? 1L: 0L);
        stmt.bindLong(22, entity.isHidden() ? 1L: 0L);
        String extra1 = entity.getExtra1();
        if (extra1 != null) {
            stmt.bindString(23, extra1);
        }
        String extra2 = entity.getExtra2();
        if (extra2 != null) {
            stmt.bindString(24, extra2);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column _id at the row's offset; getLong on the primitive column always yields
        // a value.
        return cursor.getLong(offset + 0);
    }

    @Override
    public WJUser readEntity(Cursor cursor, int offset) {
        // Entity column i is read from cursor column offset + i: with offset 5, USER_ID (position
        // 2) comes from cursor column 7. String columns check isNull so SQL NULL becomes Java
        // null. The booleans at positions 18–21 become true for any non-zero value.
        return new WJUser(
            cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.getInt(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.getInt(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.getInt(offset + 15),
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
            cursor.getInt(offset + 17),
            cursor.getShort(offset + 18) != 0,
            cursor.getShort(offset + 19) != 0,
            cursor.getShort(offset + 20) != 0,
            cursor.getShort(offset + 21) != 0,
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22),
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23)
        );
    }

    @Override
    public void readEntity(Cursor cursor, WJUser entity, int offset) {
        // Refreshes an existing instance in place, overwriting every field in the same order and
        // with the same null handling as the constructor form above.
        entity.setUserIndex(cursor.getLong(offset + 0));
        entity.setLoginType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAge(cursor.getInt(offset + 5));
        entity.setIntro(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAvatar(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNickName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCity(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserType(cursor.getInt(offset + 10));
        entity.setTempName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBirthday(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStar(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIndustry(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGrade(cursor.getInt(offset + 15));
        entity.setRegion(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStatus(cursor.getInt(offset + 17));
        entity.setVip(cursor.getShort(offset + 18) != 0);
        entity.setVerified(cursor.getShort(offset + 19) != 0);
        entity.setOnline(cursor.getShort(offset + 20) != 0);
        entity.setHidden(cursor.getShort(offset + 21) != 0);
        entity.setExtra1(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setExtra2(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
    }

    @Override
    public final Long updateKeyAfterInsert(WJUser entity, long rowId) {
        // The row id the insert produced becomes the entity's userIndex, so the object now carries
        // the key of its row; the same id is returned as the key.
        entity.setUserIndex(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WJUser entity) {
        // Null-safe only for a null entity; for any other entity the primitive userIndex is boxed,
        // so the result is never null.
        if (entity != null) {
            return entity.getUserIndex();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WJUser entity) {
        // Always throws: userIndex is a primitive, so there is no "no key yet" state for this
        // check to report.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
