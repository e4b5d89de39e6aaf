/*
 * Stores the home screen cards in the home_cards table through Room, each with an id, an enabled
 * flag and an order value. Cards are read back sorted by order, and the highest order value can be
 * queried on its own. A card is written with OR REPLACE, so saving a card whose key is already
 * stored updates that row. All calls suspend and run on Room's executors.
 */
package com.calberio.repository.core.data.transport.home

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of HomeSettingsDao; keep both in step.
 */
class HomeSettingsDao_Impl(__db: RoomDatabase) : HomeSettingsDao {
    private val __db: RoomDatabase
    private val __insertionAdapterOfHomeCardReplace: EntityInsertionAdapter<HomeCard>

    init {
        this.__db = __db
        this.__insertionAdapterOfHomeCardReplace = object : EntityInsertionAdapter<HomeCard>(__db) {
            // order is quoted because ORDER is an SQL keyword. OR REPLACE makes an insert with a
            // conflicting key overwrite the existing row.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `home_cards` (`id`,`enabled`,`order`) VALUES (?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: HomeCard) {
                statement.bindString(1, entity.id)
                // SQLite has no boolean type, so enabled is stored as 1 or 0 and read back as true
                // for any non-zero value.
                statement.bindLong(2, if (entity.enabled) 1L else 0L)
                statement.bindLong(3, entity.order.toLong())
            }
        }
    }

    override suspend fun getHomeCards(): List<HomeCard> {
        // Cards with equal order values come back in no defined order relative to each other.
        val _sql = "SELECT * FROM home_cards order by `order` ASC"
        val _statement = acquire(_sql, 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<HomeCard>> {
            val _cursor = query(__db, _statement, false, null)
            try {
                val _result = ArrayList<HomeCard>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(__readHomeCard(_cursor))
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    override suspend fun getMaxOrder(): Int? {
        val _sql = "Select Max(`order`) from home_cards"
        val _statement = acquire(_sql, 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<Int?> {
            val _cursor = query(__db, _statement, false, null)
            try {
                // MAX over an empty table still yields one row holding NULL, which becomes null
                // here. With order values 0, 2 and 5 the result is 5.
                if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getInt(0) else null
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    override suspend fun insert(card: HomeCard): Unit {
        // Written inside a transaction, so the insert commits or rolls back as one.
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                __insertionAdapterOfHomeCardReplace.insert(card)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
            Unit
        })
    }

    /**
     * Columns are found by name, so the column order of SELECT * does not matter, and a missing
     * column throws.
     */
    private fun __readHomeCard(_cursor: Cursor): HomeCard {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "id")
        val _tmp1 = _cursor.getString(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "enabled")
        val _tmp2 = _cursor.getInt(_cursorIndexOf2) != 0
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "order")
        val _tmp3 = _cursor.getInt(_cursorIndexOf3)
        return HomeCard(id = _tmp1, enabled = _tmp2, order = _tmp3)
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
