/*
 * Provides a CoroutinesDispatcherProvider from the component's Koin default scope on each invoke,
 * with the optional qualifier and parameter factory passed straight to the scope lookup.
 */
package com.`is`.android.views

import android.content.ComponentCallbacks
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainCalbeRioSpecialInlinedInjectDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CoroutinesDispatcherProvider {
    override fun invoke(): CoroutinesDispatcherProvider {
        // A missing definition for this type and qualifier makes Koin throw instead of returning
        // null.
        return callbacks.getDefaultScope().get(CoroutinesDispatcherProvider::class, qualifier, parameters)
    }
}
