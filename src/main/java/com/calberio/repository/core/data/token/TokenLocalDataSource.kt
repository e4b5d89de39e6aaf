/*
 * Stores and reads user, app and legacy app tokens through the DAO obtained from the database.
 * Domain tokens are converted to entities on write and back to tokens on read. Reads return Flows
 * that emit null when no matching row is stored. Deletes clear one kind of token only.
 */
package com.calberio.repository.core.data.token

import androidx.annotation.VisibleForTesting
import com.calberio.log.Timber
import com.calberio.model.core.data.token.AppToken
import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.core.data.token.model.toAppToken
import com.calberio.repository.core.data.token.model.toEntity
import com.calberio.repository.core.data.token.model.toEntityLegacy
import com.calberio.repository.core.data.token.model.toUserToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TokenLocalDataSource(private val database: TokenDatabase) {

    /**
     * Calls database.dao() on every access instead of caching the DAO.
     */
    @VisibleForTesting
    val tokenDao: TokenDao
        get() = database.dao()

    //region UserToken

    // A null token removes the stored user token
    suspend fun writeUserToken(token: UserToken?) {
        token?.let {
            tokenDao.insert(it.toEntity())
        } ?: Timber.d("Removing user token from DB")
            .also { tokenDao.clearUserToken() }
    }

    fun readUserToken(): Flow<UserToken?> =
        tokenDao.findUserToken().map { it?.toUserToken() }

    suspend fun deleteUserToken() = tokenDao.clearUserToken()

    //endregion UserToken

    // region AppToken

    suspend fun writeAppToken(token: AppToken) = tokenDao.insert(token.toEntity())

    /**
     * A missing row maps to null rather than throwing, so an empty table emits null.
     */
    fun readAppToken(): Flow<AppToken?> = tokenDao.findAppToken().map { it?.toAppToken() }

    suspend fun deleteAppToken() = tokenDao.clearAppToken()

    // endregion AppToken

    // region LegacyAppToken

    suspend fun writeLegacyAppToken(token: AppToken) =
        tokenDao.insert(token.toEntityLegacy())

    /**
     * Legacy rows are read back with the same toAppToken mapping as current app tokens; only the
     * write side uses toEntityLegacy.
     */
    fun readLegacyAppToken(): Flow<AppToken?> =
        tokenDao.findLegacyAppToken().map { it?.toAppToken() }

    suspend fun deleteLegacyAppToken() = tokenDao.clearLegacyAppToken()

    // endregion LegacyAppToken
}
