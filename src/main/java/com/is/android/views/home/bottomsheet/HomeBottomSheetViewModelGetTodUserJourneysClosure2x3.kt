/*
 * Error branch of a Result: the exception goes to Timber at debug level, and no view model state
 * is read or written.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber

/**
 * A failed request is only logged; the journeys shown stay as they were.
 */
internal class HomeBottomSheetViewModelGetTodUserJourneysClosure2x3 : suspend (Result.Error) -> Unit {
    override suspend fun invoke(error: Result.Error) {
        Timber.d(error.exception)
    }
}
