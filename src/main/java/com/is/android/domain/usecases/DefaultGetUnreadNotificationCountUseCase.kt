/*
 * Reads the unread notification count from the user repository's store on the IO dispatcher. The
 * caller chooses between a read that may come from the cache and a forced refresh.
 */
package com.`is`.android.domain.usecases

import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.instantbase.notifcations.GetUnreadNotificationCountUseCase
import com.`is`.android.data.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultGetUnreadNotificationCountUseCase(private val repository: UserRepository) :
    GetUnreadNotificationCountUseCase {

    override suspend operator fun invoke(withCache: Boolean): Result<Int> =
        withContext(Dispatchers.IO) {
            // When withCache is true, get may answer from the store's cache. Otherwise fresh skips
            // the cache and fetches from the source.
            if (withCache) {
                repository.notificationCount.get(Unit)
            } else {
                repository.notificationCount.fresh(Unit)
            }
        }
}
