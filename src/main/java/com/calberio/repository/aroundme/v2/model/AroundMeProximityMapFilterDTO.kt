/*
 * Groups proximity filter types under an optional category name.
 */
package com.calberio.repository.aroundme.v2.model

data class AroundMeProximityMapFilterDTO(
    val category: String? = null,
    val types: List<AroundMeProximityFilterTypeDTO> = emptyList()
)
