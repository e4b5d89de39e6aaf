/*
 * Collects the flow, reading each item as an Event holding a Boolean; true enables my-location on
 * the map and animates to the user.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class HomeFragmentOnCreateInlinedLaunchAndCollectInClosure1x1(
    private val flow: Flow<*>,
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect {
            val enableMyLocationProvider = (it as Event<*>).peekContent() as Boolean
            if (enableMyLocationProvider) {
                // If the map is null the flag is skipped, but animateToUserPosition still runs.
                fragment.mapViewModel.doNotUseThisMap?.isMyLocationEnabled = true
                fragment.mapViewModel.animateToUserPosition()
            }
        }
    }
}
