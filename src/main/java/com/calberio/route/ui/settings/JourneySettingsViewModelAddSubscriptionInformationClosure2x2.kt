/*
 * Suspending job that asks the view model's token repository whether a user is connected and posts
 * the answer, wrapped in an Event, to the subscriptions-clicked live data.
 */
package com.calberio.route.ui.settings

import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope

internal class JourneySettingsViewModelAddSubscriptionInformationClosure2x2(
    private val viewModel: JourneySettingsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._subscriptionsClicked.postValue(Event(viewModel.tokenRepository.hasConnectedUser()))
    }
}
