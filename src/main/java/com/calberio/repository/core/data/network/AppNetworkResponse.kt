package com.calberio.repository.core.data.network

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.layouts.LayoutTabModesResponse
import com.calberio.webservice.core.data.layouts.ProximityResponse
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.model.core.data.layouts.HomePanels
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.layouts.toProximityType
import com.`is`.android.sharedextensions.setNullIfBlank
import java.util.Locale
import java.util.UnknownFormatConversionException

/**
 * Network configuration response,
 * SerializedName is important to map json with kotlin object.
 */

data class AppNetworkResponse(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("networkloaded")
    val networkloaded: Int = 0,
    @SerializedName("networkloaddate")
    val networkloaddate: String? = null,
    @SerializedName("networkLoadDateIso8601")
    val networkLoadDateIso8601: String? = null,
    @SerializedName("networkloadtimestamp")
    val networkloadtimestamp: Long = 0,
    @SerializedName("tripplannerloaded")
    val tripplannerloaded: Int = 0,
    @SerializedName("tripplannerloaddate")
    val tripplannerloaddate: String? = null,
    @SerializedName("tripPlannerLoadDateIso8601")
    val tripPlannerLoadDateIso8601: String? = null,
    @SerializedName("lat")
    val lat: Double = 0.0,
    @SerializedName("lon")
    val lon: Double = 0.0,
    @SerializedName("gmapzoom")
    val gmapzoom: Int = 0,
    @SerializedName("gmapzoompoi")
    val gmapzoompoi: Int = 0,
    @SerializedName("timezone")
    val timezone: String? = null,
    @SerializedName("bounds")
    val bounds: Bounds? = null,
    @SerializedName("colour1")
    val colour1: String? = null,
    @SerializedName("colour2")
    val colour2: String? = null,
    @SerializedName("colour3")
    val colour3: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("contact")
    @Deprecated("contacts should now hold all the contact info")
    val contact: String? = null,
    @SerializedName("contacts")
    val contacts: List<Contact>? = null,
    @SerializedName("demo")
    val demo: Int = 0,
    @SerializedName("followfacebook")
    val followfacebook: String? = null,
    @SerializedName("followtwitter")
    val followtwitter: String? = null,
    @SerializedName("modes")
    var modes: List<String> = emptyList(),
    @SerializedName("operators")
    val operators: List<Operator> = listOf(),
    @SerializedName("maps")
    val maps: List<PlanInfo> = listOf(),
    @SerializedName("options")
    val options: List<Option> = listOf(),

    @SerializedName("layouts")
    val layouts: Layouts = Layouts(),
    @SerializedName("itineraryResultLayout")
    val itineraryResultLayout: ItineraryResultLayout? = null,
    @SerializedName("externalGuidanceModes")
    val externalGuidanceModes: List<String>? = emptyList()
) {

    // Without a default on labelKey, name, order, type and lang, there is no no-arg constructor,
    // so Gson builds Contact without running any constructor. Then the value default is not
    // applied, and a missing "type" leaves the non-null type field null.
    data class Contact(
        @SerializedName("labelKey")
        val labelKey: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("value")
        val value: String? = null,
        @SerializedName("order")
        val order: Int,
        @SerializedName("type")
        val type: String,
        @SerializedName("lang")
        val lang: String?,
    )

    // Every field has a default, so Gson can use the no-arg constructor and absent keys keep these
    // defaults. The meaning of datatype, valueint1 and valuechar1 depends on the option id.
    data class Option(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("datatype")
        val datatype: Int = 0,
        @SerializedName("valueint1")
        val valueint1: Int = 0,
        @SerializedName("valuechar1")
        val valuechar1: String? = null
    )

    // A missing "standard" or "driver" key yields an empty list rather than null, because the
    // all-default constructor runs first.
    data class ItineraryResultLayout(
        @SerializedName("standard")
        val standard: List<String> = emptyList(),
        @SerializedName("driver")
        val driver: List<String> = emptyList(),
    )

    // Every parameter here has a default, so Kotlin generates a no-arg constructor. Gson then
    // applies these defaults for keys missing from the JSON, for example displayTab stays true. An
    // explicit JSON null still overwrites them. Several fields are var so later code can replace
    // these lists after parsing.
    data class Layouts(
        @SerializedName("schedule")
        val schedule: List<String> = emptyList(),
        @SerializedName("homePanel")
        var homePanel: List<String> = emptyList(),
        @SerializedName("itinerary_options")
        val itineraryOptions: List<String> = emptyList(),
        @SerializedName("moving")
        val moving: List<String> = emptyList(),
        @SerializedName("disruption")
        val disruption: List<String> = emptyList(),
        @SerializedName("proximities")
        var proximities: List<ProximityResponse> = emptyList(),
        @SerializedName("itineraryResultLayout")
        val itineraryResultLayout: List<String> = emptyList(),
        @SerializedName("itineraryResultLayoutTabModes")
        var itineraryResultLayoutTabModes: List<LayoutTabModesResponse> = listOf(),
        @SerializedName("displayTab")
        var displayTab: Boolean? = true,
        @SerializedName("useSectionsInPlacesSearch")
        var useSectionsInPlacesSearch: Boolean? = null,
        @SerializedName("networkMaps")
        val networkMapsTabNames: List<String>? = null
    )

    // Corners are given as the north-west and south-east points. An absent coordinate becomes 0.0,
    // which cannot be told apart from a real zero.
    data class Bounds(
        @SerializedName("northwestlat")
        val northwestlat: Double = 0.0,
        @SerializedName("northwestlon")
        val northwestlon: Double = 0.0,
        @SerializedName("southeastlat")
        val southeastlat: Double = 0.0,
        @SerializedName("southeastlon")
        val southeastlon: Double = 0.0
    )

    // The JSON key "logo" maps to logoUrl, so renaming the property is safe, but changing the
    // annotation is not. isZoned is false when the key is absent.
    data class Operator(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("mode")
        val mode: String? = null,
        @SerializedName("logo")
        val logoUrl: String? = null,
        @SerializedName("primaryColor")
        val primaryColor: String? = null,
        @SerializedName("whiteLogo")
        val whiteLogo: String? = null,
        @SerializedName("gtuUrl")
        val gtuUrl: String? = null,
        @SerializedName("isZoned")
        val isZoned: Boolean? = false
    )

    // All fields are nullable with null defaults, so an absent displayIndex stays null rather than
    // 0, and callers must handle it.
    data class PlanInfo(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("displayIndex")
        val displayIndex: Int? = null
    )
}

private const val PT_MODE = "PT"

public fun AppNetworkResponse.Contact.toAppContact(): AppNetwork.Contact? {
    if (value == null) return null
    return AppNetwork.Contact(
        labelKey = labelKey,
        name = name!!,
        value = value!!,
        type = when (type.lowercase(Locale.getDefault())) {
            "messenger" -> AppNetwork.ContactType.MESSENGER
            "url" -> AppNetwork.ContactType.URL
            "email" -> AppNetwork.ContactType.EMAIL
            "phone" -> AppNetwork.ContactType.PHONE
            else -> AppNetwork.ContactType.DEFAULT
        },
        order = order,
        lang = lang ?: "",
    )
}

public fun AppNetworkResponse.toAppNetwork(): AppNetwork {
    return AppNetwork(
        id = id,
        name = name!!,
        contact = contact,
        contacts = contacts?.mapNotNull {
            try {
                it.toAppContact()
            } catch (error: Exception) {
                Timber.parser(AppNetworkResponse.Contact::class.simpleName ?: "Unknown", it, error)
                null
            }
        } ?: emptyList(),
        timeZone = timezone ?: "Europe/Paris",
        position = LatLng(lat, lon),
        bounds = with(bounds!!) {
            LatLngBounds(
                southwest = LatLng(
                    latitude = southeastlat,
                    longitude = northwestlon,
                ),
                northeast = LatLng(
                    latitude = northwestlat,
                    longitude = southeastlon,
                ),
            )
        },
        layouts = AppNetwork.Layouts(
            disruption = with(layouts) {
                disruption.mapNotNull {
                    try {
                        AppNetwork.Layouts.Disruption.valueOf(it)
                    } catch (error: Exception) {
                        Timber.parser(String::class.simpleName ?: "Unknown", it, error)
                        null
                    }
                }
            },
            homePanel = with(layouts) {
                homePanel.mapNotNull {
                    try {
                        HomePanels.valueOf(it)
                    } catch (error: Exception) {
                        Timber.parser(String::class.simpleName ?: "Unknown", it, error)
                        null
                    }
                }
            },
            itinerary = with(layouts) {
                itineraryResultLayout.mapNotNull {
                    try {
                        RouteTabs.Itinerary.valueOf(it)
                    } catch (error: Exception) {
                        Timber.parser(String::class.simpleName ?: "Unknown", it, error)
                        null
                    }
                }
            },
            itineraryTabs = with(layouts) {
                itineraryResultLayoutTabModes.mapNotNull { response ->
                    try {
                        RouteTabs(
                            name = RouteTabs.Itinerary.valueOf(response.tabName!!),
                            modes = response.modes.mapNotNull {
                                try {
                                    Modes.fromEnumNullable(it)
                                } catch (error: Exception) {
                                    Timber.parser(String::class.simpleName ?: "Unknown", it, error)
                                    null
                                }
                            },
                        )
                    } catch (error: Exception) {
                        Timber.parser(LayoutTabModesResponse::class.simpleName ?: "Unknown", response, error)
                        null
                    }
                }
            },
            itineraryOptions = with(layouts) {
                itineraryOptions.mapNotNull {
                    try {
                        AppNetwork.Layouts.ItineraryOption.valueOf(it)
                    } catch (error: Exception) {
                        Timber.parser(String::class.simpleName ?: "Unknown", it, error)
                        null
                    }
                }
            },
            moving = layouts.moving,
            proximities = with(layouts) {
                proximities.mapNotNull { response ->
                    try {
                        ProximityFilters(
                            category = ProximityFilters.Category.valueOf(response.category!!),
                            types = response.types.mapNotNull { type ->
                                try {
                                    type.toProximityType(response.modes)
                                } catch (error: Exception) {
                                    Timber.parser(String::class.simpleName ?: "Unknown", type, error)
                                    null
                                }
                            },
                        )
                    } catch (error: Exception) {
                        Timber.parser(ProximityResponse::class.simpleName ?: "Unknown", response, error)
                        null
                    }
                }
            },
            schedule = layouts.schedule,
            displayTab = layouts.displayTab ?: true,
            useSectionsInPlacesSearch = layouts.useSectionsInPlacesSearch ?: true,
            networkMapsTabNames = layouts.networkMapsTabNames,
            displayBannerNotification = layouts.homePanel.contains("BANNERS"),
            hasCrowdsourcing = layouts.homePanel.contains("CROWDSOURCING_ATTENDANCE"),
        ),
        modes = with(modes) {
            mapNotNull {
                try {
                    Modes.fromEnumNullable(it)
                } catch (error: Exception) {
                    Timber.parser(String::class.simpleName ?: "Unknown", it, error)
                    null
                }
            }
        },
        operators = with(operators) {
            mapNotNull {
                try {
                    it.toOperator()
                } catch (error: Exception) {
                    Timber.parser(AppNetworkResponse.Operator::class.simpleName ?: "Unknown", it, error)
                    null
                }
            }
        },
        brands = with(operators) {
            mapNotNull {
                try {
                    it.toOperator()
                } catch (error: Exception) {
                    Timber.parser(AppNetworkResponse.Operator::class.simpleName ?: "Unknown", it, error)
                    null
                }
            }
        }.associateBy { it.id },
        options = with(options) {
            mapNotNull {
                try {
                    when (it.datatype) {
                        1 -> AppNetwork.Option.IntOption(id = it.id!!, value = it.valueint1)
                        2 -> AppNetwork.Option.StringOption(id = it.id!!, value = it.valuechar1!!)
                        else -> throw UnknownFormatConversionException("Option must be Int or String")
                    }
                } catch (error: Exception) {
                    Timber.parser(AppNetworkResponse.Option::class.simpleName ?: "Unknown", it, error)
                    null
                }
            }
        },
        // Some guidance modes stand for a whole family of related modes
        externalGuidanceModes = externalGuidanceModes?.mapNotNull {
            try {
                when {
                    it == Modes.KICKSCOOTER.mode -> listOf(Modes.KICKSCOOTER, Modes.FREEFLOATINGKICKSCOOTER)
                    it == Modes.PBIKE.mode -> listOf(Modes.PBIKE, Modes.BIKE)
                    it == Modes.CAR.mode -> listOf(Modes.CAR, Modes.CARSHARING, Modes.CARRENTAL, Modes.FREEFLOATINGCAR)
                    it == PT_MODE -> Modes.PUBLIC_TRANSPORT_MODES
                    else -> listOfNotNull(Modes.fromEnumNullable(it))
                }
            } catch (error: Exception) {
                Timber.parser(String::class.simpleName ?: "Unknown", it, error)
                null
            }
        }?.flatten() ?: emptyList(),
        maps = with(maps) {
            mapNotNull {
                try {
                    AppNetwork.NetworkMap(
                        id = it.id!!,
                        name = it.name!!,
                        url = it.url!!,
                    )
                } catch (error: Exception) {
                    Timber.parser(AppNetworkResponse.PlanInfo::class.simpleName ?: "Unknown", it, error)
                    null
                }
            }
        },
    )
}

public fun AppNetworkResponse.Operator.toOperator(): AppNetwork.Operator? = runCatching {
    AppNetwork.Operator(
        id = id!!,
        name = name!!,
        logoUrl = logoUrl.setNullIfBlank() ?: whiteLogo.setNullIfBlank()!!,
        primaryColor = primaryColor.setNullIfBlank(),
        modes = listOfNotNull(Modes.fromEnumNullable(mode)),
        gtuUrl = gtuUrl,
        hasServiceZones = isZoned ?: false,
    )
}.onFailure {
    Timber.parser("AppNetwork.Operator", this, it)
}.getOrNull()
