/*
 * Feature descriptor for the dashboard, with no preference name and a module class given by its
 * fully qualified name.
 */
package com.calberio.core.feature.dashboard

import com.calberio.core.util.Feature

object Dashboard : Feature.FeatureInfo {
    override val name = "dashboard"
    override val preferenceName = null
    override val koinModule = KOIN_MODULE

    const val KOIN_MODULE = "com.calberio.feature.dashboard.koin.DashboardModules"
}
