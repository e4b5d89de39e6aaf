/*
 * Opens and checks the authentication SQLite database for Room. createOpenHelper wraps a
 * RoomOpenHelper whose delegate creates the three tables, drops them, passes lifecycle events to
 * registered callbacks and, on open, compares the table shapes on disk with the expected ones. The
 * invalidation tracker watches the same three tables, so flows over them re-run after writes;
 * clearAllTables empties them in one transaction; and userDao hands out one lazily built
 * UserDao_Impl bound to this database. Table names, column names, types and nullability must match
 * across the CREATE statements, the validation maps, the tracker list, clearAllTables and
 * UserDao_Impl's SQL.
 */
package com.calberio.repository.authentication.data

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.calberio.repository.authentication.data.model.RideSharingEntity
import com.calberio.repository.authentication.data.model.RideSharingVehicleEntity
import com.calberio.repository.authentication.data.model.UserEntity

/**
 * Room database implementation, written by hand in the shape Room 2.6.1's code generator gives it
 * (the annotation processor does not run in this build). Tables, columns and keys follow the
 * entities of AuthenticationDatabase; keep both in step.
 */
class AuthenticationDatabase_Impl : AuthenticationDatabase() {
    /**
     * The DAO, with its insertion adapters and shared statements, is built on the first userDao()
     * call and then reused. Kotlin's default lazy is synchronized, so two threads making the first
     * call at the same time still get one instance.
     */
    private val _userDao: Lazy<UserDao> = lazy { UserDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 1 given to Delegate is the schema version stored in the file. A table change needs a
        // higher version and a matching migration. The two strings passed after this delegate are
        // the identity hash and the legacy hash that RoomOpenHelper compares with the hash stored
        // in room_master_table.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // altId is the AUTOINCREMENT key, while id is an ordinary NOT NULL column. The
                // address fields sit flat in the row. transit_passes holds the whole pass id list
                // as one text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`altId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `last_name` TEXT NOT NULL, `first_name` TEXT NOT NULL, `email` TEXT NOT NULL, `mobile_phone` TEXT, `image_path` TEXT, `birthdate` TEXT, `transit_passes` TEXT NOT NULL, `address` TEXT, `detail` TEXT, `postal_code` TEXT, `city` TEXT, `country` TEXT)")
                // The booleans are stored as INTEGER 0/1 and rating_rate as REAL. user_owner_id
                // has no foreign key to user_table, so dropping or emptying user_table leaves
                // these rows in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ride_sharing` (`database_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_owner_id` INTEGER NOT NULL, `alias` TEXT, `birth_date` TEXT, `has_wallet` INTEGER, `accept_smokers` INTEGER, `sms_notification` INTEGER, `email_notification` INTEGER, `rating_sum` INTEGER, `rating_count` INTEGER, `rating_rate` REAL, `social_login_provider` TEXT, `community_id` TEXT, `address` TEXT, `detail` TEXT, `postal_code` TEXT, `city` TEXT, `country` TEXT)")
                // database_id is a key without AUTOINCREMENT, so its value comes from the entity.
                // A write with an existing database_id replaces that row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ride_sharing_vehicle` (`database_id` INTEGER NOT NULL, `ride_sharing_owner_id` INTEGER NOT NULL, `brand` TEXT, `make` TEXT, `color` TEXT, `image_url` TEXT, `nb_seats` INTEGER NOT NULL, PRIMARY KEY(`database_id`))")
                // This is Room's bookkeeping table. The row written next records the schema hash,
                // which later opens compare against. The inserted hash must stay equal to the
                // identity hash passed to RoomOpenHelper below.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b7b9f47f187bb1507515ee639d60e80')")
            }

            // RoomOpenHelper calls this on its destructive path. Registered callbacks hear of it
            // only after all three tables are gone.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `user_table`")
                db.execSQL("DROP TABLE IF EXISTS `ride_sharing`")
                db.execSQL("DROP TABLE IF EXISTS `ride_sharing_vehicle`")
                // mCallbacks is null when no callback was registered, hence the safe call.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                // This runs once, after createAllTables, on a newly created file.
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The connection is recorded and table-change tracking is started before the user
                // callbacks run. Writes a callback makes in its onOpen are therefore already
                // tracked.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Before a migration, this removes any triggers Room keeps for FTS tables. None of
                // the tables here is an FTS table.
                dropFtsSyncTriggers(db)
            }

            // This schema has no post-migration work.
            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Each table's expected TableInfo is compared with the one read from disk, and the
            // first mismatch is returned with both descriptions. A false result makes
            // RoomOpenHelper reject the database with that message. A true result comes only after
            // all three tables match.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // The capacity of 14 is the column count of user_table.
                val _columnsUserTable = HashMap<String, TableInfo.Column>(14)
                // The arguments are column name, SQL type, NOT NULL flag, position in the primary
                // key (1 for the single key column, 0 for the rest), default value and origin. For
                // example, altId is NOT NULL and key position 1, while mobile_phone is nullable
                // with position 0.
                _columnsUserTable["altId"] = TableInfo.Column("altId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserTable["id"] = TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserTable["last_name"] = TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserTable["first_name"] = TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserTable["email"] = TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserTable["mobile_phone"] = TableInfo.Column("mobile_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserTable["image_path"] = TableInfo.Column("image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserTable["birthdate"] = TableInfo.Column("birthdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserTable["transit_passes"] = TableInfo.Column("transit_passes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserTable["address"] = TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserTable["detail"] = TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserTable["postal_code"] = TableInfo.Column("postal_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserTable["city"] = TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsUserTable["country"] = TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                // No foreign keys or indices are expected. A key or index added to the CREATE
                // statement also needs an entry here, or the comparison fails on every open.
                val _foreignKeysUserTable = HashSet<TableInfo.ForeignKey>(0)
                val _indicesUserTable = HashSet<TableInfo.Index>(0)
                val _infoUserTable = TableInfo("user_table", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable)
                // TableInfo.read queries the open database for the table's real columns, foreign
                // keys and indices.
                val _existingUserTable = TableInfo.read(db, "user_table")
                // TableInfo equality covers name, columns, foreign keys and indices. One differing
                // nullability flag is enough to fail validation.
                if (_infoUserTable != _existingUserTable) {
                    return RoomOpenHelper.ValidationResult(false, "user_table(com.calberio.repository.authentication.data.model.UserEntity).\n Expected:\n" + _infoUserTable + "\n Found:\n" + _existingUserTable)
                }
                // The capacity of 18 is the column count of ride_sharing.
                val _columnsRideSharing = HashMap<String, TableInfo.Column>(18)
                _columnsRideSharing["database_id"] = TableInfo.Column("database_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharing["user_owner_id"] = TableInfo.Column("user_owner_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharing["alias"] = TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharing["birth_date"] = TableInfo.Column("birth_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharing["has_wallet"] = TableInfo.Column("has_wallet", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharing["accept_smokers"] = TableInfo.Column("accept_smokers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharing["sms_notification"] = TableInfo.Column("sms_notification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharing["email_notification"] = TableInfo.Column("email_notification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharing["rating_sum"] = TableInfo.Column("rating_sum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharing["rating_count"] = TableInfo.Column("rating_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharing["rating_rate"] = TableInfo.Column("rating_rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharing["social_login_provider"] = TableInfo.Column("social_login_provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharing["community_id"] = TableInfo.Column("community_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharing["address"] = TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharing["detail"] = TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharing["postal_code"] = TableInfo.Column("postal_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharing["city"] = TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharing["country"] = TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysRideSharing = HashSet<TableInfo.ForeignKey>(0)
                val _indicesRideSharing = HashSet<TableInfo.Index>(0)
                val _infoRideSharing = TableInfo("ride_sharing", _columnsRideSharing, _foreignKeysRideSharing, _indicesRideSharing)
                val _existingRideSharing = TableInfo.read(db, "ride_sharing")
                if (_infoRideSharing != _existingRideSharing) {
                    return RoomOpenHelper.ValidationResult(false, "ride_sharing(com.calberio.repository.authentication.data.model.RideSharingEntity).\n Expected:\n" + _infoRideSharing + "\n Found:\n" + _existingRideSharing)
                }
                // The capacity of 7 is the column count of ride_sharing_vehicle. Its key column
                // database_id is expected with key position 1, even though the SQL declares it
                // through a table-level PRIMARY KEY clause.
                val _columnsRideSharingVehicle = HashMap<String, TableInfo.Column>(7)
                _columnsRideSharingVehicle["database_id"] = TableInfo.Column("database_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharingVehicle["ride_sharing_owner_id"] = TableInfo.Column("ride_sharing_owner_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharingVehicle["brand"] = TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharingVehicle["make"] = TableInfo.Column("make", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharingVehicle["color"] = TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharingVehicle["image_url"] = TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRideSharingVehicle["nb_seats"] = TableInfo.Column("nb_seats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysRideSharingVehicle = HashSet<TableInfo.ForeignKey>(0)
                val _indicesRideSharingVehicle = HashSet<TableInfo.Index>(0)
                val _infoRideSharingVehicle = TableInfo("ride_sharing_vehicle", _columnsRideSharingVehicle, _foreignKeysRideSharingVehicle, _indicesRideSharingVehicle)
                val _existingRideSharingVehicle = TableInfo.read(db, "ride_sharing_vehicle")
                if (_infoRideSharingVehicle != _existingRideSharingVehicle) {
                    return RoomOpenHelper.ValidationResult(false, "ride_sharing_vehicle(com.calberio.repository.authentication.data.model.RideSharingVehicleEntity).\n Expected:\n" + _infoRideSharingVehicle + "\n Found:\n" + _existingRideSharingVehicle)
                }
                // A true result is reached only when all three tables matched.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "4b7b9f47f187bb1507515ee639d60e80", "08e06d936ee5157051bb781f74f9b7b4")
        // The file name comes from the Room configuration. A null name gives an in-memory
        // database.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The factory supplied in the configuration creates the actual SQLite helper around the
        // callback built above.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // With no FTS shadow tables and no views, both maps are empty and only the three plain
        // table names are tracked.
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        // Observers of these names, such as the flows in UserDao_Impl, are notified after a write
        // to one of them. A table left out of this list would never trigger them.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_table", "ride_sharing", "ride_sharing_vehicle")
    }

    override fun clearAllTables() {
        // This throws when called on the main thread.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // The three DELETEs commit together or not at all.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `user_table`")
            _db.execSQL("DELETE FROM `ride_sharing`")
            _db.execSQL("DELETE FROM `ride_sharing_vehicle`")
            super.setTransactionSuccessful()
        } finally {
            // endTransaction commits, or rolls back if setTransactionSuccessful was not reached.
            // Only then does cleanup follow.
            super.endTransaction()
            // The FULL checkpoint moves the WAL contents into the main file before VACUUM compacts
            // it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction. If a caller's outer transaction is still
            // open, the compaction is skipped and the rows stay deleted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        // This maps each DAO class to the converter classes it needs the database to supply.
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // UserDao_Impl lists none, since it creates its own StringListConverter.
        _typeConvertersMap[UserDao::class.java] = UserDao_Impl.getRequiredConverters()
        return _typeConvertersMap
    }

    /**
     * No auto-migrations are declared, so both lists are empty.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    /**
     * The same UserDao_Impl is returned on every call.
     */
    override fun userDao(): UserDao = _userDao.value
}
