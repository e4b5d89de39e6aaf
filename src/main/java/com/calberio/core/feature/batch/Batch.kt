/*
 * Declares three feature descriptors for batch: a core one plus Google and Huawei variants. Each
 * has a name, no preference name and a module class given as a fully qualified string; features
 * gathers them in one array.
 */
package com.calberio.core.feature.batch

import com.calberio.core.util.Feature

object Batch {

    object Core : Feature.FeatureInfo {
        override val name = "batch_core"
        override val preferenceName = null
        override val koinModule = KOIN_MODULE
        const val KOIN_MODULE = "com.calberio.batch.koin.BatchModule"
    }

    object Huawei : Feature.FeatureInfo {
        override val name = "batch_huawei"
        override val preferenceName = null
        override val koinModule = KOIN_MODULE
        const val KOIN_MODULE = "com.calberio.batch.huawei.koin.BatchHuaweiModule"
    }

    object Google : Feature.FeatureInfo {
        override val name = "batch_google"
        override val preferenceName = null
        override val koinModule = KOIN_MODULE
        const val KOIN_MODULE = "com.calberio.batch.google.koin.BatchGoogleModule"
    }

    /**
     * The array order is Core, Google, Huawei, which differs from the order of declaration.
     */
    val features = arrayOf(Core, Google, Huawei)
}
