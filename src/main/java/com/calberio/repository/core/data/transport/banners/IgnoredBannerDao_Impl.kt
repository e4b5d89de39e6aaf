/*
 * Keeps the ids of dismissed banners in the ignored_banners table through Room, using blocking
 * calls that run on the caller's thread. Inserts go through a shared OR IGNORE adapter and clear
 * goes through a shared delete statement. The ignored list is queried again on every read.
 */
package com.calberio.repository.core.data.transport.banners

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of IgnoredBannerDao; keep both in step.
 */
class IgnoredBannerDao_Impl(__db: RoomDatabase) : IgnoredBannerDao {
    private val __db: RoomDatabase
    private val __insertionAdapterOfIgnoredBannerIgnore: EntityInsertionAdapter<IgnoredBanner>
    private val __preparedStmtOfClear: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfIgnoredBannerIgnore = object : EntityInsertionAdapter<IgnoredBanner>(__db) {
            // id is the primary key, so ignoring a banner twice leaves one row and raises no
            // error.
            override fun createQuery(): String = "INSERT OR IGNORE INTO `ignored_banners` (`id`) VALUES (?)"

            override fun bind(statement: SupportSQLiteStatement, entity: IgnoredBanner) {
                statement.bindString(1, entity.bannerId)
            }
        }
        this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM ignored_banners"
        }
    }

    /**
     * Runs a new query on each property read, so it reflects the table at that moment and never
     * updates by itself.
     */
    override val ignored: List<String>
        get() {
            val _sql = "SELECT id FROM ignored_banners"
            val _statement = acquire(_sql, 0)
            // Fails when called from a coroutine that holds a Room suspending transaction, because
            // this blocking query would run outside that transaction.
            __db.assertNotSuspendingTransaction()
            val _cursor = query(__db, _statement, false, null)
            try {
                val _result = ArrayList<String>(_cursor.count)
                while (_cursor.moveToNext()) {
                    // Column 0 is id, the only selected column; rows come back in no defined
                    // order.
                    _result.add(_cursor.getString(0))
                }
                return _result
            } finally {
                _cursor.close()
                // The query statement is acquired for each read, so it is released here along with
                // the cursor.
                _statement.release()
            }
        }

    override fun insert(banner: IgnoredBanner): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfIgnoredBannerIgnore.insert(banner)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun clear(): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfClear.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfClear.release(_stmt)
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
