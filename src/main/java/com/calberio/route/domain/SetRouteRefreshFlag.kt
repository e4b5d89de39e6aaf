/*
 * Sets the refresh flag on the route view model of the RouteFragment found in the given fragment's
 * navigation stack. When no fragment is found at that depth, nothing happens.
 */
package com.calberio.route.domain

import com.calberio.route.ui.RouteFragment
import com.calberio.route.ui.RouteViewModel
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SetRouteRefreshFlag : com.calberio.core.domain.SetRouteRefreshFlag() {

    override operator fun invoke(flag: Boolean, fragment: NavigationFragment) {
        val controller = fragment.findNavController()
        val fragment = controller.getFragmentAt(controller.findFragmentDepth(RouteFragment::class.java))
        fragment?.getViewModel<RouteViewModel>()?.setRefreshFlag(flag)
    }
}
