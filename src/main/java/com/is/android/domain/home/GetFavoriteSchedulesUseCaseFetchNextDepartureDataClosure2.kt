/*
 * Supplies a fallback for a failing next departure flow. Whatever the throwable, it emits one
 * error item with a fixed string resource and loading set to false.
 */
package com.`is`.android.domain.home

import com.calberio.homearoundme.widgets.favorites.ui.FavoriteSchedulesWidget
import com.calberio.model.core.data.type.StringResource
import com.`is`.android.R
import kotlinx.coroutines.flow.FlowCollector

// Replaces a failed next departure lookup with an error item
internal class GetFavoriteSchedulesUseCaseFetchNextDepartureDataClosure2 :
    suspend (FlowCollector<in FavoriteSchedulesWidget.NextDeparture>, Throwable) -> Unit {
    /**
     * The throwable is never read, so every failure produces the same item.
     */
    override suspend fun invoke(
        collector: FlowCollector<in FavoriteSchedulesWidget.NextDeparture>,
        throwable: Throwable
    ) {
        collector.emit(
            FavoriteSchedulesWidget.NextDeparture.Error(
                message = StringResource(R.string.action_open_time_sheets),
                loading = false,
            )
        )
    }
}
