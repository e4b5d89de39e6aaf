/*
 * Defines one airship feature per vendor, each with a name, a class-name string in koinModule and
 * no preference name, and gathers both in features.
 */
package com.calberio.core.feature

import com.calberio.core.util.Feature

object Airship {
    object Google : Feature.FeatureInfo {
        override val name: String = "google_airship"
        override val koinModule: String = KOIN_MODULE
        override val preferenceName: String? = null // No preference
        const val KOIN_MODULE = "com.calberio.airship.google.koin.AirshipModule"
    }

    object Huawei : Feature.FeatureInfo {
        override val name: String = "huawei_airship"
        override val koinModule: String = KOIN_MODULE
        override val preferenceName: String? = null // No preference
        const val KOIN_MODULE = "com.calberio.airship.huawei.koin.AirshipModule"
    }

    /**
     * Google and Huawei here mean the nested objects, not this package's top-level objects of the
     * same names.
     */
    val features = arrayOf<Feature.FeatureInfo>(Google, Huawei)
}
