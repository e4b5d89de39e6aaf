/*
 * Deferred lookup of the location client: each invoke asks Koin for the default scope of the given
 * component and resolves the class from it, forwarding the optional qualifier and parameter
 * definition.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.content.ComponentCallbacks
import com.calberio.core.util.location.FusedLocationClient
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a [FusedLocationClient] from the default scope of a [ComponentCallbacks].
 */
class NextDeparturesFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> FusedLocationClient {
    /**
     * Nothing is cached here, so every call performs a fresh scope lookup; whether the same
     * instance returns depends on how the definition is declared.
     */
    override fun invoke(): FusedLocationClient =
        callbacks.getDefaultScope().get(FusedLocationClient::class, qualifier, function)
}
