/*
 * Puts UserRemoteDataSource behind a Store4 Store, so callers share its cached value instead of
 * each calling the endpoint.
 */
package com.`is`.android.data.user

import com.calberio.core.utilities.result.Result
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder

/**
 * The user's unread notification count, kept in memory by a Store keyed by Unit.
 */
class UserRepository(private val remote: UserRemoteDataSource) {

    /**
     * Result.Error is returned as a value, not thrown, so the Store keeps it just as it keeps a
     * success.
     */
    val notificationCount: Store<Unit, Result<Int>> =
        StoreBuilder.from(Fetcher.of { _: Unit -> remote.loadNotificationCount() }).build()
}
