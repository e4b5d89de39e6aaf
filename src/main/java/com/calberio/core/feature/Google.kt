/*
 * Lists the Google-side feature variants as Feature.FeatureInfo objects: each pairs a name
 * prefixed with google_ with a koinModule string naming a module class under a google package, and
 * leaves preferenceName null. The features array gathers all five as a group, and the Huawei
 * object mirrors these entries with huawei names and packages.
 */
package com.calberio.core.feature

import com.calberio.core.util.Feature

object Google {
    object CommonServicesModule : Feature.FeatureInfo {
        override val name: String = "google_commonservices"
        /**
         * KOIN_MODULE is a const, so it is inlined at compile time and can be read here before its
         * declaration below.
         */
        override val koinModule: String = KOIN_MODULE
        override val preferenceName: String? = null // No preference
        const val KOIN_MODULE = "com.calberio.commonservices.google.koin.CommonServicesModule"
    }

    object Location : Feature.FeatureInfo {
        override val name: String = "google_location"
        override val koinModule: String = KOIN_MODULE
        override val preferenceName: String? = null // No preference
        const val KOIN_MODULE = "com.calberio.location.google.koin.LocationModule"
    }

    object Maps : Feature.FeatureInfo {
        override val name: String = "google_maps"
        override val koinModule: String = KOIN_MODULE
        override val preferenceName: String? = null // No preference
        const val KOIN_MODULE = "com.calberio.maps.google.koin.MapsModule"
    }

    object Messaging : Feature.FeatureInfo {
        override val name: String = "google_messaging"
        override val koinModule: String = KOIN_MODULE
        override val preferenceName: String? = null // No preference
        const val KOIN_MODULE = "com.calberio.messaging.google.koin.MessagingModule"
    }

    object Vision : Feature.FeatureInfo {
        override val name: String = "google_vision"
        override val koinModule: String = KOIN_MODULE
        override val preferenceName: String? = null // No preference
        const val KOIN_MODULE = "com.calberio.vision.google.koin.VisionModule"
    }

    /**
     * Each nested object appears once; a variant added above is left out of this array unless it
     * is listed here too.
     */
    val features = arrayOf<Feature.FeatureInfo>(CommonServicesModule, Location,  Maps, Messaging, Vision)
}
