/*
 * Models one free-floating vehicle in the around-me proximity list and turns its raw fields into
 * what the UI draws. Icon and colour come from the vehicle's mode, with the bus icon and black as
 * fallbacks. detailInfo builds a DetailViewInfo whose info block lists, in order, the name, range
 * or battery, fare and plate, each only when present. isTheSameAs and hasTheSameContentAs let list
 * diffing tell an updated vehicle from a new one.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.data.transport.getFreeFloatingTypeNameRes
import com.calberio.core.data.transport.getModeName
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.util.getModeIconUrl
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.`is`.android.sharedextensions.isNotEmpty

data class FreeFloatingVehicle(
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
    override val mode: Modes,
    override val modeImageName: String?,

    val name: String?,
    val city: String,
    val address: String?,
    val batteryLevel: Int?,
    val autonomy: Int?,
    val plateNumber: String?,
    val fare: String?,
    val isReserved: Boolean,
    val isDisabled: Boolean,
    val isLocked: Boolean,
) : ProximityItem(), AroundMeItem.Modded, ProximityItem.Actions {

    override val iconRes: Int
        get() = mode.getDrawable() ?: R.drawable.ic_mode_bus

    override val colorRes: Int
        get() = mode.getColorRes(R.color.black)

    /**
     * Each call builds a new DetailViewInfo. The type label prefers the free-floating type name,
     * then the mode name, then the unknown-capacity string. The image prefers an icon URL from
     * modeImageName, else the brand logo. The header text is the brand name, else the mode's
     * toString.
     */
    override val detailInfo: DetailViewInfo get() {
        return DetailViewInfo(
            mode.getDrawable() ?: R.drawable.ic_mode_bus,
            mode.getColorRes() ?: R.color.black,
            (mode.getFreeFloatingTypeNameRes() ?: mode.getModeName() ?: R.string.around_me_capacity_unknown)
                .let { StringResource(it) },
            modeImageName?.getModeIconUrl() ?: brand?.logoUrl,
            brand?.name ?: mode.toString(),
            address,
            distance,
            description,
            getInfoBlock()
        )
    }

    /**
     * Blocks are appended in a fixed order, so the detail view shows name, autonomy, fare and
     * plate in that sequence and skips any that are absent; only the autonomy block carries the
     * green colour.
     */
    private fun getInfoBlock(): List<DetailViewInfo.InfoBlock> = mutableListOf<DetailViewInfo.InfoBlock>().apply {
        if (name.isNotEmpty()) {
            add(
                DetailViewInfo.InfoBlock.Default(
                    title = R.string.free_floating_name.let { StringResource(it) },
                    value = name!!.let { StringResource(it) }
                )
            )
        }
        if (canShowAutonomy()) {
            add(
                DetailViewInfo.InfoBlock.Default(
                    title = R.string.free_floating_vehicle_autonomy.let { StringResource(it) },
                    value = autonomyText().let { StringResource(it) },
                    color = R.color.real_time_green.let { ColorResource(it) }
                )
            )
        }
        if (fare != null) {
            add(
                DetailViewInfo.InfoBlock.Default(
                    title = R.string.priceinfo.let { StringResource(it) },
                    value = fare.let { StringResource(it) }
                )
            )
        }
        if (plateNumber != null) {
            add(
                DetailViewInfo.InfoBlock.Default(
                    title = R.string.free_floating_plate.let { StringResource(it) },
                    value = plateNumber.let { StringResource(it) }
                )
            )
        }
    }

    // Autonomy is given in meters and shown in km; battery level is the fallback
    fun autonomyText(): String {
        // Autonomy wins over battery when both are set. Integer division truncates, so 2500
        // becomes "2 km" and anything under 1000 shows "0 km". With neither set the text is empty,
        // which canShowAutonomy keeps out of the info block.
        return when {
            autonomy != null -> "${autonomy / 1000} km"
            batteryLevel != null -> "$batteryLevel %"
            else -> ""
        }
    }

    fun canShowAutonomy(): Boolean = autonomy != null || batteryLevel != null

    override fun isTheSameAs(newItem: ListItem): Boolean {
        // Identity for list diffing is mode plus id, so two vehicles sharing an id but with
        // different modes count as distinct items.
        return newItem is FreeFloatingVehicle && mode == newItem.mode && id == newItem.id
    }

    override fun hasTheSameContentAs(newItem: ListItem): Boolean {
        // Content compares every constructor property through data-class equals, including
        // distance and the mutable fetchedMoreInfo, so a change to either marks the row as
        // changed.
        return newItem is FreeFloatingVehicle && this == newItem
    }
}
