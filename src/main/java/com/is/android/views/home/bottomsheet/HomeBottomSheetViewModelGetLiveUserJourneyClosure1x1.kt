/*
 * Suspend function object that asks the view model for live service data for the captured
 * UserJourneyTod, passing the context and the journey id, and returns the Result unchanged.
 */
package com.`is`.android.views.home.bottomsheet

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.userjourney.model.LiveService
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTod

internal class HomeBottomSheetViewModelGetLiveUserJourneyClosure1x1(
    private val model: HomeBottomSheetViewModel,
    private val context: Context,
    private val userJourney: UserJourneyTod
) : suspend () -> Result<LiveData<LiveService?>> {
    /**
     * Passing viewModelScope means any coroutine launched in it is cancelled when the view model
     * is cleared.
     */
    override suspend fun invoke(): Result<LiveData<LiveService?>> =
        model.todLiveUserJourney(
            context,
            model.viewModelScope,
            userJourney.id
        )
}
