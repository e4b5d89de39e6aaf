/*
 * Failure step for proposed trips: logs the error's localized message at debug level and changes
 * no view model state.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber

internal class HomeBottomSheetViewModelGetProposedTripsClosure1x3 : suspend (Result.Error) -> Unit {
    override suspend fun invoke(e: Result.Error) {
        Timber.d(e.localizedMessage)
    }
}
