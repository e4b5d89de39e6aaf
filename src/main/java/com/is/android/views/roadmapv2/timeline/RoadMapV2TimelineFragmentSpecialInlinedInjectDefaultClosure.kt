/*
 * Factory that resolves an AppNetworkManager from the Koin default scope of the given component
 * callbacks, using the stored qualifier and parameters. Each invoke asks the scope again.
 */
package com.`is`.android.views.roadmapv2.timeline

import android.content.ComponentCallbacks

import com.calberio.model.core.data.network.AppNetworkManager

import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RoadMapV2TimelineFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> AppNetworkManager {
    override fun invoke(): AppNetworkManager = callbacks.getDefaultScope().get(qualifier, parameters)
}
