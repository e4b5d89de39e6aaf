/*
 * The kinds a SubKpi can be: car CO2 or car price.
 */
package com.calberio.model.core.data.journey

enum class SubKpiType {
    CAR_CO2,
    CAR_PRICE
}
