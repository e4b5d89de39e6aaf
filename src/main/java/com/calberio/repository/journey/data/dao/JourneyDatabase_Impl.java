/*
 * Provides the Room-backed SQLite database for four tables: avoided lines, avoided stops, favorite
 * journeys and recent journeys. It also hands out one DAO per table, created lazily.
 * createOpenHelper builds the open helper whose delegate creates, drops and validates the four
 * tables and stores the identity hash that RoomOpenHelper compares on open.
 * createInvalidationTracker registers the same four table names so observers can be told of
 * changes, and clearAllTables empties all four tables in one transaction before compacting the
 * file. The DAO getters all lock on this instance and cache each DAO in a volatile field after the
 * first call.
 */
package com.calberio.repository.journey.data.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JourneyDatabase_Impl extends JourneyDatabase {
  // Filled on the first call to avoidLineDao(); volatile so the unlocked first read in the getter
  // sees a fully built instance published by another thread.
  private volatile AvoidLineDao _avoidLineDao;

  private volatile AvoidStopDao _avoidStopDao;

  private volatile FavoriteJourneyDao _favoriteJourneyDao;

  private volatile RecentJourneyDao _recentJourneyDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The delegate is built with version 6, and RoomOpenHelper compares that number with the
    // file's stored version to choose between creating tables, migrating or only validating. The
    // first hash given after the delegate must equal the one written into room_master_table by
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must match the TableInfo columns in
        // onValidateSchema; for example, AvoidLine's operatorId, imageTimestamp and imageName are
        // nullable here and built with notNull false there. Changing one side alone makes
        // validation fail on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AvoidLine` (`id` TEXT NOT NULL, `operatorId` TEXT, `name` TEXT NOT NULL, `imageTimestamp` TEXT, `imageName` TEXT, `mode` TEXT NOT NULL, `lineColor` TEXT NOT NULL, `lineTextColor` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AvoidStop` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteJourney` (`uuid` TEXT NOT NULL, `journey` TEXT NOT NULL, `fromPoi` TEXT, `toPoi` TEXT, `departureDate` TEXT, `arrivalDate` TEXT, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentJourney` (`uuid` TEXT NOT NULL, `journey` TEXT NOT NULL, `fromPoi` TEXT, `toPoi` TEXT, `departureDate` TEXT, `arrivalDate` TEXT, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id, so running createAllTables again
        // overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f99778cf75ab2a7316fe1b2da220811a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table stays, and registered
        // callbacks are told of the destructive migration after the drops.
        _db.execSQL("DROP TABLE IF EXISTS `AvoidLine`");
        _db.execSQL("DROP TABLE IF EXISTS `AvoidStop`");
        _db.execSQL("DROP TABLE IF EXISTS `FavoriteJourney`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentJourney`");
        // Callback notification is skipped when the inherited callback list is null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // The handle is stored and change tracking is set up on it before user callbacks run, so a
        // callback that queries or observes tables finds the database ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Full-text-search sync triggers are removed before migration steps alter tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // Each expected column is built from name, type, notNull and primary-key position (1 for
        // the key column, 0 otherwise) with no default. The map is sized to the table's column
        // count, 8 here.
        final HashMap<String, TableInfo.Column> _columnsAvoidLine = new HashMap<String, TableInfo.Column>(8);
        _columnsAvoidLine.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("operatorId", new TableInfo.Column("operatorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("imageTimestamp", new TableInfo.Column("imageTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("imageName", new TableInfo.Column("imageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("lineColor", new TableInfo.Column("lineColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("lineTextColor", new TableInfo.Column("lineTextColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvoidLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvoidLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvoidLine = new TableInfo("AvoidLine", _columnsAvoidLine, _foreignKeysAvoidLine, _indicesAvoidLine);
        // TableInfo.read builds the same structure from the file's actual schema so the two can be
        // compared with equals.
        final TableInfo _existingAvoidLine = TableInfo.read(_db, "AvoidLine");
        // The first mismatching table returns failure with its expected and found schema text, so
        // the later tables are not checked.
        if (!_infoAvoidLine.equals(_existingAvoidLine)) {
          return new RoomOpenHelper.ValidationResult(false, "AvoidLine(com.calberio.repository.journey.data.dao.AvoidLineDb).\n"
                  + " Expected:\n" + _infoAvoidLine + "\n"
                  + " Found:\n" + _existingAvoidLine);
        }
        // AvoidStop has two required text columns, with id as the primary key.
        final HashMap<String, TableInfo.Column> _columnsAvoidStop = new HashMap<String, TableInfo.Column>(2);
        _columnsAvoidStop.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidStop.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvoidStop = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvoidStop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvoidStop = new TableInfo("AvoidStop", _columnsAvoidStop, _foreignKeysAvoidStop, _indicesAvoidStop);
        final TableInfo _existingAvoidStop = TableInfo.read(_db, "AvoidStop");
        if (!_infoAvoidStop.equals(_existingAvoidStop)) {
          return new RoomOpenHelper.ValidationResult(false, "AvoidStop(com.calberio.repository.journey.data.dao.AvoidStopDb).\n"
                  + " Expected:\n" + _infoAvoidStop + "\n"
                  + " Found:\n" + _existingAvoidStop);
        }
        // FavoriteJourney is keyed by uuid; only uuid and journey are required, and the point and
        // date columns may be null.
        final HashMap<String, TableInfo.Column> _columnsFavoriteJourney = new HashMap<String, TableInfo.Column>(6);
        _columnsFavoriteJourney.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteJourney.put("journey", new TableInfo.Column("journey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteJourney.put("fromPoi", new TableInfo.Column("fromPoi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteJourney.put("toPoi", new TableInfo.Column("toPoi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteJourney.put("departureDate", new TableInfo.Column("departureDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteJourney.put("arrivalDate", new TableInfo.Column("arrivalDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteJourney = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteJourney = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteJourney = new TableInfo("FavoriteJourney", _columnsFavoriteJourney, _foreignKeysFavoriteJourney, _indicesFavoriteJourney);
        final TableInfo _existingFavoriteJourney = TableInfo.read(_db, "FavoriteJourney");
        if (!_infoFavoriteJourney.equals(_existingFavoriteJourney)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteJourney(com.calberio.repository.journey.data.dao.FavoriteJourneyDb).\n"
                  + " Expected:\n" + _infoFavoriteJourney + "\n"
                  + " Found:\n" + _existingFavoriteJourney);
        }
        // RecentJourney has the same column layout as FavoriteJourney but is checked as its own
        // table.
        final HashMap<String, TableInfo.Column> _columnsRecentJourney = new HashMap<String, TableInfo.Column>(6);
        _columnsRecentJourney.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentJourney.put("journey", new TableInfo.Column("journey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentJourney.put("fromPoi", new TableInfo.Column("fromPoi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentJourney.put("toPoi", new TableInfo.Column("toPoi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentJourney.put("departureDate", new TableInfo.Column("departureDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentJourney.put("arrivalDate", new TableInfo.Column("arrivalDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentJourney = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentJourney = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentJourney = new TableInfo("RecentJourney", _columnsRecentJourney, _foreignKeysRecentJourney, _indicesRecentJourney);
        final TableInfo _existingRecentJourney = TableInfo.read(_db, "RecentJourney");
        if (!_infoRecentJourney.equals(_existingRecentJourney)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentJourney(com.calberio.repository.journey.data.dao.RecentJourneyDb).\n"
                  + " Expected:\n" + _infoRecentJourney + "\n"
                  + " Found:\n" + _existingRecentJourney);
        }
        // Reached only when all four tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f99778cf75ab2a7316fe1b2da220811a", "c22528ed0dbc18ca0b82c38e2187588d");
    // The delegate is wrapped in a platform helper made by the factory from the configuration, so
    // create, upgrade and open events on the named file are routed through the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no shadow tables or views are declared, so the tracker watches
    // only the four listed tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AvoidLine","AvoidStop","FavoriteJourney","RecentJourney");
  }

  @Override
  public void clearAllTables() {
    // The method fails fast on the main thread because deleting, checkpointing and vacuuming block
    // on file I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so if any of them throws, setTransactionSuccessful
      // is skipped and none of the deletions are committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AvoidLine`");
      _db.execSQL("DELETE FROM `AvoidStop`");
      _db.execSQL("DELETE FROM `FavoriteJourney`");
      _db.execSQL("DELETE FROM `RecentJourney`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the emptied pages back to the
      // main file; the cursor is closed at once because only the side effect matters. This
      // checkpoint and the VACUUM check also run when a delete threw.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if clearAllTables was called within an outer
      // transaction, endTransaction leaves that transaction open and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is mapped to the converter classes its implementation reports, so the
    // base class can check them against the converters supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AvoidLineDao.class, AvoidLineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AvoidStopDao.class, AvoidStopDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteJourneyDao.class, FavoriteJourneyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentJourneyDao.class, RecentJourneyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the unlocked read serves the cached DAO, and the re-check inside the
  // lock ensures that two racing first callers create only one implementation.
  @Override
  public AvoidLineDao avoidLineDao() {
    if (_avoidLineDao != null) {
      return _avoidLineDao;
    } else {
      synchronized(this) {
        // The DAO is built with this database, so all of its queries run through the helper and
        // invalidation tracker created above.
        if(_avoidLineDao == null) {
          _avoidLineDao = new AvoidLineDao_Impl(this);
        }
        return _avoidLineDao;
      }
    }
  }

  // Uses the same locking as avoidLineDao on the same monitor, so a first-time creation here
  // briefly waits for one in progress in any other getter.
  @Override
  public AvoidStopDao avoidStopDao() {
    if (_avoidStopDao != null) {
      return _avoidStopDao;
    } else {
      synchronized(this) {
        if(_avoidStopDao == null) {
          _avoidStopDao = new AvoidStopDao_Impl(this);
        }
        return _avoidStopDao;
      }
    }
  }

  // Same double-checked creation; the favorite-journey DAO is built once and then reused by every
  // caller.
  @Override
  public FavoriteJourneyDao favoriteJourneyDao() {
    if (_favoriteJourneyDao != null) {
      return _favoriteJourneyDao;
    } else {
      synchronized(this) {
        if(_favoriteJourneyDao == null) {
          _favoriteJourneyDao = new FavoriteJourneyDao_Impl(this);
        }
        return _favoriteJourneyDao;
      }
    }
  }

  // Same double-checked creation as the other getters, locking on this database instance.
  @Override
  public RecentJourneyDao recentJourneyDao() {
    if (_recentJourneyDao != null) {
      return _recentJourneyDao;
    } else {
      synchronized(this) {
        if(_recentJourneyDao == null) {
          _recentJourneyDao = new RecentJourneyDao_Impl(this);
        }
        return _recentJourneyDao;
      }
    }
  }
}
