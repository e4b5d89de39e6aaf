/*
 * Represents a charging station as a proximity list item and builds the content of its detail
 * view. The extension function at the end turns a Place.ChargingStation into this item, using the
 * distance, brand, actions and categories that the caller passes in. List diffing uses the id to
 * decide identity and data-class equality to decide whether content changed. detailInfo and its
 * info blocks are rebuilt from the current fields every time they are read.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource

/**
 * An availability of -1 hides the availability block. availableSockets holds each connector
 * standard only once. fetchedMoreInfo is a var, and because it is a constructor property it takes
 * part in equality.
 */
data class ChargingStation(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<ProximityFilters.Category>,
    override var fetchedMoreInfo: Boolean = false,
    override val description: String?,

    val name: String,
    val availability: Int,
    val capacity: Int,
    val availableSockets: Set<Place.ChargingStation.Evse.Connector.Standard>,
    val realTime: Boolean
) : ProximityItem(), ProximityItem.Actions {

    @DrawableRes
    override val iconRes: Int = R.drawable.ic_charging_station_24dp

    @ColorRes
    override val colorRes: Int = R.color.mode_charging_station

    /**
     * Only the id is compared here, so a station whose availability changed is still the same item
     * but has different content.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean =
        newItem is ChargingStation && id == newItem.id

    /**
     * Data-class equality compares only the constructor properties, so iconRes and colorRes are
     * not part of it.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean =
        newItem is ChargingStation && this == newItem

    /**
     * The brand name is used as the title when there is a brand, otherwise the station name.
     * Without a brand the logo URL is null.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes,
            colorRes,
            StringResource(R.string.proximity_mode_chargingstation),
            brand?.logoUrl,
            brand?.name ?: name,
            null,
            distance,
            description,
            infoBlock
        )

    /**
     * Blocks are added in a fixed order: capacity, then availability, then sockets.
     */
    private val infoBlock
        get() = mutableListOf<DetailViewInfo.InfoBlock>().apply {
            add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(R.string.capacity),
                    value = StringResource(
                        R.plurals.proximity_chargingstation_indicator_available_station_value,
                        capacity
                    )
                )
            )
            // With availability 0 the block is shown in red, and with 3 it is shown in green.
            if (availability != -1) {
                add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.proximity_chargingstation_indicator_available_station),
                        value = StringResource(
                            R.plurals.proximity_chargingstation_indicator_available_station_value,
                            availability
                        ),
                        color = ColorResource(
                            if (availability == 0) R.color.real_time_red
                            else R.color.real_time_green
                        )
                    )
                )
            }
            // An empty socket set adds no images block.
            if (availableSockets.isNotEmpty()) {
                add(
                    DetailViewInfo.InfoBlock.Images(
                        title = StringResource(R.string.proximity_chargingstation_indicator_available_evses),
                        values = availableSockets.map {
                            // This when is used as an expression and has no else branch, so a new
                            // Standard value will not compile until it gets a drawable here.
                            when (it) {
                                Place.ChargingStation.Evse.Connector.Standard.DOMESTIC_E -> R.drawable.ic_socket_eu_black_24dp
                                Place.ChargingStation.Evse.Connector.Standard.IEC_62196_T2 -> R.drawable.ic_socket_2_black_24dp
                                Place.ChargingStation.Evse.Connector.Standard.IEC_62196_T3A -> R.drawable.ic_socket_3_black_24dp
                                Place.ChargingStation.Evse.Connector.Standard.CHADEMO -> R.drawable.ic_socket_chademo
                                Place.ChargingStation.Evse.Connector.Standard.COMBO -> R.drawable.ic_socket_combo2
                            }
                        }
                    )
                )
            }
        }
}

fun Place.ChargingStation.toChargingStation(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
    fetchedMoreInfo: Boolean
): ChargingStation {
    // The station's own distance takes priority over the distance argument. The actions triple
    // maps in order to primary, secondary and info. When capacity is null, it is the count of
    // AVAILABLE evses: four evses with two available give 2. Sockets are flattened across all
    // evses and deduplicated, so evses with {T2, CHADEMO} and {T2} give {T2, CHADEMO}.
    return ChargingStation(
        id = id,
        distance = this.distance ?: distance,
        latLng = latLng,
        brand = brand,
        primaryAction = actions.first,
        secondaryActions = actions.second,
        infoAction = actions.third,
        categories = categories,
        fetchedMoreInfo = fetchedMoreInfo,
        description = description,
        name = name,
        availability = availability,
        capacity = capacity ?: evses.count { it.status == Place.ChargingStation.Evse.Status.AVAILABLE },
        availableSockets = evses.flatMap { it.connectors.map { connector -> connector.standard } }.toSet(),
        realTime = realTime
    )
}
