/*
 * Room database holding only the token table at version 1, without schema export.
 */
package com.calberio.repository.core.data.token

import androidx.room.Database
import androidx.room.RoomDatabase

import com.calberio.repository.core.data.token.model.TokenEntity

@Database(
    entities = [TokenEntity::class],
    version = 1,
    exportSchema = false)
abstract class TokenDatabase : RoomDatabase() {
    /**
     * Room generates the implementation.
     */
    abstract fun dao() : TokenDao
}
