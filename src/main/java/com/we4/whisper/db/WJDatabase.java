/*
 * Declares the Room database that holds the TwoPersonChat and WJUser tables at schema version 2
 * and exposes one DAO for each; WJDatabase_Impl supplies both getters.
 */
package com.we4.whisper.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.we4.whisper.db.wjdaos.TwoPersonChatDao;

import com.we4.whisper.db.entity.group.TwoPersonChat;
import com.we4.whisper.db.entity.wjuser.WJUser;

import com.we4.whisper.db.wjdaos.WJUserDao;

@Database(entities = {TwoPersonChat.class, WJUser.class}, version = 2)
public abstract class WJDatabase extends RoomDatabase {
    public abstract TwoPersonChatDao getTwoPersonChatDao();
    public abstract WJUserDao getWJUserDao();
}
