/*
 * Describes the sytral feature for Feature.FeatureInfo, with no preference name and a Koin module
 * named by a class-name string.
 */
package com.calberio.core.app

import com.calberio.core.util.Feature

object Sytral : Feature.FeatureInfo {

    override val name: String = "sytral"

    override val preferenceName: String? = null

    override val koinModule: String? = KOIN_MODULES

    const val KOIN_MODULES = "com.app.sytral.koin.SytralModules"
}
