package com.calberio.homearoundme.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Shows the search toolbar of the HomeFragment after a minor delay.
 */
internal class HomeFragmentOnBackPressedClosure1x3(
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 50 milliseconds before showing the toolbar; a null search delegate skips the call.
        delay(50)
        fragment.searchDelegate?.showToolbar()
    }
}
