package com.calberio.repository.bicollector.data

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.calberio.repository.bicollector.models.BIContentEntity
import com.calberio.repository.bicollector.models.BITagEntity
import com.calberio.repository.bicollector.models.BITagWithContentEntity

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of BIDao; keep both in step.
 */
class BIDao_Impl(__db: RoomDatabase) : BIDao() {
    private val __db: RoomDatabase
    private val __insertionAdapterOfBIContentEntityAbort: EntityInsertionAdapter<BIContentEntity>
    private val __insertionAdapterOfBITagEntityAbort: EntityInsertionAdapter<BITagEntity>

    init {
        this.__db = __db
        this.__insertionAdapterOfBIContentEntityAbort = object : EntityInsertionAdapter<BIContentEntity>(__db) {
            // nullif turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id. An
            // entity with biContentId 0 gets a fresh id, while a nonzero id that already exists
            // makes OR ABORT fail the statement with a constraint error.
            override fun createQuery(): String = "INSERT OR ABORT INTO `biContent` (`biContentId`,`biTagId`,`key`,`value`) VALUES (nullif(?, 0),?,?,?)"

            // Bind positions 1 to 4 follow the column order in the INSERT text above; reordering
            // one without the other stores values in the wrong columns.
            override fun bind(statement: SupportSQLiteStatement, entity: BIContentEntity) {
                statement.bindLong(1, entity.biContentId)
                statement.bindLong(2, entity.biTagId)
                statement.bindString(3, entity.key)
                statement.bindString(4, entity.value)
            }
        }
        this.__insertionAdapterOfBITagEntityAbort = object : EntityInsertionAdapter<BITagEntity>(__db) {
            override fun createQuery(): String = "INSERT OR ABORT INTO `biTag` (`biTagId`,`tag`) VALUES (nullif(?, 0),?)"

            override fun bind(statement: SupportSQLiteStatement, entity: BITagEntity) {
                statement.bindLong(1, entity.biTagId)
                statement.bindString(2, entity.tag)
            }
        }
    }

    /**
     * All entities go in under one transaction: if any insert throws, endTransaction runs without
     * setTransactionSuccessful and none of them are kept; an empty list commits nothing.
     */
    override fun insert(biContentEntities: List<BIContentEntity>): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfBIContentEntityAbort.insert(biContentEntities)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun insertBITagEntity(biTagEntity: BITagEntity): Long {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // Returns the row id SQLite gave the tag, which is the new biTagId when the entity
            // carried 0.
            val _result = __insertionAdapterOfBITagEntityAbort.insertAndReturnId(biTagEntity)
            __db.setTransactionSuccessful()
            return _result
        } finally {
            __db.endTransaction()
        }
    }

    override fun deleteAll(ids: List<Long>): Unit {
        __db.assertNotSuspendingTransaction()
        // The IN list gets one placeholder per id. For example, ids [3, 7] give DELETE FROM biTag
        // WHERE biTagId IN (?,?), with 3 bound at position 1 and 7 at position 2.
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM biTag WHERE biTagId IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = __db.compileStatement(_sql)
        var _argIndex = 1
        for (_item in ids) {
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        __db.beginTransaction()
        try {
            val _result = _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun getAll(limit: Int): List<BITagWithContentEntity> {
        val _sql = "SELECT * FROM biTag LIMIT ?"
        // The pooled query from acquire must be released once read, which the inner finally does.
        val _statement = acquire(_sql, 1)
        // SQLite treats a negative LIMIT as no limit and 0 as no rows, so limit 0 returns an empty
        // list.
        _statement.bindLong(1, limit.toLong())
        __db.assertNotSuspendingTransaction()
        // The transaction covers the tag read and every content query, so tags and contents come
        // from one consistent state.
        __db.beginTransaction()
        try {
            val _cursor = query(__db, _statement, true, null)
            try {
                val _tags = ArrayList<BITagEntity>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _tags.add(__readBITagEntity(_cursor))
                }
                // One content query runs per tag, in tag order; a tag without content rows gets an
                // empty list.
                val _result = _tags.map { BITagWithContentEntity(it, __fetchBiContents(it.biTagId)) }
                __db.setTransactionSuccessful()
                return _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        } finally {
            __db.endTransaction()
        }
    }

    private fun __fetchBiContents(biTagId: Long): List<BIContentEntity> {
        val _statement = acquire("SELECT `biContentId`,`biTagId`,`key`,`value` FROM `biContent` WHERE `biTagId` = ?", 1)
        _statement.bindLong(1, biTagId)
        val _cursor = query(__db, _statement, false, null)
        try {
            val _result = ArrayList<BIContentEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(__readBIContentEntity(_cursor))
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Columns are found by name rather than position because the tag query uses SELECT *; a
     * missing column makes getColumnIndexOrThrow throw.
     */
    private fun __readBITagEntity(_cursor: Cursor): BITagEntity {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "biTagId")
        val _tmp1 = _cursor.getLong(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "tag")
        val _tmp2 = _cursor.getString(_cursorIndexOf2)
        return BITagEntity(biTagId = _tmp1, tag = _tmp2)
    }

    private fun __readBIContentEntity(_cursor: Cursor): BIContentEntity {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "biContentId")
        val _tmp1 = _cursor.getLong(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "biTagId")
        val _tmp2 = _cursor.getLong(_cursorIndexOf2)
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "key")
        val _tmp3 = _cursor.getString(_cursorIndexOf3)
        val _cursorIndexOf4 = getColumnIndexOrThrow(_cursor, "value")
        val _tmp4 = _cursor.getString(_cursorIndexOf4)
        return BIContentEntity(biContentId = _tmp1, biTagId = _tmp2, key = _tmp3, value = _tmp4)
    }

    companion object {
        /**
         * BIDatabase_Impl reads this list for its type-converter map; the DAO needs no converters.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
