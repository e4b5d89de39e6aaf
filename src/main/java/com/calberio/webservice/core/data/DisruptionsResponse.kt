/*
 * Wraps DisruptionResponse entries, which Gson reads from the disruptions key by field name.
 */
package com.calberio.webservice.core.data

data class DisruptionsResponse (
    val disruptions: List<DisruptionResponse>,
)
