/*
 * Success callback for the network fetch: it ignores the network value and emits a one-shot Event
 * on _getNetworkDone to signal completion.
 */
package com.`is`.android.views.settings.general

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.sdk.result.Event

internal class SettingsViewModelUpdateGetNetworkClosure1x2(
    private val model: SettingsViewModel
) : suspend (AppNetwork) -> Unit {
    override suspend fun invoke(network: AppNetwork) {
        model._getNetworkDone.value = Event(Unit)
    }
}
