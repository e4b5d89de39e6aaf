/*
 * Converts a provider zone payload into BrandServiceZones, parsing each zone's embedded GeoJSON
 * text with a geok-aware Gson. Each zone is checked on its own: a failing zone is logged and
 * skipped.
 */
package com.calberio.webservice.core.data.zones

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.zone.BrandServiceZones
import com.calberio.webservice.core.data.place.toLatLngs
import me.piruin.geok.geometry.FeatureCollection
import me.piruin.geok.gson.registerGeokTypeAdapter

/**
 * Created on first use and reused by every conversion.
 */
private val geoGsonBuilder: Gson by lazy { GsonBuilder().registerGeokTypeAdapter().create() }

fun ProviderZoneResponse.toBrandServiceZone(brands: Map<String, AppNetwork.Operator>): BrandServiceZones {
    // Throws if operatorId is null or missing from brands, because this is outside the per-zone
    // catch.
    val operator = brands[operatorId]!!
    val list = zones.mapNotNull { providerZone ->
        try {
            BrandServiceZones.ServiceZone(
                id = providerZone.zoneId!!,
                info = BrandServiceZones.ServiceZone.ZoneInfo(
                    color = providerZone.zoneInfo!!.color!!,
                    type = BrandServiceZones.ServiceZone.Type.valueOf(providerZone.zoneInfo!!.type!!)
                ),
                coordinates = geoGsonBuilder.fromJson(providerZone.geometries, FeatureCollection::class.java).toLatLngs()
            )
        } catch (e: Exception) {
            // A null field, unknown type name or bad geometry ends here, so one bad zone never
            // discards the others.
            Timber.parser(ProviderZoneResponse.Zone::class.simpleName ?: "Unknown", providerZone, e)
            null
        }
    }

    return BrandServiceZones(operator, zones = list)
}
