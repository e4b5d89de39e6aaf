/*
 * Streams a brand's service zones from the zones repository and turns each zone into map polygon
 * shapes. Every piece of data the store emits is rebuilt as BrandServicePolygons, keeping the
 * operator and converting each zone's coordinate lists into Polygon shapes. Each zone gets one
 * stroke color taken from its info, and the fill uses that same color at half opacity.
 */
package com.calberio.homearoundme.domain

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.ZoneShape
import com.calberio.homearoundme.data.model.zones.BrandServicePolygons
import com.calberio.log.Timber
import com.calberio.repository.core.zones.data.ZonesRepository
import com.`is`.android.sharedextensions.mapData
import com.`is`.android.sharedextensions.parseColor
import kotlinx.coroutines.flow.Flow

class GetBrandServiceZonesUseCase(private val repository: ZonesRepository) {

    operator fun invoke(brandId: String): Flow<StoreResponse<BrandServicePolygons>> {
        // StoreRequest.cached with refresh set to false lets Store answer from its cache without
        // forcing a fresh fetch when a cached value exists.
        return repository.zones.stream(StoreRequest.cached(brandId, false)).mapData { data ->
            BrandServicePolygons(
                operator = data.operator,
                zones = data.zones.map { zone ->
                    val color = zone.info.color.parseColor(Color.WHITE)
                    // (255 * 0.5f).toInt() is 127, so the fill is the stroke color at about half
                    // opacity.
                    val translucentColor = ColorUtils.setAlphaComponent(color, (255 * 0.5f).toInt())
                    BrandServicePolygons.ServiceZone(
                        id = zone.id,
                        type = zone.info.type,
                        polygons = zone.coordinates.mapNotNull { coordinate ->
                            try {
                                // A failing coordinate list becomes null and is dropped by
                                // mapNotNull, so the other shapes of the zone survive. A zone
                                // whose lists all fail still appears, with an empty polygon list.
                                ZoneShape.Polygon(
                                    points = coordinate,
                                    strokeColor = color,
                                    fillColor = translucentColor,
                                )
                            } catch (e: Exception) {
                                // Invalid shapes are logged and skipped
                                Timber.parser(List::class.simpleName ?: "Unknown", coordinate, e)
                                null
                            }
                        }
                    )
                }
            )
        }
    }
}
