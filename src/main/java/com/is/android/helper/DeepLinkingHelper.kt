/*
 * Builds Uris that point back into this app from a map of parameters. The package name comes from
 * the Koin global context, so Koin must be started before the first call; each map entry becomes
 * one encoded query parameter, in the map's iteration order.
 */
package com.`is`.android.helper

import android.content.Context
import android.net.Uri
import org.koin.core.context.GlobalContext

/**
 * Links into the app: its package name as scheme, the parameters as query, e.g.
 * com.example.app://open?featureName=journeyRoadmapGuidance.
 */
object DeepLinkingHelper {

    @JvmStatic
    fun buildDeepLinkUri(parameters: Map<String, String>): Uri =
        Uri.Builder()
            .scheme(GlobalContext.get().get<Context>().packageName)
            .authority("open")
            .apply { parameters.forEach { (key, value) -> appendQueryParameter(key, value) } }
            .build()
}
