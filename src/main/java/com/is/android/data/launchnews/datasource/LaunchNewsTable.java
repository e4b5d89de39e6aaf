/*
 * Defines the launch-news table, a single text primary-key column of ids, along with the create,
 * clear and upgrade steps that the database helper calls.
 */
package com.is.android.data.launchnews.datasource;

import android.database.sqlite.SQLiteDatabase;

import com.calberio.log.Timber;

public class LaunchNewsTable {


    public static final String _ID = "_ID";
    public static final String TABLE_LAUNCH_NEWS = "launchnewstable";
    private static final String TABLE_CREATE =
            "create table " + TABLE_LAUNCH_NEWS + "(" + _ID + " text primary key );";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE);
    }

    public static void onDelete(SQLiteDatabase database) {
        database.execSQL("DELETE FROM " + TABLE_LAUNCH_NEWS);
    }


    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Timber.d("Upgrading database for " + TABLE_LAUNCH_NEWS + " from version " + oldVersion + " to " + newVersion
                + ", which will destroy all old data");
        // Only databases older than version 31 get the table here; running TABLE_CREATE on a file
        // that already has it would fail, because it lacks IF NOT EXISTS.
        if (oldVersion <= 30) {
            onCreate(database);
        }
    }
}
