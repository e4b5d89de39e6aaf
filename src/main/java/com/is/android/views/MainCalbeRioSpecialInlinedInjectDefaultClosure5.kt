/*
 * Looks up an FCMConfig in the component's Koin default scope on every invoke, forwarding the
 * stored qualifier and parameter supplier, so resolution waits until the function is first called.
 */
package com.`is`.android.views

import android.content.ComponentCallbacks
import com.`is`.android.infrastructure.config.FCMConfig
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainCalbeRioSpecialInlinedInjectDefaultClosure5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FCMConfig> {
    override fun invoke(): FCMConfig {
        return callbacks.getDefaultScope().get(FCMConfig::class, qualifier, parameters)
    }
}
