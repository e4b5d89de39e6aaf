/*
 * Supplier that resolves a FusedLocationClient from the Koin default scope of the given component,
 * calling that scope's get each time it is invoked.
 */
package com.`is`.android.views.roadmapv2

import android.content.ComponentCallbacks

import com.calberio.core.util.location.FusedLocationClient

import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RoadMapFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :
    () -> FusedLocationClient {
    /**
     * The qualifier and parameters are passed straight through; a null qualifier selects the
     * unqualified definition, and null parameters supply none.
     */
    override fun invoke(): FusedLocationClient = callbacks.getDefaultScope().get(
        FusedLocationClient::class,
        qualifier,
        parameters
    )
}
