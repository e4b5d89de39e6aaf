/*
 * Supplies an SDKTagManager on demand by looking it up in the component's Koin default scope,
 * passing along the optional qualifier and parameters.
 */
package com.`is`.android.views.settings.general

import android.content.ComponentCallbacks
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SettingsFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> SDKTagManager {
    override fun invoke(): SDKTagManager {
        // A null qualifier or parameter definition fetches the plain, unqualified binding.
        return callbacks.getDefaultScope().get(SDKTagManager::class, qualifier, function)
    }
}
