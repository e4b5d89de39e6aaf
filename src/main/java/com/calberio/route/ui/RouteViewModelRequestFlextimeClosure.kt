package com.calberio.route.ui

import com.calberio.core.utilities.result.branch
import com.calberio.model.core.data.journey.JourneyRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches flextime for the provided journey parameters.
 *
 * Returns immediately if either the "from" or the "to" location of [params] is missing.
 * Otherwise it hides the flextime display, retrieves the flextime journey and hands the
 * result to the success or error branch.
 */
internal class RouteViewModelRequestFlextimeClosure(
    private val params: JourneyRequest?,
    private val viewModel: RouteViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Smart casts on the constructor property let the second check read params without a
        // null-safe call; a missing endpoint skips the request entirely, leaving the flextime
        // display unchanged.
        val from = params?.from ?: return
        val to = params.to ?: return
        // Only the Now date type counts as real time; any scheduled departure or arrival yields
        // false.
        val isRealTime = params.dateTime == JourneyRequest.RouteDateType.Now

        // Hidden before the request so a stale flextime is not shown while the new result is
        // pending.
        viewModel._displayFlextime.postValue(false)

        viewModel.getFlextimeJourney(isRealTime, from, to).branch(
            RouteViewModelRequestFlextimeClosure1x1(viewModel),
            RouteViewModelRequestFlextimeClosure1x2(viewModel)
        )
    }
}
