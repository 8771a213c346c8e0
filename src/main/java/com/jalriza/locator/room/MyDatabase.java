/*
 * Room database that exposes the single UserDao used by this package's tasks.
 */
package com.jalriza.locator.room;

import androidx.room.RoomDatabase;

public abstract class MyDatabase extends RoomDatabase {
    public abstract UserDao userDao();
}
