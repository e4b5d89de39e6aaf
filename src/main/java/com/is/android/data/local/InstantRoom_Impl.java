/*
 * Room database implementation for three recent-schedule tables: lines, stops and localities.
 * createOpenHelper builds the SQLite open callback that creates, drops, validates and opens the
 * schema at version 3, then hands it to the configured open-helper factory. An invalidation
 * tracker watches the same three tables so observers learn of writes. DAO objects are created
 * lazily, once per database instance, and clearAllTables empties all tables off the main thread.
 */
package com.is.android.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.is.android.data.local.db.dao.RecentLineDao;
import com.is.android.data.local.db.dao.RecentLineDao_Impl;
import com.is.android.data.local.db.dao.RecentLocalityDao;
import com.is.android.data.local.db.dao.RecentLocalityDao_Impl;
import com.is.android.data.local.db.dao.RecentStopDao;
import com.is.android.data.local.db.dao.RecentStopDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public final class InstantRoom_Impl extends InstantRoom {
  /**
   * Volatile, so a DAO built under the lock in its getter is seen fully constructed by threads
   * that read it without locking.
   */
  private volatile RecentLineDao _recentLineDao;

  private volatile RecentStopDao _recentStopDao;

  private volatile RecentLocalityDao _recentLocalityDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room compares schema version 3 with the stored database version to decide between creating,
    // migrating or just opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns declared NOT NULL here must match the notNull flags in onValidateSchema, or
        // every open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentScheduleLine` (`id` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, `name` TEXT NOT NULL, `longName` TEXT NOT NULL, `colorUrl` TEXT NOT NULL, `textColorUrl` TEXT, `mode` TEXT, `subNetworkName` TEXT NOT NULL, `scheduleSearchMode` TEXT, `favoriteMode` TEXT, `disruptionCategory` TEXT, `disruptionCriticity` TEXT, `currentDisruption` TEXT NOT NULL, `futureDisruption` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentScheduleStop` (`id` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, `name` TEXT NOT NULL, `city` TEXT, `modes` TEXT NOT NULL, `wheelchairBoarding` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentScheduleLocality` (`id` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, `name` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, PRIMARY KEY(`id`))");
        // Room keeps the schema identity hash in this table; the stored value must equal the first
        // hash passed to RoomOpenHelper below, otherwise opening an existing file fails its
        // identity check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, so recreating the tables overwrites the stored
        // hash instead of failing on the existing key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8af811081f1a3374533c7b70eebe3719')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping leaves room_master_table in place; registered callbacks are then told that a
        // destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `RecentScheduleLine`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentScheduleStop`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentScheduleLocality`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Called after createAllTables on a new file; it only forwards to registered callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker is set up before user callbacks run,
        // so a callback that queries through this instance finds it open and tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before a migration changes tables; none of the three
        // tables here is a full-text table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, type, notNull, primary-key position (1 for id, 0 otherwise),
        // default value and origin; the map capacity equals the column count, 14 here.
        final HashMap<String, TableInfo.Column> _columnsRecentScheduleLine = new HashMap<String, TableInfo.Column>(14);
        _columnsRecentScheduleLine.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("longName", new TableInfo.Column("longName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("colorUrl", new TableInfo.Column("colorUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("textColorUrl", new TableInfo.Column("textColorUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("subNetworkName", new TableInfo.Column("subNetworkName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("scheduleSearchMode", new TableInfo.Column("scheduleSearchMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("favoriteMode", new TableInfo.Column("favoriteMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("disruptionCategory", new TableInfo.Column("disruptionCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("disruptionCriticity", new TableInfo.Column("disruptionCriticity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("currentDisruption", new TableInfo.Column("currentDisruption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("futureDisruption", new TableInfo.Column("futureDisruption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets declare that the table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentScheduleLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentScheduleLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentScheduleLine = new TableInfo("RecentScheduleLine", _columnsRecentScheduleLine, _foreignKeysRecentScheduleLine, _indicesRecentScheduleLine);
        // TableInfo.read builds the same description from the file, so a missing column or a
        // changed type or nullability makes the equality fail.
        final TableInfo _existingRecentScheduleLine = TableInfo.read(_db, "RecentScheduleLine");
        if (! _infoRecentScheduleLine.equals(_existingRecentScheduleLine)) {
          // The message names the entity class and prints the expected and found schema; a false
          // result stops the database from opening.
          return new RoomOpenHelper.ValidationResult(false, "RecentScheduleLine(com.is.android.data.local.db.entities.RecentScheduleLine).\n"
                  + " Expected:\n" + _infoRecentScheduleLine + "\n"
                  + " Found:\n" + _existingRecentScheduleLine);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentScheduleStop = new HashMap<String, TableInfo.Column>(6);
        _columnsRecentScheduleStop.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleStop.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleStop.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleStop.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleStop.put("modes", new TableInfo.Column("modes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleStop.put("wheelchairBoarding", new TableInfo.Column("wheelchairBoarding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentScheduleStop = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentScheduleStop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentScheduleStop = new TableInfo("RecentScheduleStop", _columnsRecentScheduleStop, _foreignKeysRecentScheduleStop, _indicesRecentScheduleStop);
        final TableInfo _existingRecentScheduleStop = TableInfo.read(_db, "RecentScheduleStop");
        if (! _infoRecentScheduleStop.equals(_existingRecentScheduleStop)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentScheduleStop(com.is.android.data.local.db.entities.RecentScheduleStop).\n"
                  + " Expected:\n" + _infoRecentScheduleStop + "\n"
                  + " Found:\n" + _existingRecentScheduleStop);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentScheduleLocality = new HashMap<String, TableInfo.Column>(5);
        _columnsRecentScheduleLocality.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLocality.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLocality.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLocality.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLocality.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentScheduleLocality = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentScheduleLocality = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentScheduleLocality = new TableInfo("RecentScheduleLocality", _columnsRecentScheduleLocality, _foreignKeysRecentScheduleLocality, _indicesRecentScheduleLocality);
        final TableInfo _existingRecentScheduleLocality = TableInfo.read(_db, "RecentScheduleLocality");
        if (! _infoRecentScheduleLocality.equals(_existingRecentScheduleLocality)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentScheduleLocality(com.is.android.data.local.db.entities.RecentScheduleLocality).\n"
                  + " Expected:\n" + _infoRecentScheduleLocality + "\n"
                  + " Found:\n" + _existingRecentScheduleLocality);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8af811081f1a3374533c7b70eebe3719", "9901c57d72da748d2ae189f4e0b3bd94");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the actual SQLite helper, so the helper type
    // comes from whoever built the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only the three plain table names are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the entity tables; writes to a table not listed here would not notify
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecentScheduleLine","RecentScheduleStop","RecentScheduleLocality");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database opens the file, and creates or migrates it if needed, before
    // the deletes run.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RecentScheduleLine`");
      _db.execSQL("DELETE FROM `RecentScheduleStop`");
      _db.execSQL("DELETE FROM `RecentScheduleLocality`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint copies logged pages into the main file;
      // the returned cursor is closed at once since its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check them against the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecentLineDao.class, RecentLineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentStopDao.class, RecentStopDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentLocalityDao.class, RecentLocalityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RecentLineDao getRecentLineDao() {
    // Double-checked locking: the unlocked read serves the common case, and the re-check under the
    // lock stops two threads from each creating a DAO.
    if (_recentLineDao != null) {
      return _recentLineDao;
    } else {
      synchronized(this) {
        if(_recentLineDao == null) {
          _recentLineDao = new RecentLineDao_Impl(this);
        }
        // Returning inside the lock also covers the thread that lost the race, which gets the
        // instance the winner created.
        return _recentLineDao;
      }
    }
  }

  @Override
  public RecentStopDao getRecentStopDao() {
    // Uses the same lazy, once-per-instance creation as getRecentLineDao.
    if (_recentStopDao != null) {
      return _recentStopDao;
    } else {
      synchronized(this) {
        if(_recentStopDao == null) {
          _recentStopDao = new RecentStopDao_Impl(this);
        }
        return _recentStopDao;
      }
    }
  }

  @Override
  public RecentLocalityDao getRecentLocalityDao() {
    // Uses the same lazy, once-per-instance creation as getRecentLineDao.
    if (_recentLocalityDao != null) {
      return _recentLocalityDao;
    } else {
      synchronized(this) {
        if(_recentLocalityDao == null) {
          _recentLocalityDao = new RecentLocalityDao_Impl(this);
        }
        return _recentLocalityDao;
      }
    }
  }
}
