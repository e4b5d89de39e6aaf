/*
 * Forwards a present map style to the view model; a None emission changes nothing.
 */
package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.requireData
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.model.feature.homearoundme.v2.MapStyle

internal class ProximityV2MapDelegateEmitToMapClosure3(
    private val viewModel: HomeMapViewModel,
) : suspend (Option<MapStyle>) -> Unit {
    override suspend fun invoke(option: Option<MapStyle>) {
        // This check is what makes the requireData call below reached only with a present value.
        if (option !is Option.None) {
            viewModel.setMapStyle(option.requireData())
        }
    }
}
