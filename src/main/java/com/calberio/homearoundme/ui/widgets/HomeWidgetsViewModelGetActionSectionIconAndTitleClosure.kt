/*
 * Navigation callback that ignores the fragment and calls launchAroundMe on the HomeAroundMe home
 * listener when one is set.
 */
package com.calberio.homearoundme.ui.widgets

import com.calberio.core.util.Feature
import com.ncapdevi.fragnav.NavigationFragment

internal object HomeWidgetsViewModelGetActionSectionIconAndTitleClosure : (NavigationFragment) -> Unit {
    override fun invoke(fragment: NavigationFragment) {
        Feature.HomeAroundMe.homeListener?.launchAroundMe()
    }
}
