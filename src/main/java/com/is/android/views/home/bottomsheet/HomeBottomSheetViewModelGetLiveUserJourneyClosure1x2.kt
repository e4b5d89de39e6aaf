package com.`is`.android.views.home.bottomsheet

import androidx.lifecycle.LiveData

import com.`is`.android.data.userjourney.model.LiveService
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTod

internal class HomeBottomSheetViewModelGetLiveUserJourneyClosure1x2(
	private val userJourney: UserJourneyTod
) : suspend (LiveData<LiveService?>) -> Unit {
	/**
	 * Adding the same source a second time with a different observer makes addSource throw.
	 */
	override suspend fun invoke(data: LiveData<LiveService?>) {
		// Forward every live service update to the journey's own live data
		userJourney.liveService.addSource(data) {
			// postValue delivers on the main thread, so several rapid updates may be merged into
			// the last one.
			userJourney.liveService.postValue(it)
		}
	}
}
