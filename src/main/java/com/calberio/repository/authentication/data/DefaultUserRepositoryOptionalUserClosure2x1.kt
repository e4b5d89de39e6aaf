package com.calberio.repository.authentication.data

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.orNull
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.core.data.token.UserToken
import com.`is`.android.sharedextensions.fresh

/**
 * Combines the token and user responses: no user without a token, otherwise the cached user
 * or a freshly fetched one.
 */
internal class DefaultUserRepositoryOptionalUserClosure2x1(
    private val repository: DefaultUserRepository
) : suspend (StoreResponse<Option<UserToken>>, StoreResponse<Option<UserInfo.Default>>) -> UserInfo.Default? {
    /**
     * A missing token always gives null, even when a cached user exists, so a user is never
     * reported after logout.
     */
    override suspend fun invoke(
        user: StoreResponse<Option<UserToken>>,
        legacyUser: StoreResponse<Option<UserInfo.Default>>
    ): UserInfo.Default? {
        // requireData throws when the token response is not data, so this must only run on data
        // responses.
        val userResponse = user.requireData()
        if(userResponse is Option.None) {
            return null
        }

        // A fresh fetch is only made when no user is cached.
        return legacyUser.dataOrNull()?.orNull() ?: repository.user.fresh().orNull()
    }
}
