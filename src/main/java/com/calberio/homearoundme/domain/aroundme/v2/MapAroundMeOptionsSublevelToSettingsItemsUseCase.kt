/*
 * Turns the stored sub-level filters of one proximity category into switch rows for a settings
 * screen. The category's filters are streamed from the repository's rawSubLevel store with a
 * cached request and refresh turned off, and each data emission becomes an "enable all" switch
 * followed by one switch per displayable filter. For each filter row, an operator is looked up in
 * the app network's brands, a type is parsed from the stored type and a mode is worked out, and
 * these three choose the row's title, id and icon. Clicks are not handled here but passed on to
 * the two callbacks the caller provides.
 */
package com.calberio.homearoundme.domain.aroundme.v2

import android.content.res.Resources

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.type.getColorRes
import com.calberio.homearoundme.data.type.getIconRes
import com.calberio.homearoundme.data.type.getNameRes
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.feature.homearoundme.v2.MapFilter
import com.calberio.repository.aroundme.v2.AroundMeV2Repository
import com.calberio.repository.aroundme.v2.database.DbMapFilters
import com.`is`.android.sharedextensions.mapData

import kotlinx.coroutines.flow.Flow

import kotlin.random.Random

/**
 * Resources supplies the titles, the repository supplies the sub-level store, and the network
 * manager supplies the brand map used to find operators.
 */
class MapAroundMeOptionsSublevelToSettingsItemsUseCase(
    private val resources: Resources,
    private val repository: AroundMeV2Repository,
    private val appNetworkManager: AppNetworkManager,
) {

    /**
     * The category name is the store key, and each list of filters in the stream is replaced by
     * its switch rows.
     */
    operator fun invoke(
        category: ProximityFilters.Category,
        onToggleWholeCategory: (item: SettingsItem, category: ProximityFilters.Category) -> Unit,
        onClick: (item: SettingsItem, dbMapfilter: DbMapFilters) -> Unit,
    ): Flow<StoreResponse<List<SettingsItem>>> = repository
        .rawSubLevel
        .stream(StoreRequest.cached(category.name, refresh = false))
        .mapData { filters ->
            var globalState: MapFilter.FilterState? = null
            // The global state counts every filter, including those later dropped as not
            // displayable. For example, enabled flags [true, false] give PartiallyDisabled. An
            // empty list matches the first branch, because all is true on an empty collection.
            when {
                filters.all { it.enabled } -> globalState = MapFilter.FilterState.Enabled
                filters.all { !it.enabled } -> globalState = MapFilter.FilterState.Disabled
                else -> globalState = MapFilter.FilterState.PartiallyDisabled
            }

            // The leading switch is checked unless every filter is disabled, so a partially
            // disabled category still shows as on. Its action hands the whole category to
            // onToggleWholeCategory rather than a single filter.
            return@mapData listOf(
                SettingsItem.Switch(
                    id = "enable-all",
                    title = resources.getString(R.string.proximity_v3_trip_options_enable_all),
                    checked = globalState != MapFilter.FilterState.Disabled,
                    action = { item, _ ->
                        onToggleWholeCategory(item, category)
                    }
                ),
            ) + filters
                .filter { it.displayable }
                .map { currentDbMapFilter ->
                    val operator: AppNetwork.Operator? =
                        appNetworkManager.network.brands[currentDbMapFilter.operator]

                    // A stored type that fails to parse becomes null, so one bad filter cannot
                    // break the whole emission. Empty maps are passed for the two extra arguments
                    // of from.
                    val type: ProximityFilters.Type? = currentDbMapFilter.type?.let {
                        runCatching { ProximityFilters.Type.from(it, emptyMap(), emptyMap()) }
                            .getOrNull()
                    }

                    // A stored mode takes priority. Without one, only Park, ParkAndRide, BikePark
                    // and SecureBikePark map to a mode, and every other type or a null type leaves
                    // mode null.
                    val mode: Modes? = Modes.fromEnumNullable(currentDbMapFilter.mode)
                        ?: when (type) {
                            is ProximityFilters.Type.BikeRentalAgency,
                            is ProximityFilters.Type.PointOfInterest,
                            is ProximityFilters.Type.RideSharingAd,
                            is ProximityFilters.Type.StopArea,
                            is ProximityFilters.Type.DisruptionPlace,
                            is ProximityFilters.Type.BikeSharingStation,
                            is ProximityFilters.Type.CarSharingStation,
                            is ProximityFilters.Type.FreeFloatingVehicle,
                            is ProximityFilters.Type.RideSharingStation,
                            is ProximityFilters.Type.KickScooterStation,
                            is ProximityFilters.Type.RideSharingPark,
                            is ProximityFilters.Type.ClusteredLineStopPoint,
                            is ProximityFilters.Type.StopPoint,
                            is ProximityFilters.Type.ChargingStation,
                            is ProximityFilters.Type.TodZone,
                            is ProximityFilters.Type.PointOfSale,
                            null -> null
                            is ProximityFilters.Type.Park -> Modes.PARK
                            is ProximityFilters.Type.ParkAndRide -> Modes.PARKANDRIDE
                            is ProximityFilters.Type.BikePark -> Modes.BIKEPARK
                            is ProximityFilters.Type.SecureBikePark -> Modes.SECUREBIKEPARK
                        }
                    // The title falls back in order from the mode name to the operator name, then
                    // the type's name resource, then an empty string. For example, a filter with
                    // no mode whose operator key is in brands is titled with that brand's name.
                    val titleRes: String = when {
                        mode != null -> mode.getCapitalizedModeName(resources)
                        operator != null -> operator.name
                        type != null -> resources.getString(type.getNameRes()).orEmpty()
                        else -> ""
                    }
                    // The id follows its own order: mode name, then the raw operator key even when
                    // that key is missing from brands, then the type's class name, and last a
                    // number from a Random seeded with 15.
                    SettingsItem.Switch(
                        id = mode?.name ?: currentDbMapFilter.operator
                        ?: (type?.let { it::class.simpleName } ?: Random(15).nextInt().toString()),
                        title = titleRes,
                        modeIcon = mode,
                        checked = currentDbMapFilter.enabled,
                        // The type icon is only shown when the operator has no logo
                        icon = when {
                            // A non-null logo URL suppresses the type icon, so icon and
                            // iconUrl are never both set by this branch.
                            operator?.logoUrl != null -> null
                            // Reached only when the operator has no logo URL. The type icon is
                            // tinted white on a circle, and the circle is tinted with the type's
                            // color or made transparent when the type has none.
                            type != null -> SettingsItem.Icon(
                                icon = type.getIconRes(),
                                iconTint = R.color.white,
                                background = R.drawable.ic_mode_circle,
                                backgroundTint = type.getColorRes() ?: android.R.color.transparent
                            )
                            else -> null
                        },
                        iconUrl = operator?.logoUrl,
                        action = { item, _ ->
                            onClick(item, currentDbMapFilter)
                        },
                    )
                }
        }
}
