/*
 * Gives Room the open delegate, invalidation tracker, clear routine and DAO for a one-table
 * database. When Room opens the file, it uses the delegate to create the table in a new file or to
 * validate an existing one against the expected UserSavedDetails layout. onOpen then starts change
 * tracking. userDao builds one UserDao_Impl lazily and shares it with every caller.
 */
package com.jalriza.locator.room;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form Room loads by name: MyDatabase plus "_Impl". It creates and checks
 * the single UserSavedDetails table that UserDao_Impl reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
    // Volatile, so the unlocked read in userDao sees an instance fully built by another thread.
    private volatile UserDao _userDao;

    @Override
    @NonNull
    protected RoomOpenDelegate createOpenDelegate() {
        // Version 1. Room stores the identity hash in room_master_table and refuses to open a
        // file whose hash differs, so change it whenever the table changes.
        return new RoomOpenDelegate(1, "6b4a8525c33ac36b4c1d12a8c1e86c0f", "6b4a8525c33ac36b4c1d12a8c1e86c0f") {
            @Override
            public void createAllTables(@NonNull SQLiteConnection connection) {
                // Columns in the order UserDao_Impl binds them; an id of 0 is inserted as NULL and
                // so generated.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UserSavedDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `savedSearchName` TEXT, `savedSearchId` INTEGER NOT NULL, `username` TEXT, `mobileView` TEXT, `wifi` TEXT)");
            }

            @Override
            public void dropAllTables(@NonNull SQLiteConnection connection) {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `UserSavedDetails`");
            }

            // Nothing is seeded once the table is created.
            @Override
            public void onCreate(@NonNull SQLiteConnection connection) {
            }

            @Override
            public void onOpen(@NonNull SQLiteConnection connection) {
                // Runs on every open so that the tracker from createInvalidationTracker can follow
                // writes to UserSavedDetails.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(@NonNull SQLiteConnection connection) {
                // The table has no full-text index, so there are no such triggers to remove; the
                // step is kept as part of the standard migration sequence.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(@NonNull SQLiteConnection connection) {
            }

            @Override
            @NonNull
            public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull SQLiteConnection connection) {
                Map<String, TableInfo.Column> columns = new HashMap<>();
                // The arguments are name, type, not-null, primary-key position and default. For
                // example, id is NOT NULL and is the first key column (1), while every other
                // column has position 0.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("savedSearchName", new TableInfo.Column("savedSearchName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // NOT NULL here matches the create statement, so a file where savedSearchId allows
                // nulls fails validation.
                columns.put("savedSearchId", new TableInfo.Column("savedSearchId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("mobileView", new TableInfo.Column("mobileView", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("wifi", new TableInfo.Column("wifi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The entity declares neither foreign keys nor indices, so both expected sets are
                // empty.
                TableInfo expected = new TableInfo("UserSavedDetails", columns, new HashSet<TableInfo.ForeignKey>(), new HashSet<TableInfo.Index>());
                TableInfo existing = TableInfo.read(connection, "UserSavedDetails");
                // On a mismatch Room refuses to open the database and reports this text, which
                // shows both layouts side by side.
                if (!expected.equals(existing)) {
                    return new RoomOpenDelegate.ValidationResult(false, "UserSavedDetails(com.jalriza.locator.models.UserSavedDetails).\n"
                            + " Expected:\n" + expected + "\n"
                            + " Found:\n" + existing);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so only the one table name is tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(), new HashMap<String, Set<String>>(), "UserSavedDetails");
    }

    @Override
    public void clearAllTables() {
        // False because the table has no foreign keys that would need to be switched off while
        // clearing.
        performClear(false, "UserSavedDetails");
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> result = new HashMap<>();
        // Lets Room check that every converter UserDao_Impl asks for has been supplied.
        result.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        return result;
    }

    @Override
    public UserDao userDao() {
        // Fast path without the lock once the DAO exists.
        if (_userDao != null) {
            return _userDao;
        }
        synchronized (this) {
            // Checked again inside the lock, because another thread may have built the DAO while
            // this one was waiting.
            if (_userDao == null) {
                _userDao = new UserDao_Impl(this);
            }
            return _userDao;
        }
    }
}
