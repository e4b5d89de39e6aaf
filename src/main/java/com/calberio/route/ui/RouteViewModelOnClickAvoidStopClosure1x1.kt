/*
 * Wraps one avoided-stop id so a later suspend call removes it through the view model's
 * removeAvoidStop.
 */
package com.calberio.route.ui

import com.calberio.core.utilities.result.Result

internal class RouteViewModelOnClickAvoidStopClosure1x1(
    private val viewModel: RouteViewModel,
    private val id: String
) : suspend () -> Result<Unit> {

    override suspend fun invoke(): Result<Unit> {
        return viewModel.removeAvoidStop.invoke(id)
    }
}
