/*
 * Declares the subscriptions as a Store keyed by Unit, so there is a single cached list, plus a
 * suspending update.
 */
package com.calberio.repository.core.data.transport.trafficinfos

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.roadalerts.TrafficInfoSubscription

interface TrafficInfosRepository {
    val subscriptions: Store<Unit, Result<List<TrafficInfoSubscription.Alert>>>

    suspend fun updateSubscriptions(items: List<TrafficInfoSubscription.Alert>): Result<Unit>
}
