/*
 * Suspending block that ignores its coroutine scope and passes the captured journey, with the view
 * model's tripParameter as read when the block runs, to the fragment's setAdapterItems.
 */
package com.`is`.android.views.roadmapv2.timeline

import com.calberio.instantbase.model.trip.Journey

import kotlinx.coroutines.CoroutineScope

internal class RoadMapV2TimelineFragmentOnActivityCreatedClosure2x1(
    private val fragment: RoadMapV2TimelineFragment,
    private val journey: Journey
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setAdapterItems(journey, fragment.viewModel.tripParameter)
    }
}
