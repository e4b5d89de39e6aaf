package com.calberio.homearoundme.ui.home.search

import kotlinx.coroutines.CoroutineScope

/**
 * Set the address input text to the given address of the poi
 * @param address the address to display
 */
internal class ProximityV2SearchDelegateUpdateSearchWithPoiClosure1x1 internal constructor(
    private val searchDelegate: ProximityV2SearchDelegate,
    private val address: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null address is passed straight to setText, and nothing happens if the binding is
        // null.
        searchDelegate.binding?.addressInput?.setText(address)
    }
}
