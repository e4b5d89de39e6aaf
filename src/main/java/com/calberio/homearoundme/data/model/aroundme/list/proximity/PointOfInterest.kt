/*
 * Models a point of interest shown in the proximity list, and builds one from a place model. Icon,
 * colour and the detail view are all derived from the sub-category id. The detail title is the
 * sub-category label, or a generic places string when there is no label. List diffing uses the id
 * for identity and full data-class equality for content.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.core.data.transport.colorRes
import com.calberio.core.data.transport.iconRes
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.model.core.data.type.StringResource

/**
 * fetchedMoreInfo is the only mutable property and is part of the constructor, so changing it also
 * changes equality and the content comparison.
 */
data class PointOfInterest(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override var fetchedMoreInfo: Boolean = false,
    override val description: String?,
    override val brand: AppNetwork.Operator?,
    val name: String,
    val category: Place.PointOfInterest.Category,
    val subCategory: Place.PointOfInterest.Category,
    val city: String?,
    val address: String?,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<ProximityFilters.Category>
) : ProximityItem(),
    ProximityItem.Actions, AroundMeItem.HasPoi {
    override val iconRes: Int
        get() = poi.iconRes

    override val colorRes: Int
        get() = poi.colorRes

    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            poi.iconRes,
            poi.colorRes,
            subCategory.label?.let { StringResource(it) }
                ?: StringResource(R.string.poi_places),
            brand?.logoUrl,
            name,
            "${address ?: ""} ${city ?: ""}",
            distance,
            description,
            emptyList())

    override val poi: PointOfInterestSubCategory
        get() = subCategory.id

    override fun isTheSameAs(newItem: ListItem): Boolean {
        // A newItem of another type casts to null, which never equals this non-null id, so the
        // result is false.
        return (newItem as? PointOfInterest)?.id == this.id
    }

    override fun hasTheSameContentAs(newItem: ListItem): Boolean {
        // Compares every constructor property, including fetchedMoreInfo, through the data-class
        // equals.
        return (newItem as? PointOfInterest) == this
    }
}

/**
 * The distance argument applies only when the place has no distance of its own: a place distance
 * of null with an argument of 250 gives 250. The actions Triple holds the primary action first,
 * then the secondary list, then the info action.
 */
fun Place.PointOfInterest.toPointOfInterest(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>
): PointOfInterest {
    return PointOfInterest(
        id = id,
        distance = this.distance ?: distance,
        latLng = latLng,
        name = name,
        primaryAction = actions.first,
        secondaryActions = actions.second,
        infoAction = actions.third,
        category = category,
        subCategory = subCategory,
        brand = brand,
        description = description,
        address = address,
        city = city,
        categories = categories
    )
}
