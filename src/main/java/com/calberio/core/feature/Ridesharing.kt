/*
 * Describes the ridesharing feature by its name, with no preference key or Koin module.
 * startCreateAd passes the create-ad fragment's fully qualified class name as a string, so that
 * string must keep matching the class it names.
 */
package com.calberio.core.feature

import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.ncapdevi.fragnav.NavController

/**
 * Ridesharing feature: ads between users. Its screens live in the ridesharing module.
 */
object Ridesharing : Feature.FeatureInfo {
    override val name: String = "ridesharing"
    override val preferenceName: String? = null
    override val koinModule: String? = null

    const val CREATE_AD_FRAGMENT = "com.calberio.ridesharing.ui.ads.CreateAdMenuFragment"

    fun startCreateAd(navController: NavController) {
        navController.navigateToFeatureFragment(CREATE_AD_FRAGMENT)
    }
}
