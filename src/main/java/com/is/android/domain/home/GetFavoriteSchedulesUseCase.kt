/*
 * Supplies the favourite-schedules home section as a flow, and polls next departures for a single
 * favourite schedule every 30 seconds. invoke streams the stored favourite schedules, asking for a
 * refresh only on its first call, and passes them through a filter wrapper, distinctUntilChanged
 * and a map wrapper. fetchNextDepartureData reads and updates currentTimeData, keyed by
 * favoriteId. It re-emits the last result as loading, waits out the rest of the interval, queries
 * the next-departure repository and stores and emits the new result. toDataItem turns each
 * departure into a display row.
 */
package com.`is`.android.domain.home

import android.content.res.Resources
import com.dropbox.android.external.store4.StoreRequest
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.homearoundme.widgets.favorites.ui.FavoriteSchedulesWidget
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.place.RealTimeStatus
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.R
import com.`is`.android.data.schedules.favorites.FavoriteNextDepartureRepository
import com.`is`.android.domain.favorites.HandleFavoriteScheduleClickUseCase
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

public class GetFavoriteSchedulesUseCase(
    internal val favoriteRepository: FavoriteRepository,
    private val favoriteNextDepartures: FavoriteNextDepartureRepository,
    internal val onFavoriteScheduleClick: HandleFavoriteScheduleClickUseCase,
    internal val sdkTagManager: SDKTagManager,
    private val resources: Resources
) : WidgetDataProvider {

    /**
     * Starts true so the first stream asks the store for a refresh. It is cleared once that
     * request is built, so later invoke calls on this instance get cached data only.
     */
    private var shouldGetFreshData = true
    /**
     * Each entry holds the time in milliseconds when the last fetch began and the last result.
     * Nothing here creates entries; the code only replaces entries that already exist.
     */
    internal var currentTimeData: HashMap<String, Pair<Long, FavoriteSchedulesWidget.NextDeparture?>> =
        hashMapOf()

    override val provides: HomePanelsV2
        get() = HomePanelsV2.FAVOURITE_SCHEDULES

    override fun invoke(): Flow<Section?> {
        val schedules = favoriteRepository
            .getSchedules()
            .stream(StoreRequest.cached(Unit, refresh = shouldGetFreshData).also {
                shouldGetFreshData = false
            })
            .onEach(GetFavoriteSchedulesUseCaseInvokeSchedulesClosure2())
        // distinctUntilChanged sits between the two wrappers, so consecutive equal values from the
        // filter never reach the map wrapper.
        return GetFavoriteSchedulesUseCaseInvokeInlinedMapClosure(
            GetFavoriteSchedulesUseCaseInvokeInlinedFilterClosure(schedules).distinctUntilChanged(),
            this
        )
    }

    /**
     * The flow is cold and loops until its coroutine is cancelled. catch handles upstream
     * failures, including a missing currentTimeData entry.
     */
    internal fun IFavoriteSchedule<Any>.fetchNextDepartureData(): Flow<FavoriteSchedulesWidget.NextDeparture> {
        return flow {
            // The non-null assertion requires currentTimeData to already hold an entry for
            // favoriteId before this flow is collected. Otherwise collection throws here, and the
            // exception passes to the catch operator. The destructured pair is read once, and the
            // loop then keeps lastResult up to date with each result it emits.
            var (lastTimestamp, lastResult) = currentTimeData[favoriteId]!!
            while (currentCoroutineContext().isActive) {
                // Re-emit the last known result flagged as loading while refreshing
                when (lastResult) {
                    is FavoriteSchedulesWidget.NextDeparture.Data -> emit(lastResult.copy(loading = true))
                    is FavoriteSchedulesWidget.NextDeparture.Error -> emit(lastResult.copy(loading = true))
                    is FavoriteSchedulesWidget.NextDeparture.Shimmer -> emit(lastResult.copy(loading = true))
                    else -> {}
                }

                // A fresh list is built on each cycle from whichever stop-area type matches.
                val items = mutableListOf<FavoriteSchedulesWidget.NextDeparture.Data.Item>()
                Timber.d("== Getting next departure for : $id")

                // Example: lastTimestamp 1_000_000 gives nextTimestamp 1_030_000. At time
                // 1_010_000 the diff is 20_000, so the flow re-emits the stored result and sleeps
                // 20 s. Otherwise, the current time is recorded as this fetch's start.
                val nextTimestamp = lastTimestamp + REFRESH_DELAY
                if (nextTimestamp > System.currentTimeMillis()) {
                    val diff = nextTimestamp - System.currentTimeMillis()
                    Timber.d("== Refresh is too soon, please wait : $diff ms")
                    // Emits lastResult as stored, replacing the loading copy emitted just before.
                    lastResult?.let { emit(it) }
                    delay(diff)
                } else {
                    currentTimeData[favoriteId]?.let { result ->
                        currentTimeData[favoriteId] = result.copy(first = System.currentTimeMillis())
                    }
                }

                // A null result, or one with no stop areas, leaves items empty. Only the first
                // stop area is read.
                val liveResult = favoriteNextDepartures.getNextDeparture(this@fetchNextDepartureData)
                liveResult?.stopAreas?.firstOrNull()?.let { stopArea ->
                    when {
                        // Direct is checked first, then line, then board, and the first match
                        // wins. Null entries at any level are skipped. map is used only for its
                        // side effect of adding items.
                        stopArea.isTypeDirect() -> {
                            Timber.d("Favorite is direct")
                            stopArea.directs.map { direct ->
                                direct?.time?.let { time -> items += time.toDataItem() }
                            }
                        }
                        stopArea.isTypeLine() -> {
                            Timber.d("Favorite is a line")
                            stopArea.lines?.map { line ->
                                line.directions?.forEach { direction ->
                                    direction.times?.forEach { departure ->
                                        departure?.let { items += it.toDataItem() }
                                    }
                                }
                            }
                        }
                        stopArea.isTypeTimesBoard() -> {
                            Timber.d("Favorite is a board")
                            stopArea.departures.map { departure ->
                                departure.time?.let { time -> items += time.toDataItem() }
                            }
                        }
                        else -> {
                            Timber.d("Favorite is something something")
                        }
                    }
                }

                // An empty list yields Error with the time-sheets action string rather than an
                // empty Data.
                val data = if (items.isNotEmpty()) {
                    FavoriteSchedulesWidget.NextDeparture.Data(
                        items,
                        false
                    )
                } else {
                    FavoriteSchedulesWidget.NextDeparture.Error(StringResource(R.string.action_open_time_sheets), false)
                }

                // Stores the new result so a later collection starts from it.
                currentTimeData[favoriteId]?.let { result ->
                    currentTimeData[favoriteId] = result.copy(second = data)
                }

                emit(data)
                // Updated after emitting so the next cycle's loading re-emission shows this data.
                lastResult = data

                // A full interval passes after every fetch, on top of any earlier wait.
                delay(REFRESH_DELAY)
            }
        }.catch(GetFavoriteSchedulesUseCaseFetchNextDepartureDataClosure2())
    }

    /**
     * The label is the info text when the status is DISPLAYINFO. Otherwise it is departurewait
     * formatted to minute depth. The flag is true only for REALTIME or DISPLAYINFO, including when
     * tryFrom matches neither.
     */
    private fun NextDeparture.toDataItem(): FavoriteSchedulesWidget.NextDeparture.Data.Item {
        val realtimeStatus = RealTimeStatus.tryFrom(realtime)
        return FavoriteSchedulesWidget.NextDeparture.Data.Item(
            destinationdisplay.orEmpty(),
            when {
                realtimeStatus == RealTimeStatus.DISPLAYINFO -> info.orEmpty()
                else -> {
                    CoreFormatTools.formatDurationToDisplay(
                        departurewait.toLong(),
                        resources,
                        CoreFormatTools.DurationDepth.Minute,
                    ).toString()
                }
            },
            realtimeStatus in listOf(RealTimeStatus.REALTIME, RealTimeStatus.DISPLAYINFO)
        )
    }

    companion object {
        /**
         * 30 seconds, used both as the minimum gap between fetches and as the pause after each
         * fetch.
         */
        private const val REFRESH_DELAY = 30_000L
    }
}
