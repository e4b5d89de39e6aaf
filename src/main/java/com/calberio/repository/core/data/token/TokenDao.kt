/*
 * Room data access for stored tokens: each token kind is picked out by its type column, with one
 * delete and one observing query per kind.
 */
package com.calberio.repository.core.data.token

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.calberio.repository.core.data.token.model.TokenEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface TokenDao {

    /**
     * A conflicting row is replaced rather than rejected, so re-inserting overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(token: TokenEntity)

    @Query("DELETE FROM token WHERE type = 'app'")
    suspend fun clearLegacyAppToken()

    @Query("SELECT * FROM token WHERE type = 'app'")
    fun findLegacyAppToken() : Flow<TokenEntity>

    @Query("DELETE FROM token WHERE type = 'keycloak_app'")
    suspend fun clearAppToken()

    /**
     * Room re-emits on each change to the token table.
     */
    @Query("SELECT * FROM token WHERE type = 'keycloak_app'")
    fun findAppToken() : Flow<TokenEntity>

    @Query("DELETE FROM token WHERE type = 'keycloak'")
    suspend fun clearUserToken()

    @Query("SELECT * FROM token WHERE type = 'keycloak'")
    fun findUserToken() : Flow<TokenEntity>

}
