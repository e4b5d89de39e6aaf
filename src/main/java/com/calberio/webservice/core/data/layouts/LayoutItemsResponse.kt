package com.calberio.webservice.core.data.layouts

import com.google.gson.annotations.SerializedName
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.some
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.HomePanels
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.layouts.ProximityFilters.Type.BikePark
import com.calberio.model.core.data.layouts.ProximityFilters.Type.BikeRentalAgency
import com.calberio.model.core.data.layouts.ProximityFilters.Type.BikeSharingStation
import com.calberio.model.core.data.layouts.ProximityFilters.Type.CarSharingStation
import com.calberio.model.core.data.layouts.ProximityFilters.Type.ChargingStation
import com.calberio.model.core.data.layouts.ProximityFilters.Type.ClusteredLineStopPoint
import com.calberio.model.core.data.layouts.ProximityFilters.Type.DisruptionPlace
import com.calberio.model.core.data.layouts.ProximityFilters.Type.FreeFloatingVehicle
import com.calberio.model.core.data.layouts.ProximityFilters.Type.KickScooterStation
import com.calberio.model.core.data.layouts.ProximityFilters.Type.Park
import com.calberio.model.core.data.layouts.ProximityFilters.Type.ParkAndRide
import com.calberio.model.core.data.layouts.ProximityFilters.Type.PointOfInterest
import com.calberio.model.core.data.layouts.ProximityFilters.Type.PointOfSale
import com.calberio.model.core.data.layouts.ProximityFilters.Type.RideSharingAd
import com.calberio.model.core.data.layouts.ProximityFilters.Type.RideSharingPark
import com.calberio.model.core.data.layouts.ProximityFilters.Type.RideSharingStation
import com.calberio.model.core.data.layouts.ProximityFilters.Type.SecureBikePark
import com.calberio.model.core.data.layouts.ProximityFilters.Type.StopArea
import com.calberio.model.core.data.layouts.ProximityFilters.Type.StopPoint
import com.calberio.model.core.data.layouts.ProximityFilters.Type.TodZone
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.layouts.LayoutItemsResponse.HomeWidgetsResponse
import com.calberio.webservice.core.data.toAction

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for keys absent from the JSON. A key sent as explicit null is still written as null,
 * even into the non-null lists.
 */
data class LayoutItemsResponse(
    @SerializedName("modes")
    val modes: List<String> = emptyList(),
    @SerializedName("proximities")
    val proximities: List<ProximityResponse> = emptyList(),
    @SerializedName("homePanel")
    val homePanel: List<String> = emptyList(),
    @SerializedName("homeWidgets")
    val homeWidgets: HomeWidgetsResponse? = null,
    @SerializedName("itineraryResultLayoutTabModes")
    val itineraryResultLayoutTabModes: List<LayoutTabModesResponse> = emptyList(),
    @SerializedName("displayTab")
    val displayTab: Boolean = false,
    @SerializedName("useSectionsInPlacesSearch")
    val useSectionsInPlacesSearch: Boolean = false,
    @SerializedName("rocket")
    val rocket: RocketItemResponse? = null,
    @SerializedName("lastUpdate")
    val lastUpdate: String? = null,
    @SerializedName("itinerary_options")
    val itineraryOptions: List<String> = emptyList(),
    @SerializedName("appShortcuts")
    val appShortcuts: List<AppShortcutResponse>? = null
) {

    /**
     * Absent "homeWidgets" leaves the parent field null rather than building this with empty
     * lists.
     */
    data class HomeWidgetsResponse(
        @SerializedName("liveWidgets")
        val liveWidgets: List<LiveWidgetsResponse> = emptyList(),
        @SerializedName("standardWidgets")
        val standardWidgets: List<StandardWidgetsResponse> = emptyList()
    ) {

        /**
         * Only the "type" key is mapped; other keys are ignored.
         */
        data class LiveWidgetsResponse(
            @SerializedName("type")
            val type: String? = null
        )

        /**
         * Flags are nullable Booleans, so an absent key stays null and is distinct from false.
         */
        data class StandardWidgetsResponse(
            @SerializedName("type")
            val type: String? = null,
            @SerializedName("withPlaceHolder")
            val withPlaceHolder: Boolean? = null,
            @SerializedName("withButton")
            val withButton: Boolean? = null,
            @SerializedName("required")
            val required: Boolean? = null,
            @SerializedName("activeByDefault")
            val activeByDefault: Boolean? = null
        )
    }
}

/**
 * Each entry that fails to parse is logged and dropped rather than failing the whole layout, so
 * one unknown value leaves the rest usable.
 */
fun LayoutItemsResponse.toLayoutModels(rocketMapping: (() -> RocketItem)? = null): LayoutItems {
    val panels = homePanel.mapNotNull {
        try {
            HomePanels.valueOf(it)
        } catch (e: Exception) {
            Timber.parser(String::class.simpleName ?: "Unknown", it, t = e)
            null
        }
    }
    // Without home widgets, the panel names are split into live and standard widgets
    val widgetList = (homeWidgets ?: run {
        val liveWidgets = listOf(HomePanels.ONGOING_TRIPS.name, HomePanels.INCOMING_TRIPS.name, HomePanels.ETICKET_IN_USE.name)
        HomeWidgetsResponse(
            liveWidgets = homePanel
                .filter { liveWidgets.contains(it) }
                .map { HomeWidgetsResponse.LiveWidgetsResponse(it) },
            standardWidgets = homePanel
                .filter { !liveWidgets.contains(it) }
                .map {
                    HomeWidgetsResponse.StandardWidgetsResponse(
                        type = it,
                        withButton = it == HomePanels.FAVOURITE_PLACES.name
                    )
                }

        )
    }).toHomeWidgetsModel()
    val isochrones = proximities
        .mapNotNull {
            try {
                // A null category or an unknown category name drops the whole proximity entry; an
                // unknown type only drops that type, keeping the category with its remaining
                // types.
                ProximityFilters(
                    category = ProximityFilters.Category.valueOf(it.category!!),
                    types = it.types.mapNotNull { type ->
                        try {
                            type.toProximityType(it.modes)
                        } catch (e: Exception) {
                            Timber.parser(String::class.simpleName ?: "Unknown", type, t = e)
                            null
                        }
                    }
                )
            } catch (e: Exception) {
                Timber.parser(ProximityResponse::class.simpleName ?: "Unknown", it, t = e)
                null
            }
        }
    val itinerarymodes = modes.mapNotNull {
        // A mode that fromEnumNullable maps to null is dropped, as is one that throws.
        try {
            Modes.fromEnumNullable(it)
        } catch (e: Exception) {
            Timber.parser(String::class.simpleName ?: "Unknown", it, t = e)
            null
        }
    }
    val itineraryResultLayout = itineraryResultLayoutTabModes
        .mapNotNull {
            try {
                // A null or unknown tab name drops the whole tab; bad modes inside it are only
                // dropped one by one.
                RouteTabs(
                    name = RouteTabs.Itinerary.valueOf(it.tabName!!),
                    modes = it.modes.mapNotNull { mode ->
                        try {
                            Modes.fromEnumNullable(mode)
                        } catch (e: Exception) {
                            Timber.parser(String::class.simpleName ?: "Unknown", mode, t = e)
                            null
                        }
                    }
                )
            } catch (e: Exception) {
                Timber.parser(LayoutTabModesResponse::class.simpleName ?: "Unknown", it, t = e)
                null
            }
        }

    // A caller-supplied mapping overrides the response's rocket; with neither, an empty rocket is
    // used, so the result never holds a null rocket.
    val rocket = rocketMapping?.invoke()
        ?: rocket?.toRocketItemModel()
        ?: RocketItem(sections = emptyList())

    // Taken before the local itineraryOptions shadows the property; from here on the bare name
    // means the parsed list, and the log below reaches the raw strings only through this.
    val now = lastUpdate
    val itineraryOptions = itineraryOptions.mapNotNull {
        try {
            AppNetwork.Layouts.ItineraryOption.valueOf(it)
        } catch (e: Exception) {
            Timber.parser(String::class.simpleName ?: "Unknown", it, t = e)
            null
        }
    }
    Timber.i("itinerary options: ${this.itineraryOptions}")

    // appShortcuts: si la clé est absente -> none()
    // si la clé est présente mais partiellement invalide -> some(valide)
    // si la clé est présente et entièrement invalide -> some(emptyList())
    val appShortcuts: Option<List<AppNetwork.Layouts.AppShortcut>> =
        appShortcuts?.mapNotNull { it.toAppShortcut() }?.some() ?: none()

    return LayoutItems(
        homePanels = panels,
        homeWidgets = widgetList,
        proximityFilters = isochrones,
        routeSettings = itinerarymodes,
        routeTabs = itineraryResultLayout,
        rocket = rocket,
        lastUpdate = now,
        itineraryOptions = itineraryOptions,
        appShortcuts = appShortcuts,
    )
}

fun HomeWidgetsResponse.toHomeWidgetsModel(): LayoutItems.HomeWidgets = LayoutItems.HomeWidgets(
    liveWidgets.mapNotNull {
        try {
            // The V2 enum is used here, so a name valid in HomePanels but not in HomePanelsV2 is
            // logged and dropped.
            LayoutItems.HomeWidgets.Live(
                type = HomePanelsV2.valueOf(it.type!!)
            )
        } catch (e: Exception) {
            Timber.parser(HomeWidgetsResponse.LiveWidgetsResponse::class.simpleName ?: "Unknown", it, t = e)
            null
        }
    },
    standardWidgets.mapNotNull {
        try {
            LayoutItems.HomeWidgets.Default(
                type = HomePanelsV2.valueOf(it.type!!),
                activeByDefault = it.activeByDefault ?: true,
                required = it.required ?: false,
                withButton = it.withButton ?: false,
                withPlaceHolder = it.withPlaceHolder ?: false
            )
        } catch (e: Exception) {
            Timber.parser(HomeWidgetsResponse.StandardWidgetsResponse::class.simpleName ?: "Unknown", it, t = e)
            null
        }
    }
)

/**
 * A null key, null action or action that toAction cannot map gives null, which the caller's
 * mapNotNull drops.
 */
fun AppShortcutResponse.toAppShortcut(): AppNetwork.Layouts.AppShortcut? = runCatching {
    AppNetwork.Layouts.AppShortcut(
        key = key!!,
        action = action!!.toAction(type = Action.Type.PRIMARY, allowIgnoringLabel = true)!!
    )
}.onFailure { Timber.parser("AppShortcutResponse", this, t = it) }.getOrNull()

// Stop-like types get their icons from the given mode names, each valid mode mapped to true
fun String.toProximityType(modes: List<String> = emptyList()): ProximityFilters.Type {

    // Only StopPoint, StopArea, ClusteredLineStopPoint and FreeFloatingVehicle take icons from
    // modes; the other types get empty maps. Names must match exactly, case included.
    return when (this) {
        "StopPoint" -> StopPoint(
            modes = modes.mapNotNull {
                try {
                    // The !! turns an unmapped mode into an exception, so it is logged and
                    // skipped. A repeated mode keeps one entry, since toMap keeps the last value
                    // per key and every value is true.
                    Modes.fromEnumNullable(it)!! to true
                } catch (e: Exception) {
                    Timber.parser(String::class.simpleName ?: "Unknown", it, t = e)
                    null
                }
            }.toMap(),
            operators = emptyMap()
        )

        "StopArea" -> StopArea(
            modes = modes.mapNotNull {
                try {
                    Modes.fromEnumNullable(it)!! to true
                } catch (e: Exception) {
                    Timber.parser(String::class.simpleName ?: "Unknown", it, t = e)
                    null
                }
            }.toMap(),
            operators = emptyMap()
        )

        "ClusteredLineStopPoint" -> ClusteredLineStopPoint(
            modes = modes.mapNotNull {
                try {
                    Modes.fromEnumNullable(it)!! to true
                } catch (e: Exception) {
                    Timber.parser(String::class.simpleName ?: "Unknown", it, t = e)
                    null
                }
            }.toMap(),
            operators = emptyMap()
        )

        "KickScooterStation" -> KickScooterStation(
            emptyMap()
        )

        "BikeSharingStation" -> BikeSharingStation(
            emptyMap()
        )

        "CarSharingStation" -> CarSharingStation(
            emptyMap()
        )

        "RideSharingStation" -> RideSharingStation(
            emptyMap()
        )

        "ChargingStation" -> ChargingStation()

        "Park" -> Park(
            emptyMap()
        )

        "ParkAndRide" -> ParkAndRide(
            emptyMap()
        )

        "BikePark" -> BikePark(
            emptyMap()
        )

        "SecureBikePark" -> SecureBikePark(
            emptyMap()
        )

        "FreeFloatingVehicle" -> FreeFloatingVehicle(
            modes = modes.mapNotNull {
                try {
                    Modes.fromEnumNullable(it)!! to true
                } catch (e: Exception) {
                    Timber.parser(String::class.simpleName ?: "Unknown", it, t = e)
                    null
                }
            }.toMap(),
            operators = emptyMap()
        )

        "RideSharingPark" -> RideSharingPark(
            emptyMap()
        )

        "RideSharingAd" -> RideSharingAd(
            emptyMap()
        )

        "BikeRentalAgency" -> BikeRentalAgency(
            emptyMap()
        )

        "TodZone" -> TodZone()

        "DisruptionPlace" -> DisruptionPlace()

        "PointOfSale" -> PointOfSale()

        "PointOfInterest" -> PointOfInterest()
        else -> {
            // Thrown so the caller's catch logs the unknown type and drops it.
            throw NoWhenBranchMatchedException("Type : $this not present")
        }
    }
}
