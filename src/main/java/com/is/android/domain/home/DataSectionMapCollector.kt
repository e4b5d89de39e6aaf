/*
 * Turns each data response of favorite schedules into a single DataSection of widgets, or into
 * null, and passes it to the wrapped collector. For every favorite it picks a stop label, seeds
 * shared timing state on gfsuc, asks gfsuc for a next departure flow and builds the widget with
 * update and navigation handlers bound to that favorite. Exactly one value is emitted per upstream
 * response.
 */
package com.`is`.android.domain.home

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.homearoundme.widgets.favorites.ui.FavoriteSchedulesWidget
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.feature.homearoundme.DataSection
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import kotlinx.coroutines.flow.FlowCollector

// Maps favorite schedules to widgets; favorites that fail to map are logged and skipped
class DataSectionMapCollector(
    private val collector: FlowCollector<DataSection?>,
    private val gfsuc: GetFavoriteSchedulesUseCase
) :
    FlowCollector<StoreResponse<List<IFavoriteSchedule<Any>>>> {
    override suspend fun emit(value: StoreResponse<List<IFavoriteSchedule<Any>>>) {
        // A response without data gives a null list, which orEmpty turns into an empty one, so it
        // ends as a null emission.
        val result = value.dataOrNull()
            ?.mapNotNull { iSchedule ->
                try {
                    val schedule = iSchedule as IFavoriteSchedule<Any>
                    // A stop area wins whatever the type. For example, a LINE_STOPAREA_TO_STOPAREA
                    // favorite with both stopArea and fromStopArea uses stopArea's name. With no
                    // match the label is empty.
                    val name = when {
                        schedule.stopArea != null -> {
                            schedule.stopArea.name
                        }
                        schedule.favoriteType == FavoriteType.LINE_STOPPOINT_DIRECTION && !schedule.stopPoint?.name.isNullOrBlank() -> {
                            schedule.stopPoint!!.name
                        }
                        schedule.favoriteType == FavoriteType.LINE_STOPAREA_TO_STOPAREA && schedule.fromStopArea != null -> {
                            schedule.fromStopArea.name
                        }
                        else -> ""
                    }
                    val line = schedule.line
                    // Seeds the entry only when it is absent, so values stored under this
                    // favoriteId survive later emissions.
                    if (gfsuc.currentTimeData[schedule.favoriteId] == null) {
                        gfsuc.currentTimeData[schedule.favoriteId] = 0L to null
                    }
                    val nextDepartureFlow = with(gfsuc) { schedule.fetchNextDepartureData() }
                    // A null line or an unknown mode name throws here, and the catch below skips
                    // that favorite.
                    FavoriteSchedulesWidget(
                        favoriteId = schedule.favoriteId,
                        modes = Modes.fromEnumNullable(line!!.mode.name)!!,
                        color = line?.color ?: "#000000",
                        lineName = line.getsName(),
                        imageLine = line.imageName,
                        stopLabel = name,
                        nextDepartures = nextDepartureFlow,
                        itemsUpdateLambda = GetFavoriteSchedulesUseCaseInvokeItemsClosure1x1x1(gfsuc, schedule, nextDepartureFlow),
                        itemsNavigationLambda = GetFavoriteSchedulesUseCaseInvokeItemsClosure1x1x2(gfsuc, schedule),
                    )
                } catch (exception: Exception) {
                    Timber.parser(IFavoriteSchedule::class.simpleName ?: "Unknown", iSchedule, exception)
                    null
                }
            }.orEmpty()
        collector.emit(
            if (result.isNotEmpty()) {
                DataSection(result, true)
            } else {
                null
            }
        )
    }
}
