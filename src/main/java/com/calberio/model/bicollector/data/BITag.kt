package com.calberio.model.bicollector.data

/**
 * Describe a set of Business Intelligence events
 */
data class BITag(
    val tag: String,
    val events: List<BIContent>
)
