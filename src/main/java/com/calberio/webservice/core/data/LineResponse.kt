package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Code
import com.calberio.model.core.data.transport.Disruption
import com.calberio.model.core.data.transport.DisruptionLinkId
import com.calberio.model.core.data.transport.DisruptionRecap
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.LineDisruptionInfo
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.sharedextensions.stripAccents

data class LineResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lName") val lName: String? = null,
    @SerializedName("sName") val sName: String? = null,
    @SerializedName("imageTimestamp") val imageTimestamp: String? = null,
    @SerializedName("imageName") val imageName: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("codes") val codes: List<CodeResponse> = emptyList(),
    @SerializedName("color") val color: String? = null,
    @SerializedName("textColor") val textColor: String? = null,
    @SerializedName("extId1") val extId1: String? = null,
    @SerializedName("favoriteModes") val favoriteModes: List<String> = emptyList(),
    @SerializedName("mobilityFacilities") val mobilityFacilities: MobilityFacilitiesResponse? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("scheduleSearchMode") val scheduleSearchMode: String? = null,
    @SerializedName("scheduleSearchModes") val scheduleSearchModes: List<String> = emptyList(),
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
    @SerializedName("hasCurrentDisruptions") val hasCurrentDisruptions: Boolean? = null,
    @SerializedName("disruptions") val disruptions: DisruptionListInfoResponse? = null,
    @SerializedName("hasTwitter") val hasTwitter: Boolean? = null,
    @SerializedName("commercialMode") val commercialMode: CommercialModeResponse? = null
)

/**
 * Throws when lineStopPoints is empty or its first entry has no stop point; the first entry
 * supplies id, name and mode for the whole cluster.
 */
fun ClusteredLineStopPointResponse.toLineStopPoint(): Place.ClusteredLineStopPoint {
    val stopPoint = this.lineStopPoints.first().stopPoint!!
    // Cluster actions win; the first stop point's actions are the fallback
    val actions = this.actions.ifEmpty { stopPoint.actions }
        .toPlaceTypeAction(
            parentId = stopPoint.id,
            null,
            brandId = stopPoint.operatorId,
            poi = Poi(
                name = stopPoint.name!!,
                latLng = LatLng(this.lat!!, this.lon!!),
                id = stopPoint.gisTypeId ?: stopPoint.id!!
            )
        )
    // Coordinates come from the cluster's lat/lon, not the stop point; both must be non-null or
    // this throws.
    return Place.ClusteredLineStopPoint(
        id = stopPoint.id!!,
        gisTypeId = stopPoint.gisTypeId,
        latLng = LatLng(this.lat!!, this.lon!!),
        distance = this.distance,
        name = stopPoint.name!!,
        typeActions = actions,
        description = null,
        brandId = this.operatorId,
        mode = Modes.fromEnumNullable(this.lineStopPoints.first().line!!.mode!!)!!,
        lines = this.lineStopPoints.mapNotNull { lineStopPoints ->
            try {
                // A malformed entry is logged and dropped so one bad line does not discard the
                // whole cluster.
                Place.ClusteredLineStopPoint.LineStopPoint(
                    line = lineStopPoints.line!!.toLine(),
                    stopPoint = lineStopPoints.stopPoint!!.toStopPoint()
                )
            } catch (e: Exception) {
                Timber.parser(
                    LineStopPointResponse::class.simpleName ?: "Unknown",
                    lineStopPoints,
                    e
                )
                null
            }
        },
        stopPoint = stopPoint.toStopPoint()
    )
}

/**
 * Bad lines and disruptions are each logged and skipped independently, so the result may hold
 * fewer items than the response.
 */
fun LinesResponse.toLine(): LineDisruptionInfo = LineDisruptionInfo(
    lines = this.lines.mapNotNull {
        try {
            it.toLine()
        } catch (e: Exception) {
            Timber.parser(LineResponse::class.simpleName ?: "Unknown", it, e)
            null
        }
    },
    disruptions = this.disruptions.mapNotNull {
        try {
            it.toDisruption()
        } catch (e: Exception) {
            Timber.parser(DisruptionResponse::class.simpleName ?: "Unknown", it, e)
            null
        }
    }
)

/**
 * Id, operator, title and dates are required; any missing one throws, and callers catch that and
 * drop this disruption.
 */
fun DisruptionResponse.toDisruption(): Disruption = Disruption(
    category = this.category,
    criticity = this.criticity,
    id = this.id!!,
    operatorId = this.operatorId!!,
    title = this.title!!,
    issueDate = this.issueDate!!,
    messages = if (this.message != null) {
        // A single message takes precedence over the messages list; with neither, the list is
        // empty.
        listOf(this.message)
    } else {
        this.messages?.map { it.text } ?: listOf()
    },
    updateDate = this.updateDate!!,
    startValidity = this.startValidity!!,
    lines = this.lines.mapNotNull {
        try {
            // Lines nested in a disruption may lack their own recap, so one is built from this
            // disruption's category and criticity.
            if(it.disruptions == null) {
                it.copy(disruptions = DisruptionListInfoResponse(category = this.category, criticity = this.criticity)).toLine()
            } else {
                it.toLine()
            }
        } catch (e: Exception) {
            Timber.parser(LineResponse::class.simpleName ?: "Unknown", it, e)
            null
        }
    },
    url = this.url
)

/**
 * Mode must map to a known Modes value or the non-null assertion throws; a missing color defaults
 * to black.
 */
fun LineResponse.toLine(): Line = Line(
    operatorId = this.operatorId!!,
    id = this.id!!,
    sName = this.sName!!,
    lName = this.lName,
    imageTimestamp = this.imageTimestamp,
    imageName = this.imageName,
    mode = Modes.fromEnumNullable(this.mode)!!,
    modeImageName = this.commercialMode?.toCommercialModeIconName(),
    color = this.color ?: "#000000",
    textColor = this.textColor,
    scheduleSearchModes = this.scheduleSearchModes,
    favoriteModes = this.favoriteModes,
    codes = this.codes.mapNotNull {
        try {
            // Codes missing a type or value are dropped rather than failing the whole line.
            Code(it.type!!, it.value!!)
        } catch (e: Exception) {
            Timber.parser(CodeResponse::class.simpleName ?: "Unknown", it, e)
            null
        }
    },
    hasTwitter = this.hasTwitter ?: false,
    disruptions = this.disruptions?.toDisruption()
)

/**
 * Builds a resource-style name, e.g. an id "Métro:Ligne" becomes "metro_ligne".
 */
fun CommercialModeResponse.toCommercialModeIconName() = this.id?.stripAccents()?.lowercase()?.replace(":", "_")

/**
 * Unparseable links or groups are logged and omitted from each list separately.
 */
fun DisruptionListInfoResponse.toDisruption(): DisruptionRecap = DisruptionRecap(
    category = this.category,
    criticity = this.criticity,
    currents = this.currents.mapNotNull {
        try {
            it.toLinkId()
        } catch (e: Exception) {
            Timber.parser(DisruptionLink::class.simpleName ?: "Unknown", it, e)
            null
        }
    },
    futures = this.futures.mapNotNull {
        try {
            it.toLinkId()
        } catch (e: Exception) {
            Timber.parser(DisruptionLink::class.simpleName ?: "Unknown", it, e)
            null
        }
    },
    groupedFutures = this.groupedFutures.mapNotNull {
        try {
            it.toDisruptionGroup()
        } catch (e: Exception) {
            Timber.parser(DisruptionGroup::class.simpleName ?: "Unknown", it, e)
            null
        }
    }
)

fun DisruptionLink.toLinkId(): DisruptionLinkId = DisruptionLinkId(
    id = this.id!!
)

/**
 * A group without a label throws; its links missing an id are dropped individually.
 */
fun DisruptionGroup.toDisruptionGroup(): com.calberio.model.core.data.transport.DisruptionGroup = com.calberio.model.core.data.transport.DisruptionGroup(
    label = this.label!!,
    disruptionLinks = this.disruptionLinks.mapNotNull {
        try {
            it.toLinkId()
        } catch (e: Exception) {
            Timber.parser(DisruptionLink::class.simpleName ?: "Unknown",it,e)
            null
        }
    }
)
