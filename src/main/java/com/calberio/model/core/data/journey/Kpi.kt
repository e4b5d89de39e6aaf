/*
 * One journey indicator: its kind, label, value, unit and an optional sub-indicator.
 */
package com.calberio.model.core.data.journey

data class Kpi(
    val type: KpiType,
    val title: String,
    val value: Double,
    val unit: String,
    val subKpi: SubKpi?
)
