/*
 * Gives Koin-based lazy injection an ApiAvailability by looking it up in the component's default
 * scope on each invoke. The optional qualifier and parameter factory are passed through unchanged.
 */
package com.`is`.android.views

import android.content.ComponentCallbacks
import com.calberio.commonservices.ApiAvailability
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainCalbeRioSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ApiAvailability {
    override fun invoke(): ApiAvailability {
        // Koin throws here if no definition matches the type and qualifier.
        return callbacks.getDefaultScope().get(ApiAvailability::class, qualifier, parameters)
    }
}
