/*
 * Implements PlaceDao over the Place table. Reads turn cursor rows into PlaceEntity through
 * __readPlaceEntity. Writes go through one insertion adapter and two shared delete statements, all
 * built once in init. Every blocking method first asserts it is not inside a suspending
 * transaction, then wraps its write in a transaction marked successful only after the statement
 * runs. selectAllAsFlow re-runs the same read whenever Room reports a change to Place.
 */
package com.calberio.repository.searchplace.data

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.calberio.repository.searchplace.data.model.PlaceEntity
import com.calberio.repository.searchplace.util.Converters
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of PlaceDao; keep both in step.
 */
class PlaceDao_Impl(__db: RoomDatabase) : PlaceDao {
    private val __db: RoomDatabase
    /**
     * Compiled once and reused; with INSERT OR REPLACE, inserting a PlaceEntity whose id is
     * already stored overwrites that row.
     */
    private val __insertionAdapterOfPlaceEntityReplace: EntityInsertionAdapter<PlaceEntity>
    /**
     * Each call acquires it and releases it in finally, so the compiled statement can be reused by
     * the next call.
     */
    private val __preparedStmtOfDeleteByPlaceId: SharedSQLiteStatement
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
    private val __converters = Converters()

    init {
        this.__db = __db
        this.__insertionAdapterOfPlaceEntityReplace = object : EntityInsertionAdapter<PlaceEntity>(__db) {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `Place` (`id`,`gisTypeId`,`name`,`city`,`postalCode`,`latLng`,`type`,`placeType`,`brandId`,`insertedDate`,`modes`,`subCategoryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            // Indexes 1 to 12 follow the column order of the INSERT text. Nullable properties bind
            // NULL when empty, so reordering either side shifts values into the wrong columns.
            override fun bind(statement: SupportSQLiteStatement, entity: PlaceEntity) {
                statement.bindString(1, entity.id)
                val _tmp2 = entity.gisTypeId
                if (_tmp2 == null) statement.bindNull(2) else statement.bindString(2, _tmp2)
                statement.bindString(3, entity.name)
                val _tmp4 = entity.city
                if (_tmp4 == null) statement.bindNull(4) else statement.bindString(4, _tmp4)
                val _tmp5 = entity.postalCode
                if (_tmp5 == null) statement.bindNull(5) else statement.bindString(5, _tmp5)
                // latLng is converted to text first. A null from the converter binds NULL, which
                // the NOT NULL latLng column in SearchDatabase_Impl rejects, failing the insert.
                val _tmp6 = __converters.latLngToString(entity.latLng)
                if (_tmp6 == null) statement.bindNull(6) else statement.bindString(6, _tmp6)
                statement.bindString(7, entity.type)
                statement.bindString(8, entity.placeType)
                val _tmp9 = entity.brandId
                if (_tmp9 == null) statement.bindNull(9) else statement.bindString(9, _tmp9)
                val _tmp10 = entity.insertedDate
                if (_tmp10 == null) statement.bindNull(10) else statement.bindLong(10, _tmp10)
                statement.bindString(11, entity.modes)
                val _tmp12 = entity.subCategoryId
                if (_tmp12 == null) statement.bindNull(12) else statement.bindString(12, _tmp12)
            }
        }
        this.__preparedStmtOfDeleteByPlaceId = object : SharedSQLiteStatement(__db) {
            // The lower-case name matches `Place` because SQLite table names are case-insensitive.
            override fun createQuery(): String = "DELETE FROM place WHERE id = ?"
        }
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM place"
        }
    }

    /**
     * There is no ORDER BY, so the list comes in whatever order SQLite returns; an empty table
     * gives an empty list.
     */
    override fun selectAll(): List<PlaceEntity> {
        val _sql = "SELECT * FROM place"
        val _statement = acquire(_sql, 0)
        // Fails at once if a suspending transaction is open on this thread, where a blocking call
        // is not allowed.
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            val _result = ArrayList<PlaceEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(__readPlaceEntity(_cursor))
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * The Flow is cold: it emits the whole table on collection and again after each change to
     * Place that the invalidation tracker sees. The false runs the read outside a transaction.
     */
    override fun selectAllAsFlow(): Flow<List<PlaceEntity>> {
        val _sql = "SELECT * FROM place"
        val _statement = acquire(_sql, 0)
        // "Place" must match the table that SearchDatabase_Impl's invalidation tracker watches, or
        // changes would not cause a new emission.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Place"), object : Callable<List<PlaceEntity>> {
            override fun call(): List<PlaceEntity> {
                // The same query object serves every emission, so only the cursor is closed here.
                val _cursor = query(__db, _statement, false, null)
                try {
                    val _result = ArrayList<PlaceEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(__readPlaceEntity(_cursor))
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The statement is released only when this callable is garbage-collected, since every
            // re-query needs it.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Returns the row id SQLite gives the inserted row; under REPLACE, an existing id's row is
     * deleted and the returned value belongs to the reinserted row.
     */
    override fun insert(place: PlaceEntity): Long {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // Marked successful only after the insert returns; if it throws, endTransaction rolls
            // it back.
            val _result = __insertionAdapterOfPlaceEntityReplace.insertAndReturnId(place)
            __db.setTransactionSuccessful()
            return _result
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Returns the number of rows deleted: 1 for a stored id and 0 when none matches, since id is
     * the primary key.
     */
    override fun deleteByPlaceId(id: String): Int {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfDeleteByPlaceId.acquire()
        _stmt.bindString(1, id)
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
            // This outer finally returns the statement even when beginTransaction throws.
            __preparedStmtOfDeleteByPlaceId.release(_stmt)
        }
    }

    /**
     * Active collectors of selectAllAsFlow get an empty list afterwards through the invalidation
     * tracker.
     */
    override fun deleteAll(): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfDeleteAll.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }

    /**
     * Each column is looked up by name, so the column order of SELECT * does not matter, and a
     * missing column throws from getColumnIndexOrThrow. Nullable columns are tested with isNull
     * before they are read.
     */
    private fun __readPlaceEntity(_cursor: Cursor): PlaceEntity {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "id")
        val _tmp1 = _cursor.getString(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "gisTypeId")
        val _tmp2 = if (_cursor.isNull(_cursorIndexOf2)) null else _cursor.getString(_cursorIndexOf2)
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "name")
        val _tmp3 = _cursor.getString(_cursorIndexOf3)
        val _cursorIndexOf4 = getColumnIndexOrThrow(_cursor, "city")
        val _tmp4 = if (_cursor.isNull(_cursorIndexOf4)) null else _cursor.getString(_cursorIndexOf4)
        val _cursorIndexOf5 = getColumnIndexOrThrow(_cursor, "postalCode")
        val _tmp5 = if (_cursor.isNull(_cursorIndexOf5)) null else _cursor.getString(_cursorIndexOf5)
        val _cursorIndexOf6 = getColumnIndexOrThrow(_cursor, "latLng")
        val _tmp6Raw = _cursor.getString(_cursorIndexOf6)
        // The !! throws NullPointerException when the converter returns null for the stored text,
        // failing the whole read.
        val _tmp6 = __converters.fromLatLng(_tmp6Raw)!!
        val _cursorIndexOf7 = getColumnIndexOrThrow(_cursor, "type")
        val _tmp7 = _cursor.getString(_cursorIndexOf7)
        val _cursorIndexOf8 = getColumnIndexOrThrow(_cursor, "placeType")
        val _tmp8 = _cursor.getString(_cursorIndexOf8)
        val _cursorIndexOf9 = getColumnIndexOrThrow(_cursor, "brandId")
        val _tmp9 = if (_cursor.isNull(_cursorIndexOf9)) null else _cursor.getString(_cursorIndexOf9)
        val _cursorIndexOf10 = getColumnIndexOrThrow(_cursor, "insertedDate")
        // isNull comes first because getLong reads NULL as 0, which would turn a missing date into
        // 0.
        val _tmp10 = if (_cursor.isNull(_cursorIndexOf10)) null else _cursor.getLong(_cursorIndexOf10)
        val _cursorIndexOf11 = getColumnIndexOrThrow(_cursor, "modes")
        val _tmp11 = _cursor.getString(_cursorIndexOf11)
        val _cursorIndexOf12 = getColumnIndexOrThrow(_cursor, "subCategoryId")
        val _tmp12 = if (_cursor.isNull(_cursorIndexOf12)) null else _cursor.getString(_cursorIndexOf12)
        return PlaceEntity(id = _tmp1, gisTypeId = _tmp2, name = _tmp3, city = _tmp4, postalCode = _tmp5, latLng = _tmp6, type = _tmp7, placeType = _tmp8, brandId = _tmp9, insertedDate = _tmp10, modes = _tmp11, subCategoryId = _tmp12)
    }

    /**
     * No converters have to be supplied from outside; Converters is created directly in
     * PlaceDao_Impl.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
