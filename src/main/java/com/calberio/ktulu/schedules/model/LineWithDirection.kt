/*
 * Same fields as Line, plus its list of Direction values; the nullable fields match those of Line.
 */
package com.calberio.ktulu.schedules.model

data class LineWithDirection(
    val id: String,
    val number: String,
    val name: String,
    val imageName: String?,
    val mode: Mode,
    val color: String,
    val textColor: String?,
    val commercialMode: CommercialMode?,
    val directions: List<Direction>
)
