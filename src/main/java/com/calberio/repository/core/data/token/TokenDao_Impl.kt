/*
 * Stores and reads the token rows of the token table through Room, one row per token type. Writes
 * (insert and the three clears) go through CoroutinesRoom.execute inside an explicit database
 * transaction. Each find method returns a Flow that Room runs again whenever the token table is
 * invalidated. The insert adapter and the three delete statements are built once in init and
 * shared by every call, and every read maps its row through __readTokenEntity.
 */
package com.calberio.repository.core.data.token

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.calberio.repository.core.data.token.model.TokenEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of TokenDao; keep both in step.
 */
class TokenDao_Impl(__db: RoomDatabase) : TokenDao {
    private val __db: RoomDatabase
    private val __insertionAdapterOfTokenEntityReplace: EntityInsertionAdapter<TokenEntity>
    private val __preparedStmtOfClearLegacyAppToken: SharedSQLiteStatement
    private val __preparedStmtOfClearAppToken: SharedSQLiteStatement
    private val __preparedStmtOfClearUserToken: SharedSQLiteStatement

    init {
        this.__db = __db
        // The type column is the primary key, so OR REPLACE turns a second insert of the same type
        // into an overwrite: inserting a 'keycloak' token while one is stored leaves a single
        // 'keycloak' row holding the new values.
        this.__insertionAdapterOfTokenEntityReplace = object : EntityInsertionAdapter<TokenEntity>(__db) {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `token` (`type`,`access_token`,`refresh_token`,`expires_at`,`scope`,`token_type`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: TokenEntity) {
                // Placeholders are bound in the column order of the INSERT above; every column
                // except refresh_token is non-null in TokenEntity.
                statement.bindString(1, entity.type)
                statement.bindString(2, entity.accessToken)
                val _tmp3 = entity.refreshToken
                // refresh_token is the only nullable column, and app tokens always store null
                // here.
                if (_tmp3 == null) statement.bindNull(3) else statement.bindString(3, _tmp3)
                statement.bindLong(4, entity.expiresAt)
                statement.bindString(5, entity.scope)
                statement.bindString(6, entity.tokenType)
            }
        }
        // Each delete targets one type literal, which must stay equal to the matching TYPE_
        // constant in TokenEntity.kt and to the literal in the matching find query.
        this.__preparedStmtOfClearLegacyAppToken = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM token WHERE type = 'app'"
        }
        this.__preparedStmtOfClearAppToken = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM token WHERE type = 'keycloak_app'"
        }
        this.__preparedStmtOfClearUserToken = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM token WHERE type = 'keycloak'"
        }
    }

    override suspend fun insert(token: TokenEntity): Unit {
        // With inTransaction set to true, the block runs on Room's transaction dispatcher unless
        // the caller is already inside a Room transaction. The explicit begin and end make the
        // single insert commit or roll back as one.
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                __insertionAdapterOfTokenEntityReplace.insert(token)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
            Unit
        })
    }

    override suspend fun clearLegacyAppToken(): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            // The shared statement is handed to one caller at a time. Releasing it in the outer
            // finally lets later calls reuse it even when the delete throws.
            val _stmt = __preparedStmtOfClearLegacyAppToken.acquire()
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfClearLegacyAppToken.release(_stmt)
            }
            Unit
        })
    }

    /**
     * Emits the legacy 'app' row and emits again after every change to the token table, including
     * changes to rows of other types, because Room tracks whole tables.
     */
    override fun findLegacyAppToken(): Flow<TokenEntity> {
        val _sql = "SELECT * FROM token WHERE type = 'app'"
        // Acquired once for each returned Flow and reused by every query it runs again; it is
        // released only when the Callable is finalized.
        val _statement = acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("token"), object : Callable<TokenEntity?> {
            override fun call(): TokenEntity? {
                val _cursor = query(__db, _statement, false, null)
                try {
                    // Only the first row is read; type is the primary key, so at most one row can
                    // match.
                    return if (_cursor.moveToFirst()) __readTokenEntity(_cursor) else null
                } finally {
                    _cursor.close()
                }
            }

            // The Flow can run the query again at any time while it is collected, so the statement
            // cannot be released after a single call.
            protected fun finalize() {
                _statement.release()
            }
        }) as Flow<TokenEntity>
    }

    override suspend fun clearAppToken(): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt = __preparedStmtOfClearAppToken.acquire()
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfClearAppToken.release(_stmt)
            }
            Unit
        })
    }

    /**
     * Same pattern as findLegacyAppToken, for the row of type 'keycloak_app'.
     */
    override fun findAppToken(): Flow<TokenEntity> {
        val _sql = "SELECT * FROM token WHERE type = 'keycloak_app'"
        val _statement = acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("token"), object : Callable<TokenEntity?> {
            override fun call(): TokenEntity? {
                val _cursor = query(__db, _statement, false, null)
                try {
                    return if (_cursor.moveToFirst()) __readTokenEntity(_cursor) else null
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        }) as Flow<TokenEntity>
    }

    override suspend fun clearUserToken(): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt = __preparedStmtOfClearUserToken.acquire()
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfClearUserToken.release(_stmt)
            }
            Unit
        })
    }

    /**
     * Same pattern, for the user token row of type 'keycloak'.
     */
    override fun findUserToken(): Flow<TokenEntity> {
        val _sql = "SELECT * FROM token WHERE type = 'keycloak'"
        val _statement = acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("token"), object : Callable<TokenEntity?> {
            override fun call(): TokenEntity? {
                val _cursor = query(__db, _statement, false, null)
                try {
                    return if (_cursor.moveToFirst()) __readTokenEntity(_cursor) else null
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        }) as Flow<TokenEntity>
    }

    /**
     * Columns are looked up by name, so the mapping does not depend on the column order of SELECT
     * *, and a missing column throws. The caller must already have moved the cursor onto a row.
     */
    private fun __readTokenEntity(_cursor: Cursor): TokenEntity {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "type")
        val _tmp1 = _cursor.getString(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "access_token")
        val _tmp2 = _cursor.getString(_cursorIndexOf2)
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "refresh_token")
        // refresh_token is the only column checked for NULL, matching the only nullable field of
        // TokenEntity.
        val _tmp3 = if (_cursor.isNull(_cursorIndexOf3)) null else _cursor.getString(_cursorIndexOf3)
        val _cursorIndexOf4 = getColumnIndexOrThrow(_cursor, "expires_at")
        val _tmp4 = _cursor.getLong(_cursorIndexOf4)
        val _cursorIndexOf5 = getColumnIndexOrThrow(_cursor, "scope")
        val _tmp5 = _cursor.getString(_cursorIndexOf5)
        val _cursorIndexOf6 = getColumnIndexOrThrow(_cursor, "token_type")
        val _tmp6 = _cursor.getString(_cursorIndexOf6)
        return TokenEntity(type = _tmp1, accessToken = _tmp2, refreshToken = _tmp3, expiresAt = _tmp4, scope = _tmp5, tokenType = _tmp6)
    }

    companion object {
        /**
         * TokenDatabase_Impl reads this list for TokenDao; it is empty because every column maps
         * to a plain String or Long.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
