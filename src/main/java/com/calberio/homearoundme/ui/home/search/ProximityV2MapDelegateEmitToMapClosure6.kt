/*
 * Clears the view model's drawables when an unhandled true event arrives.
 */
package com.calberio.homearoundme.ui.home.search

import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.sdk.result.Event

internal class ProximityV2MapDelegateEmitToMapClosure6(private val viewModel: HomeMapViewModel) : suspend (Event<Boolean>) -> Unit {

    override suspend operator fun invoke(event: Event<Boolean>) {
        // A null, false or already-handled result does nothing.
        if (event.getContentIfNotHandled() == true) {
            viewModel.removeDrawables()
        }
    }
}
