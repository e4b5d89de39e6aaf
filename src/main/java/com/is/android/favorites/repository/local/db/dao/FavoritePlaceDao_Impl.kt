/*
 * Implements FavoritePlaceDao against a RoomDatabase: adapters and shared statements are built
 * once in the constructor, each write runs in a transaction, and reads map rows through
 * __readFavoritePlace. Every insert or update stamps last_modified with the current time, and the
 * list reads sort by order and then last_modified, so among places with equal order the one
 * written earliest comes first. data is held as JSON through ISPlaceTypeConverter, while type and
 * picto are held as strings through EnumTypeConverter. count is the only suspending query and runs
 * through CoroutinesRoom.execute with a cancellation signal.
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
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.`is`.android.favorites.repository.local.db.converter.EnumTypeConverter
import com.`is`.android.favorites.repository.local.db.converter.ISPlaceTypeConverter
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of FavoritePlaceDao; keep both in step. The `id` column is the row's key and holds the
 * favourite's id (favoriteId, or the place's id while it has none), as the queries' callers pass
 * it: an edit that gives the favourite another place still finds its row.
 */
class FavoritePlaceDao_Impl(__db: RoomDatabase) : FavoritePlaceDao() {
    private val __db: RoomDatabase
    /**
     * INSERT OR REPLACE on the id column: inserting a place whose key already has a row replaces
     * that row, and last_modified is reset to the time of the write.
     */
    private val __insertionAdapterOfFavoritePlaceReplace: EntityInsertionAdapter<FavoritePlace>
    private val __updateAdapterOfFavoritePlace: EntityDeletionOrUpdateAdapter<FavoritePlace>
    private val __deletionAdapterOfFavoritePlace: EntityDeletionOrUpdateAdapter<FavoritePlace>
    private val __preparedStmtOfDeleteById: SharedSQLiteStatement
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
    private val __preparedStmtOfUpdateOrder: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfFavoritePlaceReplace = object : EntityInsertionAdapter<FavoritePlace>(__db) {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `FavoritePlace` (`id`,`favoriteId`,`localId`,`name`,`order`,`data`,`type`,`canBeDeleted`,`icon`,`last_modified`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            // Column 1 takes the computed key, column 4 (name) takes label and column 9 (icon)
            // takes picto, so property and column names differ. Nullable fields bind NULL
            // explicitly, so a statement reused across a list keeps nothing from the previous
            // entity.
            override fun bind(statement: SupportSQLiteStatement, entity: FavoritePlace) {
                statement.bindString(1, entity.key)
                val _tmp2 = entity.favoriteId
                if (_tmp2 == null) statement.bindNull(2) else statement.bindString(2, _tmp2)
                val _tmp3 = entity.localId
                if (_tmp3 == null) statement.bindNull(3) else statement.bindString(3, _tmp3)
                val _tmp4 = entity.label
                if (_tmp4 == null) statement.bindNull(4) else statement.bindString(4, _tmp4)
                statement.bindLong(5, entity.order.toLong())
                // A null data, type or picto binds NULL without calling a converter.
                val _tmp6 = entity.data?.let { ISPlaceTypeConverter.toJsonISPlace(it) }
                if (_tmp6 == null) statement.bindNull(6) else statement.bindString(6, _tmp6)
                val _tmp7 = entity.type?.let { EnumTypeConverter.toString(it) }
                if (_tmp7 == null) statement.bindNull(7) else statement.bindString(7, _tmp7)
                // canBeDeleted is stored as 1 or 0.
                statement.bindLong(8, if (entity.isCanBeDeleted) 1L else 0L)
                val _tmp9 = entity.picto?.let { EnumTypeConverter.toString(it) }
                if (_tmp9 == null) statement.bindNull(9) else statement.bindString(9, _tmp9)
                // The stamp comes from the clock, not from the entity, so every insert or update
                // moves the row to the end of its order group in the list reads. E.g. A and B both
                // have order 2 and were written at t=100 and t=200, so they list as A, B; updating
                // A at t=300 lists them as B, A.
                statement.bindLong(10, System.currentTimeMillis() /* last_modified: the time of this write */)
            }
        }
        // Sets every column and matches on the key, which is bound at positions 1 and 11, so the
        // key stays as it was; a key with no row changes nothing.
        this.__updateAdapterOfFavoritePlace = object : EntityDeletionOrUpdateAdapter<FavoritePlace>(__db) {
            override fun createQuery(): String = "UPDATE OR REPLACE `FavoritePlace` SET `id` = ?,`favoriteId` = ?,`localId` = ?,`name` = ?,`order` = ?,`data` = ?,`type` = ?,`canBeDeleted` = ?,`icon` = ?,`last_modified` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: FavoritePlace) {
                statement.bindString(1, entity.key)
                val _tmp2 = entity.favoriteId
                if (_tmp2 == null) statement.bindNull(2) else statement.bindString(2, _tmp2)
                val _tmp3 = entity.localId
                if (_tmp3 == null) statement.bindNull(3) else statement.bindString(3, _tmp3)
                val _tmp4 = entity.label
                if (_tmp4 == null) statement.bindNull(4) else statement.bindString(4, _tmp4)
                statement.bindLong(5, entity.order.toLong())
                val _tmp6 = entity.data?.let { ISPlaceTypeConverter.toJsonISPlace(it) }
                if (_tmp6 == null) statement.bindNull(6) else statement.bindString(6, _tmp6)
                val _tmp7 = entity.type?.let { EnumTypeConverter.toString(it) }
                if (_tmp7 == null) statement.bindNull(7) else statement.bindString(7, _tmp7)
                statement.bindLong(8, if (entity.isCanBeDeleted) 1L else 0L)
                val _tmp9 = entity.picto?.let { EnumTypeConverter.toString(it) }
                if (_tmp9 == null) statement.bindNull(9) else statement.bindString(9, _tmp9)
                statement.bindLong(10, System.currentTimeMillis() /* last_modified: the time of this write */)
                statement.bindString(11, entity.key)
            }
        }
        // Deletes by the computed key, so a place that has a favoriteId is removed through that
        // value, not through its own id.
        this.__deletionAdapterOfFavoritePlace = object : EntityDeletionOrUpdateAdapter<FavoritePlace>(__db) {
            override fun createQuery(): String = "DELETE FROM `FavoritePlace` WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: FavoritePlace) {
                statement.bindString(1, entity.key)
            }
        }
        this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM FavoritePlace WHERE id = ?"
        }
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM FavoritePlace"
        }
        // Lower-case SQL runs the same; `order` is quoted because ORDER is an SQL keyword. Only
        // order is set, so last_modified keeps its old value.
        this.__preparedStmtOfUpdateOrder = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "update FavoritePlace set `order` = ? where id = ?"
        }
    }

    override fun insert(data: FavoritePlace): Long {
        // Returns the row id SQLite reports; like every blocking method here, it first asserts it
        // is not running under a suspending transaction's context.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            val _result = __insertionAdapterOfFavoritePlaceReplace.insertAndReturnId(data)
            __db.setTransactionSuccessful()
            return _result
        } finally {
            __db.endTransaction()
        }
    }

    override fun insertAll(data: List<FavoritePlace>): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // One transaction for the whole list, so a failing row rolls back the rows before it.
            // Rows sharing a key collapse to the last one written.
            __insertionAdapterOfFavoritePlaceReplace.insert(data)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun update(data: FavoritePlace): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // Changes only the row whose id equals the key; the count of changed rows is dropped.
            __updateAdapterOfFavoritePlace.handle(data)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun updateAll(data: List<FavoritePlace>): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // Each element is updated in turn within this transaction, so either all of them or
            // none are applied.
            __updateAdapterOfFavoritePlace.handleMultiple(data)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun delete(data: FavoritePlace): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __deletionAdapterOfFavoritePlace.handle(data)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Groups the inherited updateData into one transaction, so its writes commit or roll back
     * together; the write methods' own transactions nest inside it.
     */
    override fun updateData(data: List<FavoritePlace>) {
        __db.beginTransaction()
        try {
            super.updateData(data)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * id is compared with the key column, so callers pass favoriteId, or the place's id while it
     * has none; the result is null when nothing matches.
     */
    override fun fetchById(id: String): FavoritePlace? {
        val _sql = "SELECT * FROM FavoritePlace WHERE id = ?"
        val _statement = acquire(_sql, 1)
        _statement.bindString(1, id)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            return if (_cursor.moveToFirst()) __readFavoritePlace(_cursor) else null
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun fetchAll(): List<FavoritePlace> {
        // Sorted by order, with last_modified breaking ties, so of the places with equal order the
        // most recently written comes last.
        val _sql = "SELECT * FROM FavoritePlace ORDER BY `order`, `last_modified`"
        val _statement = acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            // Presized to the row count; an empty table returns an empty list.
            val _result = ArrayList<FavoritePlace>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(__readFavoritePlace(_cursor))
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun fetchAllLive(): LiveData<List<FavoritePlace>> {
        val _sql = "SELECT * FROM FavoritePlace ORDER BY `order`, `last_modified`"
        // The statement lives as long as the LiveData and is released from finalize below; while
        // the LiveData is active, each change to FavoritePlace re-runs the Callable.
        val _statement = acquire(_sql, 0)
        return __db.invalidationTracker.createLiveData(arrayOf("FavoritePlace"), false, object : Callable<List<FavoritePlace>?> {
            override fun call(): List<FavoritePlace>? {
                val _cursor = query(__db, _statement, false, null)
                try {
                    val _result = ArrayList<FavoritePlace>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(__readFavoritePlace(_cursor))
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        }) as LiveData<List<FavoritePlace>>
    }

    override fun fetchAllFlow(): Flow<List<FavoritePlace>> {
        val _sql = "SELECT * FROM FavoritePlace ORDER BY `order`, `last_modified`"
        val _statement = acquire(_sql, 0)
        // Emits the sorted list on collection and again after each change to FavoritePlace.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("FavoritePlace"), object : Callable<List<FavoritePlace>> {
            override fun call(): List<FavoritePlace> {
                val _cursor = query(__db, _statement, false, null)
                try {
                    val _result = ArrayList<FavoritePlace>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(__readFavoritePlace(_cursor))
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Released only once the Callable is collected, since the Flow may re-run it until
            // then.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Typed as non-null, but call gives null while no row has this key, so observers can see null.
     */
    override fun fetchByIdLive(id: String): LiveData<FavoritePlace> {
        val _sql = "SELECT * FROM FavoritePlace WHERE id = ?"
        val _statement = acquire(_sql, 1)
        _statement.bindString(1, id)
        return __db.invalidationTracker.createLiveData(arrayOf("FavoritePlace"), false, object : Callable<FavoritePlace?> {
            override fun call(): FavoritePlace? {
                val _cursor = query(__db, _statement, false, null)
                try {
                    return if (_cursor.moveToFirst()) __readFavoritePlace(_cursor) else null
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        }) as LiveData<FavoritePlace>
    }

    override fun deleteById(id: String): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfDeleteById.acquire()
        // The number of deleted rows is not returned, so an unknown id is silent.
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
            __preparedStmtOfDeleteById.release(_stmt)
        }
    }

    override fun deleteAll(): Int {
        __db.assertNotSuspendingTransaction()
        // Released in the outer finally, after endTransaction, whether the delete commits or
        // throws; returns the number of rows removed, 0 on an empty table.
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

    override fun exists(id: String): Int {
        // EXISTS yields exactly one row holding 1 or 0, so the result is 1 for a present key and 0
        // otherwise; the fallback of 0 covers only an empty cursor.
        val _sql = "SELECT EXISTS(SELECT 1 FROM FavoritePlace WHERE `id` = ?)"
        val _statement = acquire(_sql, 1)
        _statement.bindString(1, id)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override suspend fun count(): Int {
        // count(id) skips NULL ids; every write binds a non-null key, so this is the number of
        // rows.
        val _sql = "select count(id) from FavoritePlace"
        val _statement = acquire(_sql, 0)
        val _cancellationSignal = createCancellationSignal()
        // CoroutinesRoom.execute suspends the caller while the Callable runs on Room's query
        // executor, and it cancels the query through the signal if the coroutine is cancelled. The
        // statement is released inside the Callable, after the cursor.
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

    override fun countPlacesWithSameNameOrIcon(name: String, icon: String): Int {
        // Both conditions must hold. In `? like name` the stored value is the pattern and the
        // argument is the text, so LIKE ignores ASCII case and a % or _ in a stored name acts as a
        // wildcard: a stored name of Home matches the argument home. A row with NULL name or icon
        // never matches, because LIKE with NULL gives NULL.
        val _sql = "select count(*) from FavoritePlace where ? like name and ? like icon"
        val _statement = acquire(_sql, 2)
        _statement.bindString(1, name)
        // icon is compared with the text EnumTypeConverter stored for picto, so callers pass that
        // string form.
        _statement.bindString(2, icon)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Sets order for the row whose id is the key and returns the rows changed (0 for an unknown
     * key). Unlike update, it leaves last_modified as it was, so the row keeps its rank among
     * places with the same order.
     */
    override fun updateOrder(id: String, position: Int): Int {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfUpdateOrder.acquire()
        _stmt.bindLong(1, position.toLong())
        _stmt.bindString(2, id)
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

    /**
     * Columns are found by name, so the column order of SELECT * does not matter, and a missing
     * column throws.
     */
    private fun __readFavoritePlace(_cursor: Cursor): FavoritePlace {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "id")
        val _tmp1 = _cursor.getString(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "favoriteId")
        val _tmp2 = if (_cursor.isNull(_cursorIndexOf2)) null else _cursor.getString(_cursorIndexOf2)
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "localId")
        val _tmp3 = if (_cursor.isNull(_cursorIndexOf3)) null else _cursor.getString(_cursorIndexOf3)
        val _cursorIndexOf4 = getColumnIndexOrThrow(_cursor, "name")
        val _tmp4 = if (_cursor.isNull(_cursorIndexOf4)) null else _cursor.getString(_cursorIndexOf4)
        val _cursorIndexOf5 = getColumnIndexOrThrow(_cursor, "order")
        val _tmp5 = _cursor.getInt(_cursorIndexOf5)
        val _cursorIndexOf6 = getColumnIndexOrThrow(_cursor, "data")
        val _tmp6Raw = if (_cursor.isNull(_cursorIndexOf6)) null else _cursor.getString(_cursorIndexOf6)
        val _tmp6 = _tmp6Raw?.let { ISPlaceTypeConverter.toISPlace(it) }
        val _cursorIndexOf7 = getColumnIndexOrThrow(_cursor, "type")
        val _tmp7Raw = if (_cursor.isNull(_cursorIndexOf7)) null else _cursor.getString(_cursorIndexOf7)
        // type is read back with EnumTypeConverter.toISPlace and icon with toFavoriteIcon; a NULL
        // column stays null.
        val _tmp7 = _tmp7Raw?.let { EnumTypeConverter.toISPlace(it) }
        val _cursorIndexOf8 = getColumnIndexOrThrow(_cursor, "canBeDeleted")
        // Any non-zero value reads as true.
        val _tmp8 = _cursor.getInt(_cursorIndexOf8) != 0
        val _cursorIndexOf9 = getColumnIndexOrThrow(_cursor, "icon")
        val _tmp9Raw = if (_cursor.isNull(_cursorIndexOf9)) null else _cursor.getString(_cursorIndexOf9)
        val _tmp9 = _tmp9Raw?.let { EnumTypeConverter.toFavoriteIcon(it) }
        val _cursorIndexOf10 = getColumnIndexOrThrow(_cursor, "last_modified")
        val _tmp10 = _cursor.getLong(_cursorIndexOf10)
        // name fills label and icon fills picto, mirroring the adapters' binding.
        return FavoritePlace().apply { favoriteId = _tmp2; localId = _tmp3; label = _tmp4; order = _tmp5; data = _tmp6; type = _tmp7; isCanBeDeleted = _tmp8; picto = _tmp9 }
    }

    /** The row's key: the favourite's id, or the place's id while it has none. */
    private val FavoritePlace.key: String get() = favoriteId ?: id

    /**
     * No converter classes are listed: ISPlaceTypeConverter and EnumTypeConverter are called
     * directly above.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
