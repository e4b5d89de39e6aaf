/*
 * Opens the home feature with a proximity category preselected: it resets navigation to the root,
 * opens the home fragment by class name, then passes the category to the home listener.
 */
package com.`is`.android.views

import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.model.core.data.layouts.ProximityFilters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MainCalbeRioRegisterUIClosure9x1(
    private val mainCalbeRio: MainCalbeRio,
    private val argValue: ProximityFilters.Category,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        mainCalbeRio.navController.popBackToRootFragment()
        mainCalbeRio.navController.navigateToFeatureFragment("com.calberio.homearoundme.ui.home.HomeFragment")
        delay(100)
        // If no home listener is registered after the second 100 ms pause, the category is not
        // applied.
        Feature.HomeAroundMe.homeListener?.onCategorySelected(argValue)
    }
}
