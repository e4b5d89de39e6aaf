/*
 * Fills a XitiTrackBuilder for a traffic-info event about one line, taking the mode and main-line
 * values from the view model's tag manager.
 */
package com.`is`.android.views.disruptions.viewmodel

import com.calberio.instantbase.model.line.Line
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

internal class FavoriteLineDisruptionViewModelOnFavoriteLineAddClosure1x2x1x1(
    private val viewModel: FavoriteLineDisruptionViewModel,
    private val line: Line,
) : (XitiTrackBuilder) -> Unit {

    /**
     * Each call overwrites these fields on the given builder, so the last call decides the values
     * that are sent.
     */
    override fun invoke(xiti: XitiTrackBuilder) {
        xiti.chapter1 = XitiChapters.TRAFIC_INFO.value
        xiti.chapter2 = viewModel.sdkTagManager.getMode(line.mode)
        xiti.chapter3 = viewModel.sdkTagManager.getMainLine(line.id)
        xiti.type = XitiEvents.TYPE_EVENT.value
        xiti.isTicketing = false
    }
}
