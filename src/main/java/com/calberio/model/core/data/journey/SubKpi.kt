/*
 * Secondary figure for a Kpi, tagged by a SubKpiType with its value.
 */
package com.calberio.model.core.data.journey

data class SubKpi(
    val type: SubKpiType,
    val value: Double
)
