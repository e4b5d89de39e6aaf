/*
 * Reacts to a Result.Error by signalling an error on TodDetailViewModel.
 */
package com.`is`.android.views.schedules.toddetail

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.Event

internal class TodDetailViewModelFetchTodZoneFromLineIdClosure1x3(
    private val model: TodDetailViewModel
) : suspend (Result.Error) -> Unit {
    override suspend operator fun invoke(e: Result.Error) {
        // Emits only a Unit Event, so the error's details are not passed on.
        model._onError.value = Event(Unit)
    }
}
