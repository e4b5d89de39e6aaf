/*
 * Implements FavoriteLineDao against a RoomDatabase. The constructor builds insert, update and
 * delete adapters and four reusable statements, and each write runs one of them inside its own
 * transaction. Reads acquire a query, run it through query() and map each row with
 * __readFavoriteLine, which reverses the adapters' column binding, including the JSON form of
 * data. The LiveData and Flow reads watch the lines table so that each committed write re-runs
 * their Callable, which releases its statement only when finalized.
 */
package com.`is`.android.favorites.repository.local.db.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.`is`.android.favorites.repository.local.db.converter.ISLineTypeConverter
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of FavoriteLineDao; keep both in step.
 */
class FavoriteLineDao_Impl(__db: RoomDatabase) : FavoriteLineDao() {
    private val __db: RoomDatabase
    /**
     * Writes with INSERT OR REPLACE, so when an insert conflicts on favoriteId, SQLite deletes the
     * old row and writes the new one in its place.
     */
    private val __insertionAdapterOfFavoriteLineReplace: EntityInsertionAdapter<FavoriteLine>
    private val __updateAdapterOfFavoriteLine: EntityDeletionOrUpdateAdapter<FavoriteLine>
    private val __deletionAdapterOfFavoriteLine: EntityDeletionOrUpdateAdapter<FavoriteLine>
    /**
     * Shared statements compile their SQL once; each use acquires one, binds, runs and releases
     * it, and the release sits in a finally so the statement goes back even when the write throws.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
    private val __preparedStmtOfDeleteById: SharedSQLiteStatement
    private val __preparedStmtOfUpdateOrderValue: SharedSQLiteStatement
    private val __preparedStmtOfUpdateOrder: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfFavoriteLineReplace = object : EntityInsertionAdapter<FavoriteLine>(__db) {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `lines` (`favoriteId`,`localId`,`label`,`order`,`data`) VALUES (?,?,?,?,?)"

            // Positions follow the column list of createQuery: 1 favoriteId, 2 localId, 3 label, 4
            // order, 5 data. Every position is bound for each entity, NULL included, because the
            // statement is reused across a list and a skipped position would keep the previous
            // entity's value.
            override fun bind(statement: SupportSQLiteStatement, entity: FavoriteLine) {
                statement.bindString(1, entity.favoriteId)
                val _tmp2 = entity.localId
                if (_tmp2 == null) statement.bindNull(2) else statement.bindString(2, _tmp2)
                val _tmp3 = entity.label
                if (_tmp3 == null) statement.bindNull(3) else statement.bindString(3, _tmp3)
                statement.bindLong(4, entity.order.toLong())
                // data is stored as the JSON text that ISLineTypeConverter makes of it; a null
                // data binds NULL without calling the converter.
                val _tmp5 = entity.data?.let { ISLineTypeConverter.toJsonISLine(it) }
                if (_tmp5 == null) statement.bindNull(5) else statement.bindString(5, _tmp5)
            }
        }
        // Sets every column and matches on favoriteId, which is bound twice (positions 1 and 6),
        // so the key never changes through this adapter and an entity whose key has no row changes
        // nothing.
        this.__updateAdapterOfFavoriteLine = object : EntityDeletionOrUpdateAdapter<FavoriteLine>(__db) {
            override fun createQuery(): String = "UPDATE OR REPLACE `lines` SET `favoriteId` = ?,`localId` = ?,`label` = ?,`order` = ?,`data` = ? WHERE `favoriteId` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: FavoriteLine) {
                statement.bindString(1, entity.favoriteId)
                val _tmp2 = entity.localId
                if (_tmp2 == null) statement.bindNull(2) else statement.bindString(2, _tmp2)
                val _tmp3 = entity.label
                if (_tmp3 == null) statement.bindNull(3) else statement.bindString(3, _tmp3)
                statement.bindLong(4, entity.order.toLong())
                val _tmp5 = entity.data?.let { ISLineTypeConverter.toJsonISLine(it) }
                if (_tmp5 == null) statement.bindNull(5) else statement.bindString(5, _tmp5)
                statement.bindString(6, entity.favoriteId)
            }
        }
        // Only favoriteId is bound; the entity's other fields play no part in which row is
        // removed.
        this.__deletionAdapterOfFavoriteLine = object : EntityDeletionOrUpdateAdapter<FavoriteLine>(__db) {
            override fun createQuery(): String = "DELETE FROM `lines` WHERE `favoriteId` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: FavoriteLine) {
                statement.bindString(1, entity.favoriteId)
            }
        }
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM lines"
        }
        this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM lines WHERE favoriteId = ?"
        }
        // Same SQL as the statement below, kept as a separate SharedSQLiteStatement so
        // updateOrderValue and updateOrder each acquire their own.
        this.__preparedStmtOfUpdateOrderValue = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE lines SET `order` = ? WHERE favoriteId = ?"
        }
        this.__preparedStmtOfUpdateOrder = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE lines SET `order` = ? WHERE favoriteId = ?"
        }
    }

    override fun insert(data: FavoriteLine): Long {
        // Room's check that this blocking call is not made from a coroutine context inherited from
        // a suspending transaction that this thread does not hold.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // The value returned is the row id SQLite reports for the write, not favoriteId.
            val _result = __insertionAdapterOfFavoriteLineReplace.insertAndReturnId(data)
            __db.setTransactionSuccessful()
            return _result
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * The whole list shares one transaction: if any row throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back the rows already written. An empty list commits an
     * empty transaction.
     */
    override fun insertAll(data: List<FavoriteLine>): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfFavoriteLineReplace.insert(data)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun update(data: FavoriteLine): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // handle runs the update once for this entity; its count of changed rows is dropped,
            // so an unknown favoriteId passes silently.
            __updateAdapterOfFavoriteLine.handle(data)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun updateAll(data: List<FavoriteLine>): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // handleMultiple updates each element in turn inside this one transaction, so a
            // failure part-way leaves none of the list applied.
            __updateAdapterOfFavoriteLine.handleMultiple(data)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun delete(data: FavoriteLine): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __deletionAdapterOfFavoriteLine.handle(data)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Runs the inherited updateData inside one transaction, so the writes it makes through this
     * DAO commit or roll back together; their own begin and end calls nest inside this one.
     */
    override fun updateData(data: List<FavoriteLine>) {
        __db.beginTransaction()
        try {
            super.updateData(data)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun deleteAll(): Int {
        __db.assertNotSuspendingTransaction()
        // Acquired outside the transaction and released in the outer finally, after
        // endTransaction, so the statement returns to its slot whether the delete commits or
        // throws. E.g. with three rows the call returns 3, and a second call returns 0.
        val _stmt = __preparedStmtOfDeleteAll.acquire()
        try {
            __db.beginTransaction()
            try {
                val _result = _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }

    override fun deleteById(favoriteId: String): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfDeleteById.acquire()
        // No row count is kept, so deleting an id that has no row is silent.
        _stmt.bindString(1, favoriteId)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteById.release(_stmt)
        }
    }

    override fun updateOrderValue(favoriteId: String, order: Int): Int {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfUpdateOrderValue.acquire()
        // Positions follow the SQL: 1 the new order, 2 the key. E.g. updateOrderValue("a", 3) sets
        // row a's order to 3 and returns 1.
        _stmt.bindLong(1, order.toLong())
        _stmt.bindString(2, favoriteId)
        try {
            __db.beginTransaction()
            try {
                val _result = _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfUpdateOrderValue.release(_stmt)
        }
    }

    override fun updateOrder(favoriteId: String, order: Int): Int {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfUpdateOrder.acquire()
        _stmt.bindLong(1, order.toLong())
        _stmt.bindString(2, favoriteId)
        try {
            __db.beginTransaction()
            try {
                val _result = _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfUpdateOrder.release(_stmt)
        }
    }

    override fun fetchAllLive(): LiveData<List<FavoriteLine>> {
        val _sql = "SELECT * FROM lines ORDER BY `order`"
        // Acquired once for the life of the LiveData and reused by every re-run of the Callable
        // below.
        val _statement = acquire(_sql, 0)
        // While the LiveData is active, the tracker re-runs the Callable after each committed
        // change to lines; false means the query is not wrapped in a transaction. The cast only
        // narrows the Callable's nullable result type.
        return __db.invalidationTracker.createLiveData(arrayOf("lines"), false, object : Callable<List<FavoriteLine>?> {
            override fun call(): List<FavoriteLine>? {
                val _cursor = query(__db, _statement, false, null)
                try {
                    // Presized to the row count; an empty table gives an empty list, never null.
                    val _result = ArrayList<FavoriteLine>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(__readFavoriteLine(_cursor))
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Released only when the Callable is garbage collected, because the tracker may re-run
            // the statement at any time before that.
            protected fun finalize() {
                _statement.release()
            }
        }) as LiveData<List<FavoriteLine>>
    }

    override fun fetchAllFlow(): Flow<List<FavoriteLine>> {
        val _sql = "SELECT * FROM lines ORDER BY `order`"
        val _statement = acquire(_sql, 0)
        // createFlow runs the query when the Flow is collected and again after each change to
        // lines, emitting a fresh list each time.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("lines"), object : Callable<List<FavoriteLine>> {
            override fun call(): List<FavoriteLine> {
                val _cursor = query(__db, _statement, false, null)
                try {
                    val _result = ArrayList<FavoriteLine>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(__readFavoriteLine(_cursor))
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

    override fun fetchAll(): List<FavoriteLine> {
        val _sql = "SELECT * FROM lines ORDER BY `order`"
        val _statement = acquire(_sql, 0)
        // A blocking one-shot read; unlike the observable reads, it releases its statement in the
        // same finally as the cursor.
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            val _result = ArrayList<FavoriteLine>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(__readFavoriteLine(_cursor))
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun fetchById(favoriteId: String): FavoriteLine? {
        val _sql = "SELECT * FROM lines WHERE favoriteId = ?"
        val _statement = acquire(_sql, 1)
        _statement.bindString(1, favoriteId)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            // moveToFirst is false on an empty result, which gives null.
            return if (_cursor.moveToFirst()) __readFavoriteLine(_cursor) else null
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Declared as LiveData<FavoriteLine>, yet call returns null while no row has this id, so
     * observers can receive null.
     */
    override fun fetchByIdLive(favoriteId: String): LiveData<FavoriteLine> {
        val _sql = "SELECT * FROM lines WHERE favoriteId = ?"
        val _statement = acquire(_sql, 1)
        _statement.bindString(1, favoriteId)
        return __db.invalidationTracker.createLiveData(arrayOf("lines"), false, object : Callable<FavoriteLine?> {
            override fun call(): FavoriteLine? {
                val _cursor = query(__db, _statement, false, null)
                try {
                    return if (_cursor.moveToFirst()) __readFavoriteLine(_cursor) else null
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        }) as LiveData<FavoriteLine>
    }

    /**
     * Columns are looked up by name, not position, so the column order of SELECT * does not
     * matter; getColumnIndexOrThrow throws if a column is missing. The lookups repeat for every
     * row.
     */
    private fun __readFavoriteLine(_cursor: Cursor): FavoriteLine {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "favoriteId")
        val _tmp1 = _cursor.getString(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "localId")
        val _tmp2 = if (_cursor.isNull(_cursorIndexOf2)) null else _cursor.getString(_cursorIndexOf2)
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "label")
        val _tmp3 = if (_cursor.isNull(_cursorIndexOf3)) null else _cursor.getString(_cursorIndexOf3)
        val _cursorIndexOf4 = getColumnIndexOrThrow(_cursor, "order")
        val _tmp4 = _cursor.getInt(_cursorIndexOf4)
        val _cursorIndexOf5 = getColumnIndexOrThrow(_cursor, "data")
        val _tmp5Raw = if (_cursor.isNull(_cursorIndexOf5)) null else _cursor.getString(_cursorIndexOf5)
        // The JSON text is turned back into the line object by ISLineTypeConverter; a NULL column
        // stays null.
        val _tmp5 = _tmp5Raw?.let { ISLineTypeConverter.toISLine(it) }
        // Built through the no-argument constructor and property setters, with each column going
        // to the property of the same name.
        return FavoriteLine().apply { favoriteId = _tmp1; localId = _tmp2; label = _tmp3; order = _tmp4; data = _tmp5 }
    }

    /**
     * Lists no converter classes: the conversions above call ISLineTypeConverter directly instead
     * of going through Room's type-converter lookup.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
