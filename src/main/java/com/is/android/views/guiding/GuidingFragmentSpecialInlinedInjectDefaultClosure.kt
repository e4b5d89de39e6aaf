/*
 * Supplies a FusedLocationClient from the given component's Koin default scope, using the optional
 * qualifier and parameter supplier to pick the binding.
 */
package com.`is`.android.views.guiding

import android.content.ComponentCallbacks

import com.calberio.core.util.location.FusedLocationClient

import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GuidingFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<FusedLocationClient> {
    override fun invoke(): FusedLocationClient {
        // Each invoke repeats the lookup, and the Koin definition decides whether a single or a
        // new instance comes back.
        return callbacks.getDefaultScope().get(qualifier, function)
    }
}
