/*
 * Opens, creates, drops and validates an SQLite schema of five tables, and hands out one cached
 * DAO object per table group. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks
 * build the tables on first open, check them on later opens and record the opened database. The
 * same five table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a table added or renamed in one place must be
 * changed in all five. Each DAO accessor builds its implementation once, on first call, and
 * returns that same instance afterwards.
 */
package com.calberio.repository.core.data.transport;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calberio.repository.core.data.transport.banners.IgnoredBannerDao;
import com.calberio.repository.core.data.transport.banners.IgnoredBannerDao_Impl;
import com.calberio.repository.core.data.transport.disruptions.DisruptionDao;
import com.calberio.repository.core.data.transport.disruptions.DisruptionDao_Impl;
import com.calberio.repository.core.data.transport.home.HomeSettingsDao;
import com.calberio.repository.core.data.transport.home.HomeSettingsDao_Impl;
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanDao;
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanDao_Impl;
import com.calberio.repository.core.data.transport.trippreferences.TripPlannerDao;
import com.calberio.repository.core.data.transport.trippreferences.TripPlannerDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete TransportDatabase whose callbacks hold the schema, and whose volatile fields cache DAO
 * instances that all share this database object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransportDatabase_Impl extends TransportDatabase {
  // Stays null until ignoredBannersDao is first called; volatile so that a thread reading it
  // outside the lock sees a fully constructed DAO. The four fields below follow the same rule for
  // their accessors.
  private volatile IgnoredBannerDao _ignoredBannerDao;

  private volatile TripPlannerDao _tripPlannerDao;

  private volatile NetworkPlanDao _networkPlanDao;

  private volatile DisruptionDao _disruptionDao;

  private volatile HomeSettingsDao _homeSettingsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 9 is the schema version; when the stored version differs, RoomOpenHelper runs the
    // configured migrations or, with destructive fallback, calls dropAllTables and then
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps a repeated create from failing on a table that is already there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ignored_banners` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip_planner` (`database_id` INTEGER NOT NULL, `bike_profile` TEXT NOT NULL, `walk_profile` TEXT NOT NULL, `excluded_modes` TEXT NOT NULL, `show_accessibility` INTEGER NOT NULL, `wheelchair_accessible` INTEGER NOT NULL, PRIMARY KEY(`database_id`))");
        // Only network_plans uses an AUTOINCREMENT key, and its last six columns omit NOT NULL;
        // onValidateSchema expects exactly that, with notNull false for those six.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `network_plans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT NOT NULL, `link` TEXT NOT NULL, `lastModifiedAt` INTEGER, `sizeInMb` REAL, `source` TEXT, `categoryLabel` TEXT, `categoryCode` INTEGER, `lastSavedTimestamp` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seen_disruptions` (`id` TEXT NOT NULL, `expires_on` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // `order` is an SQL keyword, so the backticks around it are required, not optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_cards` (`id` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash that RoomOpenHelper compares on each open;
        // INSERT OR REPLACE overwrites the same row on every create, so only one row exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e543fe7ef6295a6d617c68d30b0f0e75')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here; the next createAllTables overwrites its row
        // instead.
        _db.execSQL("DROP TABLE IF EXISTS `ignored_banners`");
        _db.execSQL("DROP TABLE IF EXISTS `trip_planner`");
        _db.execSQL("DROP TABLE IF EXISTS `network_plans`");
        _db.execSQL("DROP TABLE IF EXISTS `seen_disruptions`");
        _db.execSQL("DROP TABLE IF EXISTS `home_cards`");
        // Callbacks are told about the destructive migration only after all five tables are gone;
        // the null check covers a database built with no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist on a fresh database, so registered callbacks may already
        // insert rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the invalidation tracker is started and before callbacks
        // run, so both can reach the base class's open database.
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
        // Runs before migrations; it removes any FTS sync triggers, and the empty shadow-table map
        // in createInvalidationTracker shows that no table here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table gets an expected TableInfo, which is compared with the one read from the live
        // database. Column arguments are name, type, notNull, primary-key position (1 = first key
        // column, 0 = not in the key) and default value, so `id TEXT NOT NULL, PRIMARY KEY(id)`
        // becomes ("id", "TEXT", true, 1, null).
        final HashMap<String, TableInfo.Column> _columnsIgnoredBanners = new HashMap<String, TableInfo.Column>(1);
        _columnsIgnoredBanners.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIgnoredBanners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIgnoredBanners = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIgnoredBanners = new TableInfo("ignored_banners", _columnsIgnoredBanners, _foreignKeysIgnoredBanners, _indicesIgnoredBanners);
        final TableInfo _existingIgnoredBanners = TableInfo.read(_db, "ignored_banners");
        // The first mismatch returns a failure naming the table, its entity class and both
        // schemas; later tables are not checked.
        if (!_infoIgnoredBanners.equals(_existingIgnoredBanners)) {
          return new RoomOpenHelper.ValidationResult(false, "ignored_banners(com.calberio.repository.core.data.transport.banners.IgnoredBanner).\n"
                  + " Expected:\n" + _infoIgnoredBanners + "\n"
                  + " Found:\n" + _existingIgnoredBanners);
        }
        // All six trip_planner columns are NOT NULL, and only database_id is in the key, so it
        // alone has position 1.
        final HashMap<String, TableInfo.Column> _columnsTripPlanner = new HashMap<String, TableInfo.Column>(6);
        _columnsTripPlanner.put("database_id", new TableInfo.Column("database_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripPlanner.put("bike_profile", new TableInfo.Column("bike_profile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripPlanner.put("walk_profile", new TableInfo.Column("walk_profile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripPlanner.put("excluded_modes", new TableInfo.Column("excluded_modes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripPlanner.put("show_accessibility", new TableInfo.Column("show_accessibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripPlanner.put("wheelchair_accessible", new TableInfo.Column("wheelchair_accessible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripPlanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripPlanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripPlanner = new TableInfo("trip_planner", _columnsTripPlanner, _foreignKeysTripPlanner, _indicesTripPlanner);
        final TableInfo _existingTripPlanner = TableInfo.read(_db, "trip_planner");
        if (!_infoTripPlanner.equals(_existingTripPlanner)) {
          return new RoomOpenHelper.ValidationResult(false, "trip_planner(com.calberio.repository.core.data.transport.trippreferences.model.TripPlannerEntity).\n"
                  + " Expected:\n" + _infoTripPlanner + "\n"
                  + " Found:\n" + _existingTripPlanner);
        }
        final HashMap<String, TableInfo.Column> _columnsNetworkPlans = new HashMap<String, TableInfo.Column>(9);
        _columnsNetworkPlans.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkPlans.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkPlans.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These nullable columns use notNull false; marking one true without adding NOT NULL to
        // the create statement would fail validation on every open.
        _columnsNetworkPlans.put("lastModifiedAt", new TableInfo.Column("lastModifiedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkPlans.put("sizeInMb", new TableInfo.Column("sizeInMb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkPlans.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkPlans.put("categoryLabel", new TableInfo.Column("categoryLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkPlans.put("categoryCode", new TableInfo.Column("categoryCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkPlans.put("lastSavedTimestamp", new TableInfo.Column("lastSavedTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetworkPlans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNetworkPlans = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNetworkPlans = new TableInfo("network_plans", _columnsNetworkPlans, _foreignKeysNetworkPlans, _indicesNetworkPlans);
        final TableInfo _existingNetworkPlans = TableInfo.read(_db, "network_plans");
        if (!_infoNetworkPlans.equals(_existingNetworkPlans)) {
          return new RoomOpenHelper.ValidationResult(false, "network_plans(com.calberio.repository.core.data.transport.networkplans.PlanEntity).\n"
                  + " Expected:\n" + _infoNetworkPlans + "\n"
                  + " Found:\n" + _existingNetworkPlans);
        }
        // expires_on is NOT NULL, so each seen_disruptions row must carry an expiry value.
        final HashMap<String, TableInfo.Column> _columnsSeenDisruptions = new HashMap<String, TableInfo.Column>(2);
        _columnsSeenDisruptions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeenDisruptions.put("expires_on", new TableInfo.Column("expires_on", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeenDisruptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeenDisruptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeenDisruptions = new TableInfo("seen_disruptions", _columnsSeenDisruptions, _foreignKeysSeenDisruptions, _indicesSeenDisruptions);
        final TableInfo _existingSeenDisruptions = TableInfo.read(_db, "seen_disruptions");
        if (!_infoSeenDisruptions.equals(_existingSeenDisruptions)) {
          return new RoomOpenHelper.ValidationResult(false, "seen_disruptions(com.calberio.repository.core.data.transport.disruptions.SeenDisruption).\n"
                  + " Expected:\n" + _infoSeenDisruptions + "\n"
                  + " Found:\n" + _existingSeenDisruptions);
        }
        // The expected column names must match the create statement exactly, including `order`.
        final HashMap<String, TableInfo.Column> _columnsHomeCards = new HashMap<String, TableInfo.Column>(3);
        _columnsHomeCards.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeCards.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeCards.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeCards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeCards = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeCards = new TableInfo("home_cards", _columnsHomeCards, _foreignKeysHomeCards, _indicesHomeCards);
        final TableInfo _existingHomeCards = TableInfo.read(_db, "home_cards");
        if (!_infoHomeCards.equals(_existingHomeCards)) {
          return new RoomOpenHelper.ValidationResult(false, "home_cards(com.calberio.repository.core.data.transport.home.HomeCard).\n"
                  + " Expected:\n" + _infoHomeCards + "\n"
                  + " Found:\n" + _existingHomeCards);
        }
        // Success is returned only after all five tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e543fe7ef6295a6d617c68d30b0f0e75", "140c1980fd030dcf7b1bd7ed4e6e988c");
    // The database name from the configuration and the callback above are passed to whatever
    // open-helper factory the configuration supplies.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these five tables are observed, so a new table left out here would never notify
    // observers of its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ignored_banners","trip_planner","network_plans","seen_disruptions","home_cards");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes run in one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ignored_banners`");
      _db.execSQL("DELETE FROM `trip_planner`");
      _db.execSQL("DELETE FROM `network_plans`");
      _db.execSQL("DELETE FROM `seen_disruptions`");
      _db.execSQL("DELETE FROM `home_cards`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after an exception, and rolls back when setTransactionSuccessful
      // was not reached.
      super.endTransaction();
      // A full WAL checkpoint moves the changes out of the write-ahead log before VACUUM rebuilds
      // the file; VACUUM is skipped inside an outer transaction, where SQLite rejects it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation says it needs, so the
    // base class can check the converters the application supplies.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IgnoredBannerDao.class, IgnoredBannerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TripPlannerDao.class, TripPlannerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NetworkPlanDao.class, NetworkPlanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DisruptionDao.class, DisruptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeSettingsDao.class, HomeSettingsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public IgnoredBannerDao ignoredBannersDao() {
    // Fast path without locking; this needs the field to be volatile, so that a DAO written by
    // another thread is seen fully built.
    if (_ignoredBannerDao != null) {
      return _ignoredBannerDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null still create only one
        // instance.
        if(_ignoredBannerDao == null) {
          _ignoredBannerDao = new IgnoredBannerDao_Impl(this);
        }
        return _ignoredBannerDao;
      }
    }
  }

  @Override
  public TripPlannerDao tripPlannerDao() {
    // Same double-checked pattern as ignoredBannersDao, locking on this database object.
    if (_tripPlannerDao != null) {
      return _tripPlannerDao;
    } else {
      synchronized(this) {
        if(_tripPlannerDao == null) {
          _tripPlannerDao = new TripPlannerDao_Impl(this);
        }
        return _tripPlannerDao;
      }
    }
  }

  @Override
  public NetworkPlanDao networkPlanDao() {
    // Same double-checked pattern; every DAO accessor shares the one lock on this database.
    if (_networkPlanDao != null) {
      return _networkPlanDao;
    } else {
      synchronized(this) {
        if(_networkPlanDao == null) {
          _networkPlanDao = new NetworkPlanDao_Impl(this);
        }
        return _networkPlanDao;
      }
    }
  }

  @Override
  public DisruptionDao disruptionDao() {
    // Same double-checked pattern; the DAO is built with this database and reused for its
    // lifetime.
    if (_disruptionDao != null) {
      return _disruptionDao;
    } else {
      synchronized(this) {
        if(_disruptionDao == null) {
          _disruptionDao = new DisruptionDao_Impl(this);
        }
        return _disruptionDao;
      }
    }
  }

  @Override
  public HomeSettingsDao homeSettingsDao() {
    // Same double-checked pattern; a second caller after creation never takes the lock.
    if (_homeSettingsDao != null) {
      return _homeSettingsDao;
    } else {
      synchronized(this) {
        if(_homeSettingsDao == null) {
          _homeSettingsDao = new HomeSettingsDao_Impl(this);
        }
        return _homeSettingsDao;
      }
    }
  }
}
