/*
 * Deferred lookup of the tag manager from the component's Koin default scope, passing through the
 * optional qualifier and parameter definition.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.content.ComponentCallbacks
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a [SDKTagManager] from the default scope of a [ComponentCallbacks].
 */
class NextDeparturesFragmentSpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> SDKTagManager {
    /**
     * Resolution happens only when invoked, so constructing this object touches no scope until the
     * provider is first called.
     */
    override fun invoke(): SDKTagManager =
        callbacks.getDefaultScope().get(SDKTagManager::class, qualifier, function)
}
