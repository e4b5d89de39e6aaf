/*
 * The kinds a Kpi can be: CO2, cost or a plain number.
 */
package com.calberio.model.core.data.journey

enum class KpiType {
    CO2,
    COST,
    NUMBER,
}
