/*
 * Error callback for a flextime request: clears lastFlextime and posts false to hide the flextime
 * display.
 */
package com.calberio.route.ui

import com.calberio.core.utilities.result.Result

internal class RouteViewModelRequestFlextimeClosure1x2(private val viewModel: RouteViewModel) : (Result.Error) -> Unit {

    override fun invoke(it: Result.Error) {
        viewModel.lastFlextime = null
        viewModel._displayFlextime.postValue(false)
    }
}
