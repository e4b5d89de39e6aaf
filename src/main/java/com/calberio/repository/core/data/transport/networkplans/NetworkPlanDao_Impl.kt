/*
 * Stores and reads plan rows of the network_plans table. The constructor compiles four reusable
 * writers once: an insert-or-replace adapter, a delete-by-id adapter, and shared DELETE and UPDATE
 * statements. Each read builds a pooled query and turns every row into a PlanEntity through
 * __readPlanEntity. Every method except allStream blocks its thread, and each write runs inside a
 * transaction of its own. allStream instead returns a Flow that reruns the same query whenever
 * network_plans changes. The methods share only the database and the compiled statements, so they
 * may be called in any order.
 */
package com.calberio.repository.core.data.transport.networkplans

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of NetworkPlanDao; keep both in step.
 */
class NetworkPlanDao_Impl(__db: RoomDatabase) : NetworkPlanDao {
    private val __db: RoomDatabase
    /**
     * Binds a PlanEntity into one INSERT OR REPLACE, so inserting an entity whose id is already
     * stored overwrites that row instead of failing.
     */
    private val __insertionAdapterOfPlanEntityReplace: EntityInsertionAdapter<PlanEntity>
    private val __deletionAdapterOfPlanEntity: EntityDeletionOrUpdateAdapter<PlanEntity>
    /**
     * Compiled once and handed out by acquire for reuse between calls; each user must release it
     * so the next call can take it again.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
    private val __preparedStmtOfUpdateLastSaved: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM network_plans"
        }
        this.__insertionAdapterOfPlanEntityReplace = object : EntityInsertionAdapter<PlanEntity>(__db) {
            // nullif(?, 0) turns a bound id of 0 into NULL, which SQLite fills with a fresh rowid
            // when id is the integer primary key. So an entity with id 0 gets the next free id,
            // while one with id 12 replaces row 12.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `network_plans` (`id`,`label`,`link`,`lastModifiedAt`,`sizeInMb`,`source`,`categoryLabel`,`categoryCode`,`lastSavedTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: PlanEntity) {
                // Positions 1 to 9 follow the column list of the query above. Nullable fields bind
                // NULL explicitly because the typed bind calls take only non-null values.
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.label)
                statement.bindString(3, entity.link)
                val _tmp4 = entity.lastModifiedAt
                if (_tmp4 == null) statement.bindNull(4) else statement.bindLong(4, _tmp4)
                val _tmp5 = entity.sizeInMb
                if (_tmp5 == null) statement.bindNull(5) else statement.bindDouble(5, _tmp5)
                val _tmp6 = entity.source
                if (_tmp6 == null) statement.bindNull(6) else statement.bindString(6, _tmp6)
                val _tmp7 = entity.categoryLabel
                if (_tmp7 == null) statement.bindNull(7) else statement.bindString(7, _tmp7)
                val _tmp8 = entity.categoryCode
                // categoryCode is an Int widened to Long for binding; __readPlanEntity reads it
                // back with getInt.
                if (_tmp8 == null) statement.bindNull(8) else statement.bindLong(8, _tmp8.toLong())
                val _tmp9 = entity.lastSavedTimestamp
                if (_tmp9 == null) statement.bindNull(9) else statement.bindLong(9, _tmp9)
            }
        }
        this.__deletionAdapterOfPlanEntity = object : EntityDeletionOrUpdateAdapter<PlanEntity>(__db) {
            // Only the id is matched, so the other fields of the passed entity play no part.
            // Deleting an entity with id 7 removes row 7 whatever its label, and an id that is not
            // stored removes nothing.
            override fun createQuery(): String = "DELETE FROM `network_plans` WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: PlanEntity) {
                statement.bindLong(1, entity.id.toLong())
            }
        }
        this.__preparedStmtOfUpdateLastSaved = object : SharedSQLiteStatement(__db) {
            // Parameter 1 is the timestamp and parameter 2 the link, the order in which
            // updateLastSaved binds them.
            override fun createQuery(): String = "UPDATE network_plans SET lastSavedTimestamp = ? WHERE link = ?"
        }
    }

    /**
     * Blocking read of every row; an empty table gives an empty list.
     */
    override fun all(): List<PlanEntity> {
        val _sql = "SELECT * FROM network_plans"
        val _statement = acquire(_sql, 0)
        // Room rejects this blocking call from a coroutine context that inherits a suspending
        // transaction, since the call would run outside that transaction.
        __db.assertNotSuspendingTransaction()
        // This throws on the main thread unless the database allows main-thread queries. The
        // cursor is not copied and gets no cancellation signal.
        val _cursor = query(__db, _statement, false, null)
        try {
            // Sized with the row count so the list never grows while it fills.
            val _result = ArrayList<PlanEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(__readPlanEntity(_cursor))
            }
            return _result
        } finally {
            // Closing the cursor and returning the pooled query in finally keeps both from leaking
            // when mapping a row throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Emits a fresh list when collected and again after each change to network_plans, the only
     * table named in the array.
     */
    override fun allStream(): Flow<List<PlanEntity>> {
        val _sql = "SELECT * FROM network_plans"
        // This one pooled query serves every rerun of call(), so it is released in finalize rather
        // than after a run. Releasing it inside call would hand the next rerun a query already
        // back in the pool.
        val _statement = acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("network_plans"), object : Callable<List<PlanEntity>> {
            override fun call(): List<PlanEntity> {
                val _cursor = query(__db, _statement, false, null)
                try {
                    val _result = ArrayList<PlanEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(__readPlanEntity(_cursor))
                    }
                    return _result
                } finally {
                    // Only the cursor is closed per run; the statement stays acquired for the next
                    // emission.
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Returns the first row whose link equals url, or null when none does; LIMIT 1 stops the read
     * after one match even if the link is stored twice.
     */
    override fun get(url: String): PlanEntity? {
        val _sql = "SELECT * FROM network_plans WHERE link = ? LIMIT 1"
        val _statement = acquire(_sql, 1)
        // Fills the single placeholder, matching the argument count of 1 given to acquire.
        _statement.bindString(1, url)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            return if (_cursor.moveToFirst()) __readPlanEntity(_cursor) else null
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Removes every row in one transaction; on an empty table it changes nothing.
     */
    override fun deleteAll(): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfDeleteAll.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Marking success before endTransaction commits the delete. An exception skips
                // this line, and endTransaction then rolls the delete back.
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            // Released in the outer finally, so the shared statement returns for reuse even when
            // beginning the transaction throws.
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }

    override fun insert(entity: PlanEntity): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfPlanEntityReplace.insert(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun delete(entity: PlanEntity): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // handle binds the entity's id and runs the delete; a missing id is not an error.
            __deletionAdapterOfPlanEntity.handle(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Sets lastSavedTimestamp on every row whose link equals url. With no match, nothing is
     * written and no row is inserted.
     */
    override fun updateLastSaved(url: String, lastTimestamp: Long): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfUpdateLastSaved.acquire()
        _stmt.bindLong(1, lastTimestamp)
        _stmt.bindString(2, url)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfUpdateLastSaved.release(_stmt)
        }
    }

    /**
     * Maps the cursor's current row by column name rather than position, so the column order of
     * SELECT * does not matter. A missing column makes getColumnIndexOrThrow throw
     * IllegalArgumentException. The indexes are looked up again for every row.
     */
    private fun __readPlanEntity(_cursor: Cursor): PlanEntity {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "id")
        val _tmp1 = _cursor.getInt(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "label")
        val _tmp2 = _cursor.getString(_cursorIndexOf2)
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "link")
        val _tmp3 = _cursor.getString(_cursorIndexOf3)
        val _cursorIndexOf4 = getColumnIndexOrThrow(_cursor, "lastModifiedAt")
        // Nullable columns test isNull first because the numeric getters could otherwise read SQL
        // NULL back as 0, turning an unset value into a real one.
        val _tmp4 = if (_cursor.isNull(_cursorIndexOf4)) null else _cursor.getLong(_cursorIndexOf4)
        val _cursorIndexOf5 = getColumnIndexOrThrow(_cursor, "sizeInMb")
        val _tmp5 = if (_cursor.isNull(_cursorIndexOf5)) null else _cursor.getDouble(_cursorIndexOf5)
        val _cursorIndexOf6 = getColumnIndexOrThrow(_cursor, "source")
        val _tmp6 = if (_cursor.isNull(_cursorIndexOf6)) null else _cursor.getString(_cursorIndexOf6)
        val _cursorIndexOf7 = getColumnIndexOrThrow(_cursor, "categoryLabel")
        val _tmp7 = if (_cursor.isNull(_cursorIndexOf7)) null else _cursor.getString(_cursorIndexOf7)
        val _cursorIndexOf8 = getColumnIndexOrThrow(_cursor, "categoryCode")
        val _tmp8 = if (_cursor.isNull(_cursorIndexOf8)) null else _cursor.getInt(_cursorIndexOf8)
        val _cursorIndexOf9 = getColumnIndexOrThrow(_cursor, "lastSavedTimestamp")
        val _tmp9 = if (_cursor.isNull(_cursorIndexOf9)) null else _cursor.getLong(_cursorIndexOf9)
        return PlanEntity(id = _tmp1, label = _tmp2, link = _tmp3, lastModifiedAt = _tmp4, sizeInMb = _tmp5, source = _tmp6, categoryLabel = _tmp7, categoryCode = _tmp8, lastSavedTimestamp = _tmp9)
    }

    /**
     * The empty list tells Room this DAO needs no type-converter instances from the database.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
