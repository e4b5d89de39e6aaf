package com.calberio.model.bicollector.data

/**
 * One key/value pair of a Business Intelligence event.
 */
data class BIContent(
    val key: String,
    val value: String
)
