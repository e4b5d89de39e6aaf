/*
 * Describes the wootric feature, whose preference key "pref_wootric" is "pref_" plus its name, and
 * names one module class.
 */
package com.calberio.core.feature.wootric

import com.calberio.core.util.Feature

object Wootric : Feature.FeatureInfo {

    override val name: String = "wootric"

    override val preferenceName: String? = PREFERENCE_NAME

    override val koinModule: String? = KOIN_MODULE

    const val KOIN_MODULE = "com.calberio.feature.wootric.koin.WootricModule"
    const val PREFERENCE_NAME = "pref_wootric"
}
