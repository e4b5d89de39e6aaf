/*
 * Turns a zone returned by the web service into an AroundMeZone.Tod for the map. The zone's
 * geometries arrive as a JSON string that a lazily built Gson with the geok adapters parses into a
 * FeatureCollection. toLatLngs then flattens each feature into one list of points. Its color is
 * turned into an ARGB variant by applyOpacity.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.LineResponse
import com.calberio.webservice.core.data.StopPointResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.zone.AroundMeZone
import com.calberio.webservice.core.data.toPlaceTypeAction
import me.piruin.geok.geometry.Feature
import me.piruin.geok.geometry.FeatureCollection
import me.piruin.geok.geometry.LineString
import me.piruin.geok.geometry.MultiLineString
import me.piruin.geok.geometry.MultiPoint
import me.piruin.geok.geometry.MultiPolygon
import me.piruin.geok.geometry.Point
import me.piruin.geok.geometry.Polygon
import me.piruin.geok.gson.registerGeokTypeAdapter

/**
 * Every field is nullable or defaults to an empty list, so a missing key in the payload does not
 * fail parsing here; toZoneTod decides which fields are required.
 */
data class TodZoneResponse(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("operatorId")
    val operatorId: String? = null,

    @SerializedName("geometries")
    val geometries: String? = null,

    @SerializedName("zoneColor")
    val zoneColor: String? = null,

    @SerializedName("opacity")
    val opacity: Float? = null,

    @SerializedName("textColor")
    val textColor: String? = null,

    @SerializedName("actions")
    val actions: List<ActionResponse> = emptyList(),

    @SerializedName("booking")
    val bookingInfo: BookingInfo? = null,

    @SerializedName("feederStopPoints")
    val feederStopPoints: List<FeederStopPoint> = emptyList(),

    @SerializedName("sname")
    val sSame: String? = null,

    @SerializedName("lname")
    val lName: String? = null
) {
    data class BookingInfo(
        @SerializedName("url")
        val url: String? = null,

        @SerializedName("phoneNumber")
        val phoneNumber: String? = null,

        @SerializedName("message")
        val message: String? = null,

        @SerializedName("duration")
        val duration: Int? = null
    )

    data class FeederStopPoint(
        @SerializedName("id")
        val id: String? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("lat")
        val lat: Double? = null,

        @SerializedName("lon")
        val lon: Double? = null,

        @SerializedName("city")
        val city: String? = null,

        @SerializedName("postalCode")
        val postalCode: Int? = null,

        @SerializedName("modes")
        val modes: List<String> = emptyList(),

        @SerializedName("stopPoints")
        val stopPoints: List<StopPointResponse> = emptyList(),

        @SerializedName("lines")
        val lines: List<LineResponse> = emptyList(),

        @SerializedName("actions")
        val actions: List<ActionResponse> = emptyList()
    )
}

/**
 * Built once on first use and shared by every toZoneTod call; the geok adapters are needed so the
 * geometries string can be read as a FeatureCollection.
 */
private val geoGsonBuilder: Gson by lazy {
    GsonBuilder()
        .registerGeokTypeAdapter()
        .create()
}

fun TodZoneResponse.toZoneTod(): AroundMeZone.Tod {
    // id, lName and zoneColor must be present; the !! operators throw a NullPointerException
    // otherwise, before any geometry is parsed.
    val id = this.id!!
    val name = this.lName!!
    val request = this.bookingInfo?.message
    val actions = this.actions.toPlaceTypeAction(this.id, this.id, brandId = operatorId, taggingInfo = TaggingInfo(Modes.TOD.mode, false))
    val zoneColor = this.zoneColor!!
    val color = zoneColor.removePrefix("#")
    // A missing opacity falls back to 0.2, so "#FF0000" becomes "#33FF0000" because 255 * 0.2
    // gives 51, which is hex 33.
    val alphaColor = applyOpacity(color, opacity ?: 0.2f)
    val duration = this.bookingInfo?.duration
    // A null geometries string makes fromJson return null, giving an empty list. Malformed JSON is
    // not caught here, so it propagates out of toZoneTod.
    val geometries = geoGsonBuilder.fromJson(geometries, FeatureCollection::class.java)?.toLatLngs() ?: emptyList()

    return AroundMeZone.Tod(id, name, request, zoneColor, alphaColor, duration, actions, geometries)
}

// Prefixes the RGB hex color with an alpha byte derived from the opacity (ARGB form)
private fun applyOpacity(color: String, opacity: Float): String {
    // toInt truncates and toHexString gives lowercase digits without padding, so an opacity of
    // 0.05 gives 12, which becomes "c" and is padded to "0c".
    val alpha = Integer.toHexString((255 * opacity).toInt()).padStart(2, '0')
    return "#" + alpha + color
}

/**
 * Each feature becomes a single list, so the parts of a MultiLineString or MultiPolygon are
 * concatenated into one sequence of points. Only a polygon's boundary is kept.
 */
fun <T> FeatureCollection<T>.toLatLngs(): List<List<LatLng>> {
    return this.features.mapNotNull { feature ->
        try {
            when (val geo = feature.geometry) {
                is Point -> listOf(geo.coordinates.toLatLng())
                is LineString -> geo.coordinates.map { it.toLatLng() }
                is Polygon -> geo.boundary.map { it.toLatLng() }
                is MultiPoint -> geo.points.map { it.coordinates.toLatLng() }
                is MultiLineString -> geo.lineStrings.flatMap { lineGeo -> lineGeo.coordinates.map { it.toLatLng() } }
                is MultiPolygon -> geo.polygons.flatMap { polygonGeo -> polygonGeo.boundary.map { it.toLatLng() } }
                else -> throw IllegalStateException("No support for ${feature.type}")
            }
        } catch (e: Exception) {
            // A failing or unsupported feature is logged and turned into null, which mapNotNull
            // drops, so one bad feature does not discard the rest.
            Timber.parser(Feature::class.simpleName ?: "Unknown", feature, e)
            null
        }
    }
}

/**
 * Copies the geok coordinate into the map library's LatLng type.
 */
private fun me.piruin.geok.LatLng.toLatLng(): LatLng = LatLng(latitude, longitude)
