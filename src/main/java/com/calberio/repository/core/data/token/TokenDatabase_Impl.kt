/*
 * Builds the SQLite database behind TokenDatabase: it creates and checks the single token table,
 * connects Room's invalidation tracker to that table and hands out one TokenDao_Impl. On open,
 * RoomOpenHelper calls createAllTables for a new file and compares the stored identity hash. It
 * then calls onValidateSchema to compare the real table with the expected columns. clearAllTables
 * empties the table and then compacts the file.
 */
package com.calberio.repository.core.data.token

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Room database implementation, written by hand in the shape Room 2.6.1's code generator gives it
 * (the annotation processor does not run in this build). Tables, columns and keys follow the
 * entities of TokenDatabase; keep both in step.
 */
class TokenDatabase_Impl : TokenDatabase() {
    /**
     * Lazy, so the DAO is built on first use and every caller then shares the same instance and
     * its prepared statements.
     */
    private val _tokenDao: Lazy<TokenDao> = lazy { TokenDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Column names, types, nullability and the primary key must match onValidateSchema
                // below and TokenEntity, or opening fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `token` (`type` TEXT NOT NULL, `access_token` TEXT NOT NULL, `refresh_token` TEXT, `expires_at` INTEGER NOT NULL, `scope` TEXT NOT NULL, `token_type` TEXT NOT NULL, PRIMARY KEY(`type`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // This hash must equal the identity hash passed to RoomOpenHelper at the end of
                // this call; OR REPLACE keeps a single row however often this runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cd44cfa5de3b6f2edaaf561d24bc5363')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `token`")
                // Registered callbacks hear of the destructive drop only after the table is gone.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // mDatabase is set before the tracker is initialised and before user callbacks
                // run, so both see the open database.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsToken = HashMap<String, TableInfo.Column>(6)
                // The 1 marks type as the first and only primary key column, and 0 marks a column
                // outside the key. The boolean argument means NOT NULL.
                _columnsToken["type"] = TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsToken["access_token"] = TableInfo.Column("access_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsToken["refresh_token"] = TableInfo.Column("refresh_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsToken["expires_at"] = TableInfo.Column("expires_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsToken["scope"] = TableInfo.Column("scope", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsToken["token_type"] = TableInfo.Column("token_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysToken = HashSet<TableInfo.ForeignKey>(0)
                val _indicesToken = HashSet<TableInfo.Index>(0)
                val _infoToken = TableInfo("token", _columnsToken, _foreignKeysToken, _indicesToken)
                val _existingToken = TableInfo.read(db, "token")
                // TableInfo equality compares columns, foreign keys and indices. Any difference,
                // such as refresh_token becoming NOT NULL, fails validation and puts both
                // descriptions in the message.
                if (_infoToken != _existingToken) {
                    return RoomOpenHelper.ValidationResult(false, "token(com.calberio.repository.core.data.token.model.TokenEntity).\n Expected:\n" + _infoToken + "\n Found:\n" + _existingToken)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "cd44cfa5de3b6f2edaaf561d24bc5363", "3635cb42d165faade2f6b3ed5afc44dc")
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        // Only token is observed, so Flows from TokenDao run their query again after any write to
        // it; there are no shadow or view tables.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "token")
    }

    override fun clearAllTables() {
        // Throws when called on the main thread, because the method writes and vacuums
        // synchronously.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `token`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs after endTransaction even when the delete fails. The checkpoint writes the WAL
            // back into the file so that VACUUM can shrink it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped when the caller already
            // holds one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap[TokenDao::class.java] = TokenDao_Impl.getRequiredConverters()
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    override fun dao(): TokenDao = _tokenDao.value
}
