/*
 * Streams transit passes as Store responses whose data is itself a Result, so errors can arrive at
 * either level.
 */
package com.calberio.feature.interop.route.subscriptions

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.result.Result
import com.calberio.model.route.transitpass.TransitPasses
import kotlinx.coroutines.flow.Flow

interface FetchTransitPasses {
    operator fun invoke(): Flow<StoreResponse<Result<TransitPasses>>>
}
