/*
 * Owns the InstantDatabase.db SQLite file and hands table creation, upgrade and clearing to the
 * static table classes. Constructing the helper opens nothing; the first getWritableDatabase call
 * creates or upgrades the file through onCreate or onUpgrade.
 */
package com.is.android.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calberio.instantbase.model.poi.POI;
import com.calberio.instantbase.model.trip.lastsearch.LastTripSearchTable;
import com.calberio.log.Timber;
import com.is.android.data.launchnews.datasource.LaunchNewsTable;
import com.is.android.domain.user.datasource.UserTable;

public class InstantDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "InstantDatabase.db";

    // database version
    private static final int DATABASE_VERSION = 38;

    public InstantDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LastTripSearchTable.onCreate(db);
        UserTable.onCreate(db);
        LaunchNewsTable.onCreate(db);
    }

    public void removeFromDatabase(String table, String columnName, POI poi) {
        SQLiteDatabase db = this.getWritableDatabase();
        String idToDelete = null;
        // Modes 1, 3, 4, 5 and 6 match on the data id and modes 2 and 8 on the position id; any
        // other mode leaves idToDelete null and deletes nothing.
        switch (poi.getMode()) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
                idToDelete = poi.getData().getId();
                break;
            case 2:
            case 8:
                idToDelete = poi.getData().getPositionId();
                break;
            default:
                break;
        }
        if (idToDelete != null) {
            // The id is bound as an argument, while the table and column names go into the SQL
            // text as given.
            int res = db.delete(table, columnName + "=?", new String[]{idToDelete});
            if (res > 0) {
                Timber.d("delete succeded");
            } else {
                Timber.d("error delete");
            }
        } else {
            Timber.d("error delete");
        }
    }

    public void deleteUserDatabase() {
        SQLiteDatabase database = this.getWritableDatabase();
        UserTable.onDelete(database);
    }

    /**
     * Clears all stored launch-news ids but keeps the table, so every news can qualify again.
     */
    public void deleteLaunchNewsDatabase() {
        SQLiteDatabase database = this.getWritableDatabase();
        LaunchNewsTable.onDelete(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LastTripSearchTable.onUpgrade(db, oldVersion, newVersion);
        UserTable.onUpgrade(db, oldVersion, newVersion);
        LaunchNewsTable.onUpgrade(db, oldVersion, newVersion);
    }
}
