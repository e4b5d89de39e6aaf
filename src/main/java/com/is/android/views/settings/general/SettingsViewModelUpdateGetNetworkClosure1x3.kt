/*
 * Error callback for the network fetch: it posts the same completion Event as the success path, so
 * observers stop waiting either way.
 */
package com.`is`.android.views.settings.general

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.Event

internal class SettingsViewModelUpdateGetNetworkClosure1x3(
    private val model: SettingsViewModel
) : suspend (Result.Error) -> Unit {
    override suspend fun invoke(error: Result.Error) { // TOOD handle error
        model._getNetworkDone.value = Event(Unit)
    }
}
