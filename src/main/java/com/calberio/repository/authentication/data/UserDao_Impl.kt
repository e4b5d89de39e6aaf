/*
 * Implements UserDao on the Room database. Reads return Flows built by CoroutinesRoom.createFlow,
 * which re-run their query whenever one of the listed tables changes. Writes are suspend functions
 * that CoroutinesRoom.execute runs inside a transaction. Inserts go through INSERT OR REPLACE
 * insertion adapters, while fixed updates and deletes use shared statements that are acquired,
 * bound, executed and released on every call. Row decoding sits in the __read helpers, and
 * readWithRideSharing follows user to ride_sharing to vehicles by hand through __fetchRideSharing
 * and __fetchVehicles. One StringListConverter turns the transit pass id list into text and back.
 */
package com.calberio.repository.authentication.data

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.calberio.repository.authentication.data.model.RideSharingAndVehicleEntity
import com.calberio.repository.authentication.data.model.RideSharingEntity
import com.calberio.repository.authentication.data.model.RideSharingVehicleEntity
import com.calberio.repository.authentication.data.model.UserAddressEntity
import com.calberio.repository.authentication.data.model.UserAndRideSharingEntity
import com.calberio.repository.authentication.data.model.UserEntity
import com.calberio.repository.core.util.database.StringListConverter
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of UserDao; keep both in step.
 */

internal class UserDao_Impl(__db: RoomDatabase) : UserDao {
    /**
     * Every adapter, shared statement and transaction in this class works on this database.
     */
    private val __db: RoomDatabase
    /**
     * There is one adapter per table. Each compiles its INSERT OR REPLACE once and reuses it for
     * later inserts.
     */
    private val __insertionAdapterOfUserEntityReplace: EntityInsertionAdapter<UserEntity>
    private val __insertionAdapterOfRideSharingVehicleEntityReplace: EntityInsertionAdapter<RideSharingVehicleEntity>
    private val __insertionAdapterOfRideSharingEntityReplace: EntityInsertionAdapter<RideSharingEntity>
    /**
     * Shared statements are compiled once and reused across calls. Each acquire must be matched by
     * a release, or later calls cannot reuse the statement.
     */
    private val __preparedStmtOfUpdateCommunityId: SharedSQLiteStatement
    private val __preparedStmtOfUpdateImage: SharedSQLiteStatement
    private val __preparedStmtOfUpdatePhoneNumber: SharedSQLiteStatement
    private val __preparedStmtOfUpdateTransitPasses: SharedSQLiteStatement
    private val __preparedStmtOfDelete: SharedSQLiteStatement
    private val __preparedStmtOfDeleteRideSharing: SharedSQLiteStatement
    private val __preparedStmtOfDeleteRideSharingVehicle: SharedSQLiteStatement
    /**
     * This statement belongs to the no-argument deleteRideSharingVehicle overload.
     */
    private val __preparedStmtOfDeleteRideSharingVehicle_1: SharedSQLiteStatement
    /**
     * One converter serves both insert binding and row reading, so the text written is the text
     * later parsed.
     */
    private val __stringListConverter = StringListConverter()

    init {
        this.__db = __db
        this.__insertionAdapterOfUserEntityReplace = object : EntityInsertionAdapter<UserEntity>(__db) {
            // nullif(?, 0) turns a databaseId of 0 into NULL, so SQLite assigns the next altId.
            // Any other value is written as the key, and REPLACE overwrites the row already
            // holding it. With rows 1 and 2 present, databaseId 0 adds row 3, and databaseId 2
            // replaces row 2.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `user_table` (`altId`,`id`,`last_name`,`first_name`,`email`,`mobile_phone`,`image_path`,`birthdate`,`transit_passes`,`address`,`detail`,`postal_code`,`city`,`country`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: UserEntity) {
                // Positions 1 to 14 follow the column order of the query above.
                statement.bindLong(1, entity.databaseId)
                statement.bindLong(2, entity.id)
                statement.bindString(3, entity.last_name)
                statement.bindString(4, entity.first_name)
                statement.bindString(5, entity.email)
                // Nullable fields bind NULL explicitly, since bindString takes only non-null text.
                val _tmp6 = entity.phone
                if (_tmp6 == null) statement.bindNull(6) else statement.bindString(6, _tmp6)
                val _tmp7 = entity.imageUrl
                if (_tmp7 == null) statement.bindNull(7) else statement.bindString(7, _tmp7)
                val _tmp8 = entity.birthdate
                if (_tmp8 == null) statement.bindNull(8) else statement.bindString(8, _tmp8)
                // The whole id list goes into position 9 as the converter's single text.
                val _tmp9 = __stringListConverter.toString(entity.registeredTransitPassesIds)
                if (_tmp9 == null) statement.bindNull(9) else statement.bindString(9, _tmp9)
                // The address is embedded: a null address writes NULL to all five address columns.
                val _tmp10 = entity.address?.address
                if (_tmp10 == null) statement.bindNull(10) else statement.bindString(10, _tmp10)
                val _tmp11 = entity.address?.detail
                if (_tmp11 == null) statement.bindNull(11) else statement.bindString(11, _tmp11)
                val _tmp12 = entity.address?.postalCode
                if (_tmp12 == null) statement.bindNull(12) else statement.bindString(12, _tmp12)
                val _tmp13 = entity.address?.city
                if (_tmp13 == null) statement.bindNull(13) else statement.bindString(13, _tmp13)
                val _tmp14 = entity.address?.country
                if (_tmp14 == null) statement.bindNull(14) else statement.bindString(14, _tmp14)
            }
        }
        this.__insertionAdapterOfRideSharingVehicleEntityReplace = object : EntityInsertionAdapter<RideSharingVehicleEntity>(__db) {
            // There is no nullif here, so database_id is stored as given. Two vehicles written
            // with the same value, 0 included, leave only the later one.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `ride_sharing_vehicle` (`database_id`,`ride_sharing_owner_id`,`brand`,`make`,`color`,`image_url`,`nb_seats`) VALUES (?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: RideSharingVehicleEntity) {
                statement.bindLong(1, entity.database_id)
                statement.bindLong(2, entity.ride_sharing_owner_id)
                val _tmp3 = entity.brand
                if (_tmp3 == null) statement.bindNull(3) else statement.bindString(3, _tmp3)
                val _tmp4 = entity.make
                if (_tmp4 == null) statement.bindNull(4) else statement.bindString(4, _tmp4)
                val _tmp5 = entity.color
                if (_tmp5 == null) statement.bindNull(5) else statement.bindString(5, _tmp5)
                val _tmp6 = entity.image_url
                if (_tmp6 == null) statement.bindNull(6) else statement.bindString(6, _tmp6)
                // The Int seat count is widened to Long for binding.
                statement.bindLong(7, entity.nb_seats.toLong())
            }
        }
        this.__insertionAdapterOfRideSharingEntityReplace = object : EntityInsertionAdapter<RideSharingEntity>(__db) {
            // As in the user insert, a database_id of 0 lets SQLite pick the next key.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `ride_sharing` (`database_id`,`user_owner_id`,`alias`,`birth_date`,`has_wallet`,`accept_smokers`,`sms_notification`,`email_notification`,`rating_sum`,`rating_count`,`rating_rate`,`social_login_provider`,`community_id`,`address`,`detail`,`postal_code`,`city`,`country`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: RideSharingEntity) {
                statement.bindLong(1, entity.database_id)
                statement.bindLong(2, entity.user_owner_id)
                val _tmp3 = entity.alias
                if (_tmp3 == null) statement.bindNull(3) else statement.bindString(3, _tmp3)
                val _tmp4 = entity.birth_date
                if (_tmp4 == null) statement.bindNull(4) else statement.bindString(4, _tmp4)
                val _tmp5 = entity.has_wallet
                // Booleans are stored as 1 or 0, and null stays NULL. The read path turns any
                // non-zero value back into true.
                if (_tmp5 == null) statement.bindNull(5) else statement.bindLong(5, if (_tmp5) 1L else 0L)
                val _tmp6 = entity.accept_smokers
                if (_tmp6 == null) statement.bindNull(6) else statement.bindLong(6, if (_tmp6) 1L else 0L)
                val _tmp7 = entity.sms_notification
                if (_tmp7 == null) statement.bindNull(7) else statement.bindLong(7, if (_tmp7) 1L else 0L)
                val _tmp8 = entity.email_notification
                if (_tmp8 == null) statement.bindNull(8) else statement.bindLong(8, if (_tmp8) 1L else 0L)
                val _tmp9 = entity.rating_sum
                if (_tmp9 == null) statement.bindNull(9) else statement.bindLong(9, _tmp9.toLong())
                val _tmp10 = entity.rating_count
                if (_tmp10 == null) statement.bindNull(10) else statement.bindLong(10, _tmp10.toLong())
                val _tmp11 = entity.rating_rate
                // The Float is widened to Double for the REAL column and read back later with
                // getFloat.
                if (_tmp11 == null) statement.bindNull(11) else statement.bindDouble(11, _tmp11.toDouble())
                val _tmp12 = entity.social_login_provider
                if (_tmp12 == null) statement.bindNull(12) else statement.bindString(12, _tmp12)
                val _tmp13 = entity.community_id
                if (_tmp13 == null) statement.bindNull(13) else statement.bindString(13, _tmp13)
                val _tmp14 = entity.address?.address
                if (_tmp14 == null) statement.bindNull(14) else statement.bindString(14, _tmp14)
                val _tmp15 = entity.address?.detail
                if (_tmp15 == null) statement.bindNull(15) else statement.bindString(15, _tmp15)
                val _tmp16 = entity.address?.postalCode
                if (_tmp16 == null) statement.bindNull(16) else statement.bindString(16, _tmp16)
                val _tmp17 = entity.address?.city
                if (_tmp17 == null) statement.bindNull(17) else statement.bindString(17, _tmp17)
                val _tmp18 = entity.address?.country
                if (_tmp18 == null) statement.bindNull(18) else statement.bindString(18, _tmp18)
            }
        }
        this.__preparedStmtOfUpdateCommunityId = object : SharedSQLiteStatement(__db) {
            // This sets community_id on every ride_sharing row whose owner id appears in
            // user_table. With an empty user_table, nothing changes.
            override fun createQuery(): String = "UPDATE ride_sharing SET community_id = ? WHERE user_owner_id IN (SELECT id FROM user_table)"
        }
        this.__preparedStmtOfUpdateImage = object : SharedSQLiteStatement(__db) {
            // There is no WHERE clause, so every row of user_table gets the same image path. The
            // same holds for the phone and transit pass updates below.
            override fun createQuery(): String = "UPDATE user_table SET image_path = ?"
        }
        this.__preparedStmtOfUpdatePhoneNumber = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE user_table SET mobile_phone = ?"
        }
        this.__preparedStmtOfUpdateTransitPasses = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE user_table SET transit_passes = ?"
        }
        this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
            // Only user_table is emptied. ride_sharing and ride_sharing_vehicle keep their rows
            // until their own deletes run.
            override fun createQuery(): String = "DELETE FROM user_table"
        }
        this.__preparedStmtOfDeleteRideSharing = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM ride_sharing"
        }
        this.__preparedStmtOfDeleteRideSharingVehicle = object : SharedSQLiteStatement(__db) {
            // This removes the one vehicle whose key is the bound id.
            override fun createQuery(): String = "DELETE FROM ride_sharing_vehicle WHERE database_id = ?"
        }
        this.__preparedStmtOfDeleteRideSharingVehicle_1 = object : SharedSQLiteStatement(__db) {
            // This removes the vehicles of ride_sharing rows owned by users still in user_table.
            // It must run before delete() and deleteRideSharing(). Otherwise the subqueries match
            // nothing and the vehicles remain.
            override fun createQuery(): String = "DELETE FROM ride_sharing_vehicle WHERE ride_sharing_owner_id IN (SELECT database_id FROM ride_sharing WHERE user_owner_id IN (SELECT id FROM user_table))"
        }
    }

    override fun read(): Flow<UserEntity?> {
        // Descending altId plus moveToFirst selects the row with the highest altId. With altIds 1
        // and 4, row 4 is returned.
        val _sql = "SELECT * FROM user_table ORDER BY altId DESC"
        // The query object lives as long as the Flow and is reused on every re-run, so it is
        // released only in finalize.
        val _statement = acquire(_sql, 0)
        // false means no transaction. Listing user_table makes the flow re-query after any write
        // to that table.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("user_table"), object : Callable<UserEntity?> {
            override fun call(): UserEntity? {
                val _cursor = query(__db, _statement, false, null)
                try {
                    // An empty table emits null.
                    return if (_cursor.moveToFirst()) __readUserEntity(_cursor) else null
                } finally {
                    _cursor.close()
                }
            }

            // The flow may call the callable many times, so the pooled query goes back to Room
            // only when the callable is garbage collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    override fun readWithRideSharing(): Flow<UserAndRideSharingEntity?> {
        val _sql = "SELECT * FROM user_table ORDER BY altId DESC"
        val _statement = acquire(_sql, 0)
        // true wraps each run in a transaction, so the user, ride sharing and vehicles come from
        // one consistent state. All three tables are observed, so changing a vehicle alone also
        // re-emits.
        return CoroutinesRoom.createFlow(__db, true, arrayOf("ride_sharing_vehicle", "ride_sharing", "user_table"), object : Callable<UserAndRideSharingEntity?> {
            override fun call(): UserAndRideSharingEntity? {
                __db.beginTransaction()
                try {
                    val _cursor = query(__db, _statement, true, null)
                    try {
                        val _result = if (_cursor.moveToFirst()) {
                            val _user = __readUserEntity(_cursor)
                            // The relation matches the user's id, not altId, against
                            // ride_sharing.user_owner_id.
                            UserAndRideSharingEntity(_user, __fetchRideSharing(_user.id))
                        } else {
                            null
                        }
                        // The transaction only reads, and success is marked so endTransaction
                        // commits instead of rolling back.
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                    }
                } finally {
                    __db.endTransaction()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /** The @Relation of UserAndRideSharingEntity: the first ride_sharing row owned by the user, with its vehicles. */
    private fun __fetchRideSharing(userId: Long): RideSharingAndVehicleEntity? {
        // Each call acquires its own query and releases it in finally, even when reading throws.
        val _statement = acquire("SELECT * FROM `ride_sharing` WHERE `user_owner_id` = ?", 1)
        _statement.bindLong(1, userId)
        val _cursor = query(__db, _statement, false, null)
        try {
            // Only the first matching row is used. If a user owns several ride_sharing rows, the
            // others are ignored.
            if (!_cursor.moveToFirst()) return null
            val _rideSharing = __readRideSharingEntity(_cursor)
            // Vehicles are keyed by this row's database_id, not by the user id.
            return RideSharingAndVehicleEntity(_rideSharing, __fetchVehicles(_rideSharing.database_id))
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /** The @Relation of RideSharingAndVehicleEntity: the vehicles whose ride_sharing_owner_id is the row's database_id. */
    private fun __fetchVehicles(rideSharingId: Long): List<RideSharingVehicleEntity> {
        val _statement = acquire("SELECT * FROM `ride_sharing_vehicle` WHERE `ride_sharing_owner_id` = ?", 1)
        _statement.bindLong(1, rideSharingId)
        val _cursor = query(__db, _statement, false, null)
        try {
            // The list is pre-sized from the cursor count. No vehicles gives an empty list, never
            // null.
            val _result = ArrayList<RideSharingVehicleEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(__readRideSharingVehicleEntity(_cursor))
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * true runs the block on Room's transaction path. Flows watching user_table re-run after the
     * commit.
     */
    override suspend fun write(user: UserEntity): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                // An existing altId is overwritten, and 0 adds a new row, as set by the insert
                // query.
                __insertionAdapterOfUserEntityReplace.insert(user)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
            Unit
        })
    }

    override suspend fun writeRideSharingVehicle(rideSharingVehicleEntity: RideSharingVehicleEntity): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                __insertionAdapterOfRideSharingVehicleEntityReplace.insert(rideSharingVehicleEntity)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
            Unit
        })
    }

    override suspend fun writeWithRideSharingVehicles(vehicleEntity: List<RideSharingVehicleEntity>): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                // The vehicles are inserted one by one in the same transaction, so either all of
                // them are written or none. An empty list writes nothing.
                __insertionAdapterOfRideSharingVehicleEntityReplace.insert(vehicleEntity)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
            Unit
        })
    }

    override suspend fun writeWithRideSharing(rideSharingEntity: RideSharingEntity): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                // A database_id of 0 gets a new key. An existing one replaces that ride_sharing
                // row in full, including its address columns.
                __insertionAdapterOfRideSharingEntityReplace.insert(rideSharingEntity)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
            Unit
        })
    }

    override suspend fun updateCommunityId(id: String?): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            // The statement is acquired before the transaction and released in the outer finally,
            // so it returns to the pool even if the update throws.
            val _stmt = __preparedStmtOfUpdateCommunityId.acquire()
            // A null id clears community_id on the matched rows.
            if (id == null) _stmt.bindNull(1) else _stmt.bindString(1, id)
            try {
                __db.beginTransaction()
                try {
                    // executeUpdateDelete returns the changed row count, and this method discards
                    // it.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfUpdateCommunityId.release(_stmt)
            }
            Unit
        })
    }

    override suspend fun updateImage(image: String): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt = __preparedStmtOfUpdateImage.acquire()
            // The image path is non-null here, so there is no NULL branch.
            _stmt.bindString(1, image)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfUpdateImage.release(_stmt)
            }
            Unit
        })
    }

    override suspend fun updatePhoneNumber(phoneNumber: String?): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt = __preparedStmtOfUpdatePhoneNumber.acquire()
            // A null phone number clears mobile_phone in every user row.
            if (phoneNumber == null) _stmt.bindNull(1) else _stmt.bindString(1, phoneNumber)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfUpdatePhoneNumber.release(_stmt)
            }
            Unit
        })
    }

    override suspend fun updateTransitPasses(passes: String): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt = __preparedStmtOfUpdateTransitPasses.acquire()
            // The passes text is stored as given. The read path parses this column with
            // StringListConverter.toStringList, so the text must be in the converter's format.
            _stmt.bindString(1, passes)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfUpdateTransitPasses.release(_stmt)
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
                    // This removes every user row, leaving ride sharing data in place.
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

    override suspend fun deleteRideSharing(): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt = __preparedStmtOfDeleteRideSharing.acquire()
            try {
                __db.beginTransaction()
                try {
                    // This removes every ride_sharing row whatever its owner, but leaves their
                    // vehicles.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteRideSharing.release(_stmt)
            }
            Unit
        })
    }

    override suspend fun deleteRideSharingVehicle(id: Long): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt = __preparedStmtOfDeleteRideSharingVehicle.acquire()
            // The id is matched against the vehicle's database_id.
            _stmt.bindLong(1, id)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteRideSharingVehicle.release(_stmt)
            }
            Unit
        })
    }

    override suspend fun deleteRideSharingVehicle(): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt = __preparedStmtOfDeleteRideSharingVehicle_1.acquire()
            try {
                __db.beginTransaction()
                try {
                    // The owner subqueries are evaluated at execution time against the current
                    // ride_sharing and user_table rows.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteRideSharingVehicle_1.release(_stmt)
            }
            Unit
        })
    }

    /**
     * Columns are looked up by name, so the order of SELECT * does not matter.
     * getColumnIndexOrThrow throws if a column is absent.
     */
    private fun __readUserEntity(_cursor: Cursor): UserEntity {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "altId")
        val _tmp1 = _cursor.getLong(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "id")
        val _tmp2 = _cursor.getLong(_cursorIndexOf2)
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "last_name")
        // last_name, first_name and email are NOT NULL columns, so they are read without an isNull
        // check.
        val _tmp3 = _cursor.getString(_cursorIndexOf3)
        val _cursorIndexOf4 = getColumnIndexOrThrow(_cursor, "first_name")
        val _tmp4 = _cursor.getString(_cursorIndexOf4)
        val _cursorIndexOf5 = getColumnIndexOrThrow(_cursor, "email")
        val _tmp5 = _cursor.getString(_cursorIndexOf5)
        val _cursorIndexOf6 = getColumnIndexOrThrow(_cursor, "mobile_phone")
        val _tmp6 = if (_cursor.isNull(_cursorIndexOf6)) null else _cursor.getString(_cursorIndexOf6)
        val _cursorIndexOf7 = getColumnIndexOrThrow(_cursor, "image_path")
        val _tmp7 = if (_cursor.isNull(_cursorIndexOf7)) null else _cursor.getString(_cursorIndexOf7)
        val _cursorIndexOf8 = getColumnIndexOrThrow(_cursor, "birthdate")
        val _tmp8 = if (_cursor.isNull(_cursorIndexOf8)) null else _cursor.getString(_cursorIndexOf8)
        val _cursorIndexOf9 = getColumnIndexOrThrow(_cursor, "transit_passes")
        // transit_passes is NOT NULL, and its raw text goes straight to the converter.
        val _tmp9Raw = _cursor.getString(_cursorIndexOf9)
        val _tmp9 = __stringListConverter.toStringList(_tmp9Raw)
        val _cursorIndexOf10 = getColumnIndexOrThrow(_cursor, "address")
        val _tmp10 = if (_cursor.isNull(_cursorIndexOf10)) null else _cursor.getString(_cursorIndexOf10)
        val _cursorIndexOf11 = getColumnIndexOrThrow(_cursor, "detail")
        val _tmp11 = if (_cursor.isNull(_cursorIndexOf11)) null else _cursor.getString(_cursorIndexOf11)
        val _cursorIndexOf12 = getColumnIndexOrThrow(_cursor, "postal_code")
        val _tmp12 = if (_cursor.isNull(_cursorIndexOf12)) null else _cursor.getString(_cursorIndexOf12)
        val _cursorIndexOf13 = getColumnIndexOrThrow(_cursor, "city")
        val _tmp13 = if (_cursor.isNull(_cursorIndexOf13)) null else _cursor.getString(_cursorIndexOf13)
        val _cursorIndexOf14 = getColumnIndexOrThrow(_cursor, "country")
        val _tmp14 = if (_cursor.isNull(_cursorIndexOf14)) null else _cursor.getString(_cursorIndexOf14)
        // The address is null only when all five address columns are NULL. If one is set, such as
        // only city, the result is an address with that field filled and the other four null.
        val _tmpaddress = if (_cursor.isNull(getColumnIndexOrThrow(_cursor, "address")) && _cursor.isNull(getColumnIndexOrThrow(_cursor, "detail")) && _cursor.isNull(getColumnIndexOrThrow(_cursor, "postal_code")) && _cursor.isNull(getColumnIndexOrThrow(_cursor, "city")) && _cursor.isNull(getColumnIndexOrThrow(_cursor, "country"))) null else UserAddressEntity(address = _tmp10, detail = _tmp11, postalCode = _tmp12, city = _tmp13, country = _tmp14)
        return UserEntity(databaseId = _tmp1, id = _tmp2, last_name = _tmp3, first_name = _tmp4, email = _tmp5, phone = _tmp6, imageUrl = _tmp7, birthdate = _tmp8, registeredTransitPassesIds = _tmp9, address = _tmpaddress)
    }

    private fun __readRideSharingEntity(_cursor: Cursor): RideSharingEntity {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "database_id")
        val _tmp1 = _cursor.getLong(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "user_owner_id")
        val _tmp2 = _cursor.getLong(_cursorIndexOf2)
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "alias")
        val _tmp3 = if (_cursor.isNull(_cursorIndexOf3)) null else _cursor.getString(_cursorIndexOf3)
        val _cursorIndexOf4 = getColumnIndexOrThrow(_cursor, "birth_date")
        val _tmp4 = if (_cursor.isNull(_cursorIndexOf4)) null else _cursor.getString(_cursorIndexOf4)
        val _cursorIndexOf5 = getColumnIndexOrThrow(_cursor, "has_wallet")
        // 0 reads as false, any other integer as true, and NULL as null. The same holds for the
        // three flags below.
        val _tmp5 = if (_cursor.isNull(_cursorIndexOf5)) null else _cursor.getInt(_cursorIndexOf5) != 0
        val _cursorIndexOf6 = getColumnIndexOrThrow(_cursor, "accept_smokers")
        val _tmp6 = if (_cursor.isNull(_cursorIndexOf6)) null else _cursor.getInt(_cursorIndexOf6) != 0
        val _cursorIndexOf7 = getColumnIndexOrThrow(_cursor, "sms_notification")
        val _tmp7 = if (_cursor.isNull(_cursorIndexOf7)) null else _cursor.getInt(_cursorIndexOf7) != 0
        val _cursorIndexOf8 = getColumnIndexOrThrow(_cursor, "email_notification")
        val _tmp8 = if (_cursor.isNull(_cursorIndexOf8)) null else _cursor.getInt(_cursorIndexOf8) != 0
        val _cursorIndexOf9 = getColumnIndexOrThrow(_cursor, "rating_sum")
        val _tmp9 = if (_cursor.isNull(_cursorIndexOf9)) null else _cursor.getInt(_cursorIndexOf9)
        val _cursorIndexOf10 = getColumnIndexOrThrow(_cursor, "rating_count")
        val _tmp10 = if (_cursor.isNull(_cursorIndexOf10)) null else _cursor.getInt(_cursorIndexOf10)
        val _cursorIndexOf11 = getColumnIndexOrThrow(_cursor, "rating_rate")
        // rating_rate is stored as REAL but read back as Float.
        val _tmp11 = if (_cursor.isNull(_cursorIndexOf11)) null else _cursor.getFloat(_cursorIndexOf11)
        val _cursorIndexOf12 = getColumnIndexOrThrow(_cursor, "social_login_provider")
        val _tmp12 = if (_cursor.isNull(_cursorIndexOf12)) null else _cursor.getString(_cursorIndexOf12)
        val _cursorIndexOf13 = getColumnIndexOrThrow(_cursor, "community_id")
        val _tmp13 = if (_cursor.isNull(_cursorIndexOf13)) null else _cursor.getString(_cursorIndexOf13)
        val _cursorIndexOf14 = getColumnIndexOrThrow(_cursor, "address")
        val _tmp14 = if (_cursor.isNull(_cursorIndexOf14)) null else _cursor.getString(_cursorIndexOf14)
        val _cursorIndexOf15 = getColumnIndexOrThrow(_cursor, "detail")
        val _tmp15 = if (_cursor.isNull(_cursorIndexOf15)) null else _cursor.getString(_cursorIndexOf15)
        val _cursorIndexOf16 = getColumnIndexOrThrow(_cursor, "postal_code")
        val _tmp16 = if (_cursor.isNull(_cursorIndexOf16)) null else _cursor.getString(_cursorIndexOf16)
        val _cursorIndexOf17 = getColumnIndexOrThrow(_cursor, "city")
        val _tmp17 = if (_cursor.isNull(_cursorIndexOf17)) null else _cursor.getString(_cursorIndexOf17)
        val _cursorIndexOf18 = getColumnIndexOrThrow(_cursor, "country")
        val _tmp18 = if (_cursor.isNull(_cursorIndexOf18)) null else _cursor.getString(_cursorIndexOf18)
        // The same rule as for users applies: all five columns NULL give a null address.
        val _tmpaddress = if (_cursor.isNull(getColumnIndexOrThrow(_cursor, "address")) && _cursor.isNull(getColumnIndexOrThrow(_cursor, "detail")) && _cursor.isNull(getColumnIndexOrThrow(_cursor, "postal_code")) && _cursor.isNull(getColumnIndexOrThrow(_cursor, "city")) && _cursor.isNull(getColumnIndexOrThrow(_cursor, "country"))) null else UserAddressEntity(address = _tmp14, detail = _tmp15, postalCode = _tmp16, city = _tmp17, country = _tmp18)
        return RideSharingEntity(database_id = _tmp1, user_owner_id = _tmp2, alias = _tmp3, birth_date = _tmp4, has_wallet = _tmp5, accept_smokers = _tmp6, sms_notification = _tmp7, email_notification = _tmp8, rating_sum = _tmp9, rating_count = _tmp10, rating_rate = _tmp11, social_login_provider = _tmp12, community_id = _tmp13, address = _tmpaddress)
    }

    private fun __readRideSharingVehicleEntity(_cursor: Cursor): RideSharingVehicleEntity {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "database_id")
        val _tmp1 = _cursor.getLong(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "ride_sharing_owner_id")
        val _tmp2 = _cursor.getLong(_cursorIndexOf2)
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "brand")
        val _tmp3 = if (_cursor.isNull(_cursorIndexOf3)) null else _cursor.getString(_cursorIndexOf3)
        val _cursorIndexOf4 = getColumnIndexOrThrow(_cursor, "make")
        val _tmp4 = if (_cursor.isNull(_cursorIndexOf4)) null else _cursor.getString(_cursorIndexOf4)
        val _cursorIndexOf5 = getColumnIndexOrThrow(_cursor, "color")
        val _tmp5 = if (_cursor.isNull(_cursorIndexOf5)) null else _cursor.getString(_cursorIndexOf5)
        val _cursorIndexOf6 = getColumnIndexOrThrow(_cursor, "image_url")
        val _tmp6 = if (_cursor.isNull(_cursorIndexOf6)) null else _cursor.getString(_cursorIndexOf6)
        val _cursorIndexOf7 = getColumnIndexOrThrow(_cursor, "nb_seats")
        // nb_seats is NOT NULL, so it is read directly as Int.
        val _tmp7 = _cursor.getInt(_cursorIndexOf7)
        return RideSharingVehicleEntity(database_id = _tmp1, ride_sharing_owner_id = _tmp2, brand = _tmp3, make = _tmp4, color = _tmp5, image_url = _tmp6, nb_seats = _tmp7)
    }

    companion object {
        /**
         * The database needs to supply no converter classes, because this DAO builds its
         * StringListConverter itself.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
