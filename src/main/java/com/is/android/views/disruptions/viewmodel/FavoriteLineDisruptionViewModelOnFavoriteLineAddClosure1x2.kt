/*
 * Zero-argument callback that records a notification-add tracking event and then asks the view
 * model to add the line to favorites for the given layout.
 */
package com.`is`.android.views.disruptions.viewmodel

import com.calberio.instantbase.model.line.Line
import com.calberio.sdktagmanager.events.XitiEvents
import com.`is`.android.views.disruptions.FavoriteLineDisruptionLayout

internal class FavoriteLineDisruptionViewModelOnFavoriteLineAddClosure1x2(
    private val viewModel: FavoriteLineDisruptionViewModel,
    private val line: Line,
    private val view: FavoriteLineDisruptionLayout
) : () -> Unit {
    override fun invoke() {
        // Tracking runs first, so the event is recorded before the add call is even attempted.
        viewModel.sdkTagManager.track(XitiEvents.NOTIFICATION_ADD.value, FavoriteLineAddTrack(viewModel, line))
        viewModel.addLineToFavorites(view, line)
    }
}
