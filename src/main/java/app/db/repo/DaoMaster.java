/*
 * Sets up the greenDAO database layer. It owns the schema version, creates and drops the tables
 * for the six entity DAOs, and registers those DAO classes so newSession can hand their configs to
 * a DaoSession. A caller opens a Database through an OpenHelper, wraps it in a DaoMaster, and then
 * asks for sessions. OpenHelper creates the tables on first open. DevOpenHelper rebuilds them
 * whenever the stored version is lower than SCHEMA_VERSION, which discards every existing row.
 */
package app.db.repo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.we4.whisper.db.wjdaos.BigGroupDao;
import com.we4.whisper.db.wjdaos.BigGroupMemberDao;
import com.we4.whisper.db.wjdaos.BusinessStateDao;
import com.we4.whisper.db.wjdaos.LoginStateDao;
import com.we4.whisper.db.wjdaos.TwoPersonChatDao;
import com.we4.whisper.db.wjdaos.WJUserDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Stored in the database file by the open helper. Raising it makes the next open run
     * onUpgrade.
     */
    public static final int SCHEMA_VERSION = 2;

    /**
     * ifNotExists true adds IF NOT EXISTS so existing tables are kept. false makes creation fail
     * on a table that already exists.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BusinessStateDao.createTable(db, ifNotExists);
        LoginStateDao.createTable(db, ifNotExists);
        BigGroupDao.createTable(db, ifNotExists);
        BigGroupMemberDao.createTable(db, ifNotExists);
        TwoPersonChatDao.createTable(db, ifNotExists);
        WJUserDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        BusinessStateDao.dropTable(db, ifExists);
        LoginStateDao.dropTable(db, ifExists);
        BigGroupDao.dropTable(db, ifExists);
        BigGroupMemberDao.dropTable(db, ifExists);
        TwoPersonChatDao.dropTable(db, ifExists);
        WJUserDao.dropTable(db, ifExists);
    }

    /**
     * Opens a writable database under the given name with DevOpenHelper, creating or upgrading it
     * as needed. Returns a session whose identity scope caches loaded entities by key.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registered DAO class gets a DaoConfig in daoConfigMap. DaoSession looks up all six
     * there, so a DAO left out here breaks session creation.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BusinessStateDao.class);
        registerDaoClass(LoginStateDao.class);
        registerDaoClass(BigGroupDao.class);
        registerDaoClass(BigGroupMemberDao.class);
        registerDaoClass(TwoPersonChatDao.class);
        registerDaoClass(WJUserDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false suits onCreate, which runs only for a fresh database that has no tables yet.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables are dropped before onCreate rebuilds them. With ifExists true, a table absent
            // from the old schema does not make the drop fail.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
