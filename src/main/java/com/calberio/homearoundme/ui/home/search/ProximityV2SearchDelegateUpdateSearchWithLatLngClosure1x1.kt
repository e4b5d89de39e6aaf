package com.calberio.homearoundme.ui.home.search

import kotlinx.coroutines.CoroutineScope

/**
 * Set the address input text to the given address
 * @param address the address to display
 */
internal class ProximityV2SearchDelegateUpdateSearchWithLatLngClosure1x1 internal constructor(
    private val searchDelegate: ProximityV2SearchDelegate,
    private val address: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The text is set only while a binding exists, so an update that arrives late has no
        // effect.
        searchDelegate.binding?.addressInput?.setText(address)
    }
}
