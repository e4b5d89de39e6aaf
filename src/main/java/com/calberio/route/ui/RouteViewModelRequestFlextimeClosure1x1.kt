/*
 * Success callback for a flextime request: shows flextime only when the last tab was transport,
 * posts the content, stores it as lastFlextime, then tags it.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.route.flextime.Flextime

internal class RouteViewModelRequestFlextimeClosure1x1(private val viewModel: RouteViewModel) : (Flextime) -> Unit {

    override fun invoke(it: Flextime) {
        viewModel._displayFlextime.postValue(viewModel.lastTab == RouteTabs.Itinerary.TRANSPORT)
        viewModel._flextimeContent.postValue(it)
        viewModel.lastFlextime = it
        viewModel.tagFlextime()
    }
}
