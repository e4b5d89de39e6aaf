/*
 * Models a secure bike park as an entry in the proximity list, giving it a fixed icon and colour
 * and building its detail view from its own fields. The detail view is rebuilt on each read, and
 * its info blocks come from the two stand counts. List diffing checks identity by id and content
 * by full data-class equality.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.type.StringResource

data class SecureBikePark(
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
    val city: String?,
    val secureBikeStands: Int,
    val coveredBikeStand: Int,
) : ProximityItem(), ProximityItem.Actions {
    override val iconRes: Int
        get() = R.drawable.ic_mode_secure_bike_park
    override val colorRes: Int
        get() = R.color.mode_secure_bike_park

    /**
     * This is a getter, so a new DetailViewInfo is built on every access. One argument is passed
     * as null, and the info blocks come from getInfoBlock.
     */
    override val detailInfo get() = DetailViewInfo(
        iconRes,
        colorRes,
        StringResource(R.string.secure_bike_park),
        brand?.logoUrl,
        name,
        null,
        distance,
        description,
        getInfoBlock()
    )

    /**
     * A count of -1 adds no block for that count, while zero still adds one, shown with the ifZero
     * string instead of the plural. For example, secureBikeStands = -1 and coveredBikeStand = 4
     * give a one-item list that holds only the covered block.
     */
    private fun getInfoBlock(): List<DetailViewInfo.InfoBlock.Default> = buildList {
        if (secureBikeStands != -1) {
            add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(R.string.capacity),
                    value = StringResource.quantity(
                        plural = R.plurals.proximity_details_securebikepark_secured_stands,
                        ifZero = R.string.proximity_details_securebikepark_secured_stands_none,
                        quantity = secureBikeStands
                    )
                )
            )
        }

        if (coveredBikeStand != -1) {
            add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(R.string.proximity_detail_securebikestand_covered_title),
                    value = StringResource.quantity(
                        plural = R.plurals.proximity_details_securebikepark_covered_stands,
                        ifZero = R.string.proximity_details_securebikepark_secured_stands_none,
                        quantity = coveredBikeStand
                    )
                )
            )
        }
    }

    /**
     * Identity for list diffing requires the same type and the same id, whatever the other fields
     * hold.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean = newItem is SecureBikePark && id == newItem.id

    /**
     * This uses the generated equals over all constructor properties, including the mutable
     * fetchedMoreInfo, so flipping that flag makes otherwise identical items count as changed.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean =
        newItem is SecureBikePark && this == newItem
}
