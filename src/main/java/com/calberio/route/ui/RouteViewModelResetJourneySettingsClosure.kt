package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Resets the journey parameters to [journeyRequest], or to fresh parameters if none is provided.
 * Nothing is updated when no fresh parameters are available.
 */
internal class RouteViewModelResetJourneySettingsClosure(
    private val journeyRequest: JourneyRequest?,
    private val viewModel: RouteViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The provided request takes priority; fresh parameters are only fetched when it is null,
        // and a null from both leaves the parameters unchanged.
        val request = journeyRequest ?: viewModel.getFreshParams() ?: return
        viewModel.updateParams { request }
    }
}
