/*
 * Suspending callback that gets a point of interest from Search.getPoi and shows its name and icon
 * on the hint view. It keeps the poi on the view info and stores as the result the placeId
 * returned by ViewBuilder.sendPoiToEvent.
 */
package com.calberio.core.util.views

import android.app.Activity
import com.calberio.core.data.view.ViewInfo
import com.calberio.core.util.features.Search
import com.calberio.design.ui.HintTextView
import kotlinx.coroutines.CoroutineScope

internal class ViewBuilderLocationPickerClosure3x1x3x1(
    private val activity: Activity,
    private val hintTextView: HintTextView,
    private val viewInfo: ViewInfo.LocationPicker,
    private val viewBuilder: ViewBuilder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Search.getPoi(activity).also { poi ->
            hintTextView.text = poi.name
            ViewBuilder.setIconForPoi(hintTextView, poi)
            // The poi is assigned before sendPoiToEvent runs, so viewInfo already holds it when it
            // is passed in.
            viewInfo.poi = poi
            viewInfo.resultValue = ViewBuilder.sendPoiToEvent(poi, viewBuilder, viewInfo).placeId
        }
    }
}
