/*
 * Waits one second, then on the main thread asks the registered home listener to launch the
 * around-me screen.
 */
package com.`is`.android.views

import com.calberio.core.util.Feature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class MainCalbeRioCheckShortcutsIntentClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        withContext(Dispatchers.Main) {
            // Does nothing when no home listener is registered at that moment.
            Feature.HomeAroundMe.homeListener?.launchAroundMe()
        }
    }
}
