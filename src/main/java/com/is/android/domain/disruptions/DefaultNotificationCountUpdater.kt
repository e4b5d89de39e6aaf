package com.`is`.android.domain.disruptions

import android.content.Context
import androidx.lifecycle.asFlow
import com.dropbox.android.external.store4.StoreRequest
import com.calberio.feature.interop.instantbase.notifcations.NotificationCountUpdater
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import com.`is`.android.R
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.sharedextensions.onEachData
import com.ncapdevi.fragnav.NotificationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Default implementation for NotificationCountUpdater
 *
 * reflects the number of active disruptions affecting favorite lines
 */
class DefaultNotificationCountUpdater(
    private val applicationContext: Context,
    private val favoriteManager: FavoritesManagerImpl,
    private val disruptionRepository: DisruptionRepository?
) : NotificationCountUpdater {

    override operator fun invoke(): Flow<NotificationState> {
        // oh man this looks ugly...
        // we need to listen to 2 different flows and create a new one based on latest values of both
        // but it should also cancel the previous one when either one emit something
        // basically we could think of it as a livedata.switchmap
        // also we listen to linesFlow to trigger once with the favorite lines then
        // we trigger the disruptionFlow and we don't listen to linesFlow anymore
        val shouldDisplayNumber = applicationContext.resources.getBoolean(R.bool.display_detailed_notification_count)

        // ids of the favorite lines
        val linesFlow = favoriteManager.favoriteLines
            .asFlow()
            .map { it.data?.map { v -> v.id } ?: emptyList() }

        return channelFlow<NotificationState> {
            var firstTime = false
            var currentDisruptionFlow: Job? = null
            linesFlow.onEach { lines ->
                if (lines.isEmpty()) {
                    // favorites are null, empty or not fetched yet, wait for the next emission
                    return@onEach
                }
                // ensure we don't listen to linesFlow anymore once it succeeded once
                if (firstTime) return@onEach
                // Empty lists already returned above, so this only flips firstTime to true on the
                // first non-empty list; later emissions are ignored, including changes to the
                // favorites.
                firstTime = firstTime || lines.isNotEmpty()
                // cancel previous disruption flow to avoid concurrent ones
                currentDisruptionFlow?.cancel()
                // A null repository yields no flow, so no state is ever sent and the count stays
                // at its initial value.
                currentDisruptionFlow = makeDisruptionFlow(lines)?.onEachData { disruptions ->
                    val stateToSend = when {
                        // Zero disruptions always hide the indicator, whichever display mode is
                        // configured.
                        disruptions.isEmpty() -> NotificationState.Hidden
                        // With three active disruptions and the detailed-count flag on, this sends
                        // Number(3).
                        shouldDisplayNumber -> NotificationState.Number(disruptions.size)
                        // Only reached when the detailed-count flag is off and the list is
                        // non-empty, giving a plain dot.
                        !shouldDisplayNumber && disruptions.isNotEmpty() -> NotificationState.Dot
                        else -> NotificationState.Hidden
                    }
                    // send suspends while the collector is slow, so disruption updates are not
                    // dropped.
                    send(stateToSend)
                }?.launchIn(CoroutineScope(currentCoroutineContext()))
            }.launchIn(CoroutineScope(currentCoroutineContext()))
        }
    }

    /**
     * StoreRequest.fresh asks the store to fetch from the network rather than serve only cached
     * data.
     */
    private fun makeDisruptionFlow(lines: List<String>) =
        disruptionRepository?.activeNotifiableDisruptions?.stream(StoreRequest.fresh(lines))?.cancellable()
}
