/*
 * Hands a finished settings list to the view model's list live data; postValue lets this run from
 * a background coroutine.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem

internal class JourneySettingsViewModelClosure1x2(private val viewModel: JourneySettingsViewModel) :
    suspend (List<SettingsItem>) -> Unit {
    override suspend fun invoke(list: List<SettingsItem>) {
        viewModel._list.postValue(list)
    }
}
