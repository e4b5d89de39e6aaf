/*
 * Stores and reads avoided lines in the AvoidLine table through blocking calls. The constructor
 * compiles an insert-or-replace adapter and a shared delete-by-id statement once. insert and
 * deleteAvoidItemById each run a single statement inside a transaction of their own, and selectAll
 * maps every row through __readAvoidLineDb. Every method blocks its thread, so callers must run
 * them off the main thread and outside suspending Room transactions.
 */
package com.calberio.repository.journey.data.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of AvoidLineDao; keep both in step.
 */
class AvoidLineDao_Impl(__db: RoomDatabase) : AvoidLineDao {
    private val __db: RoomDatabase
    private val __insertionAdapterOfAvoidLineDbReplace: EntityInsertionAdapter<AvoidLineDb>
    private val __preparedStmtOfDeleteAvoidItemById: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfAvoidLineDbReplace = object : EntityInsertionAdapter<AvoidLineDb>(__db) {
            // On a conflict with a stored row's key, that row is deleted and this one inserted, so
            // insert also serves as update.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `AvoidLine` (`id`,`operatorId`,`name`,`imageTimestamp`,`imageName`,`mode`,`lineColor`,`lineTextColor`) VALUES (?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: AvoidLineDb) {
                // The five required fields bind directly, while operatorId, imageTimestamp and
                // imageName may be null and bind NULL.
                statement.bindString(1, entity.id)
                val _tmp2 = entity.operatorId
                if (_tmp2 == null) statement.bindNull(2) else statement.bindString(2, _tmp2)
                statement.bindString(3, entity.name)
                val _tmp4 = entity.imageTimestamp
                if (_tmp4 == null) statement.bindNull(4) else statement.bindString(4, _tmp4)
                val _tmp5 = entity.imageName
                if (_tmp5 == null) statement.bindNull(5) else statement.bindString(5, _tmp5)
                statement.bindString(6, entity.mode)
                statement.bindString(7, entity.lineColor)
                statement.bindString(8, entity.lineTextColor)
            }
        }
        this.__preparedStmtOfDeleteAvoidItemById = object : SharedSQLiteStatement(__db) {
            // A missing id deletes nothing and raises no error.
            override fun createQuery(): String = "DELETE FROM AvoidLine WHERE id = ?"
        }
    }

    /**
     * An empty table gives an empty list. The pooled query is released in finally once the rows
     * are copied, even if mapping throws.
     */
    override fun selectAll(): List<AvoidLineDb> {
        val _sql = "SELECT * FROM AvoidLine"
        val _statement = acquire(_sql, 0)
        // Room rejects this blocking call from a coroutine that inherits a suspending transaction.
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            val _result = ArrayList<AvoidLineDb>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(__readAvoidLineDb(_cursor))
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun insert(avoidLine: AvoidLineDb): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfAvoidLineDbReplace.insert(avoidLine)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun deleteAvoidItemById(id: String): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfDeleteAvoidItemById.acquire()
        // The single placeholder is bound on every call, before the transaction begins.
        _stmt.bindString(1, id)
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
            // Released in the outer finally so the shared statement is free for the next call even
            // when the transaction fails to start.
            __preparedStmtOfDeleteAvoidItemById.release(_stmt)
        }
    }

    /**
     * Maps by column name, so the column order of SELECT * does not matter. Only the three
     * nullable columns test isNull, and a missing column throws from getColumnIndexOrThrow.
     */
    private fun __readAvoidLineDb(_cursor: Cursor): AvoidLineDb {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "id")
        val _tmp1 = _cursor.getString(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "operatorId")
        val _tmp2 = if (_cursor.isNull(_cursorIndexOf2)) null else _cursor.getString(_cursorIndexOf2)
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "name")
        val _tmp3 = _cursor.getString(_cursorIndexOf3)
        val _cursorIndexOf4 = getColumnIndexOrThrow(_cursor, "imageTimestamp")
        val _tmp4 = if (_cursor.isNull(_cursorIndexOf4)) null else _cursor.getString(_cursorIndexOf4)
        val _cursorIndexOf5 = getColumnIndexOrThrow(_cursor, "imageName")
        val _tmp5 = if (_cursor.isNull(_cursorIndexOf5)) null else _cursor.getString(_cursorIndexOf5)
        val _cursorIndexOf6 = getColumnIndexOrThrow(_cursor, "mode")
        val _tmp6 = _cursor.getString(_cursorIndexOf6)
        val _cursorIndexOf7 = getColumnIndexOrThrow(_cursor, "lineColor")
        val _tmp7 = _cursor.getString(_cursorIndexOf7)
        val _cursorIndexOf8 = getColumnIndexOrThrow(_cursor, "lineTextColor")
        val _tmp8 = _cursor.getString(_cursorIndexOf8)
        return AvoidLineDb(id = _tmp1, operatorId = _tmp2, name = _tmp3, imageTimestamp = _tmp4, imageName = _tmp5, mode = _tmp6, lineColor = _tmp7, lineTextColor = _tmp8)
    }

    /**
     * The empty list tells Room this DAO needs no type-converter instances from the database.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
