/*
 * Converts the proximity options payload into the map options model by splitting mapLayers by
 * category. Entries whose category is "INFO" become layers, "STYLE" entries become style
 * categories, entries with a null category add operator toggles, and any other category is
 * ignored. Every mapFilters entry becomes a filter, resolved against the supplied operators map.
 * Each per-entry converter catches its own failures, reports them through Timber and returns null,
 * so a bad entry is dropped and the rest still convert. Layers, styles and operator toggles all
 * start disabled, while filter types start enabled.
 */
package com.calberio.repository.aroundme.v2.model

import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.feature.homearoundme.v2.LayerCategory
import com.calberio.model.feature.homearoundme.v2.MapFilter
import com.calberio.model.feature.homearoundme.v2.MapLayer
import com.calberio.model.feature.homearoundme.v2.MapLayerOptions
import com.calberio.model.feature.homearoundme.v2.MapOperatorOptions
import com.calberio.model.feature.homearoundme.v2.MapOptions
import com.calberio.model.feature.homearoundme.v2.MapStyle
import com.calberio.model.feature.homearoundme.v2.MapStyleCategory
import com.calberio.model.feature.homearoundme.v2.MapStyleOptions

/**
 * Both lists default to empty, so a missing field yields no layers, filters, styles or operator
 * toggles.
 */
data class AroundMeProximityOptionsDTO(
    val mapFilters: List<AroundMeProximityMapFilterDTO> = emptyList(),
    val mapLayers: List<AroundMeProximityMapLayerDTO> = emptyList()
)

/**
 * Only filter types read operators, and any operator name missing from the map is dropped at that
 * point.
 */
fun AroundMeProximityOptionsDTO.toModel(
    operators: Map<String, AppNetwork.Operator>
): MapOptions {
    /**
     * Matching is exact and case-sensitive, so a category of "info" is not treated as a layer.
     */
    val layers = this.mapLayers
        .filter {
            it.category == "INFO"
        }
        .mapNotNull {
            try {
                it.toMapLayer()
            } catch (e: Exception) {
                Timber.parser(
                    AroundMeProximityMapLayerDTO::class.simpleName ?: "Unknown",
                    it,
                    e
                )
                null
            }
        }
    /**
     * No category check applies here: every filter entry is converted, and any null result is
     * removed.
     */
    val filters = this.mapFilters
        .mapNotNull {
            try {
                it.toModel(operators)
            } catch (e: Exception) {
                Timber.parser(
                    AroundMeProximityMapFilterDTO::class.simpleName ?: "Unknown",
                    it,
                    e
                )
                null
            }
        }

    val styles = this.mapLayers
        .filter {
            it.category == "STYLE"
        }
        .mapNotNull {
            try {
                it.toMapStyle()
            } catch (e: Exception) {
                Timber.parser(
                    AroundMeProximityMapLayerDTO::class.simpleName ?: "Unknown",
                    it,
                    e
                )
                null
            }
        }

    /**
     * Operator toggles come only from uncategorised layers. For example, one such layer with
     * operators ["x","y"] gives two disabled entries with ids "x" and "y". Duplicate names across
     * layers are all kept.
     */
    val operatorOptions = this.mapLayers
        .filter {
            it.category == null
        }
        .flatMap {
            it.operators
                .map { operatorName ->
                    MapOperatorOptions(
                        operatorId = operatorName,
                        enabled = false
                    )
                }
        }

    return MapOptions(
        layers = layers,
        filters = filters,
        styles = styles,
        operatorLayers = operatorOptions,
    )
}

fun AroundMeProximityMapFilterDTO.toModel(operators: Map<String, AppNetwork.Operator>): MapFilter? {
    return try {
        // Category must be present and exactly match a ProximityFilters.Category constant name. An
        // unknown name makes valueOf throw, and the outer catch then returns null, dropping the
        // whole filter.
        val category = this.category
            ?.let {
                ProximityFilters.Category.valueOf(it)
            } ?: throw IllegalStateException("No category given")

        val filterOptions = ProximityFilters(
            category = category,
            types = this.types
                .mapNotNull { filterTypeDto ->
                    try {
                        filterTypeDto.toModel(operators)
                    } catch (e: Exception) {
                        Timber.parser(
                            AroundMeProximityFilterTypeDTO::class.simpleName ?: "Unknown",
                            filterTypeDto,
                            e
                        )
                        null
                    }
                },
        )

        MapFilter(filterOptions)
    } catch (e: Throwable) {
        Timber.parser(
            "ArountMeProximityMapFilter",
            this,
            e
        )
        null
    }
}

fun AroundMeProximityFilterTypeDTO.toModel(operators: Map<String, AppNetwork.Operator>): ProximityFilters.Type? {
    return try {
        // A missing type name makes this whole filter type null.
        val type = this.type ?: throw IllegalStateException("No type given")

        // Unrecognised mode names become null and are removed. The remaining modes each map to
        // true, so a repeated mode collapses into a single key.
        val modelModes = this.modes.map {
            Modes.fromEnumNullable(it)
        }.filterNotNull().associateWith { true }

        // Operator names absent from the operators map are skipped: with operators ["a","b"] and
        // only "a" known, the map holds just a's operator paired with true. filterable follows
        // display, and enabled is always true.
        ProximityFilters.Type.from(
            value = type,
            modes = modelModes,
            // Operator names of this filter type, resolved against the known operators
            operators = this.operators
                .mapNotNull { operatorName ->
                    operators[operatorName]?.let { op -> Pair(op, true) }
                }
                .toMap(),
            filterable = this.display,
            enabled = true
        )
    } catch (e: Throwable) {
        Timber.parser(
            "AroundMeProximityFilterType",
            this,
            e
        )
        null
    }
}

fun AroundMeProximityMapLayerDTO.toMapStyle(): MapStyleCategory? {
    return try {
        // When called from toModel the category is "STYLE", but a null category here is logged and
        // the result is null.
        MapStyleCategory(
            category = this.category ?: throw IllegalStateException("MapStyleCategory: Category is required"),
            styles = this.types.mapNotNull {
                try {
                    // A name that is not a MapStyle constant makes valueOf throw; it is logged
                    // with Timber.d and skipped. For example, ["A","BOGUS"] keeps only A if A is a
                    // constant.
                    MapStyleOptions(
                        style = MapStyle.valueOf(it),
                        enabled = false
                    )
                } catch (e: Throwable) {
                    Timber.d(e)
                    null
                }
            }
        )
    } catch (e: Throwable) {
        Timber.parser(
            "AroundMeProximityMapLayerStyle",
            this,
            e
        )
        null
    }
}

fun AroundMeProximityMapLayerDTO.toMapLayer(): LayerCategory? {
    return try {
        // A null category is logged and makes the whole layer category null.
        LayerCategory(
            category = this.category ?: throw IllegalStateException("LayerCategory: Category is required"),
            types = this.types.mapNotNull {
                // Each name is looked up in MapLayer. A match sets layer and leaves operator null.
                // A miss such as "XYZ" gives layer null and operator "XYZ". runCatching absorbs
                // the failed lookup, so no name is dropped at this step.
                try {
                    // Unknown layer names are kept as a custom layer
                    MapLayerOptions(
                        layer = runCatching { MapLayer.valueOf(it) }.getOrNull(),
                        operator = if (runCatching { MapLayer.valueOf(it) }.getOrNull() != null) null else it,
                        enabled = false
                    )
                } catch (e: Throwable) {
                    Timber.d(e)
                    null
                }
            }
        )
    } catch (e: Throwable) {
        Timber.parser(
            "AroundMeProximityMapLayer",
            this,
            e
        )
        null
    }
}
