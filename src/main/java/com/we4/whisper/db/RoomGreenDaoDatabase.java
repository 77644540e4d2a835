/*
 * Adapts greenDAO's Database interface onto a Room database, so greenDAO DAOs can run their SQL
 * through Room. Every call fetches the writable SupportSQLiteDatabase from Room's open helper
 * again and forwards to it. Compiled statements are wrapped so that each bind and execute goes to
 * the underlying SupportSQLiteStatement. Transaction calls are passed straight through, so begin,
 * setTransactionSuccessful and end must be paired by the caller just as on the underlying
 * database. Open and close state come from Room itself.
 */
package com.we4.whisper.db;

import android.database.Cursor;
import android.database.SQLException;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Lets the greenDAO access objects (wjdaos) run on the SQLite file a Room database has opened, so
 * WJDatabase hands out the same DAO types the rest of the app uses.
 */
public class RoomGreenDaoDatabase implements Database {
    /**
     * The only state; no database handle is cached, so each call goes through this Room instance.
     */
    private final RoomDatabase room;

    public RoomGreenDaoDatabase(RoomDatabase room) {
        this.room = room;
    }

    /**
     * Called by every operation instead of holding a handle. getWritableDatabase also opens the
     * database when it is not yet open.
     */
    private SupportSQLiteDatabase db() {
        return room.getOpenHelper().getWritableDatabase();
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        // SupportSQLiteDatabase.query takes an Object[] of bind arguments, so a null argument list
        // becomes an empty array.
        return db().query(sql, selectionArgs == null ? new Object[0] : selectionArgs);
    }

    @Override
    public void execSQL(String sql) throws SQLException {
        db().execSQL(sql);
    }

    @Override
    public void beginTransaction() {
        db().beginTransaction();
    }

    @Override
    public void endTransaction() {
        db().endTransaction();
    }

    @Override
    public boolean inTransaction() {
        return db().inTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        db().setTransactionSuccessful();
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) throws SQLException {
        db().execSQL(sql, bindArgs);
    }

    @Override
    public DatabaseStatement compileStatement(String sql) {
        // Compiled once per call; the returned wrapper keeps this statement and forwards every
        // method to it.
        final SupportSQLiteStatement st = db().compileStatement(sql);
        return new DatabaseStatement() {
            @Override
            public void execute() {
                st.execute();
            }

            @Override
            public long simpleQueryForLong() {
                return st.simpleQueryForLong();
            }

            @Override
            public void bindNull(int index) {
                st.bindNull(index);
            }

            @Override
            public long executeInsert() {
                return st.executeInsert();
            }

            @Override
            public void bindString(int index, String value) {
                st.bindString(index, value);
            }

            @Override
            public void bindBlob(int index, byte[] value) {
                st.bindBlob(index, value);
            }

            @Override
            public void bindLong(int index, long value) {
                st.bindLong(index, value);
            }

            @Override
            public void clearBindings() {
                st.clearBindings();
            }

            @Override
            public void bindDouble(int index, double value) {
                st.bindDouble(index, value);
            }

            @Override
            public void close() {
                try {
                    // SupportSQLiteStatement.close can throw the checked IOException, but
                    // DatabaseStatement.close cannot declare it, so the exception is rethrown
                    // unchecked.
                    st.close();
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public Object getRawStatement() {
                return st;
            }
        };
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return db().isDbLockedByCurrentThread();
    }

    @Override
    public boolean isOpen() {
        // Asks Room rather than db(), because going through db() would open the database just to
        // check whether it is open.
        return room.isOpen();
    }

    @Override
    public void close() {
        // Closes the whole Room database, not only the connection this adapter uses.
        room.close();
    }

    @Override
    public Object getRawDatabase() {
        // Callers get a SupportSQLiteDatabase here, not an android.database.sqlite.SQLiteDatabase.
        return db();
    }
}
