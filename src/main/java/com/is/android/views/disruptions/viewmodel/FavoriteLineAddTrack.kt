/*
 * Function object that, given a TrackBuilder, attaches a xiti payload built from the same view
 * model and line.
 */
package com.`is`.android.views.disruptions.viewmodel

import com.calberio.instantbase.model.line.Line
import com.calberio.sdktagmanager.TrackBuilder

internal class FavoriteLineAddTrack(
    private val viewModel: FavoriteLineDisruptionViewModel,
    private val line: Line
) : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        // The payload object is handed to xiti, and nothing is returned to the caller.
        track.xiti(FavoriteLineDisruptionViewModelOnFavoriteLineAddClosure1x2x1x1(viewModel, line))
    }
}
