/*
 * Runs as a suspending block and ties work to the owner's lifecycle, rebuilding the inner block
 * from the given flow and fragment for each lifecycle window.
 */
package com.calberio.homearoundme.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class HomeFragmentOnCreateInlinedLaunchAndCollectInClosure<T>(private val owner: LifecycleOwner,
                                                              private val lifecycleState: Lifecycle.State,
                                                              private val flow: Flow<T>,
                                                              private val fragment: HomeFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle starts the block each time the owner reaches lifecycleState, cancels
        // it when the owner drops below that state, and suspends until the owner is destroyed. The
        // scope argument is never read.
        owner.repeatOnLifecycle(lifecycleState, HomeFragmentOnCreateInlinedLaunchAndCollectInClosure1x1(flow, fragment))
    }
}
