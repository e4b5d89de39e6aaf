/*
 * Saves and reads favourite journeys in the FavoriteJourney table. Each row is keyed by a uuid
 * string and holds a journey string plus optional endpoints and dates. The constructor prepares an
 * insert-or-replace adapter and three shared statements: delete by uuid, update of the journey
 * text, and delete of all rows. Suspend reads run on Room's query dispatcher and writes on its
 * transaction dispatcher, each inside one transaction. selectAllAsFlow reruns its query whenever
 * FavoriteJourney changes. All row mapping passes through __readFavoriteJourneyDb, so a renamed
 * column must change there, in the insert query and in the statements together.
 */
package com.calberio.repository.journey.data.dao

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
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of FavoriteJourneyDao; keep both in step.
 */
class FavoriteJourneyDao_Impl(__db: RoomDatabase) : FavoriteJourneyDao {
    private val __db: RoomDatabase
    private val __insertionAdapterOfFavoriteJourneyDbReplace: EntityInsertionAdapter<FavoriteJourneyDb>
    private val __preparedStmtOfDeleteFavoriteJourneyItemByUuid: SharedSQLiteStatement
    private val __preparedStmtOfUpdateJourney: SharedSQLiteStatement
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfFavoriteJourneyDbReplace = object : EntityInsertionAdapter<FavoriteJourneyDb>(__db) {
            // A key conflict deletes the stored row and inserts this one, so insert overwrites
            // every column of a favourite. updateJourney changes only the journey column.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `FavoriteJourney` (`uuid`,`journey`,`fromPoi`,`toPoi`,`departureDate`,`arrivalDate`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: FavoriteJourneyDb) {
                // uuid and journey always bind as strings, while the four optional fields bind
                // NULL when absent.
                statement.bindString(1, entity.uuid)
                statement.bindString(2, entity.journey)
                val _tmp3 = entity.fromPoi
                if (_tmp3 == null) statement.bindNull(3) else statement.bindString(3, _tmp3)
                val _tmp4 = entity.toPoi
                if (_tmp4 == null) statement.bindNull(4) else statement.bindString(4, _tmp4)
                val _tmp5 = entity.departureDate
                if (_tmp5 == null) statement.bindNull(5) else statement.bindString(5, _tmp5)
                val _tmp6 = entity.arrivalDate
                if (_tmp6 == null) statement.bindNull(6) else statement.bindString(6, _tmp6)
            }
        }
        this.__preparedStmtOfDeleteFavoriteJourneyItemByUuid = object : SharedSQLiteStatement(__db) {
            // Removes only rows with exactly this uuid; no match is not an error.
            override fun createQuery(): String = "DELETE FROM FavoriteJourney WHERE uuid = ?"
        }
        this.__preparedStmtOfUpdateJourney = object : SharedSQLiteStatement(__db) {
            // Placeholder 1 takes the new journey and placeholder 2 the uuid to match.
            override fun createQuery(): String = "UPDATE FavoriteJourney SET journey = ? WHERE uuid =?"
        }
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM FavoriteJourney"
        }
    }

    /**
     * One-shot list of all favourites; an empty table gives an empty list.
     */
    override suspend fun selectAll(): List<FavoriteJourneyDb> {
        val _sql = "SELECT * FROM FavoriteJourney"
        val _statement = acquire(_sql, 0)
        val _cancellationSignal = createCancellationSignal()
        // false picks the query dispatcher. The callable runs once, so the pooled query is
        // released in its finally right after the rows are copied.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<FavoriteJourneyDb>> {
            val _cursor = query(__db, _statement, false, null)
            try {
                val _result = ArrayList<FavoriteJourneyDb>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(__readFavoriteJourneyDb(_cursor))
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Emits the full list when collected and again after each write to FavoriteJourney, including
     * writes made through this DAO's suspend methods.
     */
    override fun selectAllAsFlow(): Flow<List<FavoriteJourneyDb>> {
        val _sql = "SELECT * FROM FavoriteJourney"
        // Shared by every rerun of call, so it is released only in finalize.
        val _statement = acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("FavoriteJourney"), object : Callable<List<FavoriteJourneyDb>> {
            override fun call(): List<FavoriteJourneyDb> {
                val _cursor = query(__db, _statement, false, null)
                try {
                    val _result = ArrayList<FavoriteJourneyDb>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(__readFavoriteJourneyDb(_cursor))
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Runs when the callable is garbage-collected; releasing earlier would return a query
            // that later emissions still use.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * With no LIMIT in the SQL, only the first matching row is mapped; no match gives null.
     */
    override suspend fun selectByUUID(uuid: String): FavoriteJourneyDb? {
        val _sql = "SELECT * FROM FavoriteJourney where uuid = ?"
        val _statement = acquire(_sql, 1)
        _statement.bindString(1, uuid)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<FavoriteJourneyDb?> {
            val _cursor = query(__db, _statement, false, null)
            try {
                if (_cursor.moveToFirst()) __readFavoriteJourneyDb(_cursor) else null
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    override suspend fun insert(favoriteJourney: FavoriteJourneyDb): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                __insertionAdapterOfFavoriteJourneyDbReplace.insert(favoriteJourney)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
            Unit
        })
    }

    override suspend fun deleteFavoriteJourneyItemByUuid(uuid: String): Unit {
        // true sends the delete to the transaction dispatcher, or runs it inline when the caller
        // already holds a transaction.
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt = __preparedStmtOfDeleteFavoriteJourneyItemByUuid.acquire()
            _stmt.bindString(1, uuid)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    // Without this success mark, endTransaction would roll the delete back.
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteFavoriteJourneyItemByUuid.release(_stmt)
            }
            Unit
        })
    }

    override suspend fun updateJourney(uuid: String, journey: String): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt = __preparedStmtOfUpdateJourney.acquire()
            // Binding follows the SQL order: updateJourney(uuid = "a1", journey = "J") sets
            // journey to "J" on the row whose uuid is "a1". A uuid with no row changes nothing.
            _stmt.bindString(1, journey)
            _stmt.bindString(2, uuid)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                // Released in the outer finally so the shared statement returns for reuse even
                // when the transaction fails.
                __preparedStmtOfUpdateJourney.release(_stmt)
            }
            Unit
        })
    }

    /**
     * Empties the table; an open selectAllAsFlow then emits an empty list.
     */
    override suspend fun deleteAll(): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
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
            Unit
        })
    }

    /**
     * Maps by column name, so the column order of SELECT * does not matter. Only the four optional
     * columns test isNull, and a missing column throws from getColumnIndexOrThrow.
     */
    private fun __readFavoriteJourneyDb(_cursor: Cursor): FavoriteJourneyDb {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "uuid")
        val _tmp1 = _cursor.getString(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "journey")
        val _tmp2 = _cursor.getString(_cursorIndexOf2)
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "fromPoi")
        val _tmp3 = if (_cursor.isNull(_cursorIndexOf3)) null else _cursor.getString(_cursorIndexOf3)
        val _cursorIndexOf4 = getColumnIndexOrThrow(_cursor, "toPoi")
        val _tmp4 = if (_cursor.isNull(_cursorIndexOf4)) null else _cursor.getString(_cursorIndexOf4)
        val _cursorIndexOf5 = getColumnIndexOrThrow(_cursor, "departureDate")
        val _tmp5 = if (_cursor.isNull(_cursorIndexOf5)) null else _cursor.getString(_cursorIndexOf5)
        val _cursorIndexOf6 = getColumnIndexOrThrow(_cursor, "arrivalDate")
        val _tmp6 = if (_cursor.isNull(_cursorIndexOf6)) null else _cursor.getString(_cursorIndexOf6)
        return FavoriteJourneyDb(uuid = _tmp1, journey = _tmp2, fromPoi = _tmp3, toPoi = _tmp4, departureDate = _tmp5, arrivalDate = _tmp6)
    }

    /**
     * The empty list tells Room this DAO needs no type-converter instances from the database.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
