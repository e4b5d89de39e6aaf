/*
 * Marks one operator, by its id, as switched on or off.
 */
package com.calberio.model.feature.homearoundme.v2

data class MapOperatorOptions(
    val operatorId: String,
    val enabled: Boolean
)
