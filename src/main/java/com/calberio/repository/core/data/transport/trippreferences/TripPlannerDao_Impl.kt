/*
 * Keeps the trip-planner settings in the trip_planner table. write replaces a row, delete empties
 * the table, and read streams the row whose database_id is 0. The list of excluded modes passes
 * through a StringListConverter in both directions as one string column, and booleans travel as 1
 * or 0. write and delete suspend and run on Room's transaction dispatcher. read returns a Flow
 * that reruns its query after each change to trip_planner.
 */
package com.calberio.repository.core.data.transport.trippreferences

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.calberio.repository.core.data.transport.trippreferences.model.TripPlannerEntity
import com.calberio.repository.core.util.database.StringListConverter
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of TripPlannerDao; keep both in step.
 */
class TripPlannerDao_Impl(__db: RoomDatabase) : TripPlannerDao {
    private val __db: RoomDatabase
    private val __insertionAdapterOfTripPlannerEntityReplace: EntityInsertionAdapter<TripPlannerEntity>
    private val __preparedStmtOfDelete: SharedSQLiteStatement
    /**
     * Created here rather than supplied by the database, which is why getRequiredConverters lists
     * nothing. It converts excluded_modes on write and on read.
     */
    private val __stringListConverter = StringListConverter()

    init {
        this.__db = __db
        this.__insertionAdapterOfTripPlannerEntityReplace = object : EntityInsertionAdapter<TripPlannerEntity>(__db) {
            // database_id is bound as given, with no nullif. A write with database_id 0 replaces
            // the row read() looks for, while any other id stores a row that read() never emits.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `trip_planner` (`database_id`,`bike_profile`,`walk_profile`,`excluded_modes`,`show_accessibility`,`wheelchair_accessible`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: TripPlannerEntity) {
                statement.bindLong(1, entity.database_id)
                statement.bindString(2, entity.bike_profile)
                statement.bindString(3, entity.walk_profile)
                val _tmp4 = __stringListConverter.toString(entity.excluded_modes)
                // When the converter returns null, the column gets NULL instead of the bind
                // failing.
                if (_tmp4 == null) statement.bindNull(4) else statement.bindString(4, _tmp4)
                // Booleans are stored as 1 or 0 in an integer column.
                statement.bindLong(5, if (entity.show_accessibility) 1L else 0L)
                statement.bindLong(6, if (entity.wheelchair_accessible) 1L else 0L)
            }
        }
        this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM trip_planner"
        }
    }

    override fun read(): Flow<TripPlannerEntity?> {
        // Only database_id 0 is ever read, so a table without that row makes the Flow emit null,
        // for example right after delete.
        val _sql = "SELECT * FROM trip_planner WHERE database_id = 0"
        val _statement = acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("trip_planner"), object : Callable<TripPlannerEntity?> {
            override fun call(): TripPlannerEntity? {
                val _cursor = query(__db, _statement, false, null)
                try {
                    return if (_cursor.moveToFirst()) __readTripPlannerEntity(_cursor) else null
                } finally {
                    _cursor.close()
                }
            }

            // Runs only when the callable is garbage-collected, because every rerun of call reuses
            // this statement.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    override suspend fun write(user: TripPlannerEntity): Unit {
        // The true flag sends the callable to Room's transaction dispatcher. When the caller
        // already holds a Room transaction, the callable runs inline instead.
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                __insertionAdapterOfTripPlannerEntityReplace.insert(user)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
            Unit
        })
    }

    override suspend fun delete(): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt = __preparedStmtOfDelete.acquire()
            try {
                __db.beginTransaction()
                try {
                    // Deletes every row, so the next emission of read is null.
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

    private fun __readTripPlannerEntity(_cursor: Cursor): TripPlannerEntity {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "database_id")
        val _tmp1 = _cursor.getLong(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "bike_profile")
        val _tmp2 = _cursor.getString(_cursorIndexOf2)
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "walk_profile")
        val _tmp3 = _cursor.getString(_cursorIndexOf3)
        val _cursorIndexOf4 = getColumnIndexOrThrow(_cursor, "excluded_modes")
        // Read with no isNull check, so a NULL column reaches the converter as a null string.
        val _tmp4Raw = _cursor.getString(_cursorIndexOf4)
        val _tmp4 = __stringListConverter.toStringList(_tmp4Raw)
        val _cursorIndexOf5 = getColumnIndexOrThrow(_cursor, "show_accessibility")
        // Any non-zero value reads as true: 1 and 2 both give true, and 0 gives false.
        val _tmp5 = _cursor.getInt(_cursorIndexOf5) != 0
        val _cursorIndexOf6 = getColumnIndexOrThrow(_cursor, "wheelchair_accessible")
        val _tmp6 = _cursor.getInt(_cursorIndexOf6) != 0
        return TripPlannerEntity(database_id = _tmp1, bike_profile = _tmp2, walk_profile = _tmp3, excluded_modes = _tmp4, show_accessibility = _tmp5, wheelchair_accessible = _tmp6)
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
