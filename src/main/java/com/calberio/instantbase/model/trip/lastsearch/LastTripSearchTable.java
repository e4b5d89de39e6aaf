/*
 * Defines the SQLite schema for the saved trip-search history and the statements that bring an
 * older store up to date. onCreate builds the whole table in one CREATE statement. onUpgrade
 * applies ALTER steps keyed on the stored version. At version 34 it rebuilds the table by copying
 * a fixed set of 30 columns into a backup table and renaming that back, then adds the later
 * columns. Every statement is a string constant assembled at class initialization from the public
 * column-name constants, which are the names rows are stored under. TripType names the allowed
 * trip-type strings.
 */
package com.calberio.instantbase.model.trip.lastsearch;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Store the history
 * <p/>
 */
public class LastTripSearchTable {

    /**
     * Not final, but every SQL constant below copies its value at class initialization; only the
     * DROP and RENAME lines in onUpgrade read it at call time, so a later change would reach those
     * two statements alone.
     */
    public static String TABLE_HISTORY = "historytrip";
    public static String TABLE_HISTORY_BACKUP = "historytrip_backup";

    /**
     * Backs an integer primary key with autoincrement, so new rows get ids above any used before;
     * the version-34 rebuild copies these ids across unchanged.
     */
    public static final String COL_ID = "_ID";

    public static final String COL_ID_FROM = "COL_ID_FROM";
    public static final String COL_TRIP_NETWORK = "COL_TRIP_NETWORK";
    public static final String COL_FROM_NAME = "COL_FROM_NAME";
    public static final String COL_FROM_LAT = "COL_FROM_LAT";
    public static final String COL_FROM_LNG = "COL_FROM_LNG";
    public static final String COL_FROM_EXTID = "COL_FROM_EXTID";
    public static final String COL_FROM_EXT_TYPE = "COL_FROM_EXT_TYPE";
    public static final String COL_FROM_TYPE = "COL_FROM_TYPE";
    public static final String COL_FROM_CITY = "COL_FROM_CITY";
    public static final String COL_ID_TO = "COL_ID_TO";
    /**
     * The stored column name is COLTO_NAME, which does not follow the COL_TO_ pattern; existing
     * stores hold data under that name, so the value cannot change without a migration.
     */
    public static final String COL_TO_NAME = "COLTO_NAME";
    public static final String COL_TO_LAT = "COL_TO_LAT";
    public static final String COL_TO_LNG = "COL_TO_LNG";
    public static final String COL_TO_EXTID = "COL_TO_EXTID";
    public static final String COL_TO_EXT_TYPE = "COL_TO_EXT_TYPE";
    public static final String COL_TO_TYPE = "COL_TO_TYPE";
    public static final String COL_TO_CITY = "COL_TO_CITY";
    public static final String COL_ID_VIA = "COL_ID_VIA";
    public static final String COL_VIA_EXTID = "COL_VIA_EXTID";
    public static final String COL_VIA_EXT_TYPE = "COL_VIA_EXT_TYPE";
    public static final String COL_VIA_NAME = "COL_VIA_NAME";
    public static final String COL_VIA_LAT = "COL_VIA_LAT";
    public static final String COL_VIA_LNG = "COL_VIA_LNG";
    public static final String COL_VIA_TYPE = "COL_VIA_TYPE";
    public static final String COL_VIA_CITY = "COL_VIA_CITY";
    public static final String COL_TRANSPORT_MODES = "COL_TRANSPORT_MODES";

    public static final String COL_TRIP_TYPE = "COL_TRIP_TYPE";
    public static final String COL_HOUR = "COL_HOUR";
    public static final String COL_WALK_SPEED = "COL_WALK_SPEED";
    public static final String COL_BIKE_SPEED = "COL_BIKE_SPEED";
    public static final String COL_ACCESSIBILITY_DISPLAY = "COL_ACCESSIBILITY_DISPLAY";
    public static final String COL_WHEEL_CHAIR_BOARDING = "COL_WHEEL_CHAIR_BOARDING";
    public static final String COL_DATE = "COL_DATE";

    public static final String COL_AVOID_TOLLS = "COL_AVOID_TOLLS";
    public static final String COL_CRITERION = "COL_CRITERION";

    // creation
    private static final String TABLE_CREATE = "create table " + TABLE_HISTORY + "(" + COL_ID
            + " integer primary key autoincrement, "
            + COL_ID_FROM + " text, " + COL_TRIP_NETWORK + " text not null, " + COL_FROM_NAME + " text not null,"
            + COL_FROM_LAT + " real," + COL_FROM_LNG + " real,"
            + COL_FROM_EXTID + " text," + COL_FROM_EXT_TYPE + " text,"
            + COL_FROM_TYPE + " text not null, " + COL_FROM_CITY + " text, "
            + COL_ID_TO + " text, " + COL_TO_EXTID + " text , "
            + COL_TO_EXT_TYPE + " text,"
            + COL_TO_NAME + " text not null,"
            + COL_TO_LAT + " real," + COL_TO_LNG + " real,"
            + COL_TO_TYPE + " text not null," + COL_TO_CITY + " text, "
            + COL_ID_VIA + " text, " + COL_VIA_EXTID + " text, " + COL_VIA_EXT_TYPE + " text,"
            + COL_VIA_NAME + " text," + COL_VIA_LAT + " real,"
            + COL_VIA_LNG + " real," + COL_VIA_TYPE + " text,"
            + COL_VIA_CITY + " text, "
            + COL_WALK_SPEED + " integer,"
            + COL_BIKE_SPEED + " integer,"
            + COL_ACCESSIBILITY_DISPLAY + " integer,"
            + COL_WHEEL_CHAIR_BOARDING + " integer,"
            + COL_AVOID_TOLLS + " integer,"
            + COL_CRITERION + " text,"
            + LastTripSearchTable.COL_USE_SCHOOL + " text"
            + ");";


    private static final String DATABASE_ALTER_HISTORY_24_1 =
            "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_TRIP_TYPE + " text;";

    private static final String DATABASE_ALTER_HISTORY_24_2 =
            "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_HOUR + " text;";

    /**
     * Ten ALTER statements run in order for stores below 27; SQLite rejects adding a column that
     * already exists, so a store must never pass through this step twice.
     */
    private static final String[] DATABASE_ALTER_HISTORY_26_ARRAY_1 = {
            "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_FROM_CITY + " text;",
            "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_TO_CITY + " text;",
            "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_ID_VIA + " text;",
            "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_VIA_EXTID + " text;",
            "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_VIA_EXT_TYPE + " text;",
            "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_VIA_NAME + " text;",
            "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_VIA_LAT + " text;",
            "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_VIA_LNG + " text;",
            "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_VIA_TYPE + " text;",
            "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_VIA_CITY + " text;"
    };

    private static final String COL_WALK_SPEED_CMD = "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_WALK_SPEED
            + " integer;";
    private static final String COL_BIKE_SPEED_CMD = "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_BIKE_SPEED
            + " integer;";
    private static final String COL_ACCESSIBILITY_DISPLAY_CMD = "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_ACCESSIBILITY_DISPLAY
            + " integer;";
    private static final String COL_WHEEL_CHAIR_BOARDING_CMD = "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_WHEEL_CHAIR_BOARDING
            + " integer;";
    private static final String COL_TRANSPORT_MODES_CMD = "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_TRANSPORT_MODES
            + " text;";

    /**
     * Groups the five single-column commands above so onUpgrade can run them in one loop for
     * stores below 28.
     */
    private static final String[] DATABASE_ALTER_HISTORY_28_ARRAY_1 = {
            COL_WALK_SPEED_CMD, COL_BIKE_SPEED_CMD, COL_ACCESSIBILITY_DISPLAY_CMD, COL_WHEEL_CHAIR_BOARDING_CMD, COL_TRANSPORT_MODES_CMD
    };

    // Colonne Date.
    private static final String DATABASE_ALTER_HISTORY_32_1 =
            "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_DATE + " text;";
    /**
     * Trip-type values listed in TripType; ONEDAY further down is not part of that set.
     */
    public static final String ARRIVAL = "ARRIVAL";
    public static final String DEPARTURE = "DEPARTURE";
    public static final String GONOW = "GONOW";

    // Creates the backup table with a keyed id column.
    private static final String DATABASE_ALTER_HISTORY_34_0 = "create table " + TABLE_HISTORY_BACKUP + "(" + COL_ID
            + " integer primary key autoincrement, "
            + COL_ID_FROM + " text, " + COL_TRIP_NETWORK + " text, " + COL_FROM_NAME + " text,"
            + COL_FROM_LAT + " real," + COL_FROM_LNG + " real,"
            + COL_FROM_EXTID + " text," + COL_FROM_EXT_TYPE + " text,"
            + COL_FROM_TYPE + " text, " + COL_FROM_CITY + " text, "
            + COL_ID_TO + " text, " + COL_TO_EXTID + " text , "
            + COL_TO_EXT_TYPE + " text,"
            + COL_TO_NAME + " text,"
            + COL_TO_LAT + " real," + COL_TO_LNG + " real,"
            + COL_TO_TYPE + " text," + COL_TO_CITY + " text, "
            + COL_ID_VIA + " text, " + COL_VIA_EXTID + " text, " + COL_VIA_EXT_TYPE + " text,"
            + COL_VIA_NAME + " text," + COL_VIA_LAT + " real,"
            + COL_VIA_LNG + " real," + COL_VIA_TYPE + " text,"
            + COL_VIA_CITY + " text, "
            + COL_WALK_SPEED + " integer,"
            + COL_BIKE_SPEED + " integer,"
            + COL_ACCESSIBILITY_DISPLAY + " integer,"
            + COL_WHEEL_CHAIR_BOARDING + " integer"
            + ");";

    // Copies only the listed columns into a backup table; all other columns are dropped.
    private static final String DATABASE_ALTER_HISTORY_34_1 =
            "INSERT INTO " + TABLE_HISTORY_BACKUP + " (" + LastTripSearchTable.NEW_COLUMNS + ") SELECT "
                    + LastTripSearchTable.NEW_COLUMNS + " FROM " + TABLE_HISTORY;

    /**
     * Serves as both the INSERT target list and the SELECT list, so each column is copied into the
     * same-named column; all 30 names must exist in the old table and in the backup table. The
     * statement above can use it before this declaration because it is a compile-time constant and
     * gets inlined; the same holds for COL_USE_SCHOOL in TABLE_CREATE.
     */
    private static final String NEW_COLUMNS =
            COL_ID + "," + COL_ID_FROM + "," + COL_TRIP_NETWORK + "," + COL_FROM_NAME + "," + COL_FROM_LAT + ","
            + COL_FROM_LNG + "," + COL_FROM_EXTID + "," + COL_FROM_EXT_TYPE + "," + COL_FROM_TYPE + ","
            + COL_FROM_CITY + "," + COL_ID_TO + "," + COL_TO_EXTID + "," + COL_TO_EXT_TYPE + ","
            + COL_TO_NAME + "," + COL_TO_LAT + "," + COL_TO_LNG + "," + COL_TO_TYPE + ","
            + COL_TO_CITY + "," + COL_ID_VIA + "," + COL_VIA_EXTID + "," + COL_VIA_EXT_TYPE + ","
            + COL_VIA_NAME + "," + COL_VIA_LAT + "," + COL_VIA_LNG + "," + COL_VIA_TYPE + ","
            + COL_VIA_CITY + "," + COL_WALK_SPEED + "," + COL_BIKE_SPEED + "," + COL_ACCESSIBILITY_DISPLAY + "," + COL_WHEEL_CHAIR_BOARDING;

    /**
     * Added for stores older than 36, whose version-34 rebuild keeps neither column. Fresh installs
     * already get them from TABLE_CREATE.
     */
    private static final String DATABASE_ALTER_HISTORY_36_1 =
            "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_AVOID_TOLLS + " integer;";
    private static final String DATABASE_ALTER_HISTORY_36_2 =
            "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + COL_CRITERION + " text;";

    /**
     * Version-37 step for stores at 36 or below; it adds COL_USE_SCHOOL, the last column of
     * TABLE_CREATE, which the version-34 backup table does not have.
     */
    private static final String DATABASE_ALTER_HISTORY_37 =
            "ALTER TABLE " + TABLE_HISTORY + " ADD COLUMN " + LastTripSearchTable.COL_USE_SCHOOL + " text;";

    public static final String ONEDAY = "ONEDAY";
    public static final String COL_USE_SCHOOL = "COL_USE_SCHOOL";

    /**
     * Source retention, so only lint checks uses of TripType; nothing is checked at run time.
     */
    @StringDef({LastTripSearchTable.DEPARTURE, LastTripSearchTable.ARRIVAL, LastTripSearchTable.GONOW})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface TripType {
    }

    /**
     * Builds the current schema in one statement without running any upgrade step; TRIP_NETWORK,
     * both names and both types are NOT NULL here, while a table rebuilt at version 34 carries no
     * such constraints.
     */
    public static void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(TABLE_CREATE);
    }

    /**
     * Steps are cumulative and must stay in ascending order. For example, oldVersion 30 runs the
     * 32, 34, 36 and 37 steps, and the 34 rebuild then discards the COL_DATE column the 32 step just
     * added. newVersion is not consulted.
     */
    public static void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Thresholds mix <= and <: versions up to 24 get this step, below 27 the via and city
        // columns, below 28 the speed and accessibility columns, below 32 the date column. For
        // oldVersion 35 only the 36 and 37 steps run; for 37 or above nothing runs.
        if (oldVersion <= 24) {
            sqLiteDatabase.execSQL(DATABASE_ALTER_HISTORY_24_1);
            sqLiteDatabase.execSQL(DATABASE_ALTER_HISTORY_24_2);
        }
        if (oldVersion < 27) {
            for (String s : DATABASE_ALTER_HISTORY_26_ARRAY_1) {
                sqLiteDatabase.execSQL(s);
            }
        }
        if (oldVersion < 28) {
            for (String s : DATABASE_ALTER_HISTORY_28_ARRAY_1) {
                sqLiteDatabase.execSQL(s);
            }
        }
        if (oldVersion < 32) {
            sqLiteDatabase.execSQL(DATABASE_ALTER_HISTORY_32_1);
        }
        if (oldVersion <= 34) {
            // Create, copy, drop, rename: the original table is dropped only after the backup exists.
            // Reordering these loses all history.
            sqLiteDatabase.execSQL(DATABASE_ALTER_HISTORY_34_0);
            sqLiteDatabase.execSQL(DATABASE_ALTER_HISTORY_34_1);
            // IF EXISTS lets the drop pass even without the table, but in that case the INSERT
            // before it would already have thrown.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_HISTORY);
            // After the rename the table holds only the 30 copied columns, so any later column has
            // to be added back by the steps below.
            sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_HISTORY_BACKUP + " RENAME TO " + TABLE_HISTORY);
        }
        // A store at exactly 35 skips the rebuild above and gets only this step and the 37 step.
        if (oldVersion <= 35) {
            sqLiteDatabase.execSQL(DATABASE_ALTER_HISTORY_36_1);
            sqLiteDatabase.execSQL(DATABASE_ALTER_HISTORY_36_2);
        }
        if (oldVersion <= 36) {
            sqLiteDatabase.execSQL(DATABASE_ALTER_HISTORY_37);
        }
    }

}
