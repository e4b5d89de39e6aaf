/*
 * Reads and writes the FavoriteBikeSharingStation table for Room. Plain reads run on the calling
 * thread with a one-shot statement. Flow reads keep their statement and re-run it whenever the
 * invalidation tracker reports a change to the table. Suspend operations run on Room's executors
 * through CoroutinesRoom, and each write uses the insert adapter or a shared statement inside its
 * own transaction, so a failure leaves the table unchanged. Every row becomes an entity through
 * __readBikeSharingStationEntity, which looks columns up by name.
 */
package com.`is`.android.favorites.repository.local.db.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.`is`.android.favorites.repository.local.db.converter.LatLngTypeConverter
import com.`is`.android.favorites.repository.local.db.entity.BikeSharingStationEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of FavoriteBikeSharingStationDao; keep both in step.
 */
class FavoriteBikeSharingStationDao_Impl(__db: RoomDatabase) : FavoriteBikeSharingStationDao() {
    private val __db: RoomDatabase
    private val __insertionAdapterOfBikeSharingStationEntityReplace: EntityInsertionAdapter<BikeSharingStationEntity>
    /**
     * Statements are compiled once and reused across calls. SharedSQLiteStatement hands out its
     * cached statement when it is free and a fresh one otherwise, and each acquire must be paired
     * with a release.
     */
    private val __preparedStmtOfPushItemsOrder: SharedSQLiteStatement
    private val __preparedStmtOfDelete: SharedSQLiteStatement
    private val __preparedStmtOfUpdateOrder: SharedSQLiteStatement
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfBikeSharingStationEntityReplace = object : EntityInsertionAdapter<BikeSharingStationEntity>(__db) {
            // INSERT OR REPLACE makes add an upsert keyed on id: adding a station whose id already
            // exists deletes the old row and inserts the new one, order included.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `FavoriteBikeSharingStation` (`id`,`latLng`,`name`,`brandId`,`description`,`order`) VALUES (?,?,?,?,?,?)"

            // Parameters are 1-based and follow the column list above. latLng goes through
            // LatLngTypeConverter.toString, and the nullable brandId and description are bound as
            // NULL when absent.
            override fun bind(statement: SupportSQLiteStatement, entity: BikeSharingStationEntity) {
                statement.bindString(1, entity.id)
                val _tmp2 = LatLngTypeConverter.toString(entity.latLng)
                if (_tmp2 == null) statement.bindNull(2) else statement.bindString(2, _tmp2)
                statement.bindString(3, entity.name)
                val _tmp4 = entity.brandId
                if (_tmp4 == null) statement.bindNull(4) else statement.bindString(4, _tmp4)
                val _tmp5 = entity.description
                if (_tmp5 == null) statement.bindNull(5) else statement.bindString(5, _tmp5)
                // order is widened to Long because SQLite binds integers as 64-bit values.
                statement.bindLong(6, entity.order.toLong())
            }
        }
        this.__preparedStmtOfPushItemsOrder = object : SharedSQLiteStatement(__db) {
            // Shifts every row's order up by one, so orders 0, 1 and 2 become 1, 2 and 3, leaving
            // 0 free; rows keep their relative order.
            override fun createQuery(): String = "update FavoriteBikeSharingStation set `order` = `order` + 1"
        }
        this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "delete from FavoriteBikeSharingStation where id = ?"
        }
        this.__preparedStmtOfUpdateOrder = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "update FavoriteBikeSharingStation set `order` = ? where id = ?"
        }
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "delete from FavoriteBikeSharingStation"
        }
    }

    /**
     * Blocking read: the caller must be off the main thread and outside a suspending transaction,
     * which assertNotSuspendingTransaction enforces. Rows come back highest order first, so orders
     * 3, 1 and 2 are listed as 3, 2, 1.
     */
    override fun get(): List<BikeSharingStationEntity> {
        val _sql = "select * from FavoriteBikeSharingStation order by `order` desc"
        val _statement = acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            // The list is sized from the cursor's row count, so it does not grow while filling.
            val _result = ArrayList<BikeSharingStationEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(__readBikeSharingStationEntity(_cursor))
            }
            return _result
        } finally {
            // Cursor and statement are both freed even if reading a row throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * The statement is acquired once and kept for the Flow's whole life, because the callable
     * re-runs it on every table change; it is released only in finalize, when the callable is
     * collected.
     */
    override fun getAsFlow(): Flow<List<BikeSharingStationEntity>> {
        val _sql = "select * from FavoriteBikeSharingStation order by `order` desc"
        val _statement = acquire(_sql, 0)
        // Only FavoriteBikeSharingStation is observed, so changes to the other favourite tables
        // never make this Flow emit again.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("FavoriteBikeSharingStation"), object : Callable<List<BikeSharingStationEntity>> {
            override fun call(): List<BikeSharingStationEntity> {
                val _cursor = query(__db, _statement, false, null)
                try {
                    val _result = ArrayList<BikeSharingStationEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(__readBikeSharingStationEntity(_cursor))
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * id is the primary key, so at most one row matches; no row gives null.
     */
    override fun get(id: String): BikeSharingStationEntity? {
        val _sql = "select * from FavoriteBikeSharingStation where id = ?"
        val _statement = acquire(_sql, 1)
        _statement.bindString(1, id)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            return if (_cursor.moveToFirst()) __readBikeSharingStationEntity(_cursor) else null
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Emits null while no station has this id, and the entity once one is added, since each change
     * to the table re-runs the query.
     */
    override fun getAsFlow(id: String): Flow<BikeSharingStationEntity?> {
        val _sql = "select * from FavoriteBikeSharingStation where id = ?"
        val _statement = acquire(_sql, 1)
        _statement.bindString(1, id)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("FavoriteBikeSharingStation"), object : Callable<BikeSharingStationEntity?> {
            override fun call(): BikeSharingStationEntity? {
                val _cursor = query(__db, _statement, false, null)
                try {
                    return if (_cursor.moveToFirst()) __readBikeSharingStationEntity(_cursor) else null
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * order has no unique constraint, so when two rows share a value, the row taken is whichever
     * SQLite returns first; no row gives null.
     */
    override fun getByOrder(order: Int): BikeSharingStationEntity? {
        val _sql = "select * from FavoriteBikeSharingStation where `order` = ?"
        val _statement = acquire(_sql, 1)
        _statement.bindLong(1, order.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            return if (_cursor.moveToFirst()) __readBikeSharingStationEntity(_cursor) else null
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override suspend fun orderMax(): Int {
        val _sql = "select max(`order`) from FavoriteBikeSharingStation"
        val _statement = acquire(_sql, 0)
        // Returns the highest order in use, read from the single row the aggregate yields, and 0
        // if the cursor has no row; the cancellation signal lets a cancelled coroutine interrupt
        // the query.
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<Int> {
            val _cursor = query(__db, _statement, false, null)
            try {
                if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Runs on Room's write executor inside a transaction, and the insert rolls back if binding or
     * inserting throws.
     */
    override suspend fun add(bikeSharingStation: BikeSharingStationEntity): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                __insertionAdapterOfBikeSharingStationEntityReplace.insert(bikeSharingStation)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
            Unit
        })
    }

    /**
     * Affects every row; on an empty table it changes nothing and still succeeds.
     */
    override suspend fun pushItemsOrder(): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt = __preparedStmtOfPushItemsOrder.acquire()
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfPushItemsOrder.release(_stmt)
            }
            Unit
        })
    }

    /**
     * Deleting an unknown id removes nothing and does not throw.
     */
    override suspend fun delete(id: String): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt = __preparedStmtOfDelete.acquire()
            _stmt.bindString(1, id)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDelete.release(_stmt)
            }
            Unit
        })
    }

    /**
     * Returns the number of rows changed: 1 when the id exists and 0 otherwise, since id is the
     * primary key. Other rows keep their order, so two rows can end up sharing one value.
     */
    override suspend fun updateOrder(id: String, position: Int): Int {
        return CoroutinesRoom.execute(__db, true, Callable<Int> {
            val _stmt = __preparedStmtOfUpdateOrder.acquire()
            _stmt.bindLong(1, position.toLong())
            _stmt.bindString(2, id)
            try {
                __db.beginTransaction()
                try {
                    val _result = _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    // The count is captured before endTransaction commits and is then returned
                    // from the callable.
                    return@Callable _result
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfUpdateOrder.release(_stmt)
            }
        })
    }

    /**
     * Returns how many rows were deleted, 0 on an empty table.
     */
    override suspend fun deleteAll(): Int {
        return CoroutinesRoom.execute(__db, true, Callable<Int> {
            val _stmt = __preparedStmtOfDeleteAll.acquire()
            try {
                __db.beginTransaction()
                try {
                    val _result = _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    return@Callable _result
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteAll.release(_stmt)
            }
        })
    }

    /**
     * id is NOT NULL, so count(id) equals the row count.
     */
    override suspend fun count(): Int {
        val _sql = "select count(id) from FavoriteBikeSharingStation"
        val _statement = acquire(_sql, 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<Int> {
            val _cursor = query(__db, _statement, false, null)
            try {
                if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Columns are found by name, so the reader works in whatever order select * returns them, and
     * a missing column makes getColumnIndexOrThrow throw. id, latLng and name are read without a
     * null check because the table declares them NOT NULL, while brandId and description map NULL
     * to null.
     */
    private fun __readBikeSharingStationEntity(_cursor: Cursor): BikeSharingStationEntity {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "id")
        val _tmp1 = _cursor.getString(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "latLng")
        val _tmp2Raw = _cursor.getString(_cursorIndexOf2)
        // The stored latLng string is turned back into the entity's value by
        // LatLngTypeConverter.toLatLnt.
        val _tmp2 = LatLngTypeConverter.toLatLnt(_tmp2Raw)
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "name")
        val _tmp3 = _cursor.getString(_cursorIndexOf3)
        val _cursorIndexOf4 = getColumnIndexOrThrow(_cursor, "brandId")
        val _tmp4 = if (_cursor.isNull(_cursorIndexOf4)) null else _cursor.getString(_cursorIndexOf4)
        val _cursorIndexOf5 = getColumnIndexOrThrow(_cursor, "description")
        val _tmp5 = if (_cursor.isNull(_cursorIndexOf5)) null else _cursor.getString(_cursorIndexOf5)
        val _cursorIndexOf6 = getColumnIndexOrThrow(_cursor, "order")
        val _tmp6 = _cursor.getInt(_cursorIndexOf6)
        return BikeSharingStationEntity(id = _tmp1, latLng = _tmp2, name = _tmp3, brandId = _tmp4, description = _tmp5, order = _tmp6)
    }

    companion object {
        /**
         * Empty, so no converter instance has to be given to the database builder for this DAO.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
