package com.calberio.route.ui.settings

import com.calberio.core.util.Feature

import kotlinx.coroutines.CoroutineScope

/**
 * Resets preferences, notifies the settings listener and closes the screen.
 *
 * @param fragment The calling fragment to be able to access the view model and get the fragment navigation.
 */
internal class JourneySettingsFragmentOnOptionsItemSelectedClosure1x1(
    private val fragment: JourneySettingsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Preferences are reset before listeners are notified, so they read the reset values.
        fragment.viewModel.resetPreferences()
        Feature.Settings.settingsListener?.onSettingsChanged(Unit)
        // The screen closes only after the reset finishes, since this runs in a suspending call.
        fragment.findNavController().popBack()
    }
}
