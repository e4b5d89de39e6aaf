/*
 * Supplies a NavigateToTripSearchFragmentUseCase from the component's Koin default scope, using
 * the optional qualifier and parameter supplier to pick and build it.
 */
package com.`is`.android.views.guiding

import android.content.ComponentCallbacks

import com.calberio.core.domain.NavigateToTripSearchFragmentUseCase

import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GuidingFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<NavigateToTripSearchFragmentUseCase> {
    override fun invoke(): NavigateToTripSearchFragmentUseCase {
        // A null qualifier selects the unqualified binding, and a null supplier passes no
        // parameters.
        return callbacks.getDefaultScope().get(qualifier, function)
    }
}
