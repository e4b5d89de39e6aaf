/*
 * Converts a disruption response into the AroundMeZone.DisruptionPlace model, taking the distance
 * from the caller. Each shape goes through toShape, and actions go through toPlaceTypeAction. A
 * failing shape is dropped, while a missing place field aborts the whole conversion.
 */
package com.calberio.webservice.core.data.place

import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.zone.AroundMeZone
import com.calberio.model.core.data.zone.Shape
import com.calberio.webservice.core.data.toPlaceTypeAction
import java.util.Locale

/**
 * Throws NullPointerException if id, title, lat or lon is null.
 */
fun DisruptionPlaceResponse.toDisruptionPlace(distance: Int) =
	AroundMeZone.DisruptionPlace(
		id = this.id!!,
		name = this.title!!,
		latLng = LatLng(this.lat!!, this.lon!!),
		distance = distance,
		recap = this.resume,
		startDate = this.startDate,
		infoUrl = this.infoUrl,
		// Shapes that cannot be parsed are logged and skipped
		shapes = this.shapes.mapNotNull { wsShape ->
			try {
				wsShape.toShape()
			} catch (e: Exception) {
				Timber.parser(WsShapeResponse::class.simpleName ?: "Unknown", value = wsShape, t = e)

				// Returning null lets mapNotNull drop only this shape.
				null
			}
		},
		typeActions = this.actions.toPlaceTypeAction()
	)

/**
 * Type matching ignores case, so "POLYGON" gives Polygon; an unknown type throws
 * IllegalStateException and a null type throws NullPointerException.
 */
fun WsShapeResponse.toShape() = Shape(
	type = when (this.type!!.lowercase(Locale.getDefault())) {
		"polygon" -> Shape.Type.Polygon
		"polyline" -> Shape.Type.Polyline
		"circle" -> Shape.Type.Circle
		else -> throw IllegalStateException("Cannot parse a shape of type ${this.type}. Not implemented yet")
	},
	geometries = this.geometries,
	fillColor = this.fillColor,
	fillOpacity = this.fillOpacity,
	strokeColor = this.strokeColor,
	strokeOpacity = this.strokeOpacity,
	strokeWeight = this.strokeWeight,
	radius = this.radius
)
