/*
 * Describes one map layer entry: an optional category, its type names and its operator names.
 */
package com.calberio.repository.aroundme.v2.model

data class AroundMeProximityMapLayerDTO(
    val category: String? = null,
    val types: List<String> = emptyList(),
    val operators: List<String> = emptyList()
)
