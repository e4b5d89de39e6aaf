/*
 * Suspendable invocation that yields an unread count as a Result, with cache use on by default.
 */
package com.calberio.feature.interop.instantbase.notifcations

import com.calberio.core.utilities.result.Result

interface GetUnreadNotificationCountUseCase {
    suspend operator fun invoke(withCache: Boolean = true): Result<Int>
}
