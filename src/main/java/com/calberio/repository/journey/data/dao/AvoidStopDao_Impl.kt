/*
 * Keeps avoided stops, each an id and a name, in the AvoidStop table through suspend calls. The
 * constructor prepares an insert-or-replace adapter and a shared delete-by-id statement once.
 * selectAll reads on Room's query dispatcher, and the two writes run on its transaction
 * dispatcher, each inside one transaction. Every row read goes through __readAvoidStopDb.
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

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of AvoidStopDao; keep both in step.
 */
class AvoidStopDao_Impl(__db: RoomDatabase) : AvoidStopDao {
    private val __db: RoomDatabase
    private val __insertionAdapterOfAvoidStopDbReplace: EntityInsertionAdapter<AvoidStopDb>
    private val __preparedStmtOfDeleteAvoidItemById: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfAvoidStopDbReplace = object : EntityInsertionAdapter<AvoidStopDb>(__db) {
            // Because id is the primary key of AvoidStopDb, inserting a stored id replaces its
            // name instead of failing. Inserting ("s1", "North") and then ("s1", "South") leaves
            // one row named South.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `AvoidStop` (`id`,`name`) VALUES (?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: AvoidStopDb) {
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.name)
            }
        }
        this.__preparedStmtOfDeleteAvoidItemById = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM AvoidStop WHERE id = ?"
        }
    }

    override suspend fun selectAll(): List<AvoidStopDb> {
        val _sql = "SELECT * FROM AvoidStop"
        val _statement = acquire(_sql, 0)
        val _cancellationSignal = createCancellationSignal()
        // false runs the read on the query dispatcher. The callable runs only once, so the pooled
        // query is released in its finally right after the rows are copied.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<AvoidStopDb>> {
            val _cursor = query(__db, _statement, false, null)
            try {
                val _result = ArrayList<AvoidStopDb>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(__readAvoidStopDb(_cursor))
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    override suspend fun insert(avoidLine: AvoidStopDb): Unit {
        // The parameter avoidLine carries an AvoidStopDb. true sends the write to the transaction
        // dispatcher, or runs it inline when the caller already holds a transaction.
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                __insertionAdapterOfAvoidStopDbReplace.insert(avoidLine)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
            Unit
        })
    }

    override suspend fun deleteAvoidItemById(id: String): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt = __preparedStmtOfDeleteAvoidItemById.acquire()
            // Bound inside the callable, on the thread that executes it; an unknown id removes
            // nothing.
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
                __preparedStmtOfDeleteAvoidItemById.release(_stmt)
            }
            Unit
        })
    }

    /**
     * No isNull checks are needed because both fields of AvoidStopDb are non-null strings.
     */
    private fun __readAvoidStopDb(_cursor: Cursor): AvoidStopDb {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "id")
        val _tmp1 = _cursor.getString(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "name")
        val _tmp2 = _cursor.getString(_cursorIndexOf2)
        return AvoidStopDb(id = _tmp1, name = _tmp2)
    }

    /**
     * The empty list tells Room this DAO needs no type-converter instances from the database.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
