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

    /**
     * Whether today lies in a week with booked ridesharing trips; never in this base version.
     */
    open fun isWithinActiveWeek(): Boolean = false
}
