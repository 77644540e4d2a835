package com.we4.whisper.db;

import com.we4.whisper.db.wjdaos.TwoPersonChatDao;
import chatdao.TwoPersonChatDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

import o1.d_2;
import o1.n_2;
import o1.v_2;

import com.we4.whisper.db.wjdaos.WJUserDao;
import userdao.WJUserDaoImpl;

public final class WJDatabase_Impl extends WJDatabase {
  public volatile TwoPersonChatDao twoPersonChatDao;

  public volatile WJUserDao wjUserDao;

  @Override
  public t1.c_2 createOpenHelper(final d_2 config) {
    // The 2 passed here must equal the version in the database annotation, or the stored schema is
    // treated as out of date.
    final v_2 _openCallback = new v_2(config, new v_2.a_2(2) {
      @Override
      public void a(final t1.b_2 db) {
        // Table text must match the column map checked in the validation step below, column for
        // column, type and nullability.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TwoPersonChat` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromUserId` TEXT, `toUserId` TEXT, `fromAndToIDsKey` TEXT, `toAndFromIDsKey` TEXT, `isOpen` INTEGER NOT NULL, `todayChatNumber` INTEGER NOT NULL, `lastForbiddenTimeStamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WJUser` (`userIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mobilePhone` TEXT, `hasLogin` INTEGER NOT NULL, `pushToken` TEXT, `hasBind` INTEGER NOT NULL, `doesNeedShowProtocols` INTEGER NOT NULL, `authFromServer` TEXT, `keyFromServer` TEXT, `unReadSysNotice` INTEGER NOT NULL, `unReadSysNoticeMsg` TEXT, `unReadSocialNotice` INTEGER NOT NULL, `unReadSocialNoticeMsg` TEXT, `identity` INTEGER NOT NULL, `hasTipFeedReply` INTEGER NOT NULL, `hasTipFeedBaobao` INTEGER NOT NULL, `hasTipFeedDianzan` INTEGER NOT NULL, `hasTipFeedApplyJoinGroup` INTEGER NOT NULL, `userId` TEXT, `sex` TEXT, `age` INTEGER NOT NULL, `introduct` TEXT, `avatar` TEXT, `nick_name` TEXT, `city` TEXT, `user_type` INTEGER NOT NULL, `temp_name` TEXT, `birthday` TEXT, `star` TEXT, `industry` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash; on open it is compared with the first hash passed to
        // the callback, so changing the schema without changing both breaks opening.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2135d91550ba0a9436d21ab3323271a8\")");
      }

      @Override
      public void b(final t1.b_2 db) {
        // Drops every table; used when a destructive rebuild is chosen, after which the create
        // step runs again.
        db.execSQL("DROP TABLE IF EXISTS `TwoPersonChat`");
        db.execSQL("DROP TABLE IF EXISTS `WJUser`");
      }

      @Override
      public void c(final t1.b_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void d(final t1.b_2 db) {
        // The handle must be stored before the invalidation tracker starts, since the tracker and
        // the open callbacks use it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void e(final t1.b_2 db) {
        // Each entry is name, affinity, not-null, and primary-key position (1 for the key, 0
        // otherwise).
        final HashMap<String, r1.b_2.a_2> _columnsTwoPersonChat = new HashMap<String, r1.b_2.a_2>(8);
        _columnsTwoPersonChat.put("index", new r1.b_2.a_2("index", "INTEGER", true, 1));
        _columnsTwoPersonChat.put("fromUserId", new r1.b_2.a_2("fromUserId", "TEXT", false, 0));
        _columnsTwoPersonChat.put("toUserId", new r1.b_2.a_2("toUserId", "TEXT", false, 0));
        _columnsTwoPersonChat.put("fromAndToIDsKey", new r1.b_2.a_2("fromAndToIDsKey", "TEXT", false, 0));
        _columnsTwoPersonChat.put("toAndFromIDsKey", new r1.b_2.a_2("toAndFromIDsKey", "TEXT", false, 0));
        _columnsTwoPersonChat.put("isOpen", new r1.b_2.a_2("isOpen", "INTEGER", true, 0));
        _columnsTwoPersonChat.put("todayChatNumber", new r1.b_2.a_2("todayChatNumber", "INTEGER", true, 0));
        _columnsTwoPersonChat.put("lastForbiddenTimeStamp", new r1.b_2.a_2("lastForbiddenTimeStamp", "INTEGER", true, 0));
        final HashSet<r1.b_2.b_3> _foreignKeysTwoPersonChat = new HashSet<r1.b_2.b_3>(0);
        final HashSet<r1.b_2.d_2> _indicesTwoPersonChat = new HashSet<r1.b_2.d_2>(0);
        final r1.b_2 _infoTwoPersonChat = new r1.b_2("TwoPersonChat", _columnsTwoPersonChat, _foreignKeysTwoPersonChat, _indicesTwoPersonChat);
        final r1.b_2 _existingTwoPersonChat = r1.b_2.a(db, "TwoPersonChat");
        // Any drift between the live table and the expected shape, such as a column left out by a
        // migration, aborts opening instead of running with a mismatched table.
        if (! _infoTwoPersonChat.equals(_existingTwoPersonChat)) {
          throw new IllegalStateException("Migration didn't properly handle TwoPersonChat(com.we4.whisper.db.entity.group.TwoPersonChat).\n"
                  + " Expected:\n" + _infoTwoPersonChat + "\n"
                  + " Found:\n" + _existingTwoPersonChat);
        }
        final HashMap<String, r1.b_2.a_2> _columnsWJUser = new HashMap<String, r1.b_2.a_2>(29);
        _columnsWJUser.put("userIndex", new r1.b_2.a_2("userIndex", "INTEGER", true, 1));
        _columnsWJUser.put("mobilePhone", new r1.b_2.a_2("mobilePhone", "TEXT", false, 0));
        _columnsWJUser.put("hasLogin", new r1.b_2.a_2("hasLogin", "INTEGER", true, 0));
        _columnsWJUser.put("pushToken", new r1.b_2.a_2("pushToken", "TEXT", false, 0));
        _columnsWJUser.put("hasBind", new r1.b_2.a_2("hasBind", "INTEGER", true, 0));
        _columnsWJUser.put("doesNeedShowProtocols", new r1.b_2.a_2("doesNeedShowProtocols", "INTEGER", true, 0));
        _columnsWJUser.put("authFromServer", new r1.b_2.a_2("authFromServer", "TEXT", false, 0));
        _columnsWJUser.put("keyFromServer", new r1.b_2.a_2("keyFromServer", "TEXT", false, 0));
        _columnsWJUser.put("unReadSysNotice", new r1.b_2.a_2("unReadSysNotice", "INTEGER", true, 0));
        _columnsWJUser.put("unReadSysNoticeMsg", new r1.b_2.a_2("unReadSysNoticeMsg", "TEXT", false, 0));
        _columnsWJUser.put("unReadSocialNotice", new r1.b_2.a_2("unReadSocialNotice", "INTEGER", true, 0));
        _columnsWJUser.put("unReadSocialNoticeMsg", new r1.b_2.a_2("unReadSocialNoticeMsg", "TEXT", false, 0));
        _columnsWJUser.put("identity", new r1.b_2.a_2("identity", "INTEGER", true, 0));
        _columnsWJUser.put("hasTipFeedReply", new r1.b_2.a_2("hasTipFeedReply", "INTEGER", true, 0));
        _columnsWJUser.put("hasTipFeedBaobao", new r1.b_2.a_2("hasTipFeedBaobao", "INTEGER", true, 0));
        _columnsWJUser.put("hasTipFeedDianzan", new r1.b_2.a_2("hasTipFeedDianzan", "INTEGER", true, 0));
        _columnsWJUser.put("hasTipFeedApplyJoinGroup", new r1.b_2.a_2("hasTipFeedApplyJoinGroup", "INTEGER", true, 0));
        _columnsWJUser.put("userId", new r1.b_2.a_2("userId", "TEXT", false, 0));
        _columnsWJUser.put("sex", new r1.b_2.a_2("sex", "TEXT", false, 0));
        _columnsWJUser.put("age", new r1.b_2.a_2("age", "INTEGER", true, 0));
        _columnsWJUser.put("introduct", new r1.b_2.a_2("introduct", "TEXT", false, 0));
        _columnsWJUser.put("avatar", new r1.b_2.a_2("avatar", "TEXT", false, 0));
        _columnsWJUser.put("nick_name", new r1.b_2.a_2("nick_name", "TEXT", false, 0));
        _columnsWJUser.put("city", new r1.b_2.a_2("city", "TEXT", false, 0));
        _columnsWJUser.put("user_type", new r1.b_2.a_2("user_type", "INTEGER", true, 0));
        _columnsWJUser.put("temp_name", new r1.b_2.a_2("temp_name", "TEXT", false, 0));
        _columnsWJUser.put("birthday", new r1.b_2.a_2("birthday", "TEXT", false, 0));
        _columnsWJUser.put("star", new r1.b_2.a_2("star", "TEXT", false, 0));
        _columnsWJUser.put("industry", new r1.b_2.a_2("industry", "TEXT", false, 0));
        final HashSet<r1.b_2.b_3> _foreignKeysWJUser = new HashSet<r1.b_2.b_3>(0);
        final HashSet<r1.b_2.d_2> _indicesWJUser = new HashSet<r1.b_2.d_2>(0);
        final r1.b_2 _infoWJUser = new r1.b_2("WJUser", _columnsWJUser, _foreignKeysWJUser, _indicesWJUser);
        final r1.b_2 _existingWJUser = r1.b_2.a(db, "WJUser");
        if (! _infoWJUser.equals(_existingWJUser)) {
          throw new IllegalStateException("Migration didn't properly handle WJUser(com.we4.whisper.db.entity.wjuser.WJUser).\n"
                  + " Expected:\n" + _infoWJUser + "\n"
                  + " Found:\n" + _existingWJUser);
        }
      }
    }, "2135d91550ba0a9436d21ab3323271a8", "447d5cdcd6345af11191393856fae57c");
    // The name and context come from the configuration; the open callback above drives creation,
    // migration and validation.
    final t1.c_2.b_2 _sqliteConfig = t1.c_2.b_2.a(config.b)
        .a(config.c)
        .a(_openCallback)
        .a();
    return config.a.create(_sqliteConfig);
  }

  @Override
  public n_2 createInvalidationTracker() {
    // Only these two table names are watched; queries on other tables get no change notifications.
    return new n_2(this, "TwoPersonChat","WJUser");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block on disk, so this must not run on the main thread.
    super.assertNotMainThread();
    final t1.b_2 _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TwoPersonChat`");
      _db.execSQL("DELETE FROM `WJUser`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Flush the write-ahead log and compact the file once no transaction is open
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if an outer transaction is still open the file is
      // left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TwoPersonChatDao getTwoPersonChatDao() {
    // Double-checked lazy creation; the volatile field lets the unlocked read see a fully built
    // instance, and the lock keeps it to one instance.
    if (twoPersonChatDao != null) {
      return twoPersonChatDao;
    } else {
      synchronized(this) {
        if(twoPersonChatDao == null) {
          twoPersonChatDao = new TwoPersonChatDaoImpl(this);
        }
        return twoPersonChatDao;
      }
    }
  }

  @Override
  public WJUserDao getWJUserDao() {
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
