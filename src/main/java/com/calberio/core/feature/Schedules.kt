/*
 * Feature descriptor that carries only the name "schedules", with no preference key and no Koin
 * module.
 */
package com.calberio.core.feature

import com.calberio.core.util.Feature

/**
 * The second version of the schedules screens, shown in the menu when on.
 */
object Schedules : Feature.FeatureInfo {
    override val name: String = "schedules"
    override val preferenceName: String? = null
    override val koinModule: String? = null
}
