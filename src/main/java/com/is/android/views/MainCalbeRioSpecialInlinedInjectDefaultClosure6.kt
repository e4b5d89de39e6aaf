/*
 * Turns a lookup of AppShortcutIntentHandler into a no-argument function. Each invoke asks the
 * component's Koin default scope for it and passes the stored qualifier and parameter supplier
 * through unchanged.
 */
package com.`is`.android.views

import android.content.ComponentCallbacks
import com.`is`.android.domain.shortcuts.AppShortcutIntentHandler
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainCalbeRioSpecialInlinedInjectDefaultClosure6(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AppShortcutIntentHandler> {
    override fun invoke(): AppShortcutIntentHandler {
        return callbacks.getDefaultScope().get(AppShortcutIntentHandler::class, qualifier, parameters)
    }
}
