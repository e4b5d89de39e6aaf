/*
 * Points to a disruption through an optional id string.
 */
package com.calberio.webservice.core.data

data class DisruptionLink(
    val id: String? = null
)
