/*
 * Stores recently used schedule lines in the RecentScheduleLine SQLite table through Room. The
 * init block prepares three adapters, for insert-or-replace, update and delete, each with its SQL
 * and a bind function that fills the placeholders from an entity. The public write methods run one
 * adapter inside a transaction, and getAll reads every row back, highest addedAt first, through
 * __readRecentScheduleLine. BasicsConverters turns the two disruption lists into single strings on
 * the way in and back into lists on the way out.
 */
package com.`is`.android.data.local.db.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.`is`.android.data.local.db.converters.BasicsConverters
import com.`is`.android.data.local.db.entities.RecentScheduleLine

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of RecentLineDao; keep both in step.
 */
class RecentLineDao_Impl(__db: RoomDatabase) : RecentLineDao() {
    private val __db: RoomDatabase
    private val __insertionAdapterOfRecentScheduleLineReplace: EntityInsertionAdapter<RecentScheduleLine>
    private val __updateAdapterOfRecentScheduleLine: EntityDeletionOrUpdateAdapter<RecentScheduleLine>
    private val __deletionAdapterOfRecentScheduleLine: EntityDeletionOrUpdateAdapter<RecentScheduleLine>
    /**
     * One converter instance, shared by every bind and read in this class.
     */
    private val __basicsConverters = BasicsConverters()

    init {
        this.__db = __db
        this.__insertionAdapterOfRecentScheduleLineReplace = object : EntityInsertionAdapter<RecentScheduleLine>(__db) {
            // With OR REPLACE, when the new row clashes with an existing one on a uniqueness rule,
            // SQLite deletes the old row first. Adding a line that is already stored therefore
            // refreshes its fields, addedAt included, instead of failing.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `RecentScheduleLine` (`id`,`addedAt`,`name`,`longName`,`colorUrl`,`textColorUrl`,`mode`,`subNetworkName`,`scheduleSearchMode`,`favoriteMode`,`disruptionCategory`,`disruptionCriticity`,`currentDisruption`,`futureDisruption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: RecentScheduleLine) {
                // Placeholder numbers follow the column list above, from 1 for id to 14 for
                // futureDisruption; reordering only one side writes values into the wrong columns.
                statement.bindString(1, entity.id)
                statement.bindLong(2, entity.addedAt)
                statement.bindString(3, entity.name)
                statement.bindString(4, entity.longName)
                statement.bindString(5, entity.colorUrl)
                val _tmp6 = entity.textColorUrl
                // Nullable properties bind SQL NULL when they are null; id, name, longName,
                // colorUrl and subNetworkName go straight to bindString.
                if (_tmp6 == null) statement.bindNull(6) else statement.bindString(6, _tmp6)
                val _tmp7 = entity.mode
                if (_tmp7 == null) statement.bindNull(7) else statement.bindString(7, _tmp7)
                statement.bindString(8, entity.subNetworkName)
                val _tmp9 = entity.scheduleSearchMode
                if (_tmp9 == null) statement.bindNull(9) else statement.bindString(9, _tmp9)
                val _tmp10 = entity.favoriteMode
                if (_tmp10 == null) statement.bindNull(10) else statement.bindString(10, _tmp10)
                val _tmp11 = entity.disruptionCategory
                if (_tmp11 == null) statement.bindNull(11) else statement.bindString(11, _tmp11)
                val _tmp12 = entity.disruptionCriticity
                if (_tmp12 == null) statement.bindNull(12) else statement.bindString(12, _tmp12)
                // Each disruption list is copied into a new ArrayList and turned into one string
                // by the converter; a null string is stored as NULL.
                val _tmp13 = __basicsConverters.StringListToString(ArrayList(entity.currentDisruption))
                if (_tmp13 == null) statement.bindNull(13) else statement.bindString(13, _tmp13)
                val _tmp14 = __basicsConverters.StringListToString(ArrayList(entity.futureDisruption))
                if (_tmp14 == null) statement.bindNull(14) else statement.bindString(14, _tmp14)
            }
        }
        this.__updateAdapterOfRecentScheduleLine = object : EntityDeletionOrUpdateAdapter<RecentScheduleLine>(__db) {
            // With OR REPLACE, an update that would clash with another row's unique value removes
            // that row instead of aborting.
            override fun createQuery(): String = "UPDATE OR REPLACE `RecentScheduleLine` SET `id` = ?,`addedAt` = ?,`name` = ?,`longName` = ?,`colorUrl` = ?,`textColorUrl` = ?,`mode` = ?,`subNetworkName` = ?,`scheduleSearchMode` = ?,`favoriteMode` = ?,`disruptionCategory` = ?,`disruptionCriticity` = ?,`currentDisruption` = ?,`futureDisruption` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: RecentScheduleLine) {
                statement.bindString(1, entity.id)
                statement.bindLong(2, entity.addedAt)
                statement.bindString(3, entity.name)
                statement.bindString(4, entity.longName)
                statement.bindString(5, entity.colorUrl)
                val _tmp6 = entity.textColorUrl
                if (_tmp6 == null) statement.bindNull(6) else statement.bindString(6, _tmp6)
                val _tmp7 = entity.mode
                if (_tmp7 == null) statement.bindNull(7) else statement.bindString(7, _tmp7)
                statement.bindString(8, entity.subNetworkName)
                val _tmp9 = entity.scheduleSearchMode
                if (_tmp9 == null) statement.bindNull(9) else statement.bindString(9, _tmp9)
                val _tmp10 = entity.favoriteMode
                if (_tmp10 == null) statement.bindNull(10) else statement.bindString(10, _tmp10)
                val _tmp11 = entity.disruptionCategory
                if (_tmp11 == null) statement.bindNull(11) else statement.bindString(11, _tmp11)
                val _tmp12 = entity.disruptionCriticity
                if (_tmp12 == null) statement.bindNull(12) else statement.bindString(12, _tmp12)
                val _tmp13 = __basicsConverters.StringListToString(ArrayList(entity.currentDisruption))
                if (_tmp13 == null) statement.bindNull(13) else statement.bindString(13, _tmp13)
                val _tmp14 = __basicsConverters.StringListToString(ArrayList(entity.futureDisruption))
                if (_tmp14 == null) statement.bindNull(14) else statement.bindString(14, _tmp14)
                // The fifteenth placeholder is the WHERE id. It gets the same value as the SET id,
                // so an entity with id "L1" rewrites the row whose id is "L1" and leaves that id
                // as it was. An id with no row updates nothing.
                statement.bindString(15, entity.id)
            }
        }
        this.__deletionAdapterOfRecentScheduleLine = object : EntityDeletionOrUpdateAdapter<RecentScheduleLine>(__db) {
            override fun createQuery(): String = "DELETE FROM `RecentScheduleLine` WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: RecentScheduleLine) {
                // Only the id is bound, so the row goes whatever its other stored values are.
                statement.bindString(1, entity.id)
            }
        }
    }

    override fun insert(entity: RecentScheduleLine): Unit {
        // Throws if the calling thread is inside a suspending coroutine transaction, which this
        // blocking call cannot join.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfRecentScheduleLineReplace.insert(entity)
            // Reached only when the adapter did not throw; without this call, endTransaction rolls
            // the write back.
            __db.setTransactionSuccessful()
        } finally {
            // Runs in finally, so the transaction is always closed, and it commits only if marked
            // successful.
            __db.endTransaction()
        }
    }

    override fun insertAll(entities: List<RecentScheduleLine>): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // The whole list goes in one transaction, so if any row's insert throws, none of the
            // list is kept; an empty list commits nothing.
            __insertionAdapterOfRecentScheduleLineReplace.insert(entities)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun update(entity: RecentScheduleLine): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // An entity with no matching row changes nothing and raises no error.
            __updateAdapterOfRecentScheduleLine.handle(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun updateAll(entities: List<RecentScheduleLine>): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // Runs the same UPDATE for each entity by its id, all inside this one transaction.
            __updateAdapterOfRecentScheduleLine.handleMultiple(entities)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun delete(entity: RecentScheduleLine): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __deletionAdapterOfRecentScheduleLine.handle(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun deleteAll(entity: List<RecentScheduleLine>): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // Deletes by each entity's id in one transaction; ids with no row are passed over.
            __deletionAdapterOfRecentScheduleLine.handleMultiple(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun getAll(): List<RecentScheduleLine> {
        // Highest addedAt first, so the list comes back in descending addedAt order.
        val _sql = "SELECT * FROM RecentScheduleLine ORDER BY addedAt DESC"
        // Zero arguments, because the query has no placeholders.
        val _statement = acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        // false takes the cursor as it is rather than copied, and null means no cancellation
        // signal; this method must close the cursor itself.
        val _cursor = query(__db, _statement, false, null)
        try {
            // Sized to the cursor's row count, so the list never has to grow while it fills.
            val _result = ArrayList<RecentScheduleLine>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(__readRecentScheduleLine(_cursor))
            }
            return _result
        } finally {
            // The cursor is closed and the statement released back to Room's pool even when
            // reading a row throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Builds one entity from the cursor's current row; the caller moves the cursor.
     */
    private fun __readRecentScheduleLine(_cursor: Cursor): RecentScheduleLine {
        // Each index is looked up by column name, so the column order of SELECT * does not matter;
        // a missing column throws IllegalArgumentException.
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "id")
        val _tmp1 = _cursor.getString(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "addedAt")
        val _tmp2 = _cursor.getLong(_cursorIndexOf2)
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "name")
        val _tmp3 = _cursor.getString(_cursorIndexOf3)
        val _cursorIndexOf4 = getColumnIndexOrThrow(_cursor, "longName")
        val _tmp4 = _cursor.getString(_cursorIndexOf4)
        val _cursorIndexOf5 = getColumnIndexOrThrow(_cursor, "colorUrl")
        val _tmp5 = _cursor.getString(_cursorIndexOf5)
        val _cursorIndexOf6 = getColumnIndexOrThrow(_cursor, "textColorUrl")
        // Nullable columns are checked with isNull first, so a NULL textColorUrl, for example,
        // becomes null.
        val _tmp6 = if (_cursor.isNull(_cursorIndexOf6)) null else _cursor.getString(_cursorIndexOf6)
        val _cursorIndexOf7 = getColumnIndexOrThrow(_cursor, "mode")
        val _tmp7 = if (_cursor.isNull(_cursorIndexOf7)) null else _cursor.getString(_cursorIndexOf7)
        val _cursorIndexOf8 = getColumnIndexOrThrow(_cursor, "subNetworkName")
        val _tmp8 = _cursor.getString(_cursorIndexOf8)
        val _cursorIndexOf9 = getColumnIndexOrThrow(_cursor, "scheduleSearchMode")
        val _tmp9 = if (_cursor.isNull(_cursorIndexOf9)) null else _cursor.getString(_cursorIndexOf9)
        val _cursorIndexOf10 = getColumnIndexOrThrow(_cursor, "favoriteMode")
        val _tmp10 = if (_cursor.isNull(_cursorIndexOf10)) null else _cursor.getString(_cursorIndexOf10)
        val _cursorIndexOf11 = getColumnIndexOrThrow(_cursor, "disruptionCategory")
        val _tmp11 = if (_cursor.isNull(_cursorIndexOf11)) null else _cursor.getString(_cursorIndexOf11)
        val _cursorIndexOf12 = getColumnIndexOrThrow(_cursor, "disruptionCriticity")
        val _tmp12 = if (_cursor.isNull(_cursorIndexOf12)) null else _cursor.getString(_cursorIndexOf12)
        val _cursorIndexOf13 = getColumnIndexOrThrow(_cursor, "currentDisruption")
        val _tmp13Raw = _cursor.getString(_cursorIndexOf13)
        // The stored text goes back into a list through stringToStringList, the counterpart of the
        // StringListToString call used in bind.
        val _tmp13 = __basicsConverters.stringToStringList(_tmp13Raw)
        val _cursorIndexOf14 = getColumnIndexOrThrow(_cursor, "futureDisruption")
        val _tmp14Raw = _cursor.getString(_cursorIndexOf14)
        val _tmp14 = __basicsConverters.stringToStringList(_tmp14Raw)
        // Named arguments tie each value read to its property, so the order of the reads cannot
        // mix fields up.
        return RecentScheduleLine(id = _tmp1, addedAt = _tmp2, name = _tmp3, longName = _tmp4, colorUrl = _tmp5, textColorUrl = _tmp6, mode = _tmp7, subNetworkName = _tmp8, scheduleSearchMode = _tmp9, favoriteMode = _tmp10, disruptionCategory = _tmp11, disruptionCriticity = _tmp12, currentDisruption = _tmp13, futureDisruption = _tmp14)
    }

    companion object {
        /**
         * Empty: the only converter this class uses is the BasicsConverters it builds itself, so
         * none has to be provided to it.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
