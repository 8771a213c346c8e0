/*
 * Keeps one Room database for the whole process behind a lazily created singleton, built from the
 * application context under a fixed file name. getDB always returns that same database object.
 */
package com.jalriza.locator.room;

import androidx.room.Room;

import com.jalriza.locator.MyApplication;

/**
 * Opens the local database once per process. Callers use it from background threads only.
 */
public class RoomManager {
    private static final String DB_NAME = "user_saved_details.db";
    /**
     * volatile lets the unlocked first null check see only a fully built manager, which
     * double-checked locking depends on.
     */
    private static volatile RoomManager instance;
    private MyDatabase db;

    public static RoomManager getInstance() {
        if (instance == null) {
            synchronized (RoomManager.class) {
                if (instance == null) {
                    instance = new RoomManager();
                }
            }
        }
        return instance;
    }

    private RoomManager() {
        db = Room.databaseBuilder(MyApplication.context, MyDatabase.class, DB_NAME).build();
    }

    public MyDatabase getDB() {
        return db;
    }
}
