package com.calberio.repository.core.data.network

import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.model.core.data.layouts.HomePanels
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.layouts.LayoutTabModesResponse
import com.calberio.webservice.core.data.layouts.ProximityResponse
import com.calberio.webservice.core.data.layouts.toProximityType
import com.`is`.android.sharedextensions.setNullIfBlank
import java.util.Locale
import java.util.UnknownFormatConversionException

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
        timezone = timezone ?: "Europe/Paris",
        location = LatLng(lat, lon),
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
            disruptions = with(layouts) {
                disruption.mapNotNull {
                    try {
                        AppNetwork.Layouts.Disruption.valueOf(it)
                    } catch (error: Exception) {
                        Timber.parser(String::class.simpleName ?: "Unknown", it, error)
                        null
                    }
                }
            },
            homeScreen = with(layouts) {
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
            itineraryTabsModes = with(layouts) {
                itineraryResultLayoutTabModes.mapNotNull { response ->
                    try {
                        RouteTabs(
                            itinerary = RouteTabs.Itinerary.valueOf(response.tabName!!),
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
            itineraryOption = with(layouts) {
                itineraryOptions.mapNotNull {
                    try {
                        AppNetwork.Layouts.ItineraryOption.valueOf(it)
                    } catch (error: Exception) {
                        Timber.parser(String::class.simpleName ?: "Unknown", it, error)
                        null
                    }
                }
            },
            stops = layouts.moving,
            proximity = with(layouts) {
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
            schedules = layouts.schedule,
            chipDisplayTab = layouts.displayTab ?: true,
            useSectionsInPlacesSearch = layouts.useSectionsInPlacesSearch ?: true,
            mapsTabNames = layouts.networkMapsTabNames,
            hasBanners = layouts.homePanel.contains("BANNERS"),
            hasCrowdSourcingAttendance = layouts.homePanel.contains("CROWDSOURCING_ATTENDANCE"),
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
        operatorModeOrdered = with(operators) {
            mapNotNull {
                try {
                    it.toOperator()
                } catch (error: Exception) {
                    Timber.parser(AppNetworkResponse.Operator::class.simpleName ?: "Unknown", it, error)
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
        externalNetworkMode = externalGuidanceModes?.mapNotNull {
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
        plans = with(maps) {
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
        logo = logoUrl.setNullIfBlank() ?: whiteLogo.setNullIfBlank()!!,
        color = primaryColor.setNullIfBlank(),
        modes = listOfNotNull(Modes.fromEnumNullable(mode)),
        gtuUrl = gtuUrl,
        zoned = isZoned ?: false,
    )
}.onFailure {
    Timber.parser("AppNetwork.Operator", this, it)
}.getOrNull()
