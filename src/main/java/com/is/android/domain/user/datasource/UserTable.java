/*
 * Defines the usertable schema used by UserManager: column name constants, the create statement, a
 * delete-all statement and the migration steps. A fresh database runs onCreate, which already has
 * every column. An existing database runs onUpgrade, which adds only the columns introduced after
 * its old version.
 */
package com.is.android.domain.user.datasource;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.is.android.views.user.Provider;

public class UserTable {

    public static final String TABLE_USER = "usertable";
    public static final String _ID = "_ID";
    public static final String _FIRSTNAME = "_FIRSTNAME";
    public static final String _LASTNAME = "_LASTNAME";
    public static final String _EMAIL = "_EMAIL";
    public static final String _TEL = "_TEL";
    public static final String _PASS = "_PASS";
    public static final String _PHOTO = "_PHOTO";
    public static final String _USER_ID = "_USER_ID";
    public static final String _IMAGEPHOTO = "_IMAGEPHOTO";
    public static final String _ADDRESS = "_ADDRESS";
    public static final String _POSTALCODE = "_POSTALCODE";
    public static final String _CITY = "_CITY";
    public static final String _HAS_WALLET = "_HAS_WALLET";
    public static final String _TOKENTYPE = "_TOKENTYPE";
    public static final String _TOKEN = "_TOKEN";
    public static final String _REFRESHTOKEN = "_REFRESHTOKEN";
    public static final String _SCOPE = "_SCOPE";
    public static final String _COMMUNITY_IDS = "_COMMUNITY_IDS";
    public static final String _SOCIAL_LOGIN_PROVIDER = "_SOCIAL_LOGIN_PROVIDER";

    /**
     * Each ALTER adds the one column introduced at the version in its name, and onUpgrade applies
     * it only to databases older than that version.
     */
    private static final String DATABASE_ALTER_USER_TABLE_VERSION_23 = "ALTER TABLE " + TABLE_USER + " ADD COLUMN " + _COMMUNITY_IDS + " text;";
    /**
     * Uses the same default as TABLE_CREATE, so upgraded and fresh tables both give
     * Provider.CLASSIC when an insert leaves the provider out.
     */
    private static final String DATABASE_ALTER_USER_TABLE_VERSION_33 = "ALTER TABLE " + TABLE_USER + " ADD COLUMN " + _SOCIAL_LOGIN_PROVIDER + " text DEFAULT '" + Provider.CLASSIC + "';";
    private static final String DATABASE_ALTER_USER_TABLE_VERSION_38 = "ALTER TABLE " + TABLE_USER + " ADD COLUMN " + _HAS_WALLET + " integer;";

    /**
     * The full current schema, including the three columns that upgrades add. An email is required
     * on every row, and _ID is the integer primary key that insert returns as the row id.
     */
    private static final String TABLE_CREATE = "create table " + TABLE_USER
            + "("
            + _ID + " integer primary key, "
            + _FIRSTNAME + " text, "
            + _LASTNAME + " text, "
            + _EMAIL + " text not null,"
            + _TEL + " text, "
            + _PASS + " text, "
            + _PHOTO + " blob, "
            + _USER_ID + " integer, "
            + _IMAGEPHOTO + " text,"
            + _ADDRESS + " text,"
            + _POSTALCODE + " text,"
            + _CITY + " text,"
            + _HAS_WALLET + " integer,"
            + _TOKENTYPE + " text,"
            + _TOKEN + " text,"
            + _REFRESHTOKEN + " text,"
            + _SCOPE + " text,"
            + _COMMUNITY_IDS + " text,"
            + _SOCIAL_LOGIN_PROVIDER + " text DEFAULT '" + Provider.CLASSIC + "'"
            + ");";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE);
    }

    public static void onDelete(SQLiteDatabase database) {
        // Removes every row but keeps the table and its columns.
        database.execSQL("DELETE FROM " + TABLE_USER);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Log.w(UserTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // The checks are independent and run in order, so an old database gets every later column.
        // From version 30 only the 33 and 38 columns are added, and from version 20 all three are
        // added.
        if (oldVersion < 23) {
            database.execSQL(DATABASE_ALTER_USER_TABLE_VERSION_23);
        }
        if (oldVersion < 33) {
            database.execSQL(DATABASE_ALTER_USER_TABLE_VERSION_33);
        }
        if (oldVersion < 38) {
            database.execSQL(DATABASE_ALTER_USER_TABLE_VERSION_38);
        }
    }

}
