/*
 * Describes the feature named "worldline", which has no preference name, only a module class-name
 * string.
 */
package com.calberio.core.feature.wordline

import com.calberio.core.util.Feature

object Wordline : Feature.FeatureInfo {

    override val name: String = "worldline"

    override val preferenceName: String? = null

    override val koinModule: String? = KOIN_MODULE

    const val KOIN_MODULE = "com.calberio.feature.wordline.koin.WorldlineModules"
}
