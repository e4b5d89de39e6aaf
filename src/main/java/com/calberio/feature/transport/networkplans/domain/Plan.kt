/*
 * Immutable value pairing a URL with a label; all other fields default to null.
 */
package com.calberio.feature.transport.networkplans.domain

data class Plan(
    val url: String,
    val label: String,
    val lastModifiedAt: Long? = null,
    val sizeInMb: Double? = null,
    val savedFileName: String? = null,
    val parentCode: Int? = null,
)
