/*
 * Holds the application context, coroutine scope and FlipperClient given at construction, and
 * offers one method per plugin setup option. Every method returns Unit without reading these
 * fields.
 */
package com.calberio.flipper

import android.content.Context
import com.facebook.flipper.core.FlipperClient
import kotlinx.coroutines.CoroutineScope

class FlipperPluginInitializerBuilder(
    val applicationContext: Context,
    val scope: CoroutineScope,
    val client: FlipperClient,
) {

    fun koin() = Unit
    fun sharedPreferencesInspector() = Unit
    fun networkInspector() = Unit
    fun layoutInspector() = Unit
    fun workManager() = Unit
    fun manifest() = Unit
    fun databaseInspector() = Unit
    fun navigationInspector() = Unit
    fun install() = Unit

    fun parseError() =
        Unit

    fun clusterConfig() =
        Unit

    fun sdkTagReporter() =
        Unit

    /**
     * The renderer callback is accepted but never invoked here, as in modesDrawableRenderer.
     */
    fun withDefaults(modesRendererCallback: () -> List<Map<String, Any>>) =
        Unit

    fun modesDrawableRenderer(modesRendererCallback: () -> List<Map<String, Any>>) =
        Unit

}
