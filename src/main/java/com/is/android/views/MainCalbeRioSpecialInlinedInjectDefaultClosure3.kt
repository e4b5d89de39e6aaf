/*
 * Looks up a RocketView in the Koin default scope of the given component callbacks each time it is
 * invoked. The qualifier and parameters are passed as given.
 */
package com.`is`.android.views

import android.content.ComponentCallbacks
import com.calberio.instantbase.rocket.RocketView
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainCalbeRioSpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RocketView {
    override fun invoke(): RocketView {
        // Koin throws if no RocketView definition matches.
        return callbacks.getDefaultScope().get(RocketView::class, qualifier, parameters)
    }
}
