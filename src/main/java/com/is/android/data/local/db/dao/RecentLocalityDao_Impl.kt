/*
 * Stores RecentScheduleLocality rows keyed by id and reads them back newest first by addedAt. The
 * constructor builds three statement adapters once. Each adapter holds one SQL string and a bind
 * function that copies entity fields into the positional placeholders. Each of the six write
 * methods runs one adapter inside its own transaction on __db. getAll runs a plain SELECT and
 * turns each cursor row into an entity through __readRecentScheduleLocality. Every method runs its
 * SQL synchronously and blocks the calling thread.
 */
package com.`is`.android.data.local.db.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.`is`.android.data.local.db.entities.RecentScheduleLocality

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of RecentLocalityDao; keep both in step.
 */
class RecentLocalityDao_Impl(__db: RoomDatabase) : RecentLocalityDao() {
    /**
     * Every adapter and query runs against this database, which also owns the transactions opened
     * by the write methods.
     */
    private val __db: RoomDatabase
    /**
     * INSERT OR REPLACE deletes a row with the same id before writing, so inserting id "a" twice
     * leaves one row holding the second entity's values.
     */
    private val __insertionAdapterOfRecentScheduleLocalityReplace: EntityInsertionAdapter<RecentScheduleLocality>
    private val __updateAdapterOfRecentScheduleLocality: EntityDeletionOrUpdateAdapter<RecentScheduleLocality>
    private val __deletionAdapterOfRecentScheduleLocality: EntityDeletionOrUpdateAdapter<RecentScheduleLocality>

    init {
        this.__db = __db
        this.__insertionAdapterOfRecentScheduleLocalityReplace = object : EntityInsertionAdapter<RecentScheduleLocality>(__db) {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `RecentScheduleLocality` (`id`,`addedAt`,`name`,`lat`,`lng`) VALUES (?,?,?,?,?)"

            // Placeholder positions 1 to 5 follow the column list in createQuery; reordering
            // either side alone would put values in the wrong columns.
            override fun bind(statement: SupportSQLiteStatement, entity: RecentScheduleLocality) {
                statement.bindString(1, entity.id)
                statement.bindLong(2, entity.addedAt)
                statement.bindString(3, entity.name)
                statement.bindDouble(4, entity.lat)
                statement.bindDouble(5, entity.lng)
            }
        }
        this.__updateAdapterOfRecentScheduleLocality = object : EntityDeletionOrUpdateAdapter<RecentScheduleLocality>(__db) {
            // Every column is rewritten, so an update replaces the whole stored entity, not only
            // its changed fields.
            override fun createQuery(): String = "UPDATE OR REPLACE `RecentScheduleLocality` SET `id` = ?,`addedAt` = ?,`name` = ?,`lat` = ?,`lng` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: RecentScheduleLocality) {
                statement.bindString(1, entity.id)
                statement.bindLong(2, entity.addedAt)
                statement.bindString(3, entity.name)
                statement.bindDouble(4, entity.lat)
                statement.bindDouble(5, entity.lng)
                // The id is bound both as the new value and as the match, so an update never moves
                // a row to another id, and an entity whose id is not stored changes nothing.
                statement.bindString(6, entity.id)
            }
        }
        this.__deletionAdapterOfRecentScheduleLocality = object : EntityDeletionOrUpdateAdapter<RecentScheduleLocality>(__db) {
            // Only the id is matched; the entity's other fields may differ from the stored row and
            // it is still deleted.
            override fun createQuery(): String = "DELETE FROM `RecentScheduleLocality` WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: RecentScheduleLocality) {
                statement.bindString(1, entity.id)
            }
        }
    }

    override fun insert(entity: RecentScheduleLocality): Unit {
        // Room rejects this blocking call when it is made inside a coroutine transaction, and the
        // check runs before a second transaction could be opened.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfRecentScheduleLocalityReplace.insert(entity)
            // This is reached only when the insert did not throw; otherwise endTransaction in the
            // finally block rolls the write back.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun insertAll(entities: List<RecentScheduleLocality>): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // All rows share one transaction. If the third of three rows fails, the first two are
            // rolled back as well. An empty list commits an empty transaction.
            __insertionAdapterOfRecentScheduleLocalityReplace.insert(entities)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun update(entity: RecentScheduleLocality): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // handle returns the number of rows changed, which is ignored here, so a missing id is
            // not reported.
            __updateAdapterOfRecentScheduleLocality.handle(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun updateAll(entities: List<RecentScheduleLocality>): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __updateAdapterOfRecentScheduleLocality.handleMultiple(entities)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun delete(entity: RecentScheduleLocality): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __deletionAdapterOfRecentScheduleLocality.handle(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun deleteAll(entity: List<RecentScheduleLocality>): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __deletionAdapterOfRecentScheduleLocality.handleMultiple(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun getAll(): List<RecentScheduleLocality> {
        // Sorted newest first: rows with addedAt 100 and 200 come back as 200, then 100.
        val _sql = "SELECT * FROM RecentScheduleLocality ORDER BY addedAt DESC"
        val _statement = acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        // The query runs without copying the cursor and without a cancellation signal, on the
        // caller's thread.
        val _cursor = query(__db, _statement, false, null)
        try {
            // The list is sized from the cursor's row count, so it never grows while being filled.
            val _result = ArrayList<RecentScheduleLocality>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(__readRecentScheduleLocality(_cursor))
            }
            return _result
        } finally {
            // The cursor is closed and the query object returned to Room's pool even when reading
            // a row throws.
            _cursor.close()
            _statement.release()
        }
    }

    private fun __readRecentScheduleLocality(_cursor: Cursor): RecentScheduleLocality {
        // Columns are found by name, so the order of SELECT * does not matter. A missing column
        // throws IllegalArgumentException instead of reading the wrong field.
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "id")
        val _tmp1 = _cursor.getString(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "addedAt")
        val _tmp2 = _cursor.getLong(_cursorIndexOf2)
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "name")
        val _tmp3 = _cursor.getString(_cursorIndexOf3)
        val _cursorIndexOf4 = getColumnIndexOrThrow(_cursor, "lat")
        val _tmp4 = _cursor.getDouble(_cursorIndexOf4)
        val _cursorIndexOf5 = getColumnIndexOrThrow(_cursor, "lng")
        val _tmp5 = _cursor.getDouble(_cursorIndexOf5)
        return RecentScheduleLocality(id = _tmp1, addedAt = _tmp2, name = _tmp3, lat = _tmp4, lng = _tmp5)
    }

    companion object {
        /**
         * The list is empty because every column is read and written as a String, Long or Double
         * with no converter.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
