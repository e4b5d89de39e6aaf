/*
 * Pairs a line id with its shape and color strings.
 */
package com.calberio.repository.proximity.data.model

data class Shape(
    val lineId: String,
    val shape: String,
    val color: String,
)
