package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.`is`.android.views.home.bottomsheet.adapter.ActiveWeek

/**
 * Always returns an error unless overridden by a subclass
 */
open class GetActiveWeekUseCase {
    /**
     * The base version always returns an error; subclasses that override it supply the active
     * weeks.
     */
    open suspend operator fun invoke(): Result<List<ActiveWeek>?> =
        Result.Error(
            IllegalStateException(
                "This action is reserved to RideSharing apps"
            )
        )
}
