/*
 * Logs the Boolean from the incoming pair and turns the view model's tag manager debug mode on or
 * off to match, using the fragment's activity as context.
 */
package com.`is`.android.views.settings.developer

import com.calberio.log.Timber
import com.calberio.sdktagmanager.SDKTagManager

internal class DeveloperSettingsFragmentRegisterUIClosure9(
        private val model: DeveloperSettingsViewModel,
        private val fragment: DeveloperSettingsFragment
) : (Pair<Boolean, SDKTagManager>) -> Unit {

    override fun invoke(result: Pair<Boolean, SDKTagManager>) {
        // The SDKTagManager in the pair is not used; model.tagManager receives the call.
        val (isActive, _) = result
        Timber.d("tag manager debugging set to $isActive")
        model.tagManager.initDebug(
                context = fragment.requireActivity(),
                enable = isActive
        )
    }
}
