/*
 * Wraps the single Google-side Mixpanel feature and exposes it through features.
 */
package com.calberio.core.feature

import com.calberio.core.util.Feature

object Mixpanel {
    object Google : Feature.FeatureInfo {
        override val name: String = "google_mixpanel"
        override val koinModule: String = KOIN_MODULE
        override val preferenceName: String? = null // No preference
        const val KOIN_MODULE = "com.calberio.mixpanel.google.koin.MixpanelModule"
    }

    /**
     * This is inferred as Array<Mixpanel.Google>, and because Kotlin arrays are invariant it is
     * not an Array<Feature.FeatureInfo>.
     */
    val features = arrayOf(Google)
}
