/*
 * Suspend function object that hands the captured next-departure lines to the view model's
 * disruption setter, ignoring the coroutine scope it receives.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.model.core.data.transport.Line
import kotlinx.coroutines.CoroutineScope

internal class HomeBottomSheetViewModelGetLinesDisruptionForNextDepartureClosure1x1(
    private val model: HomeBottomSheetViewModel,
    private val favNextDepartureLines: List<Line>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.setDisruptionNextDepartureItem(favNextDepartureLines)
    }
}
