/*
 * Implements the abstract database for Room. It builds the SQLite open helper whose delegate
 * creates, drops and validates the TwoPersonChat and WJUser tables, watches those two tables for
 * change observers, and lazily creates one DAO of each kind. Opening runs from createOpenHelper
 * through RoomOpenHelper into the delegate, which sets mDatabase and starts invalidation tracking
 * before builder callbacks run. clearAllTables empties both tables in one transaction and then
 * compacts the file. The SQL in createAllTables, the column maps in validateMigration and the hash
 * stored in room_master_table must all describe the same schema.
 */
package com.we4.whisper.db;

import com.we4.whisper.db.wjdaos.TwoPersonChatDao;
import chatdao.TwoPersonChatDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;


import com.we4.whisper.db.wjdaos.WJUserDao;
import userdao.WJUserDaoImpl;

public final class WJDatabase_Impl extends WJDatabase {
  /**
   * Volatile so that a thread reading it outside the lock in getTwoPersonChatDao sees either null
   * or a fully built DAO, never a half-constructed one.
   */
  public volatile TwoPersonChatDao twoPersonChatDao;

  public volatile WJUserDao wjUserDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 2 is the schema version and matches version = 2 on WJDatabase; RoomOpenHelper compares
    // it with the stored version to decide whether a migration must run.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Columns marked NOT NULL here are exactly the ones validateMigration flags as not null,
        // so any change here must be mirrored there; IF NOT EXISTS makes a repeated call harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TwoPersonChat` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromUserId` TEXT, `toUserId` TEXT, `fromAndToIDsKey` TEXT, `toAndFromIDsKey` TEXT, `isOpen` INTEGER NOT NULL, `todayChatNumber` INTEGER NOT NULL, `lastForbiddenTimeStamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WJUser` (`userIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mobilePhone` TEXT, `hasLogin` INTEGER NOT NULL, `pushToken` TEXT, `hasBind` INTEGER NOT NULL, `doesNeedShowProtocols` INTEGER NOT NULL, `authFromServer` TEXT, `keyFromServer` TEXT, `unReadSysNotice` INTEGER NOT NULL, `unReadSysNoticeMsg` TEXT, `unReadSocialNotice` INTEGER NOT NULL, `unReadSocialNoticeMsg` TEXT, `identity` INTEGER NOT NULL, `hasTipFeedReply` INTEGER NOT NULL, `hasTipFeedBaobao` INTEGER NOT NULL, `hasTipFeedDianzan` INTEGER NOT NULL, `hasTipFeedApplyJoinGroup` INTEGER NOT NULL, `userId` TEXT, `sex` TEXT, `age` INTEGER NOT NULL, `introduct` TEXT, `avatar` TEXT, `nick_name` TEXT, `city` TEXT, `user_type` INTEGER NOT NULL, `temp_name` TEXT, `birthday` TEXT, `star` TEXT, `industry` TEXT)");
        // The single row keyed 42 stores an identity_hash that must equal the first hash passed to
        // RoomOpenHelper at the end of this delegate; on open, Room rejects a file whose stored
        // hash differs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2135d91550ba0a9436d21ab3323271a8\")");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; room_master_table stays, and createAllTables
        // rewrites its row through INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `TwoPersonChat`");
        db.execSQL("DROP TABLE IF EXISTS `WJUser`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // mCallbacks holds callbacks added on the database builder and is null when none were
        // added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set first, so that the tracker setup and any builder onOpen callback that
        // queries through this database find an open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void validateMigration(final SupportSQLiteDatabase db) {
        // Runs after a migration. It builds the expected shape of each table and compares it with
        // what TableInfo.read finds in the file; each Column takes a name, an SQL type, a not-null
        // flag and a primary-key position, where 0 means the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsTwoPersonChat = new HashMap<String, TableInfo.Column>(8);
        _columnsTwoPersonChat.put("index", new TableInfo.Column("index", "INTEGER", true, 1));
        _columnsTwoPersonChat.put("fromUserId", new TableInfo.Column("fromUserId", "TEXT", false, 0));
        _columnsTwoPersonChat.put("toUserId", new TableInfo.Column("toUserId", "TEXT", false, 0));
        _columnsTwoPersonChat.put("fromAndToIDsKey", new TableInfo.Column("fromAndToIDsKey", "TEXT", false, 0));
        _columnsTwoPersonChat.put("toAndFromIDsKey", new TableInfo.Column("toAndFromIDsKey", "TEXT", false, 0));
        _columnsTwoPersonChat.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", true, 0));
        _columnsTwoPersonChat.put("todayChatNumber", new TableInfo.Column("todayChatNumber", "INTEGER", true, 0));
        _columnsTwoPersonChat.put("lastForbiddenTimeStamp", new TableInfo.Column("lastForbiddenTimeStamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTwoPersonChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTwoPersonChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTwoPersonChat = new TableInfo("TwoPersonChat", _columnsTwoPersonChat, _foreignKeysTwoPersonChat, _indicesTwoPersonChat);
        final TableInfo _existingTwoPersonChat = TableInfo.read(db, "TwoPersonChat");
        // A mismatch in columns, foreign keys or indices fails the open. For example, if a
        // migration added lastForbiddenTimeStamp without NOT NULL, that column's not-null flag
        // reads false, the two descriptions differ and the exception prints both.
        if (! _infoTwoPersonChat.equals(_existingTwoPersonChat)) {
          throw new IllegalStateException("Migration didn't properly handle TwoPersonChat(com.we4.whisper.db.entity.group.TwoPersonChat).\n"
                  + " Expected:\n" + _infoTwoPersonChat + "\n"
                  + " Found:\n" + _existingTwoPersonChat);
        }
        // A capacity of 29 equals the number of WJUser columns listed below, just as 8 does for
        // TwoPersonChat.
        final HashMap<String, TableInfo.Column> _columnsWJUser = new HashMap<String, TableInfo.Column>(29);
        _columnsWJUser.put("userIndex", new TableInfo.Column("userIndex", "INTEGER", true, 1));
        _columnsWJUser.put("mobilePhone", new TableInfo.Column("mobilePhone", "TEXT", false, 0));
        _columnsWJUser.put("hasLogin", new TableInfo.Column("hasLogin", "INTEGER", true, 0));
        _columnsWJUser.put("pushToken", new TableInfo.Column("pushToken", "TEXT", false, 0));
        _columnsWJUser.put("hasBind", new TableInfo.Column("hasBind", "INTEGER", true, 0));
        _columnsWJUser.put("doesNeedShowProtocols", new TableInfo.Column("doesNeedShowProtocols", "INTEGER", true, 0));
        _columnsWJUser.put("authFromServer", new TableInfo.Column("authFromServer", "TEXT", false, 0));
        _columnsWJUser.put("keyFromServer", new TableInfo.Column("keyFromServer", "TEXT", false, 0));
        _columnsWJUser.put("unReadSysNotice", new TableInfo.Column("unReadSysNotice", "INTEGER", true, 0));
        _columnsWJUser.put("unReadSysNoticeMsg", new TableInfo.Column("unReadSysNoticeMsg", "TEXT", false, 0));
        _columnsWJUser.put("unReadSocialNotice", new TableInfo.Column("unReadSocialNotice", "INTEGER", true, 0));
        _columnsWJUser.put("unReadSocialNoticeMsg", new TableInfo.Column("unReadSocialNoticeMsg", "TEXT", false, 0));
        _columnsWJUser.put("identity", new TableInfo.Column("identity", "INTEGER", true, 0));
        _columnsWJUser.put("hasTipFeedReply", new TableInfo.Column("hasTipFeedReply", "INTEGER", true, 0));
        _columnsWJUser.put("hasTipFeedBaobao", new TableInfo.Column("hasTipFeedBaobao", "INTEGER", true, 0));
        _columnsWJUser.put("hasTipFeedDianzan", new TableInfo.Column("hasTipFeedDianzan", "INTEGER", true, 0));
        _columnsWJUser.put("hasTipFeedApplyJoinGroup", new TableInfo.Column("hasTipFeedApplyJoinGroup", "INTEGER", true, 0));
        _columnsWJUser.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsWJUser.put("sex", new TableInfo.Column("sex", "TEXT", false, 0));
        _columnsWJUser.put("age", new TableInfo.Column("age", "INTEGER", true, 0));
        _columnsWJUser.put("introduct", new TableInfo.Column("introduct", "TEXT", false, 0));
        _columnsWJUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsWJUser.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0));
        _columnsWJUser.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsWJUser.put("user_type", new TableInfo.Column("user_type", "INTEGER", true, 0));
        _columnsWJUser.put("temp_name", new TableInfo.Column("temp_name", "TEXT", false, 0));
        _columnsWJUser.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0));
        _columnsWJUser.put("star", new TableInfo.Column("star", "TEXT", false, 0));
        _columnsWJUser.put("industry", new TableInfo.Column("industry", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWJUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWJUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWJUser = new TableInfo("WJUser", _columnsWJUser, _foreignKeysWJUser, _indicesWJUser);
        final TableInfo _existingWJUser = TableInfo.read(db, "WJUser");
        if (! _infoWJUser.equals(_existingWJUser)) {
          throw new IllegalStateException("Migration didn't properly handle WJUser(com.we4.whisper.db.entity.wjuser.WJUser).\n"
                  + " Expected:\n" + _infoWJUser + "\n"
                  + " Found:\n" + _existingWJUser);
        }
      }
    }, "2135d91550ba0a9436d21ab3323271a8", "447d5cdcd6345af11191393856fae57c");
    // The helper gets only the file name and the callback; a null config.name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Only these two tables are watched, so a new entity table must be added here before its
    // writes can reach observers.
    return new InvalidationTracker(this, "TwoPersonChat","WJUser");
  }

  @Override
  public void clearAllTables() {
    // The deletes and VACUUM block, so they must not run on the main thread; this throws there
    // unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so readers never see one table emptied while the other
      // still holds rows, and a failure rolls back both.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TwoPersonChat`");
      _db.execSQL("DELETE FROM `WJUser`");
      super.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached, otherwise rolls back; being in
      // finally, it also closes the transaction after a failed delete.
      super.endTransaction();
      // Flush the write-ahead log and compact the file once no transaction is open
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when the caller holds an outer transaction,
      // compaction is skipped instead of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TwoPersonChatDao getTwoPersonChatDao() {
    // After the first call, the volatile read returns the cached DAO without taking the lock.
    if (twoPersonChatDao != null) {
      return twoPersonChatDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the first check and entering the monitor; without this check, two instances could be
        // built.
        if(twoPersonChatDao == null) {
          twoPersonChatDao = new TwoPersonChatDaoImpl(this);
        }
        return twoPersonChatDao;
      }
    }
  }

  @Override
  public WJUserDao getWJUserDao() {
    // The same double-checked lazy creation as getTwoPersonChatDao, on the same monitor.
    if (wjUserDao != null) {
      return wjUserDao;
    } else {
      synchronized(this) {
        if(wjUserDao == null) {
          wjUserDao = new WJUserDaoImpl(this);
        }
        return wjUserDao;
      }
    }
  }
}
