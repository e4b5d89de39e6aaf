/*
 * Defines the Huawei-side counterparts of the Google feature objects in the same five roles: each
 * name carries a huawei_ prefix, each koinModule string points into a huawei package, and
 * preferenceName stays null. features collects all five in the same order as Google.features, so
 * the two arrays line up entry by entry.
 */
package com.calberio.core.feature

import com.calberio.core.util.Feature

object Huawei {
    object CommonServicesModule : Feature.FeatureInfo {
        override val name: String = "huawei_commonservices"
        /**
         * Assigning KOIN_MODULE before its declaration works because const values are compile-time
         * constants.
         */
        override val koinModule: String = KOIN_MODULE
        override val preferenceName: String? = null // No preference
        const val KOIN_MODULE = "com.calberio.commonservices.huawei.koin.CommonServicesModule"
    }

    object Location : Feature.FeatureInfo {
        override val name: String = "huawei_location"
        override val koinModule: String = KOIN_MODULE
        override val preferenceName: String? = null // No preference
        const val KOIN_MODULE = "com.calberio.location.huawei.koin.LocationModule"
    }

    object Maps : Feature.FeatureInfo {
        override val name: String = "huawei_maps"
        override val koinModule: String = KOIN_MODULE
        override val preferenceName: String? = null // No preference
        const val KOIN_MODULE = "com.calberio.maps.huawei.koin.MapsModule"
    }

    object Messaging : Feature.FeatureInfo {
        override val name: String = "huawei_messaging"
        override val koinModule: String = KOIN_MODULE
        override val preferenceName: String? = null // No preference
        const val KOIN_MODULE = "com.calberio.messaging.huawei.koin.MessagingModule"
    }

    object Vision : Feature.FeatureInfo {
        override val name: String = "huawei_vision"
        override val koinModule: String = KOIN_MODULE
        override val preferenceName: String? = null // No preference
        const val KOIN_MODULE = "com.calberio.vision.huawei.koin.VisionModule"
    }

    /**
     * Each of the five nested objects appears exactly once, at the same index as its Google
     * counterpart.
     */
    val features = arrayOf<Feature.FeatureInfo>(CommonServicesModule, Location, Maps, Messaging, Vision)
}
