/*
 * Fetches the current network from the view model's repository and wraps the outcome as a Result,
 * so callers handle success and failure alike.
 */
package com.`is`.android.views.settings.general

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.sharedextensions.fresh

internal class SettingsViewModelUpdateGetNetworkClosure1x1(
    private val model: SettingsViewModel
) : suspend () -> Result<AppNetwork> {
    override suspend fun invoke(): Result<AppNetwork> {
        return try {
            Result.Success(model.networkRepo.network.fresh())
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
