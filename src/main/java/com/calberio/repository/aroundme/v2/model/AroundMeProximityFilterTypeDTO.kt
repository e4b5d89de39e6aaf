/*
 * Holds one proximity filter type: its name, mode names, operator names and display flag, with
 * null or empty defaults when absent.
 */
package com.calberio.repository.aroundme.v2.model

data class AroundMeProximityFilterTypeDTO(
    val type: String? = null,
    val modes: List<String> = emptyList(),
    val operators: List<String> = emptyList(),
    val display: Boolean = false
)
