/*
 * Describes the menu feature, the only object here that overrides isAlwaysPresent to return true,
 * and names its licenses fragment class.
 */
package com.calberio.core.feature

import com.calberio.core.util.Feature

object Menu : Feature.FeatureInfo {
    override val name: String = "menu"
    override val koinModule: String =  KOIN_MODULE
    override val preferenceName: String? = null // No preference
    override fun isAlwaysPresent() = true
    const val KOIN_MODULE = "com.calberio.menu.koin.MenuKoinModule"
    const val LICENSES_FRAGMENT = "com.calberio.menu.menu.licences.LicensesFragment"
}
