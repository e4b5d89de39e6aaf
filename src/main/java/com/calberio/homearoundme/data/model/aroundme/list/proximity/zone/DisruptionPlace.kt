/*
 * Models a roadwork disruption in the around-me list and builds it from an
 * AroundMeZone.DisruptionPlace. The mapper sorts the zone's typed actions by Action.Type and turns
 * each raw Shape into zero or more ZoneShape entries, which the item carries for drawing. Shapes
 * that throw while parsing are logged and dropped, so one bad shape leaves the rest of the place
 * intact.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity.zone

import androidx.core.graphics.ColorUtils
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.log.Timber
import com.calberio.maps.PolyUtil
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.core.data.zone.AroundMeZone
import com.calberio.model.core.data.zone.Shape
import com.`is`.android.sharedextensions.parseColor

data class DisruptionPlace(
    override val id: String,
    val title: String,
    override val description: String?,
    val duration: String?,
    override val shapes: List<ZoneShape>,
    override val fillColor: Int,
    override val strokeColor: Int,
    override val distance: Int,
    override var fetchedMoreInfo: Boolean,
    override val latLng: LatLng,
    override val infoAction: Action?,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val categories: List<ProximityFilters.Category>,
    override val brand: AppNetwork.Operator?,
) : ZoneItem(), ProximityItem.Actions {

    override val colorRes: Int = R.color.around_me_roadblock_color
    override val iconRes: Int = R.drawable.ic_roadwork

    /**
     * Built anew on each read from the current fields, with the same roadwork icon and color as
     * iconRes and colorRes.
     */
    override val detailInfo: DetailViewInfo get() {
        return DetailViewInfo(
            iconRes = R.drawable.ic_roadwork,
            colorRes = R.color.around_me_roadblock_color,
            subTitle = StringResource(R.string.proximity_mode_constructions),
            imageUrl = null,
            title = title,
            // The start date shows on the line under the title.
            address = duration,
            distance = distance,
            description = description,
            infoBlocks = emptyList(),
        )
    }

    /**
     * True for any DisruptionPlace with the same id, even when other fields differ.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean = newItem is DisruptionPlace && newItem.id == id

    /**
     * Uses data-class equality, so every constructor property, including the mutable
     * fetchedMoreInfo, must match.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean = newItem is DisruptionPlace && newItem == this
}

/**
 * Item-level fillColor and strokeColor are 0 here, and the parsed colors live on each ZoneShape
 * instead. Only the first PRIMARY and first TERTIARY actions are kept, while all SECONDARY actions
 * are kept in order.
 */
fun AroundMeZone.DisruptionPlace.toDisruptionPlace(
    brand: AppNetwork.Operator?,
    categories: List<ProximityFilters.Category>,
) = DisruptionPlace(
    id = id,
    title = name,
    description = recap,
    distance = distance,
    latLng = latLng,
    primaryAction = this.typeActions.firstOrNull { it.type == Action.Type.PRIMARY },
    secondaryActions = this.typeActions.filter { it.type == Action.Type.SECONDARY },
    infoAction = this.typeActions.firstOrNull { it.type == Action.Type.TERTIARY },
    categories = categories,
    brand = brand,
    duration = startDate,
    fillColor = 0,
    strokeColor = 0,
    fetchedMoreInfo = false,
    shapes = shapes.mapNotNull { shape ->
        try {
            val strokeColor = shape.strokeColor.parseColor(defaultColor = R.color.black_light)
            val fillColor = shape.fillColor.parseColor(defaultColor = R.color.black_light)
            // A missing or unparseable opacity falls back to 0.5, giving alpha (0.5 * 255).toInt()
            // = 127, while "0.2" gives 51.
            val opacity = shape.fillOpacity?.toDoubleOrNull() ?: 0.5
            val fillColorWithOpacity = ColorUtils.setAlphaComponent(fillColor, (opacity * 255).toInt())
            when (shape.type) {
                Shape.Type.Circle -> {
                    // geometries[0] is read as latitude and [1] as longitude. A null radius or a
                    // short geometry list throws, and the catch below skips the shape.
                    listOf(
                        ZoneShape.Circle(
                            LatLng(shape.geometries[0].toDouble(),shape.geometries[1].toDouble()),
                            shape.radius!!, strokeColor, fillColorWithOpacity
                        )
                    )
                }
                Shape.Type.Polyline, Shape.Type.Polygon -> {
                    // Each encoded geometry string is decoded to a point list and yields one
                    // ZoneShape, so three geometries give three lines or polygons. Lines take only
                    // the stroke color.
                    shape.decodeGeometries { geometry -> PolyUtil.decode(geometry).toList() }
                        .map { points ->
                            if (shape.type == Shape.Type.Polyline) ZoneShape.Line(points, strokeColor)
                            else ZoneShape.Polygon(points, strokeColor, fillColorWithOpacity)
                        }
                }
            }
        }
        catch (exception: Exception) {
            // Shapes that fail to parse are logged and skipped
            Timber.parser(Shape::class.simpleName ?: "Unknown", shape, exception)
            // Returning null lets mapNotNull drop this shape, and flatten then merges the
            // per-shape lists into one.
            null
        }
    }.flatten(),
)
