/*
 * Transport line data, in which the image name, text color and commercial mode may be null.
 */
package com.calberio.ktulu.schedules.model

data class Line(
    val id: String,
    val number: String,
    val name: String,
    val imageName: String?,
    val mode: Mode,
    val color: String,
    val textColor: String?,
    val commercialMode: CommercialMode?
)
