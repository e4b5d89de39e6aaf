/*
 * Waits durationMilli, then selects and scrolls to the given category in the around-me bottom
 * sheet, skipping the step when the navigation fragment's view is gone by then.
 */
package com.calberio.homearoundme.ui.home

import android.view.View
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.ProximityFilters
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HomeFragmentOnCategorySelectedInlinedViewLifecyclePostDelayedClosure(
    private val durationMilli: Long,
    private val navigationFragment: NavigationFragment,
    private val view: View,
    private val fragment: HomeFragment,
    private val category: ProximityFilters.Category
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(durationMilli)
        if (navigationFragment.view != null) { // Make sure View isn't destroyed yet
            try {
                fragment.aroundMeBottomSheetFragment?.selectAndScrollCategoryItem(category)
            } catch (e: Exception) {
                // Failures from the selection are logged as warnings and not rethrown, so the
                // coroutine still ends normally.
                Timber.w(e)
            }
        }
    }
}
