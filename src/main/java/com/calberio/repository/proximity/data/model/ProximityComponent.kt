/*
 * Bundles proximity results with shapes; proximities can be reassigned, shapes cannot.
 */
package com.calberio.repository.proximity.data.model

data class ProximityComponent (
    var proximities : List<Proximity> = emptyList(),
    val shapes : List<Shape> = emptyList()
)
