/*
 * Stores RecentScheduleStop rows keyed by id and reads them back newest first by addedAt. Three
 * adapters built in the constructor bind entity fields to placeholders, and the modes list passes
 * through __basicsConverters as one string. The six write methods each run an adapter inside its
 * own transaction on __db. getAll maps cursor rows back through __readRecentScheduleStop, which
 * turns the stored string back into a list with the same converter instance. The nullable city and
 * wheelchairBoarding columns are written as SQL NULL and read back as null.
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
import com.`is`.android.data.local.db.converters.BasicsConverters
import com.`is`.android.data.local.db.entities.RecentScheduleStop

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of RecentStopDao; keep both in step.
 */
class RecentStopDao_Impl(__db: RoomDatabase) : RecentStopDao() {
    /**
     * Every adapter and query runs against this database, which also owns the transactions opened
     * by the write methods.
     */
    private val __db: RoomDatabase
    /**
     * INSERT OR REPLACE removes a row with the same id first, so inserting an id that is already
     * stored keeps a single row with the newer values.
     */
    private val __insertionAdapterOfRecentScheduleStopReplace: EntityInsertionAdapter<RecentScheduleStop>
    private val __updateAdapterOfRecentScheduleStop: EntityDeletionOrUpdateAdapter<RecentScheduleStop>
    private val __deletionAdapterOfRecentScheduleStop: EntityDeletionOrUpdateAdapter<RecentScheduleStop>
    /**
     * The converter is created here, not handed in by the database. The insert adapter, the update
     * adapter and the row reader share this one instance.
     */
    private val __basicsConverters = BasicsConverters()

    init {
        this.__db = __db
        this.__insertionAdapterOfRecentScheduleStopReplace = object : EntityInsertionAdapter<RecentScheduleStop>(__db) {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `RecentScheduleStop` (`id`,`addedAt`,`name`,`city`,`modes`,`wheelchairBoarding`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: RecentScheduleStop) {
                statement.bindString(1, entity.id)
                statement.bindLong(2, entity.addedAt)
                statement.bindString(3, entity.name)
                val _tmp4 = entity.city
                // A null city is written as SQL NULL, not as text, and the isNull check in the
                // reader turns it back into null.
                if (_tmp4 == null) statement.bindNull(4) else statement.bindString(4, _tmp4)
                // The modes list is stored as the converter's single string. If the converter
                // returns null, the column is set to NULL.
                val _tmp5 = __basicsConverters.StringListToString(entity.modes)
                if (_tmp5 == null) statement.bindNull(5) else statement.bindString(5, _tmp5)
                val _tmp6 = entity.wheelchairBoarding
                if (_tmp6 == null) statement.bindNull(6) else statement.bindString(6, _tmp6)
            }
        }
        this.__updateAdapterOfRecentScheduleStop = object : EntityDeletionOrUpdateAdapter<RecentScheduleStop>(__db) {
            // All six columns are rewritten; the seventh placeholder only selects the row by id.
            override fun createQuery(): String = "UPDATE OR REPLACE `RecentScheduleStop` SET `id` = ?,`addedAt` = ?,`name` = ?,`city` = ?,`modes` = ?,`wheelchairBoarding` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: RecentScheduleStop) {
                statement.bindString(1, entity.id)
                statement.bindLong(2, entity.addedAt)
                statement.bindString(3, entity.name)
                val _tmp4 = entity.city
                if (_tmp4 == null) statement.bindNull(4) else statement.bindString(4, _tmp4)
                val _tmp5 = __basicsConverters.StringListToString(entity.modes)
                if (_tmp5 == null) statement.bindNull(5) else statement.bindString(5, _tmp5)
                val _tmp6 = entity.wheelchairBoarding
                if (_tmp6 == null) statement.bindNull(6) else statement.bindString(6, _tmp6)
                // Binding the same id as the match means an update cannot change a stop's id, and
                // an id that is not stored updates nothing.
                statement.bindString(7, entity.id)
            }
        }
        this.__deletionAdapterOfRecentScheduleStop = object : EntityDeletionOrUpdateAdapter<RecentScheduleStop>(__db) {
            // Deletion matches the id alone, whatever the entity's other fields hold.
            override fun createQuery(): String = "DELETE FROM `RecentScheduleStop` WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: RecentScheduleStop) {
                statement.bindString(1, entity.id)
            }
        }
    }

    override fun insert(entity: RecentScheduleStop): Unit {
        // Room rejects this blocking call when it is made inside a coroutine transaction, and the
        // check runs before this transaction opens.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfRecentScheduleStopReplace.insert(entity)
            // This is skipped when the insert throws, so endTransaction rolls the write back.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun insertAll(entities: List<RecentScheduleStop>): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // The batch is all or nothing: one failing row rolls back every row written before it
            // in this call.
            __insertionAdapterOfRecentScheduleStopReplace.insert(entities)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun update(entity: RecentScheduleStop): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // handle reports how many rows changed, but the count is dropped, so an update of an
            // absent id passes silently.
            __updateAdapterOfRecentScheduleStop.handle(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun updateAll(entities: List<RecentScheduleStop>): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __updateAdapterOfRecentScheduleStop.handleMultiple(entities)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun delete(entity: RecentScheduleStop): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __deletionAdapterOfRecentScheduleStop.handle(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun deleteAll(entity: List<RecentScheduleStop>): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __deletionAdapterOfRecentScheduleStop.handleMultiple(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun getAll(): List<RecentScheduleStop> {
        // Sorted by addedAt descending: stops added at 300, 100 and 200 come back in the order
        // 300, 200, 100.
        val _sql = "SELECT * FROM RecentScheduleStop ORDER BY addedAt DESC"
        val _statement = acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        // The query runs without copying the cursor and without a cancellation signal, on the
        // caller's thread.
        val _cursor = query(__db, _statement, false, null)
        try {
            val _result = ArrayList<RecentScheduleStop>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(__readRecentScheduleStop(_cursor))
            }
            return _result
        } finally {
            // The cursor is closed and the query object released even when converting a row
            // throws.
            _cursor.close()
            _statement.release()
        }
    }

    private fun __readRecentScheduleStop(_cursor: Cursor): RecentScheduleStop {
        // Column indices are looked up by name, so the SELECT * order does not matter. A renamed
        // column throws IllegalArgumentException.
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "id")
        val _tmp1 = _cursor.getString(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "addedAt")
        val _tmp2 = _cursor.getLong(_cursorIndexOf2)
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "name")
        val _tmp3 = _cursor.getString(_cursorIndexOf3)
        val _cursorIndexOf4 = getColumnIndexOrThrow(_cursor, "city")
        // The column is checked for NULL before reading, so a stop stored without a city comes
        // back with city null.
        val _tmp4 = if (_cursor.isNull(_cursorIndexOf4)) null else _cursor.getString(_cursorIndexOf4)
        val _cursorIndexOf5 = getColumnIndexOrThrow(_cursor, "modes")
        val _tmp5Raw = _cursor.getString(_cursorIndexOf5)
        // The stored text is turned back into a list by the converter's reverse method, the
        // counterpart of StringListToString used when writing.
        val _tmp5 = __basicsConverters.stringToStringList(_tmp5Raw)
        val _cursorIndexOf6 = getColumnIndexOrThrow(_cursor, "wheelchairBoarding")
        // The same NULL check as city applies, so a missing wheelchairBoarding value round-trips
        // as null.
        val _tmp6 = if (_cursor.isNull(_cursorIndexOf6)) null else _cursor.getString(_cursorIndexOf6)
        return RecentScheduleStop(id = _tmp1, addedAt = _tmp2, name = _tmp3, city = _tmp4, modes = _tmp5, wheelchairBoarding = _tmp6)
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
