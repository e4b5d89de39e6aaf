/*
 * Polling loop run in a coroutine. It reloads the next departures for the current favourite
 * schedules, then sleeps, until either the given job or the running scope is no longer active.
 */
package com.`is`.android.views.home.bottomsheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * While the polling job lives, refreshes the next departures of the favorite schedules shown,
 * every [REFRESH_DELAY] milliseconds.
 */
internal class HomeBottomSheetViewModelStartFavoriteNextDeparturesPollingClosure1x1(
    private val job: Job,
    private val viewModel: HomeBottomSheetViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (job.isActive && scope.isActive) {
            // A null schedule list skips the fetch, but the loop keeps waiting and tries again.
            viewModel.getFavoriteSchedules()?.let { viewModel.getFavoritesNextDepartures(it) }
            delay(REFRESH_DELAY)
        }
    }

    private companion object {
        const val REFRESH_DELAY = 30_000L
    }
}
