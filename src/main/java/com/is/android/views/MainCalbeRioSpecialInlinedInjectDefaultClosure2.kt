/*
 * Resolves SharedPreferences from the given component's Koin default scope when invoked. It
 * forwards the optional qualifier, which selects a named definition, and the optional parameter
 * factory.
 */
package com.`is`.android.views

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainCalbeRioSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        // A null qualifier picks the unqualified SharedPreferences definition.
        return callbacks.getDefaultScope().get(SharedPreferences::class, qualifier, parameters)
    }
}
