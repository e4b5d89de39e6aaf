/*
 * Records which disruptions the user has seen, each with an expiry, in the seen_disruptions table.
 * Ids are written by a shared OR REPLACE adapter and pruned by expiry with a shared delete
 * statement. Reads come either as a Flow of all seen ids or as a suspend lookup of which ids in a
 * given list are seen. The write methods block the calling thread.
 */
package com.calberio.repository.core.data.transport.disruptions

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of DisruptionDao; keep both in step.
 */
class DisruptionDao_Impl(__db: RoomDatabase) : DisruptionDao {
    private val __db: RoomDatabase
    private val __insertionAdapterOfSeenDisruptionReplace: EntityInsertionAdapter<SeenDisruption>
    private val __preparedStmtOfClearDisruptionsBefore: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfSeenDisruptionReplace = object : EntityInsertionAdapter<SeenDisruption>(__db) {
            // OR REPLACE overwrites any row that conflicts on a key or unique column instead of
            // failing.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `seen_disruptions` (`id`,`expires_on`) VALUES (?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: SeenDisruption) {
                statement.bindString(1, entity.id)
                statement.bindLong(2, entity.expiresOn)
            }
        }
        this.__preparedStmtOfClearDisruptionsBefore = object : SharedSQLiteStatement(__db) {
            // The comparison is strict: with before = 100, a row expiring at 99 is deleted and a
            // row expiring at 100 is kept.
            override fun createQuery(): String = "DELETE FROM seen_disruptions WHERE expires_on < ?"
        }
    }

    /**
     * Emits the full id list again after any change to seen_disruptions, including prunes.
     */
    override fun getSeenDisruptionIds(): Flow<List<String>> {
        val _sql = "SELECT id from seen_disruptions"
        val _statement = acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("seen_disruptions"), object : Callable<List<String>> {
            override fun call(): List<String> {
                val _cursor = query(__db, _statement, false, null)
                try {
                    val _result = ArrayList<String>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(_cursor.getString(0))
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The statement serves every query the Flow runs again, so it is freed only when the
            // Callable is finalized.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    override fun markDisruptionAsSeen(seenDisruption: SeenDisruption): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfSeenDisruptionReplace.insert(seenDisruption)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun clearDisruptionsBefore(before: Long): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfClearDisruptionsBefore.acquire()
        _stmt.bindLong(1, before)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfClearDisruptionsBefore.release(_stmt)
        }
    }

    /**
     * Builds one placeholder per id, then binds the ids in list order. For ids a, b and c the SQL
     * ends with IN (?,?,?), and a, b and c fill positions 1 to 3. The result holds only those of
     * the given ids that are stored.
     */
    override suspend fun getSeenDisruptionsFromSet(disruptionIds: List<String>): List<String> {
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT id from seen_disruptions WHERE id IN (")
        appendPlaceholders(_stringBuilder, disruptionIds.size)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _argCount = disruptionIds.size
        // The statement is sized for exactly this argument count and is used once.
        val _statement = acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in disruptionIds) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cancellationSignal = createCancellationSignal()
        // Runs the query away from the caller's coroutine; cancelling the coroutine cancels the
        // query through the signal.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<String>> {
            val _cursor = query(__db, _statement, false, null)
            try {
                val _result = ArrayList<String>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(_cursor.getString(0))
                }
                _result
            } finally {
                _cursor.close()
                // Released after its single query, because this statement is built for one call.
                _statement.release()
            }
        })
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
