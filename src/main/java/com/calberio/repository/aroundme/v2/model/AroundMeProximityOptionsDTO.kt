package com.calberio.repository.aroundme.v2.model

/**
 * Both lists default to empty, so absent options yield no filters and no layers rather than null.
 */
internal data class AroundMeProximityOptionsDTO(
    val mapFilters: List<AroundMeProximityMapFilterDTO> = emptyList(),
    val mapLayers: List<AroundMeProximityMapLayerDTO> = emptyList()
)
